// Stand-in for the TT cashier SDK (com.android.ttcjpaysdk): the authorize page's presenter. There is no cashier server: every request
// fails with "no cashier service", so nothing is ever authorized or bound.
package presenter

import contract.OuterAuthorizeView
import mvpbase.MvpModel
import mvpbase.MvpPresenter

class OuterAuthorizePresenter : MvpPresenter {

    private var view: OuterAuthorizeView? = null

    override fun attachView(model: MvpModel, view: Any) {
        this.view = view as? OuterAuthorizeView
    }

    fun requestAuthProtocol(params: HashMap<String, String>) {
        view?.onFetchAuthProtocolFail(NO_SERVICE_CODE, NO_SERVICE_MSG)
    }

    fun requestBindBytePay(params: HashMap<String, String>) {
        view?.onBindBytepayFail(NO_SERVICE_CODE, NO_SERVICE_MSG)
    }

    private companion object {
        const val NO_SERVICE_CODE = "-1"
        const val NO_SERVICE_MSG = "no cashier service"
    }
}

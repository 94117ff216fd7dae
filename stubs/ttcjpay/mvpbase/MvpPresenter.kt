// Stand-in for the TT cashier SDK (com.android.ttcjpaysdk): what MvpBaseLoggerActivity hands to the presenter of a page.
package mvpbase

interface MvpPresenter {
    fun attachView(model: MvpModel, view: Any)
}

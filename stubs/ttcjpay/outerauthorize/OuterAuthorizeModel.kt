// Stand-in for the TT cashier SDK (com.android.ttcjpaysdk): the authorize page's model.
package outerauthorize

import mvpbase.MvpModel

class OuterAuthorizeModel : MvpModel()

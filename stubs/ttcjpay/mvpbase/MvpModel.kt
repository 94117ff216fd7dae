// Stand-in for the TT cashier SDK (com.android.ttcjpaysdk): the model side of its MVP pages (no server here).
package mvpbase

open class MvpModel

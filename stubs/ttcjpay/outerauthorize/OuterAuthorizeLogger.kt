// Stand-in for the TT cashier SDK (com.android.ttcjpaysdk): the authorize page's event logger; writes to the log only.
package outerauthorize

import android.util.Log

class OuterAuthorizeLogger {
    private val tag = "OuterAuthorize"

    fun logError(where: String, code: String?, msg: String?) { Log.w(tag, "error $where $code $msg") }
    fun logClick(name: String) { Log.d(tag, "click $name") }
    fun logPageShow() { Log.d(tag, "page show") }
    fun logBindResult(result: String, code: String, msg: String) { Log.d(tag, "bind $result $code $msg") }
    fun logButtonError(where: String, code: String?, msg: String?, title: String?) { Log.w(tag, "button error $where $code $msg $title") }
}

// Stand-in for the TT cashier SDK (com.android.ttcjpaysdk): base of its MVP pages. It makes the presenter (P) and logger (L) named by
// the subclass's type arguments (no-arg constructors), links the presenter to the page, then runs the page's steps.
package com.android.ttcjpaysdk.base.framework.mvp

import android.app.AlertDialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.sdk.empay.proguard.dialog.CJPayDialogBuilder
import mvpbase.MvpModel
import mvpbase.MvpPresenter
import java.lang.reflect.ParameterizedType

abstract class MvpBaseLoggerActivity<P : Any, L : Any> : AppCompatActivity() {

    private var presenter: P? = null
    private var logger: L? = null
    private var commonDialog: AlertDialog? = null

    abstract fun getLayout(): Int
    abstract fun initData()
    abstract fun initViews()
    abstract fun bindViews()
    abstract fun setStatusBar()
    abstract fun needSetStatusBar(): Boolean
    abstract fun initActions()
    abstract fun getModel(): MvpModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        autoWire(savedInstanceState)
        setContentView(getLayout())
        presenter = newTypeArgument(0)
        logger = newTypeArgument(1)
        (presenter as? MvpPresenter)?.attachView(getModel(), this)
        if (needSetStatusBar()) setStatusBar()
        initViews()
        bindViews()
        initActions()
        initData()
    }

    /** Fills @CJPayAutoWired fields through the generated index class in base.service (page name + "$$CJPayData$$Index"). */
    private fun autoWire(savedInstanceState: Bundle?) {
        runCatching {
            val index = Class.forName("com.android.ttcjpaysdk.base.service." + javaClass.simpleName + "\$\$CJPayData\$\$Index")
            index.getMethod("autoWiredData", Any::class.java, Any::class.java).invoke(null, savedInstanceState ?: Bundle(), this)
            if (savedInstanceState != null) {
                index.getMethod("restoreData", Any::class.java, Any::class.java).invoke(null, savedInstanceState, this)
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun <T> newTypeArgument(index: Int): T? = runCatching {
        val type = javaClass.genericSuperclass as ParameterizedType
        (type.actualTypeArguments[index] as Class<*>).getDeclaredConstructor().newInstance() as T
    }.getOrNull()

    fun getPresenter(): P? = presenter

    fun getLogger(): L? = logger

    fun showCommonDialog(builder: CJPayDialogBuilder) {
        dismissCommonDialog()
        commonDialog = builder.build().also { it.show() }
    }

    fun dismissCommonDialog() {
        commonDialog?.dismiss()
        commonDialog = null
    }

    override fun onDestroy() {
        dismissCommonDialog()
        super.onDestroy()
    }
}

// Stand-in for the TT cashier SDK (com.android.ttcjpaysdk): the builder of its one-button dialog (text styling is not kept).
package com.bytedance.sdk.empay.proguard.dialog

import android.app.Activity
import android.app.AlertDialog
import android.view.View

class CJPayDialogBuilder(private val activity: Activity) {
    private var title: String? = null
    private var subTitle: String? = null
    private var btnText: String? = null
    private var btnListener: View.OnClickListener? = null

    fun setSingleBtnListener(listener: View.OnClickListener?) = apply { btnListener = listener }
    fun setTitle(title: String?) = apply { this.title = title }
    fun setTitleBold(bold: Boolean) = this
    fun setTitleColor(color: Int) = this
    fun setSubTitle(subTitle: String?) = apply { this.subTitle = subTitle }
    fun setSingleBtnText(text: String?) = apply { btnText = text }
    fun setSingleBtnBold(bold: Boolean) = this
    fun setSingleBtnColor(color: Int) = this
    /**
     * The width is ignored too, so the dialog keeps AlertDialog's own width.
     */
    fun setWidth(width: Int) = this

    fun build(): AlertDialog = AlertDialog.Builder(activity)
        .setTitle(title)
        .setMessage(subTitle)
        .setCancelable(false)
        .setPositiveButton(btnText) { _, _ -> btnListener?.onClick(null) }
        .create()
}

/*
 * Wraps AlertDialog.Builder, passing view, message and buttons straight through and returning
 * itself for chaining. The only addition is a font scale applied in create. When the scale is not
 * 1, an on-show listener multiplies the current text size of the message and both buttons. This
 * has to happen at show time because those views are only reachable after the dialog is shown.
 */
package com.drasabex.app.news.infostream.util

import android.app.Activity
import android.content.DialogInterface
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog

/**
 * 提示对话框：消息与按钮文字按 setFontScale 的比例显示（字号设置时预览新字号）
 */
class AlertDialog2 {

    class AlertDialogBuilder(activity: Activity?) {
        /**
         * A null activity throws here, when the builder is constructed.
         */
        private val builder = AlertDialog.Builder(activity!!)
        private var fontScale = 1f

        fun setView(view: View): AlertDialogBuilder {
            builder.setView(view)
            return this
        }

        fun setMessage(message: String): AlertDialogBuilder {
            builder.setMessage(message)
            return this
        }

        fun setNegativeButton(text: String, listener: (DialogInterface, Int) -> Unit): AlertDialogBuilder {
            builder.setNegativeButton(text) { dialog, which -> listener(dialog, which) }
            return this
        }

        fun setPositiveButton(text: String, listener: (DialogInterface, Int) -> Unit): AlertDialogBuilder {
            builder.setPositiveButton(text) { dialog, which -> listener(dialog, which) }
            return this
        }

        fun setFontScale(scale: Float): AlertDialogBuilder {
            fontScale = scale
            return this
        }

        fun create(): AlertDialog {
            val dialog = builder.create()
            val scale = fontScale
            // A scale of exactly 1 installs no listener. If a caller sets its own on-show listener
            // on the returned dialog, it replaces this one and the scaling is lost.
            if (scale != 1f) {
                dialog.setOnShowListener {
                    val views = listOf<TextView?>(
                        dialog.findViewById(android.R.id.message),
                        dialog.getButton(DialogInterface.BUTTON_POSITIVE),
                        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                    )
                    for (tv in views) {
                        // Sizes are read and written in pixels: a 42px message at scale 1.2
                        // becomes 50.4px. A view that is absent, such as the message when none was
                        // set, is skipped.
                        tv?.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv.textSize * scale)
                    }
                }
            }
            return dialog
        }
    }
}

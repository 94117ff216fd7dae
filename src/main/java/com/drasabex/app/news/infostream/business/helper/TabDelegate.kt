/*
 * Shows a consent dialog with two pages in one layout. Either agree button closes the dialog, runs
 * the caller's callback and records consent through ConsentTracker. "Disagree" swaps in the second
 * page. Its secondary button then either enters simple mode or finishes the activity. The choice
 * depends on network state, a stored audit flag and onlyQuit. Two helpers turn fixed character
 * ranges of the layout's text into coloured links to the privacy and agreement pages. Two suspend
 * helpers pass tab building on to a TabModeHost.
 */
package com.drasabex.app.news.infostream.business.helper

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.ScrollView
import android.widget.TextView

import androidx.annotation.Keep
import androidx.appcompat.app.AlertDialog

import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.app.AppBuildInfo
import com.drasabex.app.news.infostream.app.config.SPUtils
import com.drasabex.app.news.infostream.business.analysis.report.ConsentTracker
import com.drasabex.app.news.infostream.util.NetWorkUtils
import kotlinx.coroutines.coroutineScope

@Keep
class TabDelegate {
    @Keep
    fun agree(
        context: Activity,
        agreeFun: () -> Unit,
        simpleModeFun: (() -> Unit)? = null,
        onlyQuit: Boolean = false
    ) {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_layout, null)
        // The dialog is shown first and its window content is replaced afterwards, so the inflated
        // layout fills the whole window.
        val dialog = AlertDialog.Builder(context).show()
        // The window is present once show() returns; otherwise !! throws NullPointerException.
        val window = dialog.window!!
        window.setContentView(view)

        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCanceledOnTouchOutside(false)
        // The listener returns true for every key, so Back is consumed as well. With outside
        // touches also ignored, only the layout's buttons can close the dialog.
        dialog.setOnKeyListener { _, _, _ -> true }
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
            context.resources.getColor(
                R.color.gray
            )
        )

        val agreeBtn = view.findViewById<View>(R.id.agree)
        val backAgreeBtn = view.findViewById<View>(R.id.back_agree)
        val finishA = view.findViewById<TextView>(R.id.finishA)
        val disagree = view.findViewById<TextView>(R.id.disagree)
        val alertTitle = view.findViewById<TextView>(R.id.alertTitle)
        val backText = view.findViewById<TextView>(R.id.back_text)
        val scrollView = view.findViewById<ScrollView>(R.id.scrollView)

        // This is the first listener for finishA. With a null simpleModeFun the button only
        // dismisses the dialog.
        finishA.setOnClickListener {
            dialog.dismiss()
            simpleModeFun?.invoke()
        }

        // The second page's agree button does exactly what the first page's button does: the
        // callback runs first, then consent is recorded.
        backAgreeBtn.setOnClickListener {
            dialog.dismiss()
            agreeFun()
            ConsentTracker.onPrivacyAgreed()
        }

        agreeBtn.setOnClickListener {
            dialog.dismiss()
            agreeFun() // 点击同意后执行传入的函数
            ConsentTracker.onPrivacyAgreed()
        }

        // The hides and shows below switch the single layout to its second page: the policy text
        // and first buttons disappear, and the back text and second buttons appear.
        disagree.setOnClickListener {
            scrollView.visibility = View.GONE
            backText.visibility = View.VISIBLE
            disagree.visibility = View.GONE
            agreeBtn.visibility = View.GONE
            finishA.visibility = View.VISIBLE
            backAgreeBtn.visibility = View.VISIBLE

            val netWorkHave = NetWorkUtils.isNetworkAvailable(context)
            val openRemoteConfig = SPUtils.getInstance().getBoolean("Audit_mode", false)
            // Simple mode is offered only if all three hold: network is up, "Audit_mode" is false
            // or absent, and onlyQuit is false. For example, if the device is offline, finishA
            // becomes a close button.
            val enableFullText = !openRemoteConfig && onlyQuit.not() && netWorkHave

            if (enableFullText) {
                finishA.setText(R.string.txt_use_simple)
                backText.setText(R.string.txt_recommended_experience)
            } else {
                finishA.setText(R.string.txt_close_app)
                backText.setText(R.string.txt_recommended_close)
                // This replaces the earlier finishA listener, so simpleModeFun is not called on
                // this path and the activity is finished instead.
                finishA.setOnClickListener {
                    dialog.dismiss()
                    context.finish()
                }
            }
        }

        val introText = view.findViewById<TextView>(R.id.id0)
        // These checks are independent. A flavor that none of them matches keeps the intro text
        // from the layout.
        if (AppBuildInfo.getFlavor() == "kwtxs") {
            introText.setText("感谢您下载并使用快闻天下事！我们非常重视您的个人信息和隐私保护。")
        }
        if (AppBuildInfo.getFlavor() == "mrkw") {
            introText.setText("感谢您下载并使用每日快闻！我们非常重视您的个人信息和隐私保护。")
        }
        if (AppBuildInfo.getFlavor() == "jrkx") {
            introText.setText("感谢您下载并使用今日快讯！我们非常重视您的个人信息和隐私保护。")
        }
        if (AppBuildInfo.getFlavor() == "bxtxs") {
            introText.setText("感谢您下载并使用百姓天下事！我们非常重视您的个人信息和隐私保护。")
        }
        if (AppBuildInfo.getFlavor() == "spgtx") {
            introText.setText("感谢您下载并使用视频观天下！我们非常重视您的个人信息和隐私保护。")
        }
        if (AppBuildInfo.getFlavor() == "tqkx") {
            introText.setText("感谢您下载并使用天气快讯！我们非常重视您的个人信息和隐私保护。")
        }
        if (AppBuildInfo.getFlavor() == "hljc") {
            introText.setText("感谢您下载并使用欢乐剧场！我们非常重视您的个人信息和隐私保护。")
        }

        setupDialog1(view, context)
        setupDialog2(view, context)
    }

    /**
     * The spans are built over id1's layout text, and the fixed offsets are end-exclusive. Range
     * 21–27 links to privacy and 28–34 to agreement. If the text is shorter than 34 characters,
     * setSpan throws IndexOutOfBoundsException.
     */
    private fun setupDialog1(view: View, context: Activity) {
        var textView = view.findViewById<TextView>(R.id.id1)
        val spannableString = SpannableStringBuilder(textView.text)
        val purpleColor = Color.parseColor("#0060EA")
        val purpleColorSpan = ForegroundColorSpan(purpleColor)
        val gColor = Color.parseColor("#616161")
        val gColorSpan = ForegroundColorSpan(gColor)

        // 设置不同颜色
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#616161")),
            0, 21, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            purpleColorSpan, 21, 27,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            purpleColorSpan, 28, 34,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 设置点击l链接
        val privacyLinkSpan = PrivacyLinkSpan(context)
        // The link spans' updateDrawState colours these ranges whatever the foreground spans do.
        spannableString.setSpan(
            privacyLinkSpan,
            21,
            27,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val agreementLinkSpan = AgreementLinkSpan(context)
        spannableString.setSpan(
            agreementLinkSpan,
            28,
            34,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // 设置点击事件
        textView = view.findViewById<TextView>(R.id.id1)
        // Without LinkMovementMethod the TextView never sends taps to the ClickableSpans.
        textView.movementMethod = LinkMovementMethod.getInstance()

        // 设置新的 Text
        textView.text = spannableString
    }

    /**
     * Works like setupDialog1 on back_text's layout text. Range 6–11 links to privacy and 13–18 to
     * agreement. The text must be at least 18 characters long.
     */
    private fun setupDialog2(view: View, context: Activity) {
        val backTextView = view.findViewById<TextView>(R.id.back_text)
        val spannableString = SpannableStringBuilder(backTextView.text)
        val purpleColor = Color.parseColor("#0060EA")
        val gColor = Color.parseColor("#616161")

        // 设置不同颜色
        val gColorSpan = ForegroundColorSpan(gColor)
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#616161")), 6, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            gColorSpan, 13, 18, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // 设置点击事件
        val privacyClickableSpan = BackTextPrivacySpan(context)
        val agreementClickableSpan = BackTextAgreementSpan(context)

        // 应用ClickableSpan到指定的文字
        spannableString.setSpan(
            privacyClickableSpan, 6, 11,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            agreementClickableSpan, 13, 18,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // LinkMovementMethod is needed here too, or taps on back_text's spans do nothing.
        backTextView.movementMethod = LinkMovementMethod.getInstance()

        // 设置修改后的 SpannableString 到 backText
        backTextView.text = spannableString
    }

    /**
     * 没有审核字段时，按本地频道建立 tab
     */
    suspend fun channelsCoroutine(host: TabModeHost, channels: String) {
        host.doOnDefaultMode()
    }

    /**
     * 按审核字段建立 tab
     */
    suspend fun auditModeCoroutine(isAuditMode: Boolean, host: TabModeHost) {
        // coroutineScope returns only after every coroutine the host launches in the given scope
        // has finished. A failure in one of them cancels the others and is rethrown here.
        if (isAuditMode) {
            coroutineScope { host.doOnAuditMode(this) }
        } else {
            host.doOnProductionMode()
        }
    }
}

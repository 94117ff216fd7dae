/*
 * Collects a six-character child-mode password in one input field. The screen's title, text,
 * confirm label and forget-link visibility come from a swappable state object, chosen by the
 * "state" extra: "quit", "timeOut", or anything else for setting a password. The confirm button
 * passes this activity to the current state's handler, and the public methods check or confirm the
 * typed text through ChildModeManager. When setting a password, clearPwd keeps the first entry and
 * empties the field, and setPwdSuccess then compares the second entry with it. A
 * ChildModeMessageEvent closes the screen while it is registered, from onCreate to onDestroy.
 */
package com.drasabex.app.news.protocal.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.business.helper.RebootService
import com.drasabex.app.news.infostream.databinding.ActivityChildPasswordBinding
import com.drasabex.app.news.infostream.model.entity.ChildModeMessageEvent
import com.drasabex.app.news.infostream.model.entity.MessageEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.drasabex.app.news.infostream.util.ToastUtil
import childmode.ChildModeManager
import com.drasabex.app.news.protocal.util.PasswordState as ChildPasswordState
import com.drasabex.app.news.protocal.util.QuitPasswordState as QuitState
import com.drasabex.app.news.protocal.util.SetPasswordState
import com.drasabex.app.news.protocal.util.TimeOutState

class ChildPasswordActivity : AppCompatActivity() {
    private lateinit var binding: ActivityChildPasswordBinding
    /**
     * Starts as a non-null default and is replaced by initData on every launch.
     */
    private var state: ChildPasswordState = SetPasswordState()
    /**
     * Holds the first entry of the set-password flow. It stays empty until clearPwd fills it and
     * is reset on a mismatch.
     */
    private var firstPassword: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityChildPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        EventBus.getDefault().register(this)
        initStateBar()
        initView()
        // Runs last so that setState finds the binding and the input listener already in place.
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: ChildModeMessageEvent) {
        finish()
    }

    /**
     * Also called from setState, so the button reflects the field's current length and not only
     * the last text change.
     */
    private fun updateConfirmButton(isComplete: Boolean) {
        binding.tvConfirm.isClickable = isComplete
        binding.tvConfirm.setBackgroundResource(if (isComplete) R.drawable.bg_green else R.drawable.bg_green_light)
    }

    private fun showKeyboard(context: Context, view: View) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Focus must come first so the soft keyboard attaches to the password field.
        view.requestFocus()
        imm.showSoftInput(view, 1)
    }

    private fun initData() {
        // A missing extra or any value other than "quit" or "timeOut" falls through to
        // set-password mode.
        val type = intent.getStringExtra("state")
        if (type == "quit") {
            state = QuitState()
            setState(state)
        } else if (type == "timeOut") {
            state = TimeOutState()
            setState(state)
        } else {
            state = SetPasswordState()
            setState(state)
        }
    }

    private fun initStateBar() {
        ImmersionBar.with(this)
            .statusBarView(binding.viewPlaceholder)
            .fitsSystemWindows(true)
            .statusBarColor(R.color.white)
            .autoStatusBarDarkModeEnable(true)
            .init()
    }

    private fun initView() {
        binding.mnPwd.setOnTextChangeListener { _, isComplete ->
            updateConfirmButton(isComplete)
        }
        showKeyboard(this, binding.mnPwd)
        binding.ivTitleBack.setOnClickListener {
            finish()
        }
        binding.tvForgetPwd.setOnClickListener {
            startActivity(Intent(this, ChildForgotPwdActivity::class.java))
        }
    }

    /**
     * Hands this process's pid to RebootService and closes the screen. What happens to the process
     * is left to that service.
     */
    private fun rebootApp(context: Context, mPId: Int) {
        val intent = Intent(context, RebootService::class.java)
        intent.putExtra("pid", mPId)
        context.startService(intent)
        finish()
    }

    /**
     * Moves the current entry into firstPassword and clears the field so the same input can take
     * the confirmation.
     */
    fun clearPwd() {
        firstPassword = binding.mnPwd.text.toString()
        binding.mnPwd.setText("")
    }

    fun quitPwdSuccess() {
        val password = binding.mnPwd.text.toString()
        if (ChildModeManager.getInstance().verifyQuitPassword(this, password)) {
            ToastUtil.show("退出青少年模式成功")
            // Removing both sticky events stops later subscribers to these types from receiving
            // the old ones.
            EventBus.getDefault().removeStickyEvent(MessageEvent::class.java)
            EventBus.getDefault().removeStickyEvent(ChildModeMessageEvent::class.java)
            val mPId = android.os.Process.myPid()
            rebootApp(this, mPId)
        } else {
            binding.mnPwd.setText("")
            ToastUtil.show("密码输入有误")
        }
    }

    fun setPwdSuccess() {
        val password = binding.mnPwd.text.toString()
        // For example, entering "123456" and then "123465" takes the else branch, which clears the
        // field and drops back to a fresh SetPasswordState.
        if (firstPassword == password) {
            ToastUtil.show("设置密码成功")
            ChildModeManager.getInstance().savePassword(this, firstPassword)
            val intent = Intent(this, ChildModeActivity::class.java)
            intent.putExtra("state", "available")
            intent.putExtra("type", "normal")
            intent.putExtra("index", 0)
            intent.putExtra("url", ChildModeActivity.youngstersPageUrl())
            startActivity(intent)
            finish()
        } else {
            binding.mnPwd.setText("")
            ToastUtil.show("两次密码输入不一致")
            // start again from the first entry
            firstPassword = ""
            setState(SetPasswordState())
        }
    }

    fun setState(state: ChildPasswordState) {
        this.state = state
        binding.tvTitle.text = state.title
        binding.tvContent.text = state.content
        binding.tvConfirm.text = state.confirmBtnText
        // the click acts on whichever state is current at click time
        binding.tvConfirm.setOnClickListener { this.state.handleClickBtn1Click(this) }
        // This must come after setOnClickListener, which makes the view clickable again. With an
        // empty field the length is 0, not 6, so the button is switched back off.
        updateConfirmButton(binding.mnPwd.text?.length == PASSWORD_LENGTH)
        binding.tvForgetPwd.visibility = if (state.isForgetVisible) View.VISIBLE else View.GONE
    }

    fun timeOutSuccess() {
        val password = binding.mnPwd.text.toString()
        // On a match this opens ChildModeActivity with state "available". On failure it clears the
        // field and shows an error.
        if (ChildModeManager.getInstance().verifyPassword(this, password)) {
            startActivity(Intent(this, ChildModeActivity::class.java).putExtra("state","available"))
        } else {
            binding.mnPwd.setText("")
            ToastUtil.show("密码输入有误")
        }
    }

    companion object {
        /** MNPasswordEditText 的位数 */
        private const val PASSWORD_LENGTH = 6
    }
}

package com.drasabex.app.news.protocal

import android.app.Application
import android.content.Intent
import android.os.Looper
import childmode.ChildModeManager
import com.drasabex.app.news.protocal.activity.ChildModeActivity
import com.drasabex.app.news.protocal.activity.ChildPasswordActivity
import com.drasabex.app.news.protocal.activity.ChildTipActivity
import android.widget.TextView
import android.widget.EditText
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChildPwdTest {
    private fun id(name: String) = RuntimeEnvironment.getApplication().resources.getIdentifier(name, "id", "com.drasabex.app.news.kb")

    @Test
    fun tipToPassword() {
        val tip = Robolectric.buildActivity(ChildTipActivity::class.java).setup().get()
        tip.findViewById<TextView>(id("tv_confirm_tip")).performClick()
        assertEquals(ChildPasswordActivity::class.java.name, shadowOf(tip).nextStartedActivity.component?.className)
    }

    @Test
    fun setConfirmMismatchQuit() {
        val app = RuntimeEnvironment.getApplication()
        val a = Robolectric.buildActivity(ChildPasswordActivity::class.java).setup().get()
        val pwd = a.findViewById<EditText>(id("mn_pwd"))
        val ok = a.findViewById<TextView>(id("tv_confirm"))
        val title = a.findViewById<TextView>(id("tv_title"))
        assertEquals("设置密码", title.text.toString())
        pwd.setText("123456"); ok.performClick()
        assertEquals("确认密码", title.text.toString())
        pwd.setText("654321"); ok.performClick()
        assertEquals("设置密码", title.text.toString())
        assertFalse(ChildModeManager.getInstance().isChildMode(app))
        pwd.setText("123456"); ok.performClick()
        pwd.setText("123456"); ok.performClick()
        assertTrue(ChildModeManager.getInstance().isChildMode(app))
        val next = shadowOf(a).nextStartedActivity
        assertEquals(ChildModeActivity::class.java.name, next.component?.className)
        println("url extra = " + next.getStringExtra("url"))

        val q = Robolectric.buildActivity(ChildPasswordActivity::class.java, Intent(app, ChildPasswordActivity::class.java).putExtra("state", "quit")).setup().get()
        val qp = q.findViewById<EditText>(id("mn_pwd"))
        val qok = q.findViewById<TextView>(id("tv_confirm"))
        assertEquals("输入密码", q.findViewById<TextView>(id("tv_title")).text.toString())
        qp.setText("111111"); qok.performClick()
        assertTrue(ChildModeManager.getInstance().isChildMode(app))
        qp.setText("123456"); qok.performClick()
        assertFalse(ChildModeManager.getInstance().isChildMode(app))
        println("service = " + shadowOf(q).nextStartedService)
    }
}

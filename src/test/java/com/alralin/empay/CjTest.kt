/*
 * Robolectric test under a plain Application. The payment authorize screen, started with an
 * OuterPayBean extra, keeps its bind_content param and stays open; the sign-return screen finishes
 * at once.
 */
package com.alralin.empay

import android.app.Application
import android.content.Intent
import com.android.ttcjpaysdk.base.OuterPayBean
import com.android.ttcjpaysdk.base.framework.CJPayAlipaySignReturnActivity
import com.android.ttcjpaysdk.integrated.counter.outerpay.authorize.ui.activity.CJPayOuterAuthorizeActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CjTest {
    @Test
    fun opens() {
        val app = RuntimeEnvironment.getApplication()
        val bean = OuterPayBean().apply { sourceType = 1; params["bind_content"] = "x" }
        // setup takes the activity through create, start and resume until it is visible, so the
        // checks run on a fully started screen.
        val a = Robolectric.buildActivity(CJPayOuterAuthorizeActivity::class.java,
            Intent(app, CJPayOuterAuthorizeActivity::class.java).putExtra("outer_pay_bean", bean)).setup().get()
        assertEquals("x", a.outerPayBean?.getParam("bind_content"))
        assertFalse(a.isFinishing)
        // Launched with no extras, this activity is expected to finish itself during setup.
        val b = Robolectric.buildActivity(CJPayAlipaySignReturnActivity::class.java).setup().get()
        assertTrue(b.isFinishing)
    }
}

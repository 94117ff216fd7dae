/*
 * Watches every activity as it is created and finishes an AppActivity straight away when its
 * EXTRA_DATA string carries the qk value 99999999 and lacks cpu_hot.
 */
package com.drasabex.app.news.infostream.app

import android.app.Activity
import android.os.Bundle
import com.drasabex.app.news.infostream.util.LogUtils as LogUtil

class ActivityJumpFilter : ActivityLifecycleCallbacksAdapter() {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val localClassName = activity.localClassName

        // This is a substring match on the local class name, so any class whose name includes
        // AppActivity is checked.
        if (localClassName.contains("AppActivity")) {

            LogUtil.debug("跳转到AppActivity")

            val extras = activity.intent.extras?.getString("EXTRA_DATA")
            LogUtil.debug("跳转到AppActivity extras = $extras")

            if (extras != null) {
                // These are raw text checks, so the key, the quotes and the spacing must match
                // exactly.
                if (extras.contains("\"qk\":\"99999999\"") &&
                    !extras.contains("cpu_hot")
                ) {
                    activity.finish()
                }
            }

        }
    }
}

/*
 * Sets up the application process. onCreate gives each process its own WebView data directory,
 * loads the configuration, registers the activity filter and then opens the database on an IO
 * coroutine. The host calls init later to set logging, the HTTP setup and the news manager, and
 * calls initAds to start the ad SDK. Background work runs in the app's own scope on a
 * SupervisorJob, so one failed child does not cancel the others.
 */
package com.drasabex.app.news.infostream.app

import android.app.Application
import android.content.res.Resources
import android.database.sqlite.SQLiteOpenHelper
import android.os.Build
import android.webkit.WebView
import com.baidu.mobads.sdk.api.BDAdConfig
import com.baidu.mobads.sdk.api.BDDialogParams
import com.drasabex.app.news.infostream.app.config.AppConfig
import com.drasabex.app.news.infostream.app.config.AppConfig2
import com.drasabex.app.news.infostream.app.config.InitBean
import com.drasabex.app.news.infostream.app.config.NewsManager
import com.drasabex.app.news.infostream.db.MyOpenHelper
import com.drasabex.app.news.infostream.model.net.RetrofitClient
import com.drasabex.app.news.infostream.model.net.model.RequestHandler
import com.drasabex.app.news.infostream.model.net.model.RequestServer
import com.hjq.http.config.EasyConfig
import com.drasabex.app.news.infostream.db.dao.DaoMaster
import com.drasabex.app.news.infostream.db.dao.DaoSession
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import com.drasabex.app.news.infostream.util.LogUtils as LogUtil
import me.goldze.mvvmhabit.base.BaseApplication

open class InfoStreamApp : BaseApplication(), CoroutineScope {

    private var adInitialized: Boolean = false
    private var job: Job = SupervisorJob()
    override val coroutineContext: CoroutineContext
        get() = job + Dispatchers.Main

    /**
     * Stays null until the coroutine in initDb finishes, so a read made right after onCreate may
     * see null.
     */
    var session: DaoSession? = null


    override fun onCreate() {
        super.onCreate()
        setWebViewDataSuffix()
        initConfig()
        registerLifecycleCallbacks()
        initDb()
    }


    private fun initConfig() {
        AppConfig2.init(this)
    }


    private fun initDb() {
        // runCatching covers only the launch itself, not exceptions thrown later inside the
        // coroutine.
        runCatching {
            launch(Dispatchers.IO) {
                val devOpenHelper: SQLiteOpenHelper = MyOpenHelper(
                    this@InfoStreamApp,
                    dbName
                )
                // Opening the writable database can create or upgrade the file, so this step runs
                // on Dispatchers.IO.
                val db = devOpenHelper.writableDatabase

                val daoMaster = DaoMaster(db)

                session = daoMaster.newSession()
            }
        }
    }


    /**
     * 适配我们的textview
     * */
    override fun getResources(): Resources {
        // Forcing fontScale back to 1 keeps text at its default size whatever the system font
        // setting is. For example, a user scale of 1.3 is reset to 1.
        val res = super.getResources()
        val configuration = res.configuration
        if (configuration.fontScale != 1f) {
            //非默认值
            configuration.fontScale = 1f
            res.updateConfiguration(configuration, res.displayMetrics)
        }
        return res
    }

    private fun setWebViewDataSuffix() {
        // 不同进程的 webview 使用各自的 data 目录
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From Android P, processes may not share one WebView data directory, so the process
            // name is used as the suffix.
            WebView.setDataDirectorySuffix(Application.getProcessName())
        }
    }


    private fun registerLifecycleCallbacks() {
        this.registerActivityLifecycleCallbacks(ActivityJumpFilter())
    }


    private val dbName: String
        get() = "favorite.db"


    fun init(initBean: InitBean) {
        initBean.isLogEnabled().let(::setLogEnabled)
        // Binds the shared OkHttpClient to EasyConfig with the request server and handler before
        // the news setup starts.
        EasyConfig.with(RetrofitClient.getInstance().okHttpClient).setServer(RequestServer())
            .setHandler(RequestHandler(this)).into()
        runCatching {
            launch(Dispatchers.IO) {
                NewsManager.init(this@InfoStreamApp, initBean)
            }
        }
    }


    private fun setLogEnabled(isLogEnabled: Boolean) {
        LogUtil.setEnabled(isLogEnabled)
    }

    fun initAds() {
        // Repeated calls build and init the SDK only the first time.
        if (!adInitialized) {
            adInitialized = true
            BDAdConfig.Builder()
                .setAppsid(AppConfig.appId())
                .setDialogParams(
                    BDDialogParams.Builder()
                        .setDlDialogType(0)
                        .setDlDialogAnimStyle(0)
                        .build()
                )
                .build(this)
                .init()
        }
    }

    /**
     * These open hooks only log, and subclasses may override them.
     */
    open fun onInitFailed(code: Int, msg: String) {
        LogUtil.info("穿山甲初始化失败 $code $msg")
    }

    open fun onInitSucceeded() {
        LogUtil.info("穿山甲初始化成功")
    }


}

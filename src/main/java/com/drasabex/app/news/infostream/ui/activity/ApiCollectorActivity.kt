/*
 * Loads pages of Baidu content-feed items for a channel picked in a spinner, converts and uploads
 * them through a view model, and shows them in a list. A tap on the load button runs loadAd, which
 * fills a reused request builder and asks NativeCPUManager for the next page. The manager reports
 * back through this activity's CPUAdListener methods. onAdLoaded passes the items to showAdList,
 * which converts and uploads them off the main thread and then replaces the list contents on the
 * main thread.
 */
package com.drasabex.app.news.infostream.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.Spinner
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mobads.sdk.api.CPUAdRequest
import com.baidu.mobads.sdk.api.CpuLpFontSize
import com.baidu.mobads.sdk.api.IBasicCPUData
import com.baidu.mobads.sdk.api.NativeCPUManager
import com.drasabex.app.news.infostream.R
import com.drasabex.app.news.infostream.app.config.AppConfig
import com.drasabex.app.news.infostream.app.config.AppLogger
import com.drasabex.app.news.infostream.app.config.SPUtils as SharedPreUtils
import com.drasabex.app.news.infostream.business.helper.DetailActiveManager as DetailActivityHelper
import com.drasabex.app.news.infostream.business.vm.ApiCollectorVm
import com.drasabex.app.news.infostream.model.entity.SpinnerItem
import com.drasabex.app.news.infostream.model.net.AppViewModelFactory
import com.drasabex.app.news.infostream.ui.adapter.FavoriteListAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.drasabex.app.news.infostream.util.LogUtils as LogUtil
import com.drasabex.app.news.infostream.util.ToastUtil
import com.drasabex.app.news.infostream.db.entity.Favorite as FavoriteItem
import java.util.UUID

@Keep
class ApiCollectorActivity() : AppCompatActivity(), NativeCPUManager.CPUAdListener{
    /**
     * Channel id sent with each request. It starts at 1088, the 广场舞 entry, and is overwritten
     * whenever the spinner reports a selection.
     */
    private var mChannelId: Int = 1088
    private var mPageIndex = 1//page_index表示第几页数据，自增即可

    // 百度内容联盟 appsid，取自配置
    private val appId = AppConfig.appId()
    /**
     * Created in initData together with the builder. loadAd reuses the same builder, so every
     * setting it applies stays on it between requests.
     */
    private lateinit var mCpuManager: NativeCPUManager
    private lateinit var builder: CPUAdRequest.Builder
    private lateinit var mViewModel: ApiCollectorVm
    private val mDefaultTextSize = 18//落地页字体大小，可选 [13, 18, 23]
    private val mDetailActivityHelper: DetailActivityHelper = AppConfig.getDetailActivityHelper()
    lateinit var mAdapter: FavoriteListAdapter
    /**
     * The adapter is given this same list instance, so showAdList refreshes the screen by changing
     * the list in place and then notifying the adapter.
     */
    val mData: MutableList<FavoriteItem> = ArrayList()
    private val mRecyclerView: RecyclerView by lazy {
        findViewById(R.id.rv)
    }
    //初始化数据
    private fun initData() {
        // Passing this activity as the listener sends load results to onAdLoaded and onAdError
        // below.
        mCpuManager = NativeCPUManager(this, appId, this)

        builder = CPUAdRequest.Builder()
    }

    //初始化监听
    private fun initListener() {
        val btnLoad = findViewById<Button>(R.id.btn_load)
        val btnShow = findViewById<Button>(R.id.btn_show)
        // Post-increment passes the current page and then advances it, so the first tap loads page
        // 1, the next tap page 2, and so on.
        btnLoad.setOnClickListener { loadAd(mPageIndex++) }
        btnShow.setOnClickListener {
        }
    }

    //初始化节点下拉菜单
    private fun initSpinner() {
        //默认渠道为广场舞
        val spinner : Spinner = findViewById(R.id.channel)
        //第1步 设置监听
            spinner.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener{
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                val item = parent.getItemAtPosition(position) as SpinnerItem
                // Android normally reports the initial selection too, so once the spinner lays
                // out, the default 1088 is replaced by the first entry's id, 1081.
                mChannelId = item.id
            }
            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        })

        val list = ArrayList<SpinnerItem>()
        list.add(SpinnerItem("精选", 1081))
        list.add(SpinnerItem("推荐", 1022))
        list.add(SpinnerItem("健康", 1043))
        list.add(SpinnerItem("生活", 1035))
        list.add(SpinnerItem("体育", 1002))
        list.add(SpinnerItem("小品", 1062))
        list.add(SpinnerItem("影视", 1060))
        list.add(SpinnerItem("搞笑", 1059))
        list.add(SpinnerItem("娱乐", 1061))
        list.add(SpinnerItem("美女", 1034))
        list.add(SpinnerItem("视频", 1057))
        list.add(SpinnerItem("广场舞", 1088))
        list.add(SpinnerItem("音乐", 1058))
        list.add(SpinnerItem("生活-视频", 1066))
        list.add(SpinnerItem("影视-视频", 1060))

        val adapter = ArrayAdapter<SpinnerItem>(this, android.R.layout.simple_spinner_item, list)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.setAdapter(adapter)
    }

    private fun initVM(){
        val application = application
            mViewModel = ViewModelProviders.of(this, AppViewModelFactory.getInstance(application))
                .get(ApiCollectorVm::class.java)

    }

    //初始化视图
    private fun initViews(){
        //初始化节点下拉菜单
        initSpinner()

        mAdapter = FavoriteListAdapter(this,mDetailActivityHelper, mData)
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.adapter = mAdapter
        // Load-more is turned off, so new pages come only from the load button.
        mAdapter.setEnableLoadMore(false)
    }

    //展示广告列表
    private fun showAdList(list: List<IBasicCPUData>) {
        // Conversion and upload run on the IO dispatcher. Only the list update switches to the
        // main thread, because adapter data must change there.
        lifecycleScope.launch(Dispatchers.IO) {
            //0. 数据预处理
            val bdList = mViewModel.toBdAds(mChannelId, list)
            val favList = bdList.map { it.toFavorite() }
            //1. 提交数据
            mViewModel.uploadAds(mChannelId, bdList)

            withContext(Dispatchers.Main) {
                //2. 刷新列表
                mData.clear()
                mData.addAll(favList)
                mAdapter.loadMoreComplete()
                mAdapter.notifyDataSetChanged()
            }
        }
    }

    fun loadAd(pageIndex: Int) {
        //设置二次确认下载模式
        builder.setDownloadAppConfirmPolicy(1);
        //设置落地页字体大小，可选范围["小"，"中"，"大"]
        if (mDefaultTextSize == 13) {
            builder.setLpFontSize(CpuLpFontSize.SMALL)
        } else if (mDefaultTextSize == 18) {
            builder.setLpFontSize(CpuLpFontSize.REGULAR)
        } else if (mDefaultTextSize == 23) {
            builder.setLpFontSize(CpuLpFontSize.LARGE)
        }

        builder.setLpFontSize(CpuLpFontSize.REGULAR)
        //设置广告落地页夜间模式
        builder.setLpDarkMode(false)

        //设置自定义userID
        val sharedPreUtils = SharedPreUtils.getInstance()
        // A saved id is reused so that every request carries the same user id. When none is saved,
        // a random UUID loses its four dashes (leaving 32 hex characters) and keeps the first 16,
        // e.g. 1b4e28ba-2fa1-11d2-883f-... becomes 1b4e28ba2fa111d2, and that value is stored for
        // later loads.
        var outId = sharedPreUtils.getString("outerId")
        if (TextUtils.isEmpty(outId)){
            outId = UUID.randomUUID().toString()
            outId = outId.replace("-", "").substring(0,16)
            sharedPreUtils.putString("outerId", outId)
        }
        builder.setCustomUserId(outId)

        //本地频道需指定城市
        if (mChannelId == 1080) {
            builder.setCityIfLocalChannel("北京市")
        }

        builder.setSubChannelId("86784")
        builder.addExtra("locknews", "1")

        mCpuManager.setRequestParameter(builder.build())
        // 5 * 1000 gives a timeout of 5000 ms, and each page asks for 20 items.
        mCpuManager.setRequestTimeoutMillis(5 * 1000)

        mCpuManager.setPageSize(20)

        ToastUtil.e("Start loadAd! mChannelId = $mChannelId")

        // Results arrive later through the listener callbacks, not as a return value.
        mCpuManager.loadAd(pageIndex, mChannelId, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppLogger.log("ApiCollectorActivity=>onCreate"+System.currentTimeMillis())
        // Views are set up first because initViews looks up the spinner and RecyclerView in this
        // layout. Listeners are attached last, so a tap can only reach loadAd after the manager,
        // the builder and the view model exist.
        setContentView(R.layout.activity_api_collector)
        //初始化视图
        initViews()
        //初始化数据
        initData()
        //初始化VM
        initVM()
        //初始化监听器
        initListener()
    }

    override fun onLpCustomEventCallBack(
        map: HashMap<String, Any>?,
        dataPostBackListener: NativeCPUManager.DataPostBackListener?,
    ) {
    }

    /**
     * A null list is ignored. Anything thrown while starting showAdList is caught and printed
     * instead of escaping the callback.
     */
    override fun onAdLoaded(p0: MutableList<IBasicCPUData>?) {
        try {
            if(p0 != null){
                showAdList(p0)
            }
        }catch (e: Throwable){
            e.printStackTrace()
        }

    }

    override fun onAdError(p0: String?, p1: Int) {
        // The message and the code are only logged, and the list keeps what it already shows.
        LogUtil.e(p0 + " " + p1)
    }

    override fun onExitLp() {
    }

    override fun onVideoDownloadSuccess() {
    }

    override fun onVideoDownloadFailed() {
    }

    override fun onDisLikeAdClick(p0: Int, p1: String?) {
    }

    var index = 0
}

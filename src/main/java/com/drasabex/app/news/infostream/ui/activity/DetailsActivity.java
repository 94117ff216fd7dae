/*
 * Shows one web page in a WebView, taking its address from the intent's "url" extra or from a deep
 * link's "url" query parameter, under a title bar with favorite, font-size and back actions.
 * onCreate configures the WebView and installs the two nested clients, then reloadPage posts
 * loadPageUrl, which either appends a font-size query parameter or sets a text zoom, depending on
 * the URL prefix. DetailsWebViewClient routes clicked links, swaps between the page and the empty
 * view on errors, and inspects subresource requests. ProgressChromeClient feeds the progress bar
 * through the shared lastProgress field. Favorite saves and removals run on background threads
 * against DbManager and then broadcast an OnFavoriteChangeEvent.
 */
package com.drasabex.app.news.infostream.ui.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.drasabex.app.news.infostream.R;
import com.drasabex.app.news.infostream.app.AppConstants;
import com.drasabex.app.news.infostream.app.config.AppConfig;
import com.drasabex.app.news.infostream.app.config.SPUtils;
import com.drasabex.app.news.infostream.app.config.AppLogger;
import com.drasabex.app.news.infostream.business.helper.AppChannel;
import com.drasabex.app.news.infostream.business.helper.DetailActiveManager;
import com.drasabex.app.news.infostream.business.helper.NetStateListener;
import com.drasabex.app.news.infostream.model.entity.AnalysisAgent;
import com.drasabex.app.news.infostream.model.entity.DeepLinkRemoveEvent;
import com.drasabex.app.news.infostream.model.entity.OnFavoriteChangeEvent;
import com.drasabex.app.news.infostream.db.DbManager;
import com.drasabex.app.news.infostream.db.entity.Favorite;
import com.drasabex.app.news.mrkw.vm.action.bean.AnalysisHashMap;
import com.drasabex.app.news.infostream.ui.view.TitleBarWhiteDetail;
import com.drasabex.app.news.infostream.ui.view.WebProgress;
import com.drasabex.app.news.infostream.util.FontSettingUtil;
import com.drasabex.app.news.infostream.util.MainThreadExecutor;
import com.drasabex.app.news.infostream.util.NetManager;

import com.drasabex.app.news.infostream.util.NetWorkUtils;
import com.drasabex.app.news.infostream.util.LogUtils;
import com.drasabex.app.news.infostream.util.ToastUtil;

import java.lang.ref.WeakReference;
import java.net.URISyntaxException;
import java.util.List;
import java.util.regex.Pattern;

import kotlin.Unit;

public class DetailsActivity extends AppCompatActivity implements FontSettingUtil.FontScaleListener, NetStateListener {

  private ProgressChromeClient chromeClient;
  private DetailsWebViewClient webViewClient;

  /**
   * Receives every activity lifecycle call (onCreate and onResume here, then onPause, onResume and
   * onDestroy) and can be replaced by shouldInterceptRequest, so those calls always reach the
   * current instance.
   */
  DetailActiveManager dataHelper = AppConfig.Companion.getDetailHelper();

  private WebProgress progressBar;
  WebView webView;
  WebSettings webSettings;
  View emptyView;
  /**
   * Set by either onReceivedError overload and cleared only by reloadPage; onPageFinished reads it
   * to choose between the empty view and the page.
   */
  boolean loadError = false;
  /**
   * Counts intercepted requests to the detail API; from the second one on, the favorite button is
   * hidden. Nothing in this class resets it except setInterceptCount.
   */
  private int interceptCount = 0;

  /**
   * Reset to 0 in onPageStarted. onProgressChanged forwards only values not below it, so reports
   * of 30 then 20 leave the bar at 30.
   */
  private int lastProgress = 0; // 处理乱序渲染


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AppLogger.INSTANCE.log("DetailsActivity=>onCreate");
    setContentView(R.layout.activity_details);

    // Posted before any view is wired, so subscribers are notified as soon as the details screen
    // opens.
    org.greenrobot.eventbus.EventBus.getDefault().post(new DeepLinkRemoveEvent());

    View toolbar = findViewById(R.id.view_placeholder);
    ImmersionBar.with(this).statusBarDarkFont(true).titleBar(toolbar).statusBarColor(R.color.white)
        .fitsSystemWindows(true)
        .init(); // 处理透明状态栏占位 + 白底黑字
    // Paired with unregister in onDestroy; callbacks arrive in onNetStateChanged.
    NetManager.register(this);
    TitleBarWhiteDetail titleBar = findViewById(R.id.titleBar);
    // 没有收藏对象（深链、一览视频）时不提供收藏
    titleBar.getFavoriteView().setVisibility(
        getIntent().getSerializableExtra("favorite") != null ? View.VISIBLE : View.GONE);
    checkFavoriteAsync(); // [BG] 异步判断收藏状态
    titleBar.getFavoriteView().setOnClickListener(v -> onFavoriteClick(titleBar, v)); // [UI] 收藏点击处理
    titleBar.setOnBackInvoke(() -> handleBackClick());
    titleBar.setOnSettingInvoke(() -> handleSettingClick());

    View bottomFontView = findViewById(R.id.cl_bottom_font_set);
    // The bottom font bar shows only until the user closes or taps it; both paths call
    // markFontInitSet, which persists the flag so later openings start with it hidden.
    Boolean fontInitSet = isFontInitSet();
    if (fontInitSet) {
      bottomFontView.setVisibility(View.GONE);
    } else {
      bottomFontView.setVisibility(View.VISIBLE);
    }
    View iv_close = findViewById(R.id.iv_close);
    iv_close.setOnClickListener(v -> hideFontBar(bottomFontView, v));
    bottomFontView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        AnalysisAgent.INSTANCE.uploadEvent(
            DetailsActivity.this,
            "detail_bottom_font_setting_btn_clicked",
            AnalysisHashMap.get()
                .append("scene", "detail")
        );
        bottomFontView.setVisibility(View.GONE);
        onClickFontScale(); // 直接检出弹框
        markFontInitSet();
      }
    });

    emptyView = findViewById(R.id.info_stream_empty_view);
    // Sets only the initial visibility; reloadPage below still attempts a load while offline, and
    // the error callbacks then keep the empty view shown.
    if (NetWorkUtils.isNetworkAvailable(this)) {
      emptyView.setVisibility(View.GONE);
    } else {
      emptyView.setVisibility(View.VISIBLE);
    }

    progressBar = findViewById(R.id.progress);

    // onResume is called here and again from the activity's own onResume, so the helper gets
    // onResume twice on first start.
    dataHelper.onCreate(null, AppChannel.getChannel());
    dataHelper.onResume();

    webView = findViewById(R.id.ad_web_view);
    // 应用数据库路径
    String appCacheDir = getApplication().getDir("database", Context.MODE_PRIVATE).getPath();
    webSettings = webView.getSettings();
    webSettings.setJavaScriptEnabled(true); // 启动js
    webSettings.setDatabaseEnabled(true);
    webSettings.setUseWideViewPort(true);
    webSettings.setLoadWithOverviewMode(true);
    webSettings.setSupportZoom(true);
    webSettings.setBuiltInZoomControls(true);
    webSettings.setDisplayZoomControls(false);
    webSettings.setDomStorageEnabled(true);
    // 地理定位授权
    webSettings.setGeolocationEnabled(true);
    webSettings.setGeolocationDatabasePath(appCacheDir);
    // 运行插件
    webSettings.setPluginState(WebSettings.PluginState.ON);
    // 缓存设置
    webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
    // 播放音频，多媒体需要用户手动？设置为false为可自动播放
    webSettings.setMediaPlaybackRequiresUserGesture(false);
    webSettings.setAllowFileAccess(false);
    webSettings.setAllowFileAccessFromFileURLs(false);
    webSettings.setAllowUniversalAccessFromFileURLs(false);
    webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
    webSettings.setSupportZoom(true);//support zoom
    final int version = Build.VERSION.SDK_INT;

    webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

    if (version >= 26) {
      // Android 8.0 发布 New Safe Browsing APIs
      webSettings.setSafeBrowsingEnabled(false);
    }

    LogUtils.debug("DetailsActivity", "onCreate: " + getIntent().getStringExtra("url"));

    // Both clients keep a WeakReference to the activity, but as inner classes they also read and
    // write its fields directly.
    chromeClient = new ProgressChromeClient(this);
    webView.setWebChromeClient(chromeClient);
    webViewClient = new DetailsWebViewClient(this);
    webView.setWebViewClient(webViewClient);

    emptyView.setOnClickListener(v -> onEmptyViewClick(v));
    // Must come after webSettings and the clients are assigned, because the posted loadPageUrl
    // sets text zoom and starts the load.
    reloadPage();
  }

  private Boolean isFontInitSet() {
    return SPUtils.getInstance().getBoolean("fontInitSet", false);
  }

  private void setFavoriteSelected(boolean b) {
    TitleBarWhiteDetail titleBar = findViewById(R.id.titleBar);
    View view = titleBar.getFavoriteView();
    view.setSelected(b);
  }

  /**
   * Starts a new thread on each call so the database lookup stays off the UI thread.
   */
  private void checkFavoriteAsync() {
    new Thread(() -> checkFavoriteState()).start();
  }

  /**
   * Looks up the favorite by title and applies the result on the main thread. If the executor
   * instance is null, the state is never shown; any exception is printed and ignored.
   */
  private void checkFavoriteState() {
    try {
      Favorite item = (Favorite) getIntent().getSerializableExtra("favorite");
      if (null != item) {
        boolean b = new DbManager(this).queryFavoriteExist(item.getTitle());
        MainThreadExecutor mainThreadExecutor = MainThreadExecutor.Companion.getInstance();
        if (mainThreadExecutor != null) {
          mainThreadExecutor.execute(() -> setFavoriteSelected(b));
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void cancelFavoriteAsync() {
    new Thread(() -> cancelFavorite()).start();
  }

  /**
   * Removes the favorite, then reads the whole list back only to log titles, and posts
   * OnFavoriteChangeEvent with true; saveFavorite posts false for the opposite case.
   */
  private void cancelFavorite() {
    try {
      Favorite item = (Favorite) getIntent().getSerializableExtra("favorite");
      new DbManager(this).deleteFavorite(item);
      List<Favorite> allFavoriteList = new DbManager(this).queryAllFavoriteList();
      for (int i = 0; i < allFavoriteList.size(); i++) {
        LogUtils.error("allFavoriteList" + allFavoriteList.get(i).getTitle());
      }
      org.greenrobot.eventbus.EventBus.getDefault().post(new OnFavoriteChangeEvent(true, item));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Resolves the address from the "url" extra first and falls back to the deep link's query
   * parameter. Anything that is not an http or https URL loads nothing, and the progress bar stays
   * hidden.
   */
  private void loadPageUrl() {
    String url = getIntent().getStringExtra("url");
    if (url == null) {
      Uri data = getIntent().getData();
      url = data == null ? null : data.getQueryParameter("url");
      LogUtils.error("通过deepLink传递过来的参数 = " + url);
    }
    if (url == null || !URLUtil.isNetworkUrl(url)) {
      return;
    }
    String fontsize = SPUtils.getInstance().getString("fontsize");
    if (TextUtils.isEmpty(fontsize)) {
      fontsize = "lrg";
    }
    // API pages get the font size as a query parameter and a fixed 100% zoom, so text is not
    // scaled twice. With fontsize "lrg": a URL holding getCpuQuery() gets "&prefersfontsize=lrg",
    // and one with no "?" gets "?prefersfontsize=lrg". One with another query is loaded unchanged,
    // and its zoom is not touched.
    if(url.startsWith("https://cpu.baidu.com/api/") && !url.contains("prefersfontsize")) {
      if (url.contains(AppConstants.Companion.getCpuQuery())) {
        url += "&prefersfontsize=" + fontsize;
        webSettings.setTextZoom(100);
      } else if(!url.contains("?")) {
        url += "?prefersfontsize=" + fontsize;
        webSettings.setTextZoom(100);
      }
    } else {
      // Reached for non-API URLs and for API URLs that already carry prefersfontsize; for example
      // "xlg" gives 1.4 × 100 = 140.
      webSettings.setTextZoom((int) (fontScaleOf(fontsize) * 100));
    }
    webView.loadUrl(url);
    progressBar.show();
  }

  /**
   * Updates the button and shows the toast at once, before the background database write finishes;
   * a failed write only prints its exception and leaves the button as toggled.
   */
  private void onFavoriteClick(TitleBarWhiteDetail titleBarWhiteDetail, View v) {
    View view = titleBarWhiteDetail.getFavoriteView();
    boolean selected = !view.isSelected();
    if (selected) {
      ToastUtil.show("收藏成功");
      saveFavoriteAsync(); // 异步收藏
    } else {
      cancelFavoriteAsync();
      ToastUtil.show("已取消收藏");
    }
    view.setSelected(selected);
  }

  /**
   * Adapts to the title bar's Kotlin callback, which expects a Unit result; null is returned in
   * its place.
   */
  private Unit handleBackClick() {
    onBackPressed();
    return null;
  }

  private Unit handleSettingClick() {
    onClickFontScale();
    return null;
  }

  private void hideFontBar(View bottomFontView, View v) {
    bottomFontView.setVisibility(View.GONE);
    markFontInitSet();
  }

  /**
   * Loads about:blank first to drop the failed page. The WebView stays invisible until
   * onPageFinished sees loadError cleared by reloadPage.
   */
  private void onEmptyViewClick(View v) {
    if (NetWorkUtils.isNetworkAvailable(this)) {
      emptyView.setVisibility(View.GONE);
      webView.loadUrl("about:blank");
      reloadPage();
    } else {
      emptyView.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Mirrors cancelFavorite: stores the item, logs the whole list, then posts OnFavoriteChangeEvent
   * with false.
   */
  private void saveFavorite() {
    try {
      Favorite item = (Favorite) getIntent().getSerializableExtra("favorite");
      new DbManager(this).saveFavorite(item);

      List<Favorite> allFavoriteList = new DbManager(this).queryAllFavoriteList();
      for (int i = 0; i < allFavoriteList.size(); i++) {
        LogUtils.error("allFavoriteList" + allFavoriteList.get(i).getTitle());
      }
      org.greenrobot.eventbus.EventBus.getDefault().post(new OnFavoriteChangeEvent(false, item));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Clears the error flag before posting, so the next onPageFinished shows the page unless a new
   * error arrives first; posting defers the load to the view's message queue.
   */
  private void reloadPage() {
    loadError = false;
    webView.post(() -> loadPageUrl());
  }

  private void markFontInitSet() {
    SPUtils.getInstance().putBoolean("fontInitSet", true);
  }

  private void saveFavoriteAsync() {
    new Thread(() -> saveFavorite()).start();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu, menu);
    return super.onCreateOptionsMenu(menu);
  }

  /**
   * Rereads the stored preference, so whatever FontSettingUtil saved decides the final zoom and
   * replaces any preview applied in onFontScaleChanged.
   */
  @Override
  public void onDismiss() {
    // 取消时恢复为已保存字号对应的缩放
    applySavedTextZoom();
  }

  /**
   * Passes the activity both as context and as the FontScaleListener that receives preview and
   * dismiss callbacks.
   */
  public void onClickFontScale() {
    FontSettingUtil.showDialog(this, "browser", this);
  }

  /**
   * Unknown codes fall back to 1.2, the same as "lrg". A null argument would throw, which is why
   * callers first replace empty values with "lrg".
   */
  float fontScaleOf(String fontSize) {
    if (fontSize.equals("reg")) {
      return 1.0f;
    } else if (fontSize.equals("lrg")) {
      return 1.2f;
    } else if (fontSize.equals("xlg")) {
      return 1.4f;
    } else if (fontSize.equals("xxl")) {
      return 1.6f;
    }
    return 1.2f;
  }

  /**
   * Decides by the URL currently shown: an API page already carrying prefersfontsize keeps 100%,
   * because the page sizes its own text; any other page gets the scale, for example "xxl" gives
   * 160.
   */
  private void applySavedTextZoom() {
    String fontsize = SPUtils.getInstance().getString("fontsize");
    if (TextUtils.isEmpty(fontsize)) {
      fontsize = "lrg";
    }
    String url = webView.getUrl();
    if (url != null && url.startsWith("https://cpu.baidu.com/api/") && url.contains("prefersfontsize")) {
      webSettings.setTextZoom(100);
    } else {
      webSettings.setTextZoom((int) (fontScaleOf(fontsize) * 100));
    }
  }

  @Override
  public void onFontScaleChanged(float scale) {
    // Applies the preview on every page, including API pages; for example 1.6 gives a 160% zoom
    // until onDismiss resets it.
    webSettings.setTextZoom((int) (scale * 100));
  }

  @Override
  public void onNetStateChanged(boolean available) {
    // Ignores the reported state and reloads only while the empty view is visible; if the network
    // is still down, the error callbacks show the empty view again.
    if (emptyView.getVisibility() == View.VISIBLE) {
      reloadPage();
    }
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  @Override
  public boolean onOptionsItemSelected(@NonNull MenuItem item) {
    // Home finishes the screen at once. The font menu item opens the dialog and still falls
    // through to the superclass result.
    int id = item.getItemId();
    if (id == android.R.id.home) {
      finish();
      return true;
    }
    if (id == R.id.action_menu) {
      onClickFontScale();
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Goes to the current dataHelper, which may be the replacement created in
    // shouldInterceptRequest.
    dataHelper.onPause();
  }

  @Override
  protected void onResume() {
    super.onResume();
    dataHelper.onResume();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    dataHelper.onDestroy();
    // Undoes the registration made in onCreate.
    NetManager.unregister(this);
    try {
      if (webView != null) {
        // Stops and blanks the page before detaching the chrome client, so no more progress
        // callbacks reach the destroyed activity. Clearing the cache with true also removes disk
        // files. Any exception in this teardown is printed and ignored.
        webView.stopLoading();
        webView.loadUrl("about:blank");  //页面置空
        // 把当前此页面的webChromeClient设置为空
        webView.setWebChromeClient(null);
        webView.clearCache(true);
        webView.clearHistory();
        webView.removeAllViews();
        webView.destroy();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * 每次获取资源时把配置重置为默认值
   */
  @Override
  public Resources getResources() {
    // Calls setToDefaults on a fresh Configuration, which resets fontScale to 1, so the system
    // font-size setting does not enlarge this screen's views; page text size comes only from
    // textZoom.
    Resources originalRes = super.getResources();
    Configuration configuration = new Configuration();
    configuration.setToDefaults();
    originalRes.updateConfiguration(configuration, originalRes.getDisplayMetrics());
    return originalRes;
  }

  public class SimpleWebView extends WebView {

    protected SimpleWebView() {
      super(null);
    }
  }

  /**
   * Handles link routing, page error display and inspection of every subresource request for this
   * activity's WebView.
   */
  private class DetailsWebViewClient extends WebViewClient {

    private WeakReference<DetailsActivity> activityRef = null;
    // 用于分辨超链接的类型
    private final Pattern urlPattern = Pattern.compile("(?i)((?:http|https|file):\\/\\/|(?:data|about|javascript):|(?:.*:.*@))(.*)");

    public DetailsWebViewClient(DetailsActivity details) {
      activityRef = new WeakReference<>(details);
    }

    /**
     * Returns true for the four prefixes even when no app can open them (the exception is only
     * logged), so the WebView never tries to load them. geo links count only in the exact
     * "geo:0,0?q=" form.
     */
    private boolean handleCommonLink(String url) {
      // handler for common schemas
      if (url.startsWith("tel:")
          || url.startsWith("sms:")
          || url.startsWith("mailto:")
          || url.startsWith("geo:0,0?q=")) {
        try {
          Activity activity = activityRef.get();
          if (null == activity) {
            return false;
          }

          Intent intent = new Intent(Intent.ACTION_VIEW);
          intent.setData(Uri.parse(url));
          activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
          Log.e("DetailsActivity", "handleCommonLink", e);
        }
        return true;
      }
      return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
      // Returns true, so nothing loads, when the URL is non-empty and there is no hit-test result.
      // Otherwise the framework default hands the URL string to the String overload below, so its
      // scheme routing still applies.
      WebView.HitTestResult hitTestResult = view.getHitTestResult();
      if (!TextUtils.isEmpty(request.getUrl().toString()) && hitTestResult == null) {
        return true;
      }
      return super.shouldOverrideUrlLoading(view, request);
    }

    /**
     * 证书错误时取消加载。
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
      // Only the failing URL is logged; cancel stops the load, and the WebView then reports it
      // through its error path.
      Log.d("DetailsActivity", "onReceivedSslError failingUrl[" + error.getUrl() + "]");
      handler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
      // URLs matching urlPattern load in place; every other scheme is consumed, whether or not an
      // app opened it, so the WebView never shows an error page for it.
      WebView.HitTestResult hitTestResult = view.getHitTestResult();

      if (!TextUtils.isEmpty(url) && hitTestResult == null) {
        return true;
      }

      if (urlPattern.matcher(url).matches()) {
        // Let webview handle the URL
        return false;
      } else {
        if (handleCommonLink(url)) {
          return true;
        }
        // Try to find browse activities to handle uris is from external source
        int activitiesNumber = countActivities(url);
        LogUtils.debug("DetailsActivity", String.format("shouldOverrideUrlLoading queryActivitiesNumber[%d]  %s", activitiesNumber, url));
        if (activitiesNumber > 0) {
          if (openExternalApp(url)) {
            // We found some activities to handle the link
            return true;
          }
        }
        return true;
      }
    }

    /**
     * Clears component and selector and adds BROWSABLE, so the intent can reach only activities
     * that declare themselves browsable; it starts one only if a default match resolves. A
     * collected activity counts as handled (true); any Throwable counts as not handled.
     */
    private boolean openExternalApp(String url) {
      try {
        // Check the url and if it can be parsed as an intent then run the returned intent
        Intent intent;
        Activity activity = activityRef.get();
        if (null == activity) {
          return true;
        }
        PackageManager pm = activity.getPackageManager();

        intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        intent.setSelector(null);

        ResolveInfo info = pm.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if (info != null) {
          activity.startActivity(intent);
          return true;
        }
      } catch (Throwable e) {
        Log.e("DetailsActivity", "lookup", e);
      }
      return false;
    }

    /**
     * Counts matches without the BROWSABLE category, so a positive count does not guarantee that
     * openExternalApp will find a target. A parse failure or a collected activity gives 0.
     */
    private int countActivities(String url) {
      try {
        Intent intent;
        Activity activity = activityRef.get();
        if (null == activity) {
          return 0;
        }
        intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);

        return activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size();
      } catch (URISyntaxException e) {
        Log.e("DetailsActivity", "queryActivitiesNumber", e);

      }
      return 0;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
      super.onPageStarted(view, url, favicon);
      // Without this reset, a previous page's final 100 would block every lower progress value of
      // the new page.
      lastProgress = 0;
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
      super.onReceivedError(view, request, error);
      // 这里只接受MainFrame有关的错误
      if (request.isForMainFrame()) {
        loadError = true;
        emptyView.setVisibility(View.VISIBLE);
        webView.setVisibility(View.INVISIBLE);
      }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
      super.onReceivedError(view, errorCode, description, failingUrl);
      loadError = true;
      emptyView.setVisibility(View.VISIBLE);
      webView.setVisibility(View.INVISIBLE);
    }

    /**
     * The analytics call is wrapped so that a failure there still opens VideoActivity with the
     * video URL.
     */
    private void onFullScreenClick(String url, View v) {
      try {
        LogUtils.error("上传点击全屏按钮事件");
        AnalysisAgent.INSTANCE.uploadEvent(
            DetailsActivity.this,
            "detail_fullscreen_clicked",
            AnalysisHashMap.get().append("scene", "detail")
        );
      } catch (Exception e) {
        e.printStackTrace();
      }
      startActivity(new Intent(DetailsActivity.this, VideoActivity.class)
          .putExtra("url", url));

    }

    @Override
    public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      // The bar is hidden here only when offline; the shown code leaves the online case to
      // WebProgress itself.
      if(!NetWorkUtils.isNetworkAvailable(DetailsActivity.this)) {
        getProgressBar(DetailsActivity.this).hide();
      }
      if (loadError) {
        // Hides the empty view with INVISIBLE here, while other paths use GONE.
        emptyView.setVisibility(View.VISIBLE);
        webView.setVisibility(View.INVISIBLE);
      } else {
        emptyView.setVisibility(View.INVISIBLE);
        webView.setVisibility(View.VISIBLE);
      }
    }

    /**
     * Reached through runOnUiThread, because the request callback that triggers it runs off the
     * main thread.
     */
    private void hideFavoriteView() {
      TitleBarWhiteDetail titleBar = findViewById(R.id.titleBar);
      View view = titleBar.getFavoriteView();
      view.setVisibility(View.GONE);
    }

    private void showFullScreenButton(String url) {
      // 获取到地址了
      TitleBarWhiteDetail titleBar = findViewById(R.id.titleBar);
      titleBar.showFullScreenView();
      View fullScreenView = titleBar.getFullScreenView();
      // Each matching request binds a new click listener, so the last .mp4 URL seen is the one
      // that opens.
      fullScreenView.setOnClickListener(v -> onFullScreenClick(url, v));
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest r) {
      // WebView calls this on a background thread, which is why UI work is posted through
      // runOnUiThread. Example: the first detail-API request makes interceptCount 1 and keeps the
      // button; the second makes it 2 and hides it.
      String url = r.getUrl().toString();
      if (url.contains("detail")
          && (url.startsWith("https://cpu.baidu.com/api")
          || url.startsWith("http://cpu.baidu.com/api"))
      ) {
        interceptCount += 1;
        if (interceptCount > 1) {
          runOnUiThread(() -> hideFavoriteView());
        }
      }
      // Treats any .mp4 URL without "nadvideo" as the page video and reveals the full-screen
      // button.
      if (url.contains(".mp4") && !url.contains("nadvideo")) {
        LogUtils.error("获取视频地址= " + url);
        runOnUiThread(() -> showFullScreenButton(url));
      }

      try {
        // A missing "url" extra makes Uri.parse throw; the exception is printed and the request
        // proceeds normally.
        String targetUrl = getIntent().getStringExtra("url");
        Uri currentUri = Uri.parse(targetUrl);
        Uri uri = r.getUrl();
        if (uri != null
            && uri.toString().startsWith("https://cpu.baidu.com/api/")
            && uri.toString().contains("?")) {
          // A request under the API prefix with a different path from the launch URL pauses the
          // current helper (without destroying it) and starts a new one. The field is reassigned
          // on this background thread while lifecycle methods read it on the main thread.
          if (currentUri.getPath().equals(uri.getPath())) {
            LogUtils.info("shouldInterceptRequest 相同uri");
          } else {
            LogUtils.info("shouldInterceptRequest 不同uri:" + uri);
            dataHelper.onPause();
            dataHelper = new DetailActiveManager();
            dataHelper.onCreate(null, AppChannel.getChannel());
            dataHelper.onResume();
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }

      // The default returns null, so the WebView fetches every request itself; nothing here
      // supplies a response.
      return super.shouldInterceptRequest(view, r);
    }

  }

  private class ProgressChromeClient extends WebChromeClient {

    private WeakReference<DetailsActivity> activityRef = null;

    public ProgressChromeClient(DetailsActivity details) {
      activityRef = new WeakReference<>(details);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
      // Keeps the bar monotonic within one page load; the log line records every report, including
      // those not shown.
      if (newProgress >= getProgressValue(DetailsActivity.this)) {
        setLastProgress(DetailsActivity.this, newProgress);
        getProgressBar(DetailsActivity.this).setWebProgress(newProgress);
      }
      LogUtils.error("当前进度 = " + newProgress);
    }
  }

  /**
   * Static accessors that take the activity explicitly; the progress ones are what
   * ProgressChromeClient and onPageFinished use to reach lastProgress and progressBar.
   */
  static int getProgressValue(DetailsActivity a) {
    return a.lastProgress;
  }

  static WebProgress getProgressBar(DetailsActivity a) {
    return a.progressBar;
  }

  static int getInterceptCount(DetailsActivity a) {
    return a.interceptCount;
  }

  static void setLastProgress(DetailsActivity a, int n) {
    a.lastProgress = n;
  }

  static void setInterceptCount(DetailsActivity a, int n) {
    a.interceptCount = n;
  }

  static void markFontInitSetFrom(DetailsActivity a) {
    a.markFontInitSet();
  }
}

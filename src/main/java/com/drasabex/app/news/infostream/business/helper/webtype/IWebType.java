package com.drasabex.app.news.infostream.business.helper.webtype;

import android.app.Application;
import android.content.Intent;

/**
 * 网页配置：标题、地址、是否显示标题栏右侧按钮（按 type 选取，见 WebTypeFactory）。
 * A Java interface so that Kotlin callers may read isShowTitleRight as a property.
 */
public interface IWebType {
    String getTitle(Intent intent);

    String getUrl(Intent intent, Application application);

    boolean isShowTitleRight();
}

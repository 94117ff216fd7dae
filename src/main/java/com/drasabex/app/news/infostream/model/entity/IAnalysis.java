package com.drasabex.app.news.infostream.model.entity;

import android.content.Context;

import java.util.Map;

/**
 * 统计接口 (Umeng / TalkingData); a Java interface so that Map and MutableMap overrides both fit.
 */
public interface IAnalysis {
    void uploadEvent(Context ctx, String event);

    void uploadEvent(Context ctx, String event, String label);

    void uploadEvent(Context ctx, String event, Map<String, String> params);
}

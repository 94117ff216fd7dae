/*
 * Turns OkHttp responses into the type the caller asked for, keeps results in a private
 * SharedPreferences file, and maps failures to the library's exception types. requestSuccess
 * returns raw parts for special types. Otherwise it reads the body as text, logs it and parses it
 * with the shared Gson, turning an HttpData whose code is not 0 into a ServerException. writeCache
 * and readCache both key entries by the request serialized to JSON.
 */
package com.drasabex.app.news.infostream.model.net.model;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.JsonSyntaxException;
import com.hjq.http.EasyLog;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.exception.CancelException;
import com.hjq.http.exception.DataException;
import com.hjq.http.exception.HttpException;
import com.hjq.http.exception.NetworkException;
import com.hjq.http.exception.NullBodyException;
import com.hjq.http.exception.ServerException;
import com.hjq.http.exception.TimeoutException;
import com.hjq.http.request.HttpRequest;
import com.drasabex.app.news.infostream.R;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.Headers;
import okhttp3.Response;
import okhttp3.ResponseBody;

import com.hjq.gson.factory.GsonFactory;

/**
 * 结果结构标准返回处理
 */
public final class RequestHandler implements IRequestHandler {

    private final Application mApplication;
    /**
     * Each entry maps a serialized request to the serialized result stored for it.
     */
    private final SharedPreferences sp;


    public RequestHandler(Application application) {
        mApplication = application;
        sp = application.getSharedPreferences("http_cache_id", android.content.Context.MODE_PRIVATE);
    }
    /**
     * The checks run in order. Response and Headers are returned before the body is touched, so
     * they work even when the reply has no body.
     */
    @NonNull
    @Override
    public Object requestSuccess(@NonNull HttpRequest<?> httpRequest, @NonNull Response response, @NonNull Type type) throws Throwable {

        // 如果是几种特殊类型，直接进行返回
        // 例如：返回类型为 Response、Headers、ResponseBody、byte[]、InputStream
        if (Response.class.equals(type)) {
            return response;
        } else if (Headers.class.equals(type)) {
            return response.headers();
        }
        ResponseBody body = response.body();
        if (body == null) {
            // 返回的数据结果为空
            throw new NullBodyException(mApplication.getString(R.string.ksad_network_error_toast));
        } else if (ResponseBody.class.equals(type)) {
            return body;
        } else if (type instanceof GenericArrayType &&
                byte.class.equals(((GenericArrayType) type).getGenericComponentType())) {
            return body.bytes();
        } else if (InputStream.class.equals(type)) {
            return body.byteStream();
        } else if (Bitmap.class.equals(type)) {
            return BitmapFactory.decodeStream(body.byteStream());
        }

        // 获取服务端返回的文本
        String text;
        // OkHttp lets a body be read only once, which is why every raw-body branch above returns
        // before this read.
        try {
            text = body.string();
        } catch (IOException e) {
            throw new DataException(mApplication.getString(R.string.ksad_network_error_toast), e);
        }
        EasyLog.printJson(httpRequest, text);
        // 如果这个类型是 String，直接进行返回
        if (String.class.equals(type)) {
            return text;
        }

        Object result ;
        try {
            result = GsonFactory.getSingletonGson().fromJson(text, type);

        } catch (JsonSyntaxException e) {
            throw new DataException(mApplication.getString(R.string.ksad_network_error_toast), e);
        }

        // Only HttpData is checked; HttpDataConfig, HttpDataNew and HttpDatas are returned
        // whatever their code. For HttpData, code 0 passes and any other value, 1001 included,
        // throws ServerException.
        if (result instanceof HttpData) {

            if (((HttpData<?>) result).isRequestSucceed()) {
                return result;

            }
            throw new ServerException(mApplication.getString(R.string.ksad_network_error_toast));
        }

        return result;
    }


    @Override
    public boolean writeCache(@NonNull HttpRequest<?> request, @NonNull Response response, @NonNull Object result) {
        // The key is the whole request as JSON, so any field that differs gives a separate entry.
        String requestKey = GsonFactory.getSingletonGson().toJson(request);
        String resultJson = GsonFactory.getSingletonGson().toJson(result);

        // A result that serializes to nothing or to an empty object is not stored, and the method
        // reports false.
        if (resultJson == null || "".equals(resultJson) || "{}".equals(resultJson)) {
            return false;
        }
        EasyLog.printJson(request, requestKey);
        EasyLog.printJson(request, resultJson);

        SharedPreferences.Editor editor = sp.edit();
        // Three fixed keys go into the same commit as the entry.
        editor.putString("STRING_KEY", "string");
        editor.putInt("INT_KEY", 0);
        editor.putBoolean("BOOLEAN_KEY", true);
        editor.putString(requestKey, resultJson);
        editor.commit();
        if (sp != null) {
            // The value returned comes from a second commit of the same pair.
            return sp.edit().putString(requestKey, resultJson).commit();
        }
        return false;
    }


    @Nullable
    @Override
    public Object readCache(@NonNull HttpRequest<?> httpRequest, @NonNull Type type, long cacheTime) {
        // Built the same way as in writeCache, so the lookup lands on the stored entry.
        String requestKey = GsonFactory.getSingletonGson().toJson(httpRequest);
        String resultJson = sp.getString(requestKey, null);
        if (resultJson == null || "".equals(resultJson) || "{}".equals(resultJson)) {
            return null;
        }
        EasyLog.printJson(httpRequest, requestKey);
        EasyLog.printJson(httpRequest, resultJson);
        // Unlike in requestSuccess, a stored value that fails to parse is not wrapped, so Gson's
        // exception leaves this method.
        return GsonFactory.getSingletonGson().fromJson(resultJson, type);
    }

    @NonNull
    @Override
    public Throwable requestFail(@NonNull HttpRequest<?> request, @NonNull Throwable throwable) {
        // Instances of HttpException, subclasses included, come back unchanged.
        if (throwable instanceof HttpException) {
            // 返回请求异常
            return throwable;
        }

        // Both exceptions tested here are IOException subclasses, so they must come before the
        // IOException branch; otherwise they would become CancelException.
        if (throwable instanceof SocketTimeoutException) {
            // 服务请求超时了
            return new TimeoutException(mApplication.getString(R.string.ksad_network_error_toast),
                    throwable);
        } else if (throwable instanceof UnknownHostException) {
            // getActiveNetworkInfo returns null when no network is active, which leads to the
            // offline branch.
            NetworkInfo networkInfo = ((ConnectivityManager) mApplication.getSystemService(
                    android.content.Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (networkInfo != null && networkInfo.isConnected()) {
                // 连接了网络，但是连接不到 hostname
                return new ServerException(mApplication.getString(R.string.ksad_network_error_toast),
                        throwable);
            } else {
                // 没有连接网络或者连接断开了
                return new NetworkException(mApplication.getString(R.string.ksad_network_error_toast),
                        throwable);
            }
        } else if (throwable instanceof IOException) {
            // Every other IOException is reported as CancelException.
            return new CancelException(mApplication.getString(R.string.ksad_network_error_toast),
                    throwable);
        }

        // 默认为其他错误
        return new HttpException(throwable.getMessage(), throwable);
    }
}

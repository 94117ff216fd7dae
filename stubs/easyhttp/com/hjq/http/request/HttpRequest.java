// Stand-in for EasyHttp (com.hjq.http, by getActivity): the members the project calls, real HTTP through OkHttp.
package com.hjq.http.request;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.hjq.gson.factory.GsonFactory;
import com.hjq.http.config.EasyConfig;
import com.hjq.http.config.IRequestApi;
import com.hjq.http.config.IRequestHandler;
import com.hjq.http.exception.HttpException;
import com.hjq.http.listener.OnHttpListener;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One request: the URL is the server's host followed by the api's path (an api starting with
 * "http" is used as it is); the api object's non-null fields are the parameters (form body for
 * POST, query for GET). The reply goes through the configured IRequestHandler, then to the
 * listener on the main thread, unless the owner's lifecycle has ended.
 */
public abstract class HttpRequest<T extends HttpRequest<?>> {

    private static final Handler MAIN_HANDLER = new Handler(Looper.getMainLooper());

    private final LifecycleOwner mLifecycleOwner;
    private IRequestApi mRequestApi;

    protected HttpRequest(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    public abstract String getRequestMethod();

    @SuppressWarnings("unchecked")
    public T api(IRequestApi api) {
        mRequestApi = api;
        return (T) this;
    }

    public IRequestApi getRequestApi() {
        return mRequestApi;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /** Sends the request on OkHttp's threads. */
    public void request(OnHttpListener<?> listener) {
        EasyConfig config = EasyConfig.getInstance();
        Type type = listenerType(listener);
        Request request;
        try {
            request = createRequest(config);
        } catch (Throwable t) {
            dispatchFail(config, listener, t);
            return;
        }
        config.getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                dispatchFail(config, listener, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                Object result;
                try {
                    // Only requestSuccess and requestFail of the handler are used; readCache and
                    // writeCache, which EasyHttp calls for its cache modes, never are.
                    IRequestHandler handler = config.getHandler();
                    if (handler != null) {
                        result = handler.requestSuccess(HttpRequest.this, response, type);
                    } else {
                        result = GsonFactory.getSingletonGson().fromJson(response.body().string(), type);
                    }
                } catch (Throwable t) {
                    dispatchFail(config, listener, t);
                    return;
                } finally {
                    response.close();
                }
                dispatchSuccess(listener, result);
            }
        });
    }

    private Request createRequest(EasyConfig config) throws IllegalAccessException {
        String api = mRequestApi.getApi();
        String url = api.startsWith("http") ? api : config.getServer().getHost() + api;
        if ("GET".equals(getRequestMethod())) {
            HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
            for (Field field : parameterFields()) {
                Object value = field.get(mRequestApi);
                if (value != null) {
                    urlBuilder.addQueryParameter(field.getName(), String.valueOf(value));
                }
            }
            return new Request.Builder().url(urlBuilder.build()).get().build();
        }
        FormBody.Builder body = new FormBody.Builder();
        for (Field field : parameterFields()) {
            Object value = field.get(mRequestApi);
            if (value != null) {
                body.add(field.getName(), String.valueOf(value));
            }
        }
        return new Request.Builder().url(url).method(getRequestMethod(), body.build()).build();
    }

    private java.util.List<Field> parameterFields() {
        java.util.List<Field> fields = new java.util.ArrayList<>();
        // Field names are sent as they stand and no annotation is read, whereas EasyHttp honours
        // @HttpRename and @HttpIgnore.
        for (Class<?> c = mRequestApi.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static Type listenerType(Object listener) {
        for (Class<?> c = listener.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Type type : c.getGenericInterfaces()) {
                if (type instanceof ParameterizedType
                        && ((ParameterizedType) type).getRawType() == OnHttpListener.class) {
                    return ((ParameterizedType) type).getActualTypeArguments()[0];
                }
            }
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                return ((ParameterizedType) superType).getActualTypeArguments()[0];
            }
        }
        return String.class;
    }

    /**
     * A destroyed owner only loses its callback here; the call still runs, where EasyHttp cancels
     * it.
     */
    private boolean isAlive() {
        return mLifecycleOwner == null
                || mLifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void dispatchSuccess(OnHttpListener listener, Object result) {
        MAIN_HANDLER.post(() -> {
            if (isAlive()) {
                listener.onHttpSuccess(result);
            }
        });
    }

    private void dispatchFail(EasyConfig config, OnHttpListener<?> listener, Throwable throwable) {
        IRequestHandler handler = config.getHandler();
        Throwable failure = handler != null ? handler.requestFail(this, throwable)
                : new HttpException(throwable.getMessage(), throwable);
        MAIN_HANDLER.post(() -> {
            if (isAlive()) {
                listener.onHttpFail(failure);
            }
        });
    }
}

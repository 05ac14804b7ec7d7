/*
 * Keeps one OkHttpClient behind a lazily created singleton and turns a URL plus a parameter map
 * into a form POST. postAsyn enqueues the call; on OkHttp's callback thread the body is read, the
 * target type is taken from the ResultCallback's type argument, Gson parses it, and the outcome is
 * sorted into success, server error or failure. Every outcome reaches the callback through a
 * main-looper Handler. _postAsResponse instead blocks and returns the raw body. Failures and
 * server errors are also broadcast, with network failures throttled through the shared
 * lastNetworkBroadcast time.
 */
package com.sytarel.timeprints.okhttp;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.sytarel.timeprints.MyApp;
import com.sytarel.timeprints.MyBroadcastReceiver;
import com.sytarel.timeprints.okhttp.Response.BaseResponse;
import com.sytarel.timeprints.okhttp.Response.ErrorModel;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;

/**
 * Every request is a form POST. Replies are parsed with Gson into the type argument of the
 * callback and handed to it on the main thread.
 * <p>
 * A reply that parses into a BaseResponse whose err code is not 0 goes to onError, and the code
 * and message are broadcast to MyBroadcastReceiver (login expired, update, message toast...).
 * Network and parse failures go to onError and broadcast code 102 (the "network" toast).
 * Other reply types (ErrResponse, String, beans with their own err) always reach onResponse and
 * are checked by the caller.
 * <p>
 * When the system property "timeprints.server" holds a URL such as "http://127.0.0.1:34567",
 * the scheme, host and port of every request are replaced by it; path and query are kept.
 */
public class OkHttpClientManager {

    private static final String TAG = "OkHttpClientManager";

    private static final String SERVER_PROPERTY = "timeprints.server";

    /** Extras read by MyBroadcastReceiver. */
    private static final String EXTRA_ERROR_CODE = "error_code";
    private static final String EXTRA_MSG = "msg";
    /**
     * Broadcast for every transport, HTTP-status, URL or parse failure, whereas server codes are
     * forwarded unchanged.
     */
    private static final int CODE_NETWORK = 102;
    /** Failures closer together than this give one network toast, not one per request. */
    private static final long NETWORK_BROADCAST_INTERVAL = 2000;

    /**
     * volatile lets the double-checked locking in getInstance hand other threads a fully built
     * manager.
     */
    private static volatile OkHttpClientManager mInstance;

    private final OkHttpClient mOkHttpClient;
    private final Handler mDelivery;
    private final Gson mGson;
    /**
     * Guarded by this in sendFailure; it starts at 0, so the first failure always broadcasts.
     */
    private long lastNetworkBroadcast;

    private OkHttpClientManager() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS);
        // Read once at construction, so changing the property later has no effect on this
        // singleton.
        final HttpUrl server = readServer();
        if (server != null) {
            builder.addInterceptor(new Interceptor() {
                @Override
                public okhttp3.Response intercept(Chain chain) throws IOException {
                    Request request = chain.request();
                    // Only scheme, host and port come from the override: an https request on port
                    // 443 takes, for example, http and port 34567 from it while keeping its own
                    // path and query.
                    HttpUrl url = request.url().newBuilder()
                            .scheme(server.scheme())
                            .host(server.host())
                            .port(server.port())
                            .build();
                    return chain.proceed(request.newBuilder().url(url).build());
                }
            });
        }
        mOkHttpClient = builder.build();
        // sendSuccess and deliverError post through this handler, so callbacks never run on
        // OkHttp's worker threads.
        mDelivery = new Handler(Looper.getMainLooper());
        mGson = new Gson();
    }

    public static OkHttpClientManager getInstance() {
        if (mInstance == null) {
            synchronized (OkHttpClientManager.class) {
                if (mInstance == null) {
                    mInstance = new OkHttpClientManager();
                }
            }
        }
        return mInstance;
    }

    private static HttpUrl readServer() {
        String value = System.getProperty(SERVER_PROPERTY);
        // A blank or missing value disables the override; a malformed one makes HttpUrl.parse
        // return null, which is logged and likewise disables it.
        if (value == null || value.trim().length() == 0) {
            return null;
        }
        HttpUrl url = HttpUrl.parse(value.trim());
        if (url == null) {
            Log.w(TAG, "ignoring malformed " + SERVER_PROPERTY + ": " + value);
        }
        return url;
    }

    /**
     * Asynchronous form POST; the callback runs on the main thread.
     */
    public static <T> void postAsyn(String url, ResultCallback<T> callback, Map params) {
        getInstance()._postAsyn(url, callback, params);
    }

    /**
     * Synchronous form POST; returns the body. Must not run on the main thread.
     */
    public String _postAsResponse(String url, Map params) throws IOException {
        Request request;
        // buildPostRequest throws IllegalArgumentException for a URL OkHttp cannot parse; wrapping
        // it keeps IOException as this method's only checked failure.
        try {
            request = buildPostRequest(url, params);
        } catch (IllegalArgumentException e) {
            throw new IOException("bad url " + url, e);
        }
        okhttp3.Response response = mOkHttpClient.newCall(request).execute();
        try {
            // Non-2xx statuses throw instead of returning the error body, and the finally block
            // closes the response on both paths.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + request.url());
            }
            ResponseBody body = response.body();
            return body == null ? "" : body.string();
        } finally {
            response.close();
        }
    }

    private <T> void _postAsyn(String url, final ResultCallback<T> callback, Map params) {
        Request request;
        try {
            request = buildPostRequest(url, params);
        } catch (IllegalArgumentException e) {
            // A bad URL takes the same failure path, so it also counts toward the network
            // broadcast and reaches onError on the main thread.
            sendFailure(callback, e);
            return;
        }
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailure(callback, e);
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful()) {
                        // Turning a non-2xx status into IOException routes it through the catch
                        // below to sendFailure and its code 102 broadcast.
                        throw new IOException("HTTP " + response.code() + " for " + call.request().url());
                    }
                    ResponseBody responseBody = response.body();
                    String body = responseBody == null ? "" : responseBody.string();
                    // With no callback there is no type to parse into, so the body is treated as a
                    // String and then dropped by sendSuccess.
                    Type type = callback == null ? String.class : callback.mType;
                    // A String type skips Gson, so the caller gets the raw text, including replies
                    // that are not JSON.
                    if (type == String.class) {
                        sendSuccess(callback, body);
                        return;
                    }
                    // Gson.fromJson returns null for an empty body, which the next check treats as
                    // a failure instead of delivering a null response.
                    Object result = mGson.fromJson(body, type);
                    if (result == null) {
                        throw new IOException("empty reply from " + call.request().url());
                    }
                    // Only BaseResponse subclasses are checked: a non-zero err such as code 5 with
                    // msg m broadcasts 5 and m, then calls onError with "server error 5: m".
                    if (result instanceof BaseResponse) {
                        ErrorModel err = ((BaseResponse) result).getErrorModel();
                        if (err != null && err.getCode() != 0) {
                            sendServerError(callback, err.getCode(), err.getMsg());
                            return;
                        }
                    }
                    sendSuccess(callback, result);
                } catch (IOException | JsonParseException e) {
                    sendFailure(callback, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private Request buildPostRequest(String url, Map params) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Object o : params.entrySet()) {
                Map.Entry entry = (Map.Entry) o;
                if (entry.getKey() == null || entry.getValue() == null) {
                    continue;
                }
                form.add(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
        }
        return new Request.Builder().url(url).post(form.build()).build();
    }

    private void sendSuccess(final ResultCallback callback, final Object result) {
        if (callback == null) {
            return;
        }
        mDelivery.post(new Runnable() {
            // The raw ResultCallback accepts any Object; the result already has the callback's
            // type because it was parsed with mType or is the String body.
            @SuppressWarnings("unchecked")
            @Override
            public void run() {
                callback.onResponse(result);
            }
        });
    }

    private void sendFailure(final ResultCallback callback, final Exception e) {
        Log.w(TAG, "request failed", e);
        boolean broadcast;
        // The check and the update happen under one lock, so of two failures 500 ms apart only the
        // first broadcasts, while both still reach onError.
        synchronized (this) {
            long now = System.currentTimeMillis();
            broadcast = now - lastNetworkBroadcast >= NETWORK_BROADCAST_INTERVAL;
            if (broadcast) {
                lastNetworkBroadcast = now;
            }
        }
        if (broadcast) {
            broadcastError(CODE_NETWORK, null);
        }
        deliverError(callback, e);
    }

    private void sendServerError(ResultCallback callback, int code, String msg) {
        // Server errors are never throttled, unlike network failures.
        broadcastError(code, msg);
        deliverError(callback, new Exception("server error " + code + ": " + msg));
    }

    private void deliverError(final ResultCallback callback, final Exception e) {
        if (callback == null) {
            return;
        }
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(e);
            }
        });
    }

    private void broadcastError(int code, String msg) {
        Context context = MyApp.getContext();
        // When MyApp has no context the broadcast is skipped, but the caller still gets onError.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, MyBroadcastReceiver.class);
        intent.putExtra(EXTRA_ERROR_CODE, code);
        intent.putExtra(EXTRA_MSG, msg);
        context.sendBroadcast(intent);
    }

    /**
     * Subclass anonymously with a concrete type argument, e.g.
     * {@code new ResultCallback<LoginResponse>() {...}}; the reply is parsed into that type.
     * A String argument (or a raw subclass) receives the body unparsed.
     */
    public static abstract class ResultCallback<T> {

        final Type mType;

        public ResultCallback() {
            // Resolved in the constructor through getClass, so the type comes from the concrete
            // anonymous subclass being created.
            mType = typeArgument(getClass());
        }

        private static Type typeArgument(Class<?> subclass) {
            Class<?> c = subclass;
            // Walks up to the class that directly extends ResultCallback, so a deeper subclass
            // still finds the type argument given there.
            while (c.getSuperclass() != null && c.getSuperclass() != ResultCallback.class) {
                c = c.getSuperclass();
            }
            Type superclass = c.getGenericSuperclass();
            if (superclass instanceof ParameterizedType) {
                Type argument = ((ParameterizedType) superclass).getActualTypeArguments()[0];
                // A type variable, as when a generic subclass passes its own T through, cannot be
                // resolved and falls back to String, as does a raw subclass whose superclass is
                // not parameterized.
                if (!(argument instanceof TypeVariable)) {
                    return argument;
                }
            }
            return String.class;
        }

        public abstract void onError(Exception e);

        public abstract void onResponse(T response);
    }
}

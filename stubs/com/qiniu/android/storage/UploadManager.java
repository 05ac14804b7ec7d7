// Stand-in for the Qiniu Android SDK's UploadManager (Qiniu's upload service cannot be had here):
// a working form upload. put() sends a multipart/form-data POST with the fields "token", "key"
// (when non-null), any UploadOptions params, and "file" to <base>/qiniu/upload, where <base> is
// the system property "timeprints.server" or, when unset, the region's upload host (by default
// https://up.qiniup.com). The JSON answer (e.g. {"key": ..., "hash": ...}) and a ResponseInfo
// (isOK() for HTTP 200) go to UpCompletionHandler.complete on the main thread. Only form uploads
// exist here: the resumable-upload settings and checkCrc have no effect.
package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Dispatcher;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

public final class UploadManager {
    /** System property naming the server that stands in for Qiniu, e.g. http://127.0.0.1:8080. */
    public static final String SERVER_PROPERTY = "timeprints.server";
    private static final String UPLOAD_PATH = "/qiniu/upload";

    private final Configuration config;
    private final OkHttpClient client;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public UploadManager() {
        this(new Configuration.Builder().build());
    }

    public UploadManager(Configuration config) {
        this.config = config;
        Dispatcher dispatcher = new Dispatcher();
        // Here concurrentTaskCount only caps how many upload requests OkHttp runs at once to one
        // host. In the real SDK it is the number of blocks a resumable upload sends in parallel.
        dispatcher.setMaxRequestsPerHost(Math.max(1, config.concurrentTaskCount));
        client = new OkHttpClient.Builder()
                .dispatcher(dispatcher)
                .connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(config.responseTimeout, TimeUnit.SECONDS)
                .writeTimeout(config.responseTimeout, TimeUnit.SECONDS)
                .build();
    }

    public void put(byte[] data, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        if (data == null) {
            fail(key, handler, ResponseInfo.InvalidArgument, "no data given");
            return;
        }
        UploadOptions opts = orDefault(options);
        upload(key, token, RequestBody.create(mimeType(opts), data), key != null ? key : "file", handler, opts);
    }

    public void put(String filePath, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        if (filePath == null) {
            fail(key, handler, ResponseInfo.InvalidArgument, "no file given");
            return;
        }
        put(new File(filePath), key, token, handler, options);
    }

    public void put(File file, String key, String token, UpCompletionHandler handler, UploadOptions options) {
        // An empty file passes this check and is sent as is. The same holds for an empty byte
        // array in the other put. The real SDK refuses zero-size input with an error ResponseInfo
        // before making any request.
        if (file == null || !file.isFile() || !file.canRead()) {
            fail(key, handler, ResponseInfo.FileError, "cannot read file " + file);
            return;
        }
        UploadOptions opts = orDefault(options);
        upload(key, token, RequestBody.create(mimeType(opts), file), file.getName(), handler, opts);
    }

    private void upload(final String key, String token, RequestBody filePart, String fileName,
                        final UpCompletionHandler handler, final UploadOptions options) {
        final String url = uploadUrl();
        if (token == null || token.isEmpty()) {
            finish(handler, key, new ResponseInfo(ResponseInfo.InvalidArgument, "no token given", url, 0), null);
            return;
        }
        if (isCancelled(options)) {
            finish(handler, key, new ResponseInfo(ResponseInfo.Cancelled, "cancelled by user", url, 0), null);
            return;
        }
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("token", token);
        if (key != null) {
            form.addFormDataPart("key", key);
        }
        if (options.params != null) {
            for (Map.Entry<String, String> param : options.params.entrySet()) {
                if (param.getKey() != null && param.getValue() != null) {
                    form.addFormDataPart(param.getKey(), param.getValue());
                }
            }
        }
        form.addFormDataPart("file", fileName, filePart);
        Request request;
        try {
            request = new Request.Builder().url(url)
                    .post(new ProgressBody(form.build(), key, options)).build();
        } catch (IllegalArgumentException e) {
            finish(handler, key, new ResponseInfo(ResponseInfo.InvalidArgument, "bad upload url " + url, url, 0), null);
            return;
        }
        final long start = System.currentTimeMillis();
        // The stub makes a single attempt, so a network failure goes straight to the handler. The
        // real SDK retries a failed upload and can switch to a backup upload host.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                int code = isCancelled(options) ? ResponseInfo.Cancelled : ResponseInfo.NetworkError;
                finish(handler, key, new ResponseInfo(code, String.valueOf(e), url,
                        System.currentTimeMillis() - start), null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text;
                try (ResponseBody body = response.body()) {
                    text = body == null ? "" : body.string();
                }
                JSONObject json = parseJson(text);
                int code = response.code();
                String error = null;
                if (code != 200) {
                    error = json != null && json.has("error") ? json.optString("error")
                            : "HTTP " + code + " " + response.message();
                }
                String storedKey = json != null && json.has("key") && !json.isNull("key")
                        ? json.optString("key") : key;
                finish(handler, storedKey, new ResponseInfo(code, error, url,
                        System.currentTimeMillis() - start), json);
            }
        });
    }

    private String uploadUrl() {
        String base = System.getProperty(SERVER_PROPERTY);
        if (base == null || base.trim().isEmpty()) {
            base = (config.useHttps ? "https://" : "http://") + config.zone.getUpHost();
        }
        base = base.trim();
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        return base + UPLOAD_PATH;
    }

    private void fail(String key, UpCompletionHandler handler, int code, String error) {
        finish(handler, key, new ResponseInfo(code, error, null, 0), null);
    }

    private void finish(final UpCompletionHandler handler, final String key, final ResponseInfo info,
                        final JSONObject response) {
        if (handler == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                handler.complete(key, info, response);
            }
        });
    }

    private static JSONObject parseJson(String text) {
        try {
            return text == null || text.isEmpty() ? null : new JSONObject(text);
        } catch (JSONException e) {
            return null;
        }
    }

    private static UploadOptions orDefault(UploadOptions options) {
        return options != null ? options : new UploadOptions(null, null, false, null, null);
    }

    private static MediaType mimeType(UploadOptions options) {
        MediaType type = options.mimeType == null ? null : MediaType.parse(options.mimeType);
        return type != null ? type : MediaType.parse("application/octet-stream");
    }

    private static boolean isCancelled(UploadOptions options) {
        return options.cancellationSignal != null && options.cancellationSignal.isCancelled();
    }

    /** Reports the share of the body written to the progress handler and honours cancellation. */
    private final class ProgressBody extends RequestBody {
        private final RequestBody delegate;
        private final String key;
        private final UploadOptions options;

        ProgressBody(RequestBody delegate, String key, UploadOptions options) {
            this.delegate = delegate;
            this.key = key;
            this.options = options;
        }

        @Override
        public MediaType contentType() {
            return delegate.contentType();
        }

        @Override
        public long contentLength() throws IOException {
            return delegate.contentLength();
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            final long total = contentLength();
            BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                private long written;
                private double reported;

                @Override
                public void write(Buffer source, long byteCount) throws IOException {
                    if (isCancelled(options)) {
                        throw new IOException("cancelled by user");
                    }
                    super.write(source, byteCount);
                    written += byteCount;
                    if (options.progressHandler != null && total > 0) {
                        final double percent = Math.min(1.0, (double) written / total);
                        if (percent - reported >= 0.01 || percent >= 1.0 && reported < 1.0) {
                            reported = percent;
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    options.progressHandler.progress(key, percent);
                                }
                            });
                        }
                    }
                }
            });
            delegate.writeTo(counting);
            counting.flush();
        }
    }
}

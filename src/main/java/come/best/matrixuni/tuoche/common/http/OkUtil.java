/*
 * Runs asynchronous GET requests on one shared OkHttpClient, which OaidUtils also reuses, and
 * turns each reply into a JsonCallback result. A failed call, a non-2xx status or a parse error is
 * logged and reported to onError. Otherwise the body is parsed with Gson into the callback's type
 * argument and passed to onSuccess.
 */
package come.best.matrixuni.tuoche.common.http;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;

import come.best.matrixuni.tuoche.common.utils.LogUtils;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkUtil {
    /**
     * One client for every request, so its connection pool and dispatcher threads are shared.
     */
    public static final OkHttpClient CLIENT = new OkHttpClient();

    /** GET with optional query params; the callback runs on OkHttp's thread. */
    public static <T> void get(String url, Map<String, String> params, JsonCallback<T> callback) {
        // HttpUrl.get throws IllegalArgumentException for a malformed url, synchronously in the
        // caller, before any request is queued.
        HttpUrl.Builder builder = HttpUrl.get(url).newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) builder.addQueryParameter(e.getKey(), e.getValue());
        }
        CLIENT.newCall(new Request.Builder().url(builder.build()).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.e("GET " + url + " failed: " + e);
                callback.onError(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                T bean;
                // try-with-resources closes the response, which releases the connection even when
                // reading or parsing throws.
                try (Response r = response) {
                    if (!r.isSuccessful()) throw new IOException("HTTP " + r.code());
                    bean = new Gson().fromJson(r.body().string(), callback.type);
                } catch (Exception e) {
                    LogUtils.e("GET " + url + " failed: " + e);
                    callback.onError(e);
                    return;
                }
                // Called outside the try, so an exception thrown by the callback itself is not
                // reported a second time through onError.
                callback.onSuccess(bean);
            }
        });
    }
}

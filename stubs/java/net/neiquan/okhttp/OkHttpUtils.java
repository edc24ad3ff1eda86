// Stand-in for the private HTTP wrapper net.neiquan.okhttp: real HTTP on okhttp 3.14.9 against the
// base URL in system property api.base (default http://127.0.0.1:8765), keeping each URL's path.
package net.neiquan.okhttp;

import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import com.alibaba.fastjson.JSON;

import net.neiquan.okhttp.listener.UploadListener;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts requests asynchronously with the current {@link #token} in a "token" header and hands the
 * parsed envelope {"resultCode","resultCodeMsg","msg","data"} to a {@link NetCallBack}.
 */
public class OkHttpUtils {
    private static OkHttpUtils instance;

    /** Token of the current user, sent in the "token" header; "" when nobody is logged in. */
    public String token = "";

    private final OkHttpClient client = new OkHttpClient();

    public static OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils();
        }
        return instance;
    }

    /** Posts each map entry as a form field (null as ""). */
    public void postAnsy(String url, Map<String, Object> params, NetCallBack cb, Class clazz) {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, Object> e : params.entrySet()) {
                form.add(e.getKey(), e.getValue() == null ? "" : String.valueOf(e.getValue()));
            }
        }
        send(url, form.build(), cb, clazz);
    }

    /** Posts the given JSON text as the body. */
    public void postJsonAnsy(String url, String json, NetCallBack cb, Class clazz) {
        send(url, RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json == null ? "" : json), cb, clazz);
    }

    /** Posts the map as a JSON body. */
    public void postJsonAnsy(String url, Map<String, Object> params, NetCallBack cb, Class clazz) {
        postJsonAnsy(url, JSON.toJSONString(params), cb, clazz);
    }

    /** Uploads one file (pair: field name, file) with string fields as multipart form data. */
    public void postFile(String url, Pair<String, File> file, Map<String, String> params, UploadListener listener) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                body.addFormDataPart(e.getKey(), e.getValue() == null ? "" : e.getValue());
            }
        }
        if (file != null && file.second != null) {
            body.addFormDataPart(file.first, file.second.getName(),
                    RequestBody.create(MediaType.parse("application/octet-stream"), file.second));
        }
        send(url, body.build(), null, null);
    }

    /** Replaces scheme, host and port of the URL with those of api.base. */
    static String rebase(String url) {
        HttpUrl base = HttpUrl.get(System.getProperty("api.base", "http://127.0.0.1:8765"));
        HttpUrl given = HttpUrl.get(url);
        return given.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build().toString();
    }

    private void send(String url, RequestBody body, final NetCallBack cb, final Class clazz) {
        Request request = new Request.Builder().url(rebase(url))
                .header("token", token == null ? "" : token).post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(cb, "404", "", "网络连接失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text;
                try {
                    text = response.body().string();
                } finally {
                    response.close();
                }
                deliver(text, cb, clazz);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void deliver(String text, final NetCallBack cb, Class clazz) {
        if (cb == null) {
            return;
        }
        com.alibaba.fastjson.JSONObject envelope;
        try {
            envelope = JSON.parseObject(text);
        } catch (RuntimeException e) {
            fail(cb, "404", "", "网络连接失败");
            return;
        }
        final String code = envelope.getString("resultCode");
        final String codeMsg = envelope.getString("resultCodeMsg");
        final String msg = envelope.getString("msg");
        if (!"0".equals(code)) {
            fail(cb, code, codeMsg, msg);
            return;
        }
        final ResultModel model = new ResultModel();
        Object data = envelope.get("data");
        if (data != null) {
            String raw = data instanceof String ? (String) data : JSON.toJSONString(data);
            if (data instanceof com.alibaba.fastjson.JSONArray) {
                model.setModelList(JSON.parseArray(raw, clazz == null ? Object.class : clazz));
            } else if (clazz == null || clazz == String.class) {
                model.setModel(raw);
            } else {
                model.setModel(JSON.parseObject(raw, clazz));
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                cb.onSuccess(codeMsg, msg, model);
            }
        });
    }

    private void fail(final NetCallBack cb, final String code, final String msg, final String error) {
        if (cb == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                cb.onFail(code, msg, error);
            }
        });
    }
}

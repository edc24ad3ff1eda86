// Stand-in for the vendored object-storage (OSS) Android SDK: uploads go to the replacement server.
package com.lanravan.monsoonmusic.oss_android_sdk;

import android.content.Context;

import com.lanravan.monsoonmusic.oss_android_sdk.callback.OSSCompletedCallback;
import com.lanravan.monsoonmusic.oss_android_sdk.callback.OSSProgressCallback;
import com.lanravan.monsoonmusic.oss_android_sdk.common.OSSLog;
import com.lanravan.monsoonmusic.oss_android_sdk.common.auth.OSSCredentialProvider;
import com.lanravan.monsoonmusic.oss_android_sdk.model.PutObjectRequest;
import com.lanravan.monsoonmusic.oss_android_sdk.model.PutObjectResult;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSource;
import okio.Okio;

/**
 * Client that PUTs each object to the replacement server at {api.base}/oss/{bucket}/{key}
 * (system property api.base, default http://127.0.0.1:8765). The endpoint given here names an
 * outside host and is ignored; the credentials are not checked.
 */
public class OSSClient implements OSS {
    private final OkHttpClient http;

    public OSSClient(Context context, String endpoint, OSSCredentialProvider credentialProvider, ClientConfiguration conf) {
        http = new OkHttpClient.Builder()
                .connectTimeout(conf.getConnectionTimeout(), TimeUnit.MILLISECONDS)
                .readTimeout(conf.getSocketTimeout(), TimeUnit.MILLISECONDS)
                .writeTimeout(conf.getSocketTimeout(), TimeUnit.MILLISECONDS)
                .build();
    }

    /**
     * Reads the file and uploads it on a new thread. Progress and the outcome are reported on
     * that thread; any read, network or non-2xx failure ends in onFailure with a ClientException.
     */
    @Override
    public void asyncPutObject(final PutObjectRequest request, final OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        // Each call gets its own thread, and nothing retries a failure, so ClientConfiguration's
        // request limit and retry count play no part. The SDK runs requests on a bounded pool and
        // retries failed ones.
        new Thread("oss-put") {
            @Override
            public void run() {
                OSSProgressCallback<PutObjectRequest> progress = request.getProgressCallback();
                byte[] bytes;
                try (BufferedSource in = Okio.buffer(Okio.source(new File(request.getUploadFilePath())))) {
                    bytes = in.readByteArray();
                    // Progress is reported only twice: zero before sending and the full size after
                    // success. The SDK reports progress as the bytes are written.
                    if (progress != null) {
                        progress.onProgress(request, 0, bytes.length);
                    }
                    HttpUrl url = HttpUrl.get(System.getProperty("api.base", "http://127.0.0.1:8765")).newBuilder()
                            .addPathSegment("oss")
                            .addPathSegment(request.getBucketName())
                            .addPathSegments(request.getObjectKey())
                            .build();
                    OSSLog.logDebug("PUT " + url);
                    Request put = new Request.Builder()
                            .url(url)
                            .put(RequestBody.create(MediaType.get("application/octet-stream"), bytes))
                            .build();
                    try (Response response = http.newCall(put).execute()) {
                        if (!response.isSuccessful()) {
                            throw new IOException("HTTP " + response.code() + " for " + url);
                        }
                    }
                } catch (IOException e) {
                    callback.onFailure(request, new ClientException(e.getMessage(), e), null);
                    return;
                }
                if (progress != null) {
                    progress.onProgress(request, bytes.length, bytes.length);
                }
                // The ETag and request id are made here rather than read from the server's reply,
                // as the SDK does.
                callback.onSuccess(request, new PutObjectResult(md5Hex(bytes), UUID.randomUUID().toString()));
            }
        }.start();
    }

    private static String md5Hex(byte[] bytes) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

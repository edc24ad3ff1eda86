// Stand-in for the vendored object-storage (OSS) Android SDK: uploads go to the replacement server.
package com.lanravan.monsoonmusic.oss_android_sdk;

import com.lanravan.monsoonmusic.oss_android_sdk.callback.OSSCompletedCallback;
import com.lanravan.monsoonmusic.oss_android_sdk.model.PutObjectRequest;
import com.lanravan.monsoonmusic.oss_android_sdk.model.PutObjectResult;

/**
 * Object storage client.
 */
public interface OSS {

    /**
     * Uploads the request's file in the background and reports the outcome to the callback.
     */
    void asyncPutObject(PutObjectRequest request, OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback);
}

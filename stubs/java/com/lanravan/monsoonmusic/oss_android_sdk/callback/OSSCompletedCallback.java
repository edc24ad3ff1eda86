// Stand-in for the vendored object-storage (OSS) Android SDK: uploads go to the replacement server.
package com.lanravan.monsoonmusic.oss_android_sdk.callback;

import com.lanravan.monsoonmusic.oss_android_sdk.ClientException;
import com.lanravan.monsoonmusic.oss_android_sdk.ServiceException;
import com.lanravan.monsoonmusic.oss_android_sdk.model.OSSRequest;
import com.lanravan.monsoonmusic.oss_android_sdk.model.OSSResult;

/**
 * Outcome of an asynchronous request, called on the upload thread.
 */
public interface OSSCompletedCallback<T1 extends OSSRequest, T2 extends OSSResult> {

    void onSuccess(T1 request, T2 result);

    void onFailure(T1 request, ClientException clientException, ServiceException serviceException);
}

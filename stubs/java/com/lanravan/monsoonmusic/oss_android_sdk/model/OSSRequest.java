// Stand-in for the vendored object-storage (OSS) Android SDK: uploads go to the replacement server.
package com.lanravan.monsoonmusic.oss_android_sdk.model;

/**
 * Base type of the requests.
 */
public class OSSRequest {
}

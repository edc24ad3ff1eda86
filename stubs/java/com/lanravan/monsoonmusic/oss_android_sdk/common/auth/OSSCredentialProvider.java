// Stand-in for the vendored object-storage (OSS) Android SDK: uploads go to the replacement server.
package com.lanravan.monsoonmusic.oss_android_sdk.common.auth;

/**
 * Source of the credentials a client signs with. The replacement server checks none.
 */
public interface OSSCredentialProvider {
}

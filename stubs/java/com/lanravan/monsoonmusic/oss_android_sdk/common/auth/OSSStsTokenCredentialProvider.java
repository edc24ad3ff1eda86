// Stand-in for the vendored object-storage (OSS) Android SDK: uploads go to the replacement server.
package com.lanravan.monsoonmusic.oss_android_sdk.common.auth;

/**
 * Fixed temporary credentials: key id, key secret and security token.
 */
public class OSSStsTokenCredentialProvider implements OSSCredentialProvider {
    private final String accessKeyId;
    private final String secretKeyId;
    private final String securityToken;

    public OSSStsTokenCredentialProvider(String accessKeyId, String secretKeyId, String securityToken) {
        this.accessKeyId = accessKeyId;
        this.secretKeyId = secretKeyId;
        this.securityToken = securityToken;
    }
}

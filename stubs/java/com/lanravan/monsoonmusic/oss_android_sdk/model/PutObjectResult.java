// Stand-in for the vendored object-storage (OSS) Android SDK: uploads go to the replacement server.
package com.lanravan.monsoonmusic.oss_android_sdk.model;

/**
 * Outcome of a finished upload. The ETag is the MD5 of the uploaded bytes in lower-case hex.
 */
public class PutObjectResult extends OSSResult {
    private final String eTag;
    private final String requestId;

    public PutObjectResult(String eTag, String requestId) {
        this.eTag = eTag;
        this.requestId = requestId;
    }

    public String getETag() {
        return eTag;
    }

    public String getRequestId() {
        return requestId;
    }

    @Override
    public String toString() {
        return "PutObjectResult{" +
                "eTag='" + eTag + '\'' +
                ", requestId='" + requestId + '\'' +
                '}';
    }
}

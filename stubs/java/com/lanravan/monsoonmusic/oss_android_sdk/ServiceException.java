// Stand-in for the vendored object-storage (OSS) Android SDK: uploads go to the replacement server.
package com.lanravan.monsoonmusic.oss_android_sdk;

/**
 * An error answered by the storage service. This stand-in reports every failure as a
 * ClientException, so it never creates one.
 */
public class ServiceException extends Exception {
    private final String errorCode;
    private final String requestId;
    private final String hostId;
    private final String rawMessage;

    public ServiceException(String errorCode, String requestId, String hostId, String rawMessage) {
        super(rawMessage);
        this.errorCode = errorCode;
        this.requestId = requestId;
        this.hostId = hostId;
        this.rawMessage = rawMessage;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getHostId() {
        return hostId;
    }

    public String getRawMessage() {
        return rawMessage;
    }
}

/*
 * Holds four String credential fields with plain accessors. Expiration is kept as raw text and is
 * never parsed or compared, so this class performs no expiry check.
 */
package com.lanravan.monsoonmusic.bean;

public class OSStoken {

    /**
     * These field names start with capitals and match the setter parameters, so each setter needs
     * this. to assign the field rather than the parameter.
     */
    private String AccessKeyId;
    private String AccessKeySecret;
    private String Expiration;
    private String SecurityToken;

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public void setAccessKeyId(String AccessKeyId) {
        this.AccessKeyId = AccessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public void setAccessKeySecret(String AccessKeySecret) {
        this.AccessKeySecret = AccessKeySecret;
    }

    public String getExpiration() {
        return Expiration;
    }

    public void setExpiration(String Expiration) {
        this.Expiration = Expiration;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }

    public void setSecurityToken(String SecurityToken) {
        this.SecurityToken = SecurityToken;
    }
}

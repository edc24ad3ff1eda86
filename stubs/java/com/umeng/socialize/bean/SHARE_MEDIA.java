// Stand-in for Umeng share SDK's SHARE_MEDIA (com.umeng.socialize.bean): the share/sign-in platforms.
package com.umeng.socialize.bean;

/**
 * Platforms: WeChat friend, WeChat Moments, QQ, Weibo.
 */
public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, SINA
}

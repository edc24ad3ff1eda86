/*
 * Holds one private String field, url, and declares no methods.
 */
package com.lanravan.monsoonmusic.bean;

public class OSSImage {

    private String url;

}

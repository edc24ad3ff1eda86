/*
 * Exposes the app's custom push-message permission name as a string constant.
 */
package com.lanravan.monsoonmusic;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE = "com.lanravan.monsoonmusic.permission.JPUSH_MESSAGE";
  }
}

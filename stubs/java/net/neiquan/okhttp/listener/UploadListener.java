// Stand-in for the private HTTP wrapper net.neiquan.okhttp (upload listener type); no members are called.
package net.neiquan.okhttp.listener;

/**
 * Listener type of a file upload; the app never calls any of its members.
 */
public interface UploadListener {
}

// Stand-in for the private HTTP wrapper net.neiquan.okhttp: the callback of one request.
package net.neiquan.okhttp;

/**
 * Answer of one request, called on the main thread.
 */
public abstract class NetCallBack<T> {

    /** resultCode "0": code = resultCodeMsg, msg = msg, model = parsed data. */
    public abstract void onSuccess(String code, String msg, ResultModel<T> model);

    /** Any other resultCode, or "404" when the connection failed. */
    public abstract void onFail(String code, String msg, String error);
}

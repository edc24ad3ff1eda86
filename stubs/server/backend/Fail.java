// Part of the replacement for the app's server (stubs/server/backend), which can't be had.
package backend;

/**
 * A business failure: sent as the envelope's resultCode with msg ("2" = log in again).
 */
final class Fail extends RuntimeException {
    final String code;

    Fail(String code, String msg) {
        super(msg);
        this.code = code;
    }
}

// Part of the replacement for the app's server (stubs/server/backend), which can't be had.
package backend;

/**
 * One endpoint: returns the envelope's data (object, list or text) or throws {@link Fail}.
 */
interface Api {
    Object call(Req r);
}

package backend;

/**
 * One endpoint: returns the envelope's data (object, list or text) or throws {@link Fail}.
 */
interface Api {
    Object call(Req r);
}

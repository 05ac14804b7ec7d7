/*
 * Stands in for the TimePrints app's backend: a failed call. The router turns it into the reply's
 * error fields (err.code/err.msg, or code/msg for ErrResponse replies).
 */
package stubserver;

class ApiError extends RuntimeException {

    /** Generic failure: a wrong password, a wrong SMS code, an empty required field. */
    static final int FAIL = 1;
    /** The app's broadcast receiver opens the login screen for this code. */
    static final int NEED_LOGIN = 101;
    /** Token no longer valid: the app clears its data and opens the login screen. */
    static final int TOKEN_EXPIRED = -100;

    final int code;

    ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }

    ApiError(String msg) {
        this(FAIL, msg);
    }
}

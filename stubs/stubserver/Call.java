/*
 * Stands in for the TimePrints app's backend: one form POST, with typed access to its fields and
 * to the calling user (the app sends userId, and token on some calls).
 */
package stubserver;

import java.math.BigDecimal;
import java.util.Map;

final class Call {

    final Store store;
    private final Map<String, String> params;

    Call(Store store, Map<String, String> params) {
        this.store = store;
        this.params = params;
    }

    /** The trimmed field, "" when absent. */
    String str(String name) {
        String v = params.get(name);
        return v == null ? "" : v.trim();
    }

    /** The field as sent (JSON fields keep their spaces), null when absent. */
    String raw(String name) {
        return params.get(name);
    }

    boolean has(String name) {
        return !str(name).isEmpty();
    }

    String need(String name, String msg) {
        String v = str(name);
        if (v.isEmpty()) {
            throw new ApiError(msg);
        }
        return v;
    }

    int num(String name, int def) {
        String v = str(name);
        try {
            return v.isEmpty() ? def : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    int needNum(String name, String msg) {
        int v = num(name, 0);
        if (v == 0) {
            throw new ApiError(msg);
        }
        return v;
    }

    BigDecimal money(String name, String msg) {
        try {
            return new BigDecimal(need(name, msg));
        } catch (NumberFormatException e) {
            throw new ApiError(msg);
        }
    }

    boolean bool(String name) {
        String v = str(name);
        return "true".equalsIgnoreCase(v) || "1".equals(v);
    }

    int page() {
        return Math.max(1, num("page", 1));
    }

    int size() {
        int size = num("size", 20);
        return size <= 0 ? 20 : Math.min(size, 1000);
    }

    /** The calling user; fails with the codes the app's receiver answers by opening the login screen. */
    Store.User user() {
        int userId = num("userId", 0);
        Store.User user = userId == 0 ? null : store.users.get(userId);
        if (user == null || user.deleted) {
            throw new ApiError(ApiError.NEED_LOGIN, "请先登录");
        }
        String token = str("token");
        if (!token.isEmpty() && !Integer.valueOf(userId).equals(store.tokens.get(token))) {
            throw new ApiError(ApiError.TOKEN_EXPIRED, "登录已过期，请重新登录");
        }
        return user;
    }

    /** The calling user when logged in, null for a visitor (userId 0). */
    Store.User viewer() {
        return num("userId", 0) == 0 ? null : user();
    }
}

package stubserver;

import java.math.BigDecimal;

/** What the shop's outside world does to the backend stand-in, played by tests. */
public final class ShopState {

    private ShopState() {
    }

    /** Money reaches a user's wallet (as a recharge paid through a payment service would). */
    public static void giveBalance(StubServer server, int userId, String amount) {
        synchronized (server.store) {
            Store.User u = server.store.users.get(userId);
            u.balance = u.balance.add(new BigDecimal(amount));
        }
    }
}

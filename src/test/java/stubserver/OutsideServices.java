package stubserver;

import java.util.ArrayList;
import java.util.List;

/**
 * What services outside the app do to the backend stand-in, played by tests: the payment service's
 * paid notice, time passing at the print shop, a person reading the picture captcha.
 */
public final class OutsideServices {

    private OutsideServices() {
    }

    /** The payment service reports the order paid (as Alipay's notify would). */
    public static void orderPaid(StubServer server, int orderId) {
        synchronized (server.store) {
            server.store.orderPaid(server.store.orders.get(orderId), 1);
        }
    }

    /** Enough time passes at the print shop for a paid order to ship on the next call. */
    public static void printingDone(StubServer server, int orderId) {
        synchronized (server.store) {
            server.store.orders.get(orderId).paidAt = 0;
        }
    }

    /** The digits drawn in the last captcha picture handed out, as the user reads them. */
    public static String lastCaptchaText(StubServer server) {
        synchronized (server.store) {
            int last = 0;
            for (int id : server.store.captchas.keySet()) {
                last = Math.max(last, id);
            }
            return server.store.captchas.get(last).code;
        }
    }

    /** Feedback the server has taken, oldest first. */
    public static List<String> feedbackAdvice(StubServer server) {
        List<String> advice = new ArrayList<>();
        synchronized (server.store) {
            for (java.util.Map<String, Object> f : server.store.feedback) {
                advice.add(f.get("type") + ":" + f.get("advice") + ":" + f.get("contact"));
            }
        }
        return advice;
    }
}

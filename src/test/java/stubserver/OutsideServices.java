package stubserver;

import java.util.ArrayList;
import java.util.List;

/**
 * What services outside the app do to the backend stand-in, played by tests: the payment service's
 * paid notice, time passing at the print shop, a person reading the picture captcha.
 */
public final class OutsideServices {

    private static StubServer running;

    private OutsideServices() {
    }

    /** The one server stand-in of this JVM, started on a free loopback port on first use. */
    public static synchronized StubServer running() throws java.io.IOException {
        if (running == null) {
            running = StubServer.start(0);
        }
        return running;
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

    /** The last SMS code sent to a phone, as its owner reads it. */
    public static String lastSms(StubServer server, String phone) {
        synchronized (server.store) {
            Store.Code last = null;
            for (Store.Code c : server.store.smsCodes.values()) {
                if (phone.equals(c.phone) && (last == null || c.id > last.id)) {
                    last = c;
                }
            }
            return last == null ? null : last.code;
        }
    }

    /** Time passes: the codes sent so far are older than the wait between two SMS to one phone. */
    public static void smsWaitPasses(StubServer server) {
        synchronized (server.store) {
            for (Store.Code c : server.store.smsCodes.values()) {
                c.created -= 2 * Store.MINUTE;
            }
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

// Stand-in for the TT cashier SDK's pay dispatcher (obfuscated k2.b_2): the callbacks of running payments,
// the current one and the ones waiting for a WeChat result by prepay id.
package payservice;

import java.util.HashMap;
import java.util.Map;

import paycallback.PayResultCallback;

public class PayManager {

    private static final PayManager INSTANCE = new PayManager();

    private final Map<String, PayResultCallback> callbacksByPrepayId = new HashMap<>();
    private PayResultCallback currentCallback;

    public static PayManager getInstance() {
        return INSTANCE;
    }

    /** A WeChat payment started with this prepay id waits for its result on this callback. */
    public synchronized void addCallback(String prepayId, PayResultCallback callback) {
        currentCallback = callback;
        if (prepayId != null) {
            callbacksByPrepayId.put(prepayId, callback);
        }
    }

    public synchronized void removeCallback(String prepayId) {
        PayResultCallback removed = callbacksByPrepayId.remove(prepayId);
        if (removed != null && removed == currentCallback) {
            currentCallback = null;
        }
    }

    public synchronized PayResultCallback getCurrentCallback() {
        return currentCallback;
    }

    public synchronized PayResultCallback getCallbackByPrepayId(String prepayId) {
        return prepayId == null ? null : callbacksByPrepayId.get(prepayId);
    }
}

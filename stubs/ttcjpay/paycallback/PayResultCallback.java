// Stand-in for the TT cashier SDK's pay-result callback (obfuscated g2.f_2 in EMWXHandler).
package paycallback;

public interface PayResultCallback {

    void onPayResult(String errCode);
}

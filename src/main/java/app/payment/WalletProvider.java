/*
 * Provider that ignores its constructor argument and returns a new SPayStorageImpl on every get
 * call.
 */
package app.payment;

public final class WalletProvider implements ag.d_2 {
    public WalletProvider(EmptyMarker2 marker2) {
    }

    @Override
    public Object get() {
        return new SPayStorageImpl();
    }
}

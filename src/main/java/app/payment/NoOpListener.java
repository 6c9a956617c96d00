/*
 * State change listener that ignores every state value.
 */
package app.payment;

public final class NoOpListener implements StateChangeListener {
    @Override
    public final void onStateChanged(int i) {
    }
}

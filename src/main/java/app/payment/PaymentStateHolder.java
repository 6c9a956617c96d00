/*
 * Process-wide static slots for a retry count, a result callback and a dependency graph, starting
 * at zero and null.
 */
package app.payment;

public final class PaymentStateHolder {
    public static final PaymentStateHolder instance = new PaymentStateHolder();

    public static int retryCount = 0;
    public static PaymentResultCallback configHolder = null;
    public static DependencyGraph sessionInfo = null;
}

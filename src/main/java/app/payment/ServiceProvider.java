/*
 * Each get call returns a new SdkInitConfigHolder, and the factory itself holds no state.
 */
package app.payment;

public final class ServiceProvider implements ag.d_2 {
    public ServiceProvider(PaymentModule paymentModule) {
    }

    @Override
    public final Object get() {
        return new SdkInitConfigHolder();
    }
}

/*
 * Returns a fresh ProvidedComponent from each get() call and holds no fields.
 */
package app.payment;

public final class ProviderFactory2 implements ag.d_2 {
    public ProviderFactory2(ProviderModule providerModule) {
    }

    @Override
    public final Object get() {
        return new ProvidedComponent();
    }
}

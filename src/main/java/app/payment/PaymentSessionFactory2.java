/*
 * Builds a new PaymentSession on each get() from a metric facade, data contract, reducer and
 * storage, each pulled from its provider at call time.
 */
package app.payment;

public final class PaymentSessionFactory2 implements ag.d_2 {
    public final FeatureFactory sessionProvider;
    public final qg.a_2 dispatcherProvider;
    public final qg.a_2 userProvider;
    public final qg.a_2 storeProvider;

    /**
     * Argument order sets the fields: the feature factory supplies the metric facade, then come
     * the data contract, reducer and storage providers; a swap fails only at the casts in get().
     */
    public PaymentSessionFactory2(FeatureFactory featureFactory, qg.a_2 provider, qg.a_2 provider2, qg.a_2 provider3) {
        this.sessionProvider = featureFactory;
        this.userProvider = provider;
        this.dispatcherProvider = provider2;
        this.storeProvider = provider3;
    }

    @Override
    public final Object get() {
        MetricFacade metricFacade = (MetricFacade) this.sessionProvider.get();
        SPayDataContract dataContract = (SPayDataContract) this.userProvider.get();
        SPaySdkReducer reducer = (SPaySdkReducer) this.dispatcherProvider.get();
        SPayStorage storage = (SPayStorage) this.storeProvider.get();
        return new PaymentSession(metricFacade, dataContract, reducer, storage);
    }
}

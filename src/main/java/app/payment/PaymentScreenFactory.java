/*
 * Factory that builds a new ErrorScreenViewModel on each get call from the current values of three
 * providers.
 */
package app.payment;

public final class PaymentScreenFactory implements ag.d_2 {
    public final FeatureFactory sourceProvider;
    public final qg.a_2 walletProvider;
    public final qg.a_2 orderProvider;

    public PaymentScreenFactory(FeatureFactory featureFactory, qg.a_2 provider, qg.a_2 provider2) {
        this.sourceProvider = featureFactory;
        this.walletProvider = provider;
        this.orderProvider = provider2;
    }

    @Override
    public final Object get() {
        // Whatever the field names suggest, sourceProvider yields the metrics facade,
        // walletProvider the data contract and orderProvider the reducer; a value of the wrong
        // type fails its cast.
        MetricFacade metricFacade = (MetricFacade) this.sourceProvider.get();
        SPayDataContract dataContract = (SPayDataContract) this.walletProvider.get();
        SPaySdkReducer reducer = (SPaySdkReducer) this.orderProvider.get();

        return new ErrorScreenViewModel(
                metricFacade,
                dataContract,
                reducer);
    }
}

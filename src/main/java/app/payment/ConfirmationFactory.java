/*
 * Factory whose get resolves metrics, data contract, confirmation config and reducer from its four
 * providers and wraps them in a new ConfirmationPresenter on every call.
 */
package app.payment;

public final class ConfirmationFactory implements ag.d_2 {
    public final FeatureFactory featureFactory;
    public final qg.a_2 dataContractProvider;
    public final ConfigProvider configProvider;
    public final qg.a_2 reducerProvider;

    public ConfirmationFactory(FeatureFactory featureFactory, qg.a_2 provider, ConfigProvider configProvider, qg.a_2 provider2) {
        this.featureFactory = featureFactory;
        this.dataContractProvider = provider;
        this.configProvider = configProvider;
        this.reducerProvider = provider2;
    }

    @Override
    public final Object get() {
        // Each provider is asked on every get call, so the presenter receives whatever those
        // providers hand out at that moment; a value of the wrong type fails its cast.
        MetricFacade metricFacade = (MetricFacade) this.featureFactory.get();
        SPayDataContract dataContract = (SPayDataContract) this.dataContractProvider.get();
        ConfirmationConfig config = (ConfirmationConfig) this.configProvider.get();
        SPaySdkReducer reducer = (SPaySdkReducer) this.reducerProvider.get();
        return new ConfirmationPresenter(
                metricFacade,
                dataContract,
                config,
                reducer
        );
    }
}

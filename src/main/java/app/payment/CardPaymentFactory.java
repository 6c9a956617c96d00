/*
 * Factory that, on each get call, pulls six dependencies from its providers and constructs a new
 * CardPaymentViewModel with a fresh OAuthRedirectParser.
 */
package app.payment;

public final class CardPaymentFactory implements ag.d_2 {
    public final qg.a_2 dataContractProvider;
    public final FeatureFactory metricFacadeProvider;
    public final qg.a_2 profileStoreProvider;
    public final qg.a_2 authHandlerProvider;
    public final qg.a_2 reducerProvider;
    public final qg.a_2 configRepositoryProvider;
    public final SessionFactoryProvider usageHolder;

    /**
     * Arguments map by position: provider to data contract, featureFactory to metrics, then
     * profile store, auth handler, reducer and config repository.
     */
    public CardPaymentFactory(qg.a_2 provider, FeatureFactory featureFactory, qg.a_2 provider2, qg.a_2 provider3, qg.a_2 provider4, qg.a_2 provider5, SessionFactoryProvider sessionFactoryProvider) {
        this.dataContractProvider = provider;
        this.metricFacadeProvider = featureFactory;
        this.profileStoreProvider = provider2;
        this.authHandlerProvider = provider3;
        this.reducerProvider = provider4;
        this.configRepositoryProvider = provider5;
        this.usageHolder = sessionFactoryProvider;
    }

    @Override
    public final Object get() {
        // Providers are queried in this order on every call; each cast throws ClassCastException
        // if a provider returns a different type.
        SPayDataContract dataContract = (SPayDataContract) this.dataContractProvider.get();
        MetricFacade metricFacade = (MetricFacade) this.metricFacadeProvider.get();
        ProfileStore profile = (ProfileStore) this.profileStoreProvider.get();
        AuthHandler auth = (AuthHandler) this.authHandlerProvider.get();
        SPaySdkReducer reducer = (SPaySdkReducer) this.reducerProvider.get();
        SPaySdkConfigRepository config = (SPaySdkConfigRepository) this.configRepositoryProvider.get();
        SessionSource factoryHolder = this.usageHolder.sessionSource;

        // Argument order must match CardPaymentViewModel's parameter list, and each view model
        // gets its own parser instance.
        return new CardPaymentViewModel(
                dataContract,
                metricFacade,
                profile,
                auth,
                reducer,
                config,
                new OAuthRedirectParser());
    }
}

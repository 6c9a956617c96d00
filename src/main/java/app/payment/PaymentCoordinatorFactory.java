/*
 * Dependency provider that builds a new PaymentCoordinator from eighteen injected providers each
 * time get is called. The constructor only stores the providers, so no dependency is resolved
 * until get, which asks every provider for its value, casts it to the type the coordinator expects
 * and passes the results in a fixed order.
 */
package app.payment;

import inject.Provider;
import providers.DependencyProvider;

public final class PaymentCoordinatorFactory implements DependencyProvider {
    /**
     * Eight dependencies are held as plain Provider values and ten as specific factory types; get
     * treats both alike, calling get and casting the result.
     */
    public final Provider storageProvider;
    public final Provider configRepositoryProvider;
    public final Provider dataContractProvider;
    public final Provider reducerProvider;
    public final Provider authHandlerProvider;
    public final Provider markerProvider;
    /**
     * get casts this factory's result to ClearSdkUtil and metricFacadeProvider's to MetricFacade,
     * so each must yield that type or get throws ClassCastException.
     */
    public final PaymentSessionFactory clearSdkUtilProvider;
    public final Provider featuresHandlerProvider;
    public final Provider stateListenerProvider;
    public final FeatureFactory metricFacadeProvider;
    public final FingerprintViewModelFactory fingerprintViewModelProvider;
    public final ActionProcessorFactory actionProcessorProvider;
    public final StringFormatterFactory stringFormatterProvider;
    public final PaymentHelperFactory paymentHelperProvider;
    public final AnalyticsTrackerFactory analyticsTrackerProvider;
    public final CardPaymentFactory cardPaymentProvider;
    public final BiometricAuthenticatorFactory biometricAuthenticatorProvider;
    public final PaymentRouterFactory paymentRouterProvider;

    /**
     * Parameter order differs from both the field order and the order get passes values on, so
     * when adding or moving a dependency, match by name rather than position; passing two Provider
     * arguments in swapped places compiles and only fails later at get time.
     */
    public PaymentCoordinatorFactory(Provider storageProvider, Provider dataContractProvider, Provider reducerProvider, FeatureFactory metricFacadeProvider, PaymentSessionFactory clearSdkUtilProvider, Provider authHandlerProvider, AnalyticsTrackerFactory analyticsTrackerProvider, CardPaymentFactory cardPaymentProvider, BiometricAuthenticatorFactory biometricAuthenticatorProvider, PaymentHelperFactory paymentHelperProvider, ActionProcessorFactory actionProcessorProvider, StringFormatterFactory stringFormatterProvider, PaymentRouterFactory paymentRouterProvider, FingerprintViewModelFactory fingerprintViewModelProvider, Provider featuresHandlerProvider, Provider stateListenerProvider, Provider configRepositoryProvider, Provider markerProvider) {
        this.storageProvider = storageProvider;
        this.dataContractProvider = dataContractProvider;
        this.reducerProvider = reducerProvider;
        this.metricFacadeProvider = metricFacadeProvider;
        this.clearSdkUtilProvider = clearSdkUtilProvider;
        this.authHandlerProvider = authHandlerProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.cardPaymentProvider = cardPaymentProvider;
        this.biometricAuthenticatorProvider = biometricAuthenticatorProvider;
        this.paymentHelperProvider = paymentHelperProvider;
        this.actionProcessorProvider = actionProcessorProvider;
        this.stringFormatterProvider = stringFormatterProvider;
        this.paymentRouterProvider = paymentRouterProvider;
        this.fingerprintViewModelProvider = fingerprintViewModelProvider;
        this.featuresHandlerProvider = featuresHandlerProvider;
        this.stateListenerProvider = stateListenerProvider;
        this.configRepositoryProvider = configRepositoryProvider;
        this.markerProvider = markerProvider;
    }

    @Override
    public final Object get() {
        // The argument order here follows the PaymentCoordinator constructor. Every call resolves
        // all eighteen providers and returns a new coordinator, so nothing is cached in this
        // factory. A provider yielding the wrong type throws ClassCastException here rather than
        // at construction, and a provider that throws aborts the whole build.
        return new PaymentCoordinator(
                (SPayStorage) this.storageProvider.get(),
                (SPayDataContract) this.dataContractProvider.get(),
                (SPaySdkReducer) this.reducerProvider.get(),
                (MetricFacade) this.metricFacadeProvider.get(),
                (ClearSdkUtil) this.clearSdkUtilProvider.get(),
                (AuthHandler) this.authHandlerProvider.get(),
                (AnalyticsTracker) this.analyticsTrackerProvider.get(),
                (CardPayment) this.cardPaymentProvider.get(),
                (BiometricAuthenticator) this.biometricAuthenticatorProvider.get(),
                (PaymentHelper) this.paymentHelperProvider.get(),
                (SPayActionProcessor) this.actionProcessorProvider.get(),
                (LocalizedStringFormatter) this.stringFormatterProvider.get(),
                (PaymentRouter) this.paymentRouterProvider.get(),
                (FingerprintViewModel) this.fingerprintViewModelProvider.get(),
                (FeaturesHandler) this.featuresHandlerProvider.get(),
                (StateListener) this.stateListenerProvider.get(),
                (SPaySdkConfigRepository) this.configRepositoryProvider.get(),
                (Marker) this.markerProvider.get()
        );
    }
}

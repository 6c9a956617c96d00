/*
 * Builds a new EventDispatcher on each get call from seven dependencies: a feature set, data
 * contract, storage, repository, settings, session store and telemetry. Each one is fetched from
 * its own factory or provider at the moment of the call.
 */
package app.payment;

public final class EventDispatcherFactory implements ag.d_2 {
    public final FeatureFactory featureFactory;
    public final qg.a_2 settingsProvider;
    public final TelemetryFactory telemetryFactory;
    public final qg.a_2 dataContractProvider;
    public final qg.a_2 repositoryProvider;
    public final qg.a_2 sessionStoreProvider;
    public final qg.a_2 storageProvider;

    /**
     * The providers are positional: first the data contract, then storage, repository, settings
     * and session store. Swapping any two still compiles but fails with a ClassCastException in
     * get.
     */
    public EventDispatcherFactory(FeatureFactory featureFactory, qg.a_2 provider, qg.a_2 provider2, qg.a_2 provider3, qg.a_2 provider4, qg.a_2 provider5, TelemetryFactory telemetryFactory) {
        this.featureFactory = featureFactory;
        this.dataContractProvider = provider;
        this.storageProvider = provider2;
        this.repositoryProvider = provider3;
        this.settingsProvider = provider4;
        this.sessionStoreProvider = provider5;
        this.telemetryFactory = telemetryFactory;
    }

    @Override
    public Object get() {
        // The argument order here follows the EventDispatcher constructor, not the constructor of
        // this class.
        return new EventDispatcher((FeatureSet) this.featureFactory.get(), (SPayDataContract) this.dataContractProvider.get(), (SPayStorage) this.storageProvider.get(), (SdkRepository) this.repositoryProvider.get(), (SdkSettings) this.settingsProvider.get(), (SessionStore) this.sessionStoreProvider.get(), (Telemetry) this.telemetryFactory.get());
    }
}

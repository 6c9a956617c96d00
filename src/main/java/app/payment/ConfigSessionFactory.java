/*
 * Builds a new ConfigSession on each get() from a config, a store, a reducer and a data contract,
 * each pulled from its own provider at call time.
 */
package app.payment;

public final class ConfigSessionFactory implements ag.d_2 {
    public final qg.a_2 dispatcherProvider;
    public final qg.a_2 configProvider;
    public final qg.a_2 repoProvider;
    public final qg.a_2 storeProvider;

    /**
     * Argument order does not follow field order: first is the config provider, second the store,
     * third the reducer, fourth the data contract; a swap fails only at the casts in get().
     */
    public ConfigSessionFactory(qg.a_2 provider, qg.a_2 provider2, qg.a_2 provider3, qg.a_2 provider4) {
        this.configProvider = provider;
        this.storeProvider = provider2;
        this.dispatcherProvider = provider3;
        this.repoProvider = provider4;
    }

    @Override
    public final Object get() {
        SdkConfig config = (SdkConfig) this.configProvider.get();
        SdkStore store = (SdkStore) this.storeProvider.get();
        SPaySdkReducer reducer = (SPaySdkReducer) this.dispatcherProvider.get();
        SPayDataContract dataContract = (SPayDataContract) this.repoProvider.get();
        return new ConfigSession(config, store, reducer, dataContract);
    }
}

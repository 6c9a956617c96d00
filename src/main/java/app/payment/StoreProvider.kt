/*
 * Builds a new PaymentStore on every get(), taking the session, reducer, feature flags, data
 * contract, fingerprint view model and store delegate from their providers.
 */
package app.payment

internal class StoreProvider(
    dq: DependencyModule,
    private val sessionProvider: ExtraFactory,
    private val reducerProvider: qg.a_2<Any>,
    private val featuresProvider: qg.a_2<Any>,
    private val dataContractProvider: qg.a_2<Any>,
    private val biProvider: FingerprintViewModelProvider,
    private val module: PaymentStoreDelegateFactory,
) : ag.d_2<Any> {
    /**
     * Each provider result is cast, so a wrong type throws ClassCastException.
     */
    override fun get(): Any = PaymentStore(
        sessionProvider.get() as ExtraFeature,
        reducerProvider.get() as SPaySdkReducer,
        featuresProvider.get() as FeatureFlagRegistry,
        dataContractProvider.get() as SPayDataContract,
        biProvider.get() as FingerprintViewModel,
        module.get() as PaymentStoreDelegate,
    )
}

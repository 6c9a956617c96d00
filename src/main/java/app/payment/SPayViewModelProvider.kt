/*
 * Supplies SPayViewModel instances, taking each dependency from its own provider or factory.
 */
package app.payment

/**
 * Builds an SPayViewModel from five providers; appComponent is never stored and featuresHandlerProvider never used.
 */
class SPayViewModelProvider(
    appComponent: DependencyGraph,
    private val sdkComponent: ExtraFactory,
    private val sdkPaySessionComponent: PaymentViewModelProvider,
    private val reducerProvider: qg.a_2<SPaySdkReducer>,
    private val sPayDataContractProvider: qg.a_2<SPayDataContract>,
    private val featuresHandlerProvider: qg.a_2<FeaturesHandler>,
    private val sPaySdkConfigRepositoryProvider: qg.a_2<SPaySdkConfigRepository>,
) : ag.d_2<SPayViewModel> {

    /**
     * Each call builds a new view model and queries every provider again; the data contract is
     * passed before the reducer, the reverse of this class's parameter order.
     */
    override fun get(): SPayViewModel {
        return SPayViewModel(
            sdkComponent.get(),
            sPayDataContractProvider.get(),
            reducerProvider.get(),
            sPaySdkConfigRepositoryProvider.get(),
            sdkPaySessionComponent.get()
        )
    }
}

package app.payment

/**
 * Builds an SPayViewModel from seven providers; appComponent is accepted but never stored or used.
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
     * Every call asks each provider again, so a new view model is built per call.
     */
    override fun get(): SPayViewModel {
        return SPayViewModel(
            sdkComponent.get(),
            sdkPaySessionComponent.get(),
            reducerProvider.get(),
            sPayDataContractProvider.get(),
            featuresHandlerProvider.get(),
            sPaySdkConfigRepositoryProvider.get()
        )
    }
}

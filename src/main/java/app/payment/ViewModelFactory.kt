/*
 * Builds a PayViewModel from injected providers, wiring each constructor argument to one provider.
 */
package app.payment

class ViewModelFactory(
    converterHolder: EmptyMarker2,
    private val modelInit: ExtraFactory,
    private val valueInit: PaymentViewModelProvider,
    private val conditionBuilder: qg.a_2<SPaySdkReducer>,
    private val idHolder: qg.a_2<FeaturesHandler>,
    private val controllerManager: qg.a_2<SPaySdkConfigRepository>,
) : ag.d_2<PayViewModel> {
    /**
     * Each call creates a new PayViewModel and queries all five providers again, so it receives
     * whatever those providers return at that moment.
     */
    override fun get(): PayViewModel =
        PayViewModel(
            serviceFeature = modelInit.get(),
            featuresProvider = valueInit.get(),
            reducer = conditionBuilder.get(),
            featuresHandler = idHolder.get(),
            configRepository = controllerManager.get(),
        )
}

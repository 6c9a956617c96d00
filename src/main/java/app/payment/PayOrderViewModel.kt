package app.payment

/**
 * Holds the repository and data contract for the pay-order screen.
 */
internal class PayOrderViewModel(
    private val sPayRepository: ExtraFeature,
    private val sPayDataContract: SPayDataContract
) : BasePayOrderViewModel()

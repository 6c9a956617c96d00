/*
 * Fingerprint screen view model that holds its interactor and data contract on top of
 * BaseFingerprintViewModel.
 */
package app.payment

internal class FingerprintViewModel(
    private val fingerprintInteractor: FingerprintInteractor,
    private val sPayDataContract: SPayDataContract,
) : BaseFingerprintViewModel()

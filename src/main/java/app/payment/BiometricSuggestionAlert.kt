/*
 * Wraps a biometric suggestion model as a screen-host value; data-class equality compares that
 * model.
 */
package app.payment

import spay.sdk.domain.model.BiometricSuggestionModel

data class ShowBiometricSuggestionAlert(private val biometricSuggestionModel: BiometricSuggestionModel) : ScreenHost()

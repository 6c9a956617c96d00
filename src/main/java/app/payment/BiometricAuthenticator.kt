/*
 * Shows a biometric prompt for a payment step and suspends the caller until BiometricAuthCallback
 * resumes it with a Result<String>. The callback receives both the continuation and this
 * authenticator, so it is the single place where the coroutine is completed. isAvailable is a
 * separate check that callers can make before authenticate.
 */
package app.payment

import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import spay.sdk.R
import spay.sdk.RedirectActivity

internal class BiometricAuthenticator(
    private val authHandler: AuthHandler,
    private val metricFacade: MetricFacade
) : BiometricService {
    private var attemptCount: Int = 0

    @Suppress("DEPRECATION")
    override suspend fun isAvailable(activity: RedirectActivity): Boolean =
        BiometricManager.from(activity).canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS

    /**
     * Returns only when the callback resumes cont, and cancelling the calling coroutine cancels
     * the wait.
     */
    override suspend fun authenticate(activity: RedirectActivity, authStage: AuthStage) : Result<String> = suspendCancellableCoroutine { cont ->
        val executor = ContextCompat.getMainExecutor(activity)
        // The main executor delivers the prompt's callbacks on the UI thread.
        val biometricPrompt = BiometricPrompt(activity, executor, getAuthenticationCallback(cont))

        val baseContext = activity.baseContext
        val promptInfo =
            BiometricPrompt.PromptInfo.Builder().apply {
                setTitle(baseContext.getString(R.string.spay_full_emission_biometric_title))
                setSubtitle(baseContext.getString(R.string.spay_full_emission_biometric_subtitle))
                // BiometricPrompt requires a negative button when device credentials are not
                // allowed, and build() throws without it.
                setNegativeButtonText(baseContext.getString(R.string.spay_full_emission_biometric_negative))
                setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK)
            }.build()
        biometricPrompt.authenticate(promptInfo)

        // The start metric is sent after authenticate() has been called on the prompt.
        metricFacade.sendMetric(
            MetricEvent(
                MetricAction.LC_BIO_AUTH_START,
                MetricView.PAY_VIEW,
                MetricType.LC
            )
        )

    }

    private fun getAuthenticationCallback(
        cont: CancellableContinuation<Result<String>>,
    ) = BiometricAuthCallback(cont, this)
}

/*
 * Validates an entered email, then either navigates to birthday filling or publishes a field
 * error. onNextClick runs validation inside launchLoadingErrorJob with errorCallback as the
 * failure handler. Both a failed validation result and a mapped MessageError end up in
 * fieldValidationErrors, which is exposed read-only as fieldValidationErrorLiveData.
 */
package ru.sylavan.app.presentation.auth.solmetec.step2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.deeplink.AppError
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.designsystem.errorhandling.ComposeErrorHandler
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.validation.EmailValidationInteractor
import ru.sylavan.app.domain.validation.ValidationInteractor
import ru.sylavan.app.presentation.auth.enterphone.AuthNavigation

class ProfileEmailFillingViewModelDS(
    validationInteractor: ValidationInteractor,
    private val emailValidationInteractor: EmailValidationInteractor,
    override val analyticsInteractor: AnalyticsInteractor
) : BaseComposeViewModelDS() {

    private val fieldValidationErrors = MutableLiveData<AppError.MessageError>()
    val fieldValidationErrorLiveData: LiveData<AppError.MessageError>
        get() = fieldValidationErrors

    override fun isFullscreenError(): () -> Boolean = FullscreenErrorFlag

    /**
     * Maps a thrown failure through ComposeErrorHandler: message errors go to the field error
     * LiveData, tracking errors to the fullscreen error, and anything else to a snackbar. Returns
     * true in every case.
     */
    private val errorCallback: (Throwable) -> Boolean = { failure ->
        val errorHandler = ComposeErrorHandler().apply {
            // A new handler is built on every failure, with SolmeTecErrorMapper mapping the
            // error codes.
            needToIntercept = true
            handleErrorCode = SolmeTecErrorMapper
        }
        when (val error = errorHandler.handleError(failure)) {
            is AppError.MessageError -> fieldValidationErrors.postValue(error)
            is AppError.TrackingError -> showFullscreenError(error)
            else -> showSnackbar(CommonSideEffect.SnackBar.error(error))
        }
        true
    }

    fun onNextClick(email: String) {
        launchLoadingErrorJob(errorCallback) {
            // The trimmed email is both validated and passed on, so surrounding spaces never reach
            // the next screen.
            val emailValidation = emailValidationInteractor.validateEmail(email.trim())
            // Any result other than true posts the validation message as a NetworkError field
            // error.
            when (emailValidation.result) {
                true -> navigateTo(
                    AuthNavigation.NavigateToProfileBirthdayFilling(email.trim())
                )
                else -> fieldValidationErrors.postValue(
                    AppError.MessageError.NetworkError(
                        msg = emailValidation.message
                    )
                )
            }
        }
    }

    override fun onRefreshClick() {}
}

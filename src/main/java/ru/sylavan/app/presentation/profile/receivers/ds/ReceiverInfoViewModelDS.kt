/*
 * Saves one receiver from the edit form. It updates or adds the receiver through
 * ReceiverInteractor inside launchLoadingErrorJob, then posts the saved receiver on onUserChanged.
 * A failure in either call goes to receiverErrorHandler. That handler sends field validation
 * messages to fieldValidationErrorLiveData, tracking errors to a fullscreen error and anything
 * else to an error snackbar.
 */
package ru.sylavan.app.presentation.profile.receivers.ds

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.deeplink.AppError
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.designsystem.errorhandling.ComposeErrorHandler
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.model.Receiver
import ru.sylavan.app.domain.receivers.ReceiverInteractor

class ReceiverInfoViewModelDS(
    private val receiverInteractor: ReceiverInteractor,
) : BaseComposeViewModelDS() {

    override fun onRefreshClick() { }
    /**
     * Returns a lambda, not a Boolean, and the lambda yields false in every case.
     */
    override fun isFullscreenError() = { false }

    /**
     * Список полей c data validation ошибкой
     */
    private val fieldErrors = MutableLiveData<AppError.MessageError>()
    val fieldValidationErrorLiveData: LiveData<AppError.MessageError> = fieldErrors

    private val userChangedData = MutableLiveData<Receiver>()
    val onUserChanged: LiveData<Receiver> = userChangedData

    fun updateReceiver(receiver: Receiver) {
        val id = receiver.id
        // A receiver with a null id is skipped silently: no request, no loading job and no error
        // are produced.
        id?.let {
            launchLoadingErrorJob(
                exceptionBlock = receiverErrorHandler
            ) {
                receiverInteractor.updateReceiver(it, receiver)
                // Posted only after the interactor call returns; a thrown error skips it and goes
                // to receiverErrorHandler.
                userChangedData.postValue(receiver)
            }
        }
    }

    fun addReceiver(receiver: Receiver) {
        launchLoadingErrorJob(
            exceptionBlock = receiverErrorHandler
        ) {
            val id = receiverInteractor.addReceiver(receiver)
            // Mutates the caller's Receiver with the id the interactor returns, so the posted
            // object carries it; a new receiver that arrives with id null leaves with the returned
            // id.
            receiver.id = id
            userChangedData.postValue(receiver)
        }
    }

    private val receiverErrorHandler: (Throwable) -> Boolean =
        { throwable ->
            // handle data validation error in fields
            when (val it = ComposeErrorHandler().apply {
                // Intercepting hands every error code to the receiver form's mapper rather than
                // the default handling.
                needToIntercept = true
                handleErrorCode = ReceiverErrorMapper
            }.handleError(throwable)) {
                is AppError.MessageError -> fieldErrors.postValue(it)
                is AppError.TrackingError -> showFullscreenError(it)
                else -> showSnackbar(CommonSideEffect.SnackBar.error(it))
            }
            true
        }
}

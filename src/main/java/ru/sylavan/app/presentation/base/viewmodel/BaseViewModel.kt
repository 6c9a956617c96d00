/*
 * Gives view models one way to run coroutine work that shows a loading flag, reports failures and
 * raises snackbar events. launchLoadingErrorJob calls prepareJob to clear error and turn loading
 * on, runs the block, and turns loading off in a finally step. An exception then reaches the
 * handler from createExceptionHandler, which logs it and posts it to error unless the caller's
 * block claims it. Loading goes to the caller's LiveData when one is passed, else to loading.
 */
package ru.sylavan.app.presentation.base.viewmodel

import androidx.lifecycle.MutableLiveData
import app.deeplink.AppError
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import ru.sylavan.app.designsystem.base.BaseViewModelCoroutineScope
import ru.sylavan.app.presentation.snackbar.SnackBarMessageOptions
import ru.sylavan.app.presentation.snackbar.SnackbarNotificationBuilder
import ru.sylavan.app.presentation.snackbar.SnackbarNotificationBuilderInterface
import ru.sylavan.app.util.CrashReporter
import ru.sylavan.app.util.SingleLiveEvent

open class BaseViewModel : BaseViewModelCoroutineScope() {

    open val error = MutableLiveData<Throwable?>()

    open val loading = MutableLiveData<Boolean>()

    //SnackBar notification message with action
    val snackbarMessage = SingleLiveEvent<SnackbarNotificationBuilderInterface>()

    fun createExceptionHandler(exceptionBlock: ((Throwable) -> Boolean)? = null) =
        CoroutineExceptionHandler { _, exception ->
            CrashReporter.logException(exception)
            with(exceptionBlock) {
                // The custom block returns true when it has handled the exception; when it is null
                // or returns false, the exception is posted to error.
                if (this == null || !invoke(exception)) error.postValue(exception)
            }
        }

    open fun prepareJob(loadingBlock: MutableLiveData<Boolean>?) {
        error.postValue(null)
        // postValue returns Unit, so the elvis falls through to loading only when loadingBlock is
        // null.
        loadingBlock?.postValue(true) ?: loading.postValue(true)
    }

    fun setLoading(isLoading: Boolean) {
        loading.postValue(isLoading)
    }

    fun showSnackBar(snackBarMessageOptions: SnackBarMessageOptions) {
        val snbi = SnackbarNotificationBuilder().fromOptions(
            snackBarMessageOptions
        )
        snackbarMessage.startEvent(snbi)
    }

    fun showSnackBarError(error: AppError?) {
        val snbi =
            SnackbarNotificationBuilder().fromOptions(SnackBarMessageOptions.COMMON_ERROR, error?.linkOrUrl)
        // A null error, or a blank or missing message, keeps the text set by the COMMON_ERROR
        // options.
        error?.message
            ?.takeIf { it.isNotBlank() }
            ?.let { snbi.setMessage(it) }
        snackbarMessage.startEvent(snbi)
    }

    /**
     * @param isOnMain use Dispatchers.Main coroutine scope
     * */
    fun launchLoadingErrorJob(
        exceptionBlock: ((Throwable) -> Boolean)? = null,
        loadingBlock: MutableLiveData<Boolean>? = null,
        isOnMain: Boolean = true,
        block: suspend () -> Unit,
    ) =
        launch(if (isOnMain) createExceptionHandler(exceptionBlock) else createExceptionHandler(exceptionBlock) + Dispatchers.IO) {
            // The finally step resets the same LiveData that prepareJob set, so loading turns off
            // on success, failure or cancellation; isOnMain false adds Dispatchers.IO, true leaves
            // the dispatcher to the scope's context.
            try {
                prepareJob(loadingBlock)
                block.invoke()
            } finally {
                loadingBlock?.postValue(false) ?: loading.postValue(false)
            }
        }

    /**
     * Same as the overload above, but launches in the given scope instead of this view model's
     * own.
     */
    fun launchLoadingErrorJob(
        coroutineScope: CoroutineScope,
        exceptionBlock: ((Throwable) -> Boolean)? = null,
        loadingBlock: MutableLiveData<Boolean>? = null,
        isOnMain: Boolean = true,
        block: suspend () -> Unit,
    ) =
        coroutineScope.launch(if (isOnMain) createExceptionHandler(exceptionBlock) else createExceptionHandler(
            exceptionBlock
        ) + Dispatchers.IO) {
            try {
                prepareJob(loadingBlock)
                block.invoke()
            } finally {
                loadingBlock?.postValue(false) ?: loading.postValue(false)
            }
        }

}

/*
 * Turns each observed throwable into one call on an ErrorView, after showing the view for a
 * non-null value and hiding it for null. When HTTP handling is on, HTTP errors are routed by
 * status: unauthorized clears local data and shows an auth failure. Any other status has its JSON
 * error body parsed by parseErrorCodes into a map of field key to notification list, which
 * showErrors reduces to what is displayed. Other throwables are matched by type to network,
 * string-resource, GMS, HMS or unexpected-error displays. Subclasses take part through
 * handleErrorCode, areAllErrorsLocallyHandled and keysToIntercept, and navParams is the base for
 * any link attached to a notification.
 */
package ru.sylavan.app.presentation.base.error

import androidx.lifecycle.Observer
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import timber.log.Timber
import app.deeplink.AppError
import app.deeplink.EmptyException
import app.deeplink.GenericException
import app.deeplink.LocalModelMissingException
import okhttp3.ResponseBody
import okio.Buffer
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import retrofit2.HttpException
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.NotificationModel
import ru.sylavan.app.designsystem.errorhandling.ComposeErrorHandler
import ru.sylavan.app.domain.model.ShoppingListAmountExceededException
import ru.sylavan.app.extension.isLostInternet
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.snackbar.LinkNavigationParams
import ru.sylavan.app.presentation.snackbar.LinkNavigationParamsWithDestination
import java.io.EOFException
import java.io.IOException
import java.net.HttpURLConnection
import java.nio.charset.Charset

/**
 * Базовый класс для обработки ошибок сетевых запросов.
 *
 * @param appActivityViewModel модель активности
 * @param errorView представление результата работы с ошибкой
 * @param handleHttpExceptions признак того, что нужно обрабатывать HTTP исключения
 *
 * Объект [navParams] - параметры навигации.
 *
 * @see AppActivityViewModel
 * @see ErrorView
 */
open class ErrorHandler(
    val appActivityViewModel: AppActivityViewModel,
    val errorView: ErrorView,
    private val handleHttpExceptions: Boolean = true,
    private val navParams: LinkNavigationParams
) : Observer<Throwable?>, KoinComponent {

    /**
     * Обработка уникальный ошибки.
     *
     * @param errorKey ключ ошибки
     * @param error модель ошибки
     */
    open fun handleErrorCode(errorKey: String, error: NotificationModel) = Unit

    /**
     * @return признак того, что все ошибки локально обработаны
     */
    open fun areAllErrorsLocallyHandled(errorsMap: Map<String, List<NotificationModel>>): Boolean =
        false
    
    /**
     * @return список ключей, которые нужно обрабатывать
     */
    open fun keysToIntercept(): Collection<String> = emptyList()

    /**
     * Static helpers; parseErrorCodes needs no handler instance because the Moshi instance is
     * passed in.
     */
    companion object {
        // Body field that parseErrorCodes skips instead of reading it as a notification list.
        const val FIELD_CONTEXT_HASH = "context_hash"

        // Notification codes that showErrors acts on itself, by clearing data or asking for an
        // update, instead of showing their message; meeting any one of them ends showErrors.
        private val handledErrorKeys = listOf(
            "update_required",
            "authentication_failed"
        )

        // Reads the whole error body into memory and returns a copy of it, with the charset from
        // its content type, or UTF-8 when the type or its charset is absent.
        private fun readErrorBody(errorBody: ResponseBody): Pair<Buffer, Charset> {
            val mediaType = errorBody.contentType()
            val charset = mediaType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
            val source = errorBody.source()
            // Buffers the entire body, since request returns only once that many bytes are loaded
            // or the source is exhausted.
            source.request(Long.MAX_VALUE)
            val buffer = source.buffer
            // Returning a clone means reading it does not consume the source's own buffer, so the
            // same body can be read again later.
            return buffer.clone() to charset
        }

        // Decodes the buffered copy of the body as text in the detected charset.
        fun getErrorBodyString(errorBody: ResponseBody) =
            readErrorBody(errorBody).let { it.first.readString(it.second) }

        /**
         * Получение сообщений об ошибках
         */
        fun parseErrorCodes(e: HttpException, moshi: Moshi): Map<String, List<NotificationModel>> {
            // A missing response or error body becomes an empty buffer, on which beginObject below
            // fails; onChanged turns that failure into an unexpected error.
            val body = e.response()?.errorBody()
            val source = body?.let { readErrorBody(it).first } ?: Buffer()
            val reader = JsonReader.of(source)
            // A HashMap does not keep the body's key order, so the order showErrors walks, and
            // with it which entry wins, need not match the JSON order.
            val map = HashMap<String, List<NotificationModel>>()
            reader.use {
                // The body must be a JSON object; any other top-level value makes the reader
                // throw.
                it.beginObject()
                while (it.hasNext()) {
                    // This field and data are skipped; every other top-level key is read as a list
                    // of notifications.
                    when (val key = it.nextName()) {
                        FIELD_CONTEXT_HASH -> {
                            it.skipValue()
                        }

                        "data" -> {
                            it.skipValue()
                        }

                        else -> {
                            Timber.d("Handle error key: %s", key)
                            // Reads the value through the same reader, so the cursor moves past
                            // it. A JSON null adds no entry, a repeated key keeps its last list,
                            // and a non-array value throws. For example,
                            // {"context_hash":"h","errors":[{"code":"c","message":"m"}]} yields
                            // one entry: errors mapped to a one-item list.
                            moshi.adapter<List<NotificationModel>>(
                                Types.newParameterizedType(
                                    MutableList::class.java,
                                    NotificationModel::class.java
                                )
                            ).fromJson(
                                reader
                            )?.also { notificationList ->
                                map[key] = notificationList
                            }
                        }
                    }
                }
            }
            return map
        }
    }

    /**
     * Ленивое получение парсера JSON.
     */
    private val moshi: Moshi by inject()

    /**
     * Visibility is set before the null check, so a null value hides the view and a non-null one
     * shows it before any message is chosen.
     */
    override fun onChanged(error: Throwable?) {
        with(errorView) {
            toggleVisibility(error != null)

            error ?: return

            // With handleHttpExceptions false, an HttpException skips status handling and goes
            // through the type checks below like any other throwable.
            if (error is HttpException && handleHttpExceptions) {
                when (val status = error.code()) {
                    // Unauthorized is handled without reading the body: local data is cleared
                    // first, then the auth failure is shown.
                    HttpURLConnection.HTTP_UNAUTHORIZED -> {
                        appActivityViewModel.forcedLocalDataCleaning()
                        showAuthFailed()
                    }
                    // Only for this status can a subclass claim the whole map through
                    // areAllErrorsLocallyHandled; when it returns true nothing further is shown,
                    // though the view is already visible.
                    ComposeErrorHandler.UNPROCESSABLE_ENTITY_ERROR_CODE -> {
                        try {
                            val errorMap = parseErrorCodes(error, moshi)
                            if (!areAllErrorsLocallyHandled(errorMap)) {
                                showErrors(errorMap, status)
                            }
                        } catch (e: EOFException) {
                            showUnexpectedError()
                        } catch (e: IOException) {
                            showUnexpectedError()
                        } catch (e: IllegalStateException) {
                            showUnexpectedError()
                        } catch (e: JsonDataException) {
                            showUnexpectedError()
                        }
                    }
                    else -> {
                        // Every other status is shown from the parsed body directly, with no
                        // local-handling check and the same parse-failure fallback.
                        try {
                            showErrors(parseErrorCodes(error, moshi), status)
                        } catch (e: EOFException) {
                            showUnexpectedError()
                        } catch (e: IOException) {
                            showUnexpectedError()
                        } catch (e: IllegalStateException) {
                            showUnexpectedError()
                        } catch (e: JsonDataException) {
                            showUnexpectedError()
                        }
                    }
                }
            } else {
                // Checks run in order and the first match decides the display; a throwable that
                // matches none ends as an unexpected error.
                when {
                    error.isLostInternet() || error is LocalModelMissingException -> showNetworkError()
                    error is EmptyException -> showErrorMessage(R.string.error_payment_binding)
                    error is GenericException -> showErrorMessage(R.string.error_payment_deactivating)
                    error is ShoppingListAmountExceededException -> {
                        showErrorMessage(R.string.shopping_list_amount_exceeded_error)
                    }
                    error is AppError.LinkError.PlainActionError -> {
                        showNoGmsError()
                    }
                    error is AppError.LinkError.PlainRetryError -> {
                        showNoHmsError()
                    }
                    else -> showUnexpectedError()
                }
            }
        }
    }

    /**
     * Picks what to show from the parsed map in two passes, each of which usually stops at the
     * first notification it acts on.
     */
    private fun showErrors(
        errors: Map<String, List<NotificationModel>>,
        requestCode: Int
    ) {
        // A map with nothing left after skipping, for example from a body of just
        // {"context_hash":"h"}, shows an unexpected error.
        if (errors.isEmpty()) {
            errorView.showUnexpectedError()
            return
        }
        with(errorView) {
            with(navParams) {
                // The first pass runs only for the unprocessable-entity status and scans every
                // notification for four access-related codes. The first one found is shown and
                // ends the method, so its message never reaches the plain-text display.
                when (requestCode) {
                    ComposeErrorHandler.UNPROCESSABLE_ENTITY_ERROR_CODE -> {
                        errors.values.forEach {
                            it.forEach { notification ->
                                val newNavParam =
                                    notification.linkOrUrl?.let { url ->
                                        LinkNavigationParamsWithDestination(url, this@with)
                                    }
                                // newNavParam above pairs the notification's link or url with this
                                // handler's navParams and is null when there is none; each special
                                // code passes it to its display.
                                when (notification.code) {
                                    "cf_error_vpn_request" -> {
                                        showCFVPNError(newNavParam)
                                        return
                                    }
                                    "deprecated_method" -> {
                                        showDeprecatedMethodError(
                                            notification.message.orEmpty(),
                                            newNavParam
                                        )
                                        return
                                    }
                                    "cf_error_incorrect_request" -> {
                                        showCFIncorrectRequestError(newNavParam)
                                        return
                                    }
                                    "error_incorrect_request" -> {
                                        showWAFIncorrectRequestError(newNavParam)
                                        return
                                    }
                                    else -> Unit
                                }
                            }
                        }
                    }
                    else -> Unit
                }
                // The second pass walks entries in map order; for a notification whose code is not
                // in handledErrorKeys, the outcome depends on whether a subclass intercepts keys.
                errors.forEach { (key, errorsList) ->
                    errorsList.forEach { error ->
                        if (error.code !in handledErrorKeys) {
                            // With no intercepted keys, the first such notification is shown and
                            // ends the method. A non-empty keysToIntercept sends every such
                            // notification to handleErrorCode, whatever its key, and the loop goes
                            // on.
                            if (keysToIntercept().isEmpty()) {
                                val message = error.message
                                val newNavParam =
                                    error.linkOrUrl?.let { url ->
                                        LinkNavigationParamsWithDestination(url, this@with)
                                    }
                                // A null or blank message, such as "  ", shows an unexpected error
                                // with the same link instead of empty text.
                                if (message.isNullOrBlank()) {
                                    showUnexpectedError(newNavParam)
                                } else {
                                    showErrorMessage(message, newNavParam)
                                }
                                return
                            } else {
                                // No return here, so later notifications are still visited; if all
                                // are intercepted, this method shows nothing.
                                handleErrorCode(key, error)
                            }
                        } else {
                            // A handled code is acted on even while keys are intercepted, and it
                            // always ends the method, so later notifications are ignored.
                            val newNavParam =
                                error.linkOrUrl?.let { url ->
                                    LinkNavigationParamsWithDestination(url, this@with)
                                }
                            when (error.code) {
                                "authentication_failed" -> {
                                    // Local data is cleared before the auth failure is shown, the
                                    // same order as for an unauthorized status.
                                    appActivityViewModel.forcedLocalDataCleaning()
                                    showAuthFailed()
                                }
                                "update_required" -> {
                                    showAppNotSupported(newNavParam)
                                }
                                else -> {
                                    showUnexpectedError(newNavParam)
                                }
                            }
                            return
                        }
                    }
                }
            }
        }
    }
}

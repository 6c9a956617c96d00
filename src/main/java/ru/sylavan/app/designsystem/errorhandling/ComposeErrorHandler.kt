/*
 * Maps failures from network calls to AppError values, or to null. handleError branches on the
 * throwable. An HTTP error other than 401 has its JSON error body parsed by parseErrorCodes into a
 * map from field name to NotificationModel lists, which is then reduced to one error. Other
 * throwables map by type, and several branches also depend on whether VpnStatusRepository reports
 * an active VPN. Moshi and the VPN repository come from Koin on first use. Subclasses steer the
 * result through areAllErrorsLocallyHandled, needToIntercept and handleErrorCode, which are read
 * on every call, so they must be set before handleError runs.
 */
package ru.sylavan.app.designsystem.errorhandling

import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import timber.log.Timber
import app.deeplink.AppError
import app.deeplink.AppError.TrackingError.SyncTrackingError
import app.deeplink.AppError.LinkError.AnalyticsLinkError
import app.deeplink.AppError.LinkError.DefaultMessageError
import app.deeplink.AppError.LinkError.AnalyticsUrlError
import app.deeplink.AppError.LinkError.PlainLinkError
import app.deeplink.AppError.LinkError.RedirectUrlError
import app.deeplink.AppError.LinkError.TrackedLinkError
import app.deeplink.AppError.LinkError.TrackedUrlError
import app.deeplink.AppError.LinkError.UrlError
import app.deeplink.DeepLinkAction
import app.deeplink.LocalModelMissingException
import okhttp3.ResponseBody
import okio.Buffer
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import retrofit2.HttpException
import ru.sylavan.app.data.model.response.NotificationModel
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.repository.VpnStatusRepository
import ru.sylavan.app.extension.isLostInternet
import java.nio.charset.Charset
import kotlin.LazyThreadSafetyMode.SYNCHRONIZED

/**
 * Turns request failures into [AppError]s, resolving its dependencies lazily via Koin.
 *
 * Usage:
 *  1. Instantiate: `val errorHandler = ComposeErrorHandler()`
 *  2. Call `handleError(throwable)` to map a failure to an [AppError].
 *  3. Set [handleErrorCode] to handle error codes that are not handled here.
 */
open class ComposeErrorHandler : KoinComponent {

    /**
     * Each dependency is fetched from Koin only on its first use, and SYNCHRONIZED makes
     * concurrent first accesses share one instance. Moshi is resolved only when an HTTP error
     * other than 401 is parsed.
     */
    private val moshiLazy: Lazy<Moshi> = lazy(SYNCHRONIZED) { get() }
    /**
     * The VPN state is queried at the moment a VPN-dependent branch is chosen, so the same failure
     * can map to different errors as that state changes.
     */
    private val vpnStatusLazy: Lazy<VpnStatusRepository> = lazy(SYNCHRONIZED) { get() }
    private val analyticsLazy: Lazy<AnalyticsInteractor> = lazy(SYNCHRONIZED) { get() }

    /**
     * This hook is consulted only for 422 responses, after the body is parsed. A subclass that
     * returns true makes handleError return null for that response, while the default false keeps
     * normal mapping.
     */
    open fun areAllErrorsLocallyHandled(errorsMap: Map<String, List<NotificationModel>>): Boolean = false

    /**
     * When true, errors outside SPECIAL_ERROR_CODES skip the built-in message mapping and go to
     * handleErrorCode even if they carry a message.
     */
    open var needToIntercept = false

    /**
     * Fallback for a per-field error that is not mapped here. It receives the field name, the
     * error model and the tracking data, and the default NullErrorHandler yields null.
     */
    open var handleErrorCode: (String, NotificationModel, DeepLinkAction.Request) -> AppError? = NullErrorHandler

    /**
     * Returns the AppError to present, or null when a subclass claims the errors or no handler
     * maps them. Branch order matters: HttpException is tested first, network loss comes before
     * the AppError pass-through, and anything unmatched falls to the VPN check at the end.
     */
    fun handleError(t: Throwable): AppError? {
        return when {
            t is HttpException -> {
                when (t.code()) {
                    // A 401 maps straight to UrlError without reading the body.
                    AUTH_ERROR_HTTP_CODE -> UrlError()
                    else -> try {
                        // Request details default to empty strings when the raw response or
                        // request is absent, so the tracking data never holds nulls.
                        val rawResponse = t.response()?.raw()
                        val rawRequest = rawResponse?.request
                        val errorResponseUrl = rawRequest?.url?.toString() ?: ""
                        val httpMethodName = rawRequest?.method ?: ""
                        val requestId = rawRequest?.header("X-Request-ID") ?: ""

                        // Parse failures throw out of this block and are caught below. For
                        // example, an empty body makes beginObject hit end of input, which yields
                        // RedirectUrlError.
                        val errorsMap = parseErrorCodes(t, moshiLazy.value)
                        val responseCode = t.code()

                        if (responseCode == UNPROCESSABLE_ENTITY_ERROR_CODE
                            && areAllErrorsLocallyHandled(errorsMap)
                        ) {
                            // This return exits handleError itself and skips all the mapping
                            // below.
                            return null
                        }

                        // Captures method, URL and request ID so that every error from this
                        // response carries the same request context; a null code becomes an empty
                        // string.
                        fun buildTrackingData(errorCode: String?) = DeepLinkAction.Request(
                            httpMethodName, errorResponseUrl, errorCode.orEmpty(), requestId,
                        )

                        when {
                            // Reached for bodies like {}, or for bodies whose only keys are
                            // skipped or hold JSON null.
                            errorsMap.isEmpty() -> {
                                if (vpnStatusLazy.value.isVpnActive()) {
                                    TrackedLinkError(
                                        linkOrUrl = null,
                                        errorTrackingData = DeepLinkAction.Empty
                                    )
                                } else {
                                    RedirectUrlError()
                                }
                            }
                            else -> {
                                // On 422 these codes take precedence over the per-field errors
                                val priorityError = if (responseCode == UNPROCESSABLE_ENTITY_ERROR_CODE) {
                                    // Scans every model across all fields in map iteration order,
                                    // and the first model with one of these four codes wins. For
                                    // example, a 422 whose phone field holds code
                                    // cf_error_vpn_request yields TrackedLinkError carrying that
                                    // code, even when another field with an ordinary code is
                                    // visited earlier.
                                    errorsMap.values.flatten().firstNotNullOfOrNull { model ->
                                        when (model.code) {
                                            CODE_CF_VPN -> TrackedLinkError(
                                                linkOrUrl = model.linkOrUrl,
                                                errorTrackingData = buildTrackingData(model.code)
                                            )
                                            CODE_DEPRECATED_METHOD -> AnalyticsUrlError(
                                                linkOrUrl = model.linkOrUrl,
                                                errorTrackingData = buildTrackingData(model.code)
                                            )
                                            CODE_CF_INCORRECT_REQUEST -> AnalyticsLinkError(
                                                linkOrUrl = model.linkOrUrl,
                                                errorTrackingData = buildTrackingData(model.code)
                                            )
                                            CODE_WAF_INCORRECT_REQUEST -> TrackedUrlError(
                                                linkOrUrl = model.linkOrUrl,
                                                errorTrackingData = buildTrackingData(model.code)
                                            )
                                            else -> null
                                        }
                                    }
                                } else {
                                    // Statuses other than 422 never take the priority path and go
                                    // straight to the per-field lookup.
                                    null
                                }
                                // Otherwise only the first error of the first non-empty field is handled
                                priorityError ?: errorsMap.entries
                                    .firstOrNull { (_, errorsPerField) -> errorsPerField.isNotEmpty() }
                                    ?.let { (errorFieldName, errorsPerField) ->
                                        val model = errorsPerField.first()
                                        // The field chosen above follows HashMap iteration order,
                                        // not JSON order. If every field's list is empty, no field
                                        // is found and handleError returns null. Special codes are
                                        // matched before anything else, so needToIntercept and the
                                        // message do not affect them.
                                        when (model.code) {
                                            in SPECIAL_ERROR_CODES -> when (model.code) {
                                                // authentication_failed maps to UrlError with the
                                                // server's link, and update_required maps to the
                                                // shared SyncTrackingError.DEFAULT.
                                                CODE_AUTHENTICATION_FAILED -> UrlError(model.linkOrUrl)
                                                CODE_UPDATE_REQUIRED -> SyncTrackingError.DEFAULT
                                                else -> if (vpnStatusLazy.value.isVpnActive()) {
                                                    TrackedLinkError(
                                                        linkOrUrl = model.linkOrUrl,
                                                        errorTrackingData = DeepLinkAction.Empty
                                                    )
                                                } else {
                                                    RedirectUrlError(model.linkOrUrl)
                                                }
                                            }
                                            else -> when {
                                                // Example: a 400 with email → [{code: email_is_busy,
                                                // message: text}] and needToIntercept false gives
                                                // DefaultMessageError with that text when no VPN is
                                                // active, or TrackedLinkError when one is; both
                                                // carry tracking data with the code. Without a
                                                // message, or with needToIntercept set, the error
                                                // goes to handleErrorCode instead.
                                                !needToIntercept && model.message != null -> {
                                                    val buildData = buildTrackingData(model.code)
                                                    if (vpnStatusLazy.value.isVpnActive()) {
                                                        TrackedLinkError(
                                                            linkOrUrl = model.linkOrUrl,
                                                            errorTrackingData = buildData
                                                        )
                                                    } else {
                                                        DefaultMessageError(
                                                            model.message!!,
                                                            linkOrUrl = model.linkOrUrl,
                                                            errorTrackingData = buildData
                                                        )
                                                    }
                                                }
                                                else -> handleErrorCode(
                                                    errorFieldName, model,
                                                    buildTrackingData(model.code)
                                                )
                                            }
                                        }
                                    }
                            }
                        }
                    } catch (e: Exception) {
                        // Any exception while parsing or mapping ends as RedirectUrlError,
                        // including exceptions thrown by an overridden areAllErrorsLocallyHandled
                        // or handleErrorCode.
                        RedirectUrlError()
                    }
                }
            }
            // Network loss is checked before the AppError pass-through, so it wins for any
            // throwable the extension matches.
            t.isLostInternet() -> PlainLinkError.DEFAULT
            t is LocalModelMissingException -> RedirectUrlError()
            // A throwable that is already an AppError is returned unchanged.
            t is AppError -> t
            else -> if (vpnStatusLazy.value.isVpnActive()) {
                // Any other failure gives TrackedLinkError with empty tracking data when a VPN is
                // active, and RedirectUrlError otherwise.
                TrackedLinkError(linkOrUrl = null, errorTrackingData = DeepLinkAction.Empty)
            } else {
                RedirectUrlError()
            }
        }
    }

    companion object {
        /**
         * HTTP status values compared with HttpException.code().
         */
        const val SUCCESS_CODE = 200
        const val ERROR_CODE_NOT_FOUND = 404
        const val UNPROCESSABLE_ENTITY_ERROR_CODE = 422
        const val AUTH_ERROR_HTTP_CODE = 401

        /**
         * Server error codes compared with NotificationModel.code; the ones referenced in
         * handleError drive the mapping above.
         */
        const val CODE_VALIDATION_ERROR = "ValidationError"
        const val CODE_TIMESLOT_ERROR = "unsuccessful_timeslot_data_uploaded"
        const val CODE_WEIGHT_IS_EXCEEDED = "weight_limit_of_the_order_is_exceeded"
        const val CODE_CHANGE_LIMIT = "change_limit"
        const val CODE_YOU_CAN_ADD_WEIGHT = "you_can_add_weight"
        const val ENSI_CLOUD_SEARCH_NOT_AVAILABLE = "ensi_cloud_search_not_available"
        const val PROMOTION_NOT_FOUND = "promotion_not_found"
        const val ORDER_NOT_FOUND = "order_not_found"
        const val CHECKOUT_CHANGED_CONDITIONS = "checkout_changed_conditions"
        const val CODE_UPDATE_REQUIRED = "update_required"
        const val CODE_AUTHENTICATION_FAILED = "authentication_failed"
        const val CODE_CARD_INVALID = "idm_error_1323"
        const val CODE_CARD_BLOCKED = "card_blocked"
        const val CODE_CF_INCORRECT_REQUEST = "cf_error_incorrect_request"
        const val CODE_WAF_INCORRECT_REQUEST = "error_incorrect_request"
        const val CODE_CF_VPN = "cf_error_vpn_request"
        const val CODE_CONTEXT_NOT_VALID = "context_not_valid"
        const val CODE_INVALID = "invalid"
        const val CODE_CONFIRMATION_CODE_INCORRECT = "confirmation_code_is_incorrect"
        const val CODE_CONFIRMATION_CODE_EXPIRED = "confirmation_code_has_expired"
        const val CODE_EXCEEDED_LIMIT_CODE = "exceeded_limit_code"
        const val CODE_EMAIL_WAS_SENT_TOO_OFTEN = "email_was_sent_too_often"
        const val CODE_EMAIL_VALIDATION = "email_validation"
        const val CODE_EMAIL_DOMAIN_VALIDATION = "email_domain_validation"
        const val CODE_EMAIL_IS_BUSY = "email_is_busy"
        const val CODE_FREQUENT_CHANGE_OF_DATES = "frequent_change_of_dates"
        const val CODE_DEPRECATED_METHOD = "deprecated_method"
        const val CODE_NOT_ENOUGH_BONUSES = "not_enough_bonuses"
        const val CODE_MIN_LENGTH = "min_length"
        const val CODE_OUTSIDE_OF_DELIVERY = "address_outside_of_delivery"
        const val FIELD_CONTEXT_HASH = "context_hash"
        const val FIELD_EMAIL_VALIDATION = "field_email"
        const val CODE_NOT_REGISTERED = "not_registered"
        const val CODE_PHONE_IS_BUSY_USER = "phone_is_busy_user"
        const val CODE_EMAIL_IS_BUSY_USER = "email_is_busy_user"
        const val CODE_UNIVERSAL_ERROR = "universal_error"
        const val CODE_LOYALTY_CARD_IS_BLOCKED = "adding_card_loyalty_is_blocked"
        const val CODE_LOYALTY_CARD_IS_INCORRECT = "loyalty_card_is_incorrect"
        const val CODE_UNSUCCESSFULLY_ADDED_TO_ORDER = "unsuccessfully_added_items_to_order"
        const val CHANGE_PRODUCT_ORDER_ON_CLOSED_TIMESLOT_RESTRICTED = "change_products_on_closed_timeslot_restricted"
        const val CODE_ADDITIONAL_ORDER_ON_CLOSED_TIMESLOT_RESTRICTED = "additional_order_on_closed_timeslot_restricted"
        const val CODE_MAXIMUM_NUMBER_OF_ADDRESS = "maximum_number_of_address"
        const val CODE_COMMON_VALIDATION_ERROR = "ValidationError"
        const val CODE_EXPIRED = "expired"
        const val CODE_REPLACEMENTS_ERROR = "unsuccessful_getting_replacements_value"
        const val CODE_ALREADY_EXISTS = "already_exists"
        const val CODE_UNSUCCESSFULLY_REMOVED_BANK_CARD = "unsuccessfully_removed_bank_card"

        /**
         * Codes in this list get fixed errors in handleError before needToIntercept or the message
         * is considered.
         */
        val SPECIAL_ERROR_CODES = listOf(
            CODE_UPDATE_REQUIRED,
            CODE_AUTHENTICATION_FAILED
        )

        const val KEY_UNATHORIZED_VALID_PROMO = "unauthorized_validation_of_promocode"
        const val KEY_UNSUCCESSFUL_VALID_PROMO = "unsuccessful_validation_of_promocode_invalid"
        const val KEY_NON_FIELD_ERRORS = "non_field_errors"
        const val KEY_CODE = "code"
        const val KEY_ERRORS = "errors"
        const val KEY_LASTNAME = "lastname"
        const val KEY_AMOUNT = "amount"
        const val KEY_CARD_NUMBER = "card_number"
        const val KEY_CVV = "cvv"
        const val KEY_BIRTHDATE = "birthdate"
        const val KEY_PHONE = "phone"
        const val KEY_FIRSTNAME = "firstname"
        const val KEY_EMAIL = "email"

        /**
         * request(Long.MAX_VALUE) buffers the whole body, and cloning the buffer leaves the
         * source's data unread, so the same ResponseBody can be read again later.
         */
        private fun readErrorBody(errorBody: ResponseBody): Pair<Buffer, Charset> {
            val mediaType = errorBody.contentType()
            // Uses the charset from Content-Type when it gives one, and UTF-8 when it doesn't.
            val charset: Charset = mediaType?.charset(Charsets.UTF_8) ?: Charsets.UTF_8
            val source = errorBody.source()
            source.request(Long.MAX_VALUE)
            return source.buffer.clone() to charset
        }

        /**
         * Reads from a copy of the body, so it can be called before or after parseErrorCodes on
         * the same body.
         */
        fun getErrorBodyString(errorBody: ResponseBody): String {
            val (buffer, charset) = readErrorBody(errorBody)
            return buffer.readString(charset)
        }

        /**
         * Expects a JSON object whose values are arrays of NotificationModel. A non-object body or
         * a non-array value throws, and the exception goes to the caller. A missing error body
         * becomes an empty buffer, which also throws at beginObject.
         */
        fun parseErrorCodes(e: HttpException, moshi: Moshi): MutableMap<String, List<NotificationModel>> {
            val sourceBuffer = e.response()?.errorBody()?.let { readErrorBody(it).first } ?: Buffer()
            val reader = JsonReader.of(sourceBuffer)
            val errorsMap = HashMap<String, List<NotificationModel>>()

            // Closing the reader closes only the copied buffer, not the response body.
            reader.use { jsonReader ->
                jsonReader.beginObject()
                while (jsonReader.hasNext()) {
                    val errorKey = jsonReader.nextName()
                    when (errorKey) {
                        // context_hash and data are skipped whatever their shape, so they never
                        // appear as error fields.
                        FIELD_CONTEXT_HASH, "data" -> jsonReader.skipValue()
                        else -> {
                            Timber.d("Handle error key: %s", errorKey)
                            val type = Types.newParameterizedType(
                                List::class.java,
                                NotificationModel::class.java
                            )
                            // A JSON null value gives null here, so that key is left out, and a
                            // repeated key overwrites the earlier list.
                            moshi.adapter<List<NotificationModel>>(type).fromJson(jsonReader)?.let {
                                errorsMap[errorKey] = it
                            }
                        }
                    }
                }
            }
            return errorsMap
        }
    }
}

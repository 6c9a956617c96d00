/*
 * Shared helpers for the payment SDK. They cover unit and text resolution, retrying access to
 * SharedPreferences, choosing the environment, UUID and number parsing, feature-flag checks, and
 * splitting URLs out of text for clickable spans. The environment helpers rely on
 * SdkEnvironment.env being 1-based, through decrementChecked.
 */
package app.payment

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64
import android.util.Patterns
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import api.ApiCall
import com.google.gson.Gson
import logging.Logger
import mapping.ErrorMapper
import network.ErrorResponse
import network.HttpRequest
import network.HttpResponse
import spay.sdk.PaymentLauncher
import spay.sdk.api.SPayMethod
import spay.sdk.api.model.SPaymentRequest
import spay.sdk.data.dto.response.SPayErrorDto
import util.HashCodes
import util.ListAccess

object SdkUtils {
    var isLoggingEnabled: Boolean = true

    var isRetryEnabled: Boolean = true

    val WEEKDAY_CODES = intArrayOf(1, 2, 3, 4, 5, 6, 7)

    /**
     * The result is truncated by toInt, so 10 dp at density 2.625 gives 26.25 px, which becomes
     * 26.
     */
    fun Context.dpToPx(value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), resources.displayMetrics).toInt()

    fun String.computeHash(seed: Int): Int = HashCodes.combine(seed, 31, this)

    fun SharedPreferencesKeyProvider.openPreferencesWithRetry(
        context: Context,
        currentTry: Int,
        block: () -> SharedPreferences
    ): SharedPreferences? {
        // attempt is 1-based. Debug logging starts from the second attempt.
        val attempt = currentTry + 1
        if (attempt > 1) Logger.debug("Seamless SP count of try - $attempt")
        // Reaching the tenth attempt returns null without calling block.
        if (DEFAULT_RETRY_COUNT == attempt) return null

        val firstTry = runCatching { block() }
        // После нескольких неудачных попыток файл настроек очищается
        if (firstTry.isFailure && attempt > 3) {
            // From the fourth attempt on, a failed open clears the preferences file named by the
            // package plus the key suffix. A failure to clear is only logged.
            val secondTry = runCatching {
                context
                    .getSharedPreferences(context.packageName + getKeySuffix(), Context.MODE_PRIVATE)
                    .edit()
                    .clear()
                    .apply()
            }
            if (secondTry.isFailure) {
                Logger.debug("SP result --- ${secondTry.exceptionOrNull()}")
            }
        }

        // A successful open is returned. Otherwise control passes to openPreferences with the
        // incremented attempt count.
        return firstTry.getOrNull() ?: openPreferences(context, attempt, block)
    }

    fun Int.textFromResource(): ResourceText = ResourceText(this, emptyList())

    fun getEnvironmentName(): String {
        // The environment must be in 1..7. Zero throws from decrementChecked, and larger values
        // throw NoWhenBranchMatchedException.
        return when (SdkEnvironment.env.decrementChecked()) {
            0 -> "PROD"
            1 -> ""
            2, 3, 4, 5, 6 -> ""
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun TextSource.resolveText(context: Context): String {
        return when (this) {
            is TextDescription -> text.toString()
            is ResourceText -> {
                if (args.isEmpty()) {
                    context.getString(resId)
                } else {
                    // Arguments that are themselves TextSource are resolved recursively before
                    // formatting. Other arguments are passed through unchanged.
                    val formatArgs = args.map {
                        if (it is TextSource) it.resolveText(context) else it
                    }.toTypedArray()
                    context.getString(this.resId, *formatArgs)
                }
            }
        }
    }

    private const val DEFAULT_RETRY_COUNT = 10

    fun String.stripUuidDashes(): String? =
        this.takeIf { it.isValidUuid() }?.filterNot { it == '-' }

    /**
     * Requires 36 characters split by dashes into exactly five groups. For each group, the
     * letter-or-digit characters must number 8, 4, 4, 4 and 12 in order.
     */
    fun String.isValidUuid(): Boolean {
        if (length != 36) return false
        val split = split('-').takeIf { it.size == 5 } ?: return false

        return split.zip(listOf(8, 4, 4, 4, 12)).all { (word, expectedLength) ->
            word.count { it.isLetterOrDigit() } == expectedLength
        }
    }

    /**
     * When the response has no body, one is built from its code and mapped raw error, then stored
     * back on the response before parsing.
     */
    fun parseErrorDto(errorResponse: ErrorResponse?): SPayErrorDto? {
        val errorText: ErrorResponse.ErrorBody? = errorResponse?.run {
            if (body == null) {
                body = ErrorResponse.ErrorBody(code = code(), errorMap = ErrorMapper.map(rawError))
            }
            body
        }
        return Gson().fromJson(errorText, SPayErrorDto::class.java)
    }

    fun hideKeyboard(activity: FragmentActivity, view: View) {
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun HttpResponse.consumeResponseBody() {
        runCatching { Unit }.onFailure { exception ->
            Logger.warn("READ BODY EXCEPTION")
            Logger.error(exception)
        }
    }

    fun HttpRequest.consumeRequestBody() {
        runCatching { Unit }.onFailure { exception ->
            Logger.warn("READ BODY EXCEPTION")
            Logger.error(exception)
        }
    }

    fun startPaymentWithBonuses(
        paymentLauncher: PaymentLauncher,
        context: Context,
        merchantId: String,
        merchantName: String,
        orderId: String,
        signature: String,
        paymentData: String,
        onBonusSelected: SPayBonusSelectionCallback
    ) {
        // The request is built positionally with merchantName after signature, so its order
        // differs from this method's parameter order.
        paymentLauncher.launch(
            SPayMethod.WithBonuses,
            SPaymentRequest(
                context,
                merchantId,
                orderId,
                signature,
                merchantName,
                paymentData,
                "",
                onBonusSelected
            )
        )
    }

    fun FeatureToggleState.isBonusPaymentEnabled(option: BonusesMode): Boolean {
        // Takes the first flag present among the three tags, in this order. The evaluated result
        // is cast to Boolean, so a non-Boolean result throws ClassCastException.
        val strategy = featureFlags[FeatureTag.S_BONUSES_PAYMENT] ?: featureFlags[FeatureTag.S_BONUSES_PAYMENT_V2] ?: featureFlags[FeatureTag.S_BONUSES_PAYMENT_V2_FIX]
        return strategy != null && strategy.evaluate(option) as Boolean
    }

    // Значения окружения нумеруются с 1, ноль недопустим
    fun Int.decrementChecked(): Int {
        if (this == 0) throw NullPointerException()
        return this - 1
    }

    fun FeatureToggleState.isFeatureEnabled(tag: FeatureTag, changeSource: ChangeSource): Boolean {
        // A tag absent from featureFlags counts as disabled.
        val strategy = featureFlags[tag]
        return strategy != null && strategy.evaluate(changeSource) as Boolean
    }

    fun ApiCall.isEligibleForBonuses(): Boolean {
        // True only when bonuses are enabled in settings, a response exists and no error is set.
        return settings.bonusesEnabled && response != null && error == null
    }

    fun String?.nullIfMinusOne(): String? = if (this == "-1") null else this

    /**
     * All spaces are removed before parsing, so " 1 234" gives 1234. Null or unparsable input
     * gives 0.
     */
    fun String?.toIntIgnoringSpaces(): Int {
        if (this != null) {
            val value = this.replace(" ", "").toIntOrNull()
            if (value != null) {
                return value
            }
        }
        return 0
    }

    fun getBaseUrl(): String {
        return when (SdkEnvironment.env.decrementChecked()) {
            0 -> "https://${PayloadDecoder.decodePayload("")}/"
            1 -> "https://${PayloadDecoder.decodePayload("")}/"
            2, 4 -> "https://${PayloadDecoder.decodePayload("")}/"
            3 -> "https://api.mocki.io/v2/071c7c55/"
            5, 6 -> "https://${PayloadDecoder.decodePayload("")}/"
            else -> throw NoWhenBranchMatchedException()
        }
    }

    fun HttpResponse.getResponseMessage(): String? =
        ListAccess.getOrNull(1, raw.headers) as String?

    fun String.decodeBase64Utf8(): String {
        // Base64.decode throws IllegalArgumentException on malformed input, and nothing here
        // catches it.
        return String(Base64.decode(this, Base64.DEFAULT), Charsets.UTF_8)
    }

    /**
     * Returns the text with the markers removed, the matched URLs in match order, and one span per
     * URL.
     */
    fun String.extractLinks(): LinkifiedText {
        var result = LinkifiedText("", emptyList(), emptyList())
        val urlPattern = Patterns.WEB_URL.toString()
        // Каждая найденная ссылка оборачивается в маркеры <url=>…</url>
        var text = Regex(urlPattern).replace(this) { match ->
            result = result.copy(links = result.links + match.value)
            "<url=>${match.value}</url>"
        }
        // Маркеры снимаются по одному, а их позиции сохраняются как диапазоны ссылок
        while (text.contains("<url=>") && text.contains("</url>")) {
            // The opening marker is still present here, so its index is the link's start in the
            // cleaned text.
            val start = Regex("<url=>").find(text)?.range?.first!!
            // Subtracting the 6-character opening marker gives the exclusive end after removal.
            // For "go a.com", the marked text puts "</url>" at 14, so the span is 3 to 8, which
            // covers "a.com".
            val end = Regex("</url>").find(text)?.range?.first?.minus(6)!!
            // Only the first pair of markers is removed, which keeps the next pair's indices
            // consistent for the following pass.
            text = text.replaceFirst("<url=>", "").replaceFirst("</url>", "")
            val spans = result.spans.toMutableList()
            spans.add(TextSpan(start, end))
            result = result.copy(spans = spans)
        }
        result = result.copy(text = text)
        return result
    }
}

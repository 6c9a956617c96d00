/*
 * Turns HTTP failures into full-screen stub outcomes and reports which stub screen opened.
 * getWAFCFError reads a 422 error body and looks for one of three request-filter codes. The three
 * tracking extensions each map their own error enum to an EcomScreen and call
 * manuallyTrackScreenOpen on the fragment. An unmapped or null outcome reports nothing.
 */
package ru.sylavan.app.presentation.model

import retrofit2.HttpException

import ru.sylavan.app.designsystem.errorhandling.ComposeErrorHandler
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.base.fragment.BaseFragment
import ru.sylavan.app.presentation.main.favorites.main.model.FavoritesErrorEvent

import com.squareup.moshi.Moshi

/**
 * Error outcomes of a full-screen stub, including the request-filter (VPN, WAF, CF) ones.
 */
enum class ErrorEventWithWAF {
    UNEXPECTED_ERROR,
    NETWORK_ERROR,
    EMPTY_RESULT,
    CF_VPN,
    WAF_INCORRECT_REQUEST,
    CF_INCORRECT_REQUEST,
}

/**
 * Returns null for any status other than ComposeErrorHandler.UNPROCESSABLE_ENTITY_ERROR_CODE, for
 * a body that fails to parse, or when no known code is present. Example: a 422 whose flattened
 * codes are ["x", "cf_error_vpn_request"] yields CF_VPN.
 */
fun HttpException.getWAFCFError(moshi: Moshi): ErrorEventWithWAF? {
    return when (code()) {
        ComposeErrorHandler.UNPROCESSABLE_ENTITY_ERROR_CODE -> {
            val errors = try {
                ComposeErrorHandler.parseErrorCodes(this, moshi)
            } catch (e: Exception) {
                // A parse failure exits the whole function with null rather than throwing.
                return null
            }
            // Codes from all map entries are scanned in flattened order.
            errors.values.flatten().forEach { model ->
                val result = when (model.code) {
                    "cf_error_vpn_request" -> ErrorEventWithWAF.CF_VPN
                    "error_incorrect_request" -> ErrorEventWithWAF.WAF_INCORRECT_REQUEST
                    "cf_error_incorrect_request" -> ErrorEventWithWAF.CF_INCORRECT_REQUEST
                    else -> null
                }
                if (result != null) {
                    // The first recognised code wins and ends the function, so later codes are
                    // ignored.
                    return result
                }
            }
            null
        }
        else -> null
    }
}

/**
 * EMPTY_RESULT and null map to no screen, so no open is tracked for them.
 */
fun BaseFragment<*>.trackFullscreenError(error: ErrorEventWithWAF?) {
    val screen = when (error) {
        ErrorEventWithWAF.CF_VPN -> EcomScreen.STUB_VPN
        ErrorEventWithWAF.UNEXPECTED_ERROR -> EcomScreen.STUB_UNDEFINED
        ErrorEventWithWAF.WAF_INCORRECT_REQUEST -> EcomScreen.STUB_UNDEFINED_WAF
        ErrorEventWithWAF.CF_INCORRECT_REQUEST -> EcomScreen.STUB_UNDEFINED_CF
        ErrorEventWithWAF.NETWORK_ERROR -> EcomScreen.STUB_NO_INTERNET
        else -> null
    }
    screen?.let {
        manuallyTrackScreenOpen(it)
    }
}

/**
 * The favorites variant also covers an empty list and a guest user, each with its own stub screen.
 */
fun BaseFragment<*>.trackFullscreenErrorFavorites(error: FavoritesErrorEvent?) {
    val screen = when (error) {
        FavoritesErrorEvent.CF_VPN -> EcomScreen.STUB_VPN
        FavoritesErrorEvent.EMPTY_RESULT -> EcomScreen.STUB_EMPTY_FAVORITES
        FavoritesErrorEvent.USER_UNAUTHORIZED -> EcomScreen.STUB_EMPTY_FAVORITES_GUEST
        FavoritesErrorEvent.UNEXPECTED_ERROR -> EcomScreen.STUB_UNDEFINED
        FavoritesErrorEvent.WAF_INCORRECT_REQUEST -> EcomScreen.STUB_UNDEFINED_WAF
        FavoritesErrorEvent.CF_INCORRECT_REQUEST -> EcomScreen.STUB_UNDEFINED_CF
        FavoritesErrorEvent.NETWORK_ERROR -> EcomScreen.STUB_NO_INTERNET
        else -> null
    }
    screen?.let {
        manuallyTrackScreenOpen(it)
    }
}

/**
 * Only three ErrorEvent values are mapped here; any other value tracks nothing.
 */
fun BaseFragment<*>.trackFullscreenErrorV2(error: ErrorEvent?) {
    val screen = when (error) {
        ErrorEvent.CF_VPN -> EcomScreen.STUB_VPN
        ErrorEvent.UNEXPECTED_ERROR -> EcomScreen.STUB_UNDEFINED
        ErrorEvent.NETWORK_ERROR -> EcomScreen.STUB_NO_INTERNET
        else -> null
    }
    screen?.let {
        manuallyTrackScreenOpen(it)
    }
}

/*
 * Fills a six-digit SMS code into the page open in a WebView. The native side checks the code's
 * format and confirms that the WebView's current URL has the same https scheme, host and effective
 * port as the authorization URL. It then injects a script that checks the page origin again,
 * chooses the target inputs and sets their values. The suspending call returns the script's
 * boolean result, and any rejected check returns false.
 */
@file:JvmName("SsoSmsAutofillKt")

package ru.sylavan.app.presentation.auth.sso

import android.net.Uri
import android.webkit.WebView
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject

private fun getPortOrDefault(uri: Uri): Int {
    // Uri.port is -1 when the URL has no explicit port; mapping that to 443 makes host h and h:443
    // compare as equal.
    return if (uri.port == -1) 443 else uri.port
}

/**
 * Fields are chosen in this order: one OTP-marked input (autocomplete one-time-code, or an id or
 * name matching codeName) whose maxLength is not 1; otherwise single-character boxes, which must
 * equal the code length in count and share one form; otherwise exactly one numeric input whose
 * maxLength equals the code length. For example, six numeric boxes each get one digit. If any
 * chosen field already has text, the script returns true and changes nothing.
 */
private fun smsAutofillScript(code: String, origin: String): String {
    return """
    (function() {
        // Check again in JS in case a redirect happened after the native origin check.
        if (window.location.origin !== ${JSONObject.quote(origin)}) return false;
        var code = ${JSONObject.quote(code)};
        var inputs = Array.from(document.querySelectorAll('input')).filter(function(input) {
            if (input.disabled || input.readOnly ||
                ['text', 'tel', 'number', 'password'].indexOf(input.type) === -1) return false;
            var hasVisibleRect = Array.from(input.getClientRects()).some(function(rect) {
                return rect.width > 0 && rect.height > 0;
            });
            if (!hasVisibleRect || window.getComputedStyle(input).visibility !== 'visible') return false;
            for (var element = input; element; element = element.parentElement) {
                if (parseFloat(window.getComputedStyle(element).opacity) === 0) return false;
            }
            return true;
        });
        var codeName = /^(?:sms[-_]?code|otp(?:[-_]?[0-9]+)?|code(?:[-_]?[0-9]+)?|verification[-_]?code|confirmation[-_]?code|one[-_]?time[-_]?code)$/i;
        var marked = inputs.filter(function(input) {
            return input.autocomplete === 'one-time-code' ||
                codeName.test(input.id) || codeName.test(input.name);
        });
        var field = marked.find(function(input) { return input.maxLength !== 1; });
        var fields;
        if (field) {
            if (field.maxLength > 0 && field.maxLength < code.length) return false;
            fields = [field];
        } else {
            var digits = inputs.filter(function(input) {
                return input.maxLength === 1 &&
                    (marked.indexOf(input) !== -1 || input.inputMode === 'numeric' ||
                        input.type === 'number' || input.type === 'tel');
            });
            if (digits.length === code.length && digits.every(function(input) {
                return input.form === digits[0].form;
            })) {
                fields = digits;
            } else {
                var numeric = inputs.filter(function(input) {
                    return input.maxLength === code.length && input.type !== 'password' &&
                        (input.inputMode === 'numeric' || input.type === 'number' || input.type === 'tel');
                });
                if (numeric.length !== 1) return false;
                fields = numeric;
            }
        }
        // Preserve a code the user has already started entering manually.
        if (fields.some(function(input) { return input.value.length > 0; })) return true;
        var setter = Object.getOwnPropertyDescriptor(HTMLInputElement.prototype, 'value').set;
        fields.forEach(function(input, index) {
            setter.call(input, fields.length === 1 ? code : code.charAt(index));
            // Native setter + bubbling events update React/Vue and regular HTML forms.
            input.dispatchEvent(new Event('input', { bubbles: true }));
            input.dispatchEvent(new Event('change', { bubbles: true }));
        });
        return true;
    })();
""".trimIndent()
}

/**
 * Fills a six-digit [code] into the page, but only while the WebView is still on the https origin
 * of [authorizationUrl].
 *
 * JavaScript receives the code as a JSON-escaped string and fills only blank, visible OTP fields.
 * Single-digit boxes receive their own character, so the method works for one field and for
 * several boxes.
 */
suspend fun WebView.fillSmsCode(code: String, authorizationUrl: String): Boolean {
    // matches needs the whole string to fit, so 1234567 and 12345a are rejected.
    if (Regex("[0-9]{6}").matches(code).not()) return false
    val expectedUri = Uri.parse(authorizationUrl)
    // No loaded URL means there is no page to check, so the call returns false.
    val currentUri = url?.let(Uri::parse) ?: return false
    if (expectedUri.scheme != "https" || expectedUri.host == null ||
        currentUri.scheme != expectedUri.scheme || currentUri.host != expectedUri.host ||
        getPortOrDefault(currentUri) != getPortOrDefault(expectedUri)
    ) {
        return false
    }
    val expectedOrigin = buildString {
        append("https://").append(expectedUri.host)
        if (getPortOrDefault(expectedUri) != 443) append(':').append(getPortOrDefault(expectedUri))
    }

    // evaluateJavascript returns its result as JSON, so a JS true arrives as the string "true" and
    // any other value gives false. The continuation is resumed only while it is still active, so a
    // cancelled caller is not resumed.
    return suspendCancellableCoroutine { continuation ->
        evaluateJavascript(
            smsAutofillScript(code, expectedOrigin)
        ) { result -> if (continuation.isActive) continuation.resume(result == "true") }
    }
}

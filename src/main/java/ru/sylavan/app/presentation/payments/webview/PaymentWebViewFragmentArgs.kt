/*
 * Converts the payment web-view screen's two string arguments, urlLink and returnLink, between a
 * typed value and either a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle write
 * both keys, and the two companion readers take them back under the same literal key names. Each
 * reader turns a missing key into an empty string and throws on a key that is present but holds
 * null.
 */
package ru.sylavan.app.presentation.payments.webview

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PaymentWebViewFragmentArgs(
    val urlLink: String = "",
    val returnLink: String = "",
) : NavArgs {
    /**
     * Writes both keys even when empty, so fromBundle on the result finds them present and
     * rebuilds an equal value.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("urlLink", this.urlLink)
        result.putString("returnLink", this.returnLink)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["urlLink"] = this.urlLink
        result["returnLink"] = this.returnLink
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentWebViewFragmentArgs {
            bundle.setClassLoader(PaymentWebViewFragmentArgs::class.java.classLoader)
            // An absent key and a key holding null are handled differently: a bundle without
            // "urlLink" yields "", while putString("urlLink", null) throws here.
            val __urlLink : String?
            if (bundle.containsKey("urlLink")) {
                __urlLink = bundle.getString("urlLink")
                if (__urlLink == null) {
                    throw IllegalArgumentException("Argument \"urlLink\" is marked as non-null but was passed a null value.")
                }
            } else {
                __urlLink = ""
            }
            val __returnLink : String?
            if (bundle.containsKey("returnLink")) {
                __returnLink = bundle.getString("returnLink")
                if (__returnLink == null) {
                    throw IllegalArgumentException("Argument \"returnLink\" is marked as non-null but was passed a null value.")
                }
            } else {
                __returnLink = ""
            }
            return PaymentWebViewFragmentArgs(__urlLink, __returnLink)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PaymentWebViewFragmentArgs {
            // Follows the same rule as fromBundle but checks keys with contains on the handle, so
            // a handle from toSavedStateHandle round-trips the same way.
            val __urlLink : String?
            if (savedStateHandle.contains("urlLink")) {
                __urlLink = savedStateHandle["urlLink"]
                if (__urlLink == null) {
                    throw IllegalArgumentException("Argument \"urlLink\" is marked as non-null but was passed a null value")
                }
            } else {
                __urlLink = ""
            }
            val __returnLink : String?
            if (savedStateHandle.contains("returnLink")) {
                __returnLink = savedStateHandle["returnLink"]
                if (__returnLink == null) {
                    throw IllegalArgumentException("Argument \"returnLink\" is marked as non-null but was passed a null value")
                }
            } else {
                __returnLink = ""
            }
            return PaymentWebViewFragmentArgs(__urlLink, __returnLink)
        }
    }
}

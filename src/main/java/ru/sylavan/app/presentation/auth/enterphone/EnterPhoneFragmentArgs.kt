/*
 * Holds the four boolean navigation arguments for the phone-entry screen and converts them to and
 * from a Bundle. The keys are the same as the property names.
 */
package ru.sylavan.app.presentation.auth.enterphone

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * These defaults match the fallbacks in fromBundle, and only allowGuestLogin defaults to true.
 */
data class EnterPhoneFragmentArgs(
    val isFromOnBoarding: Boolean = false,
    val allowGuestLogin: Boolean = true,
    val isQuickRegistration: Boolean = false,
    val showCloseButton: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // Every flag is written, so a round trip through fromBundle restores all four values.
        val result = Bundle()
        result.putBoolean("isFromOnBoarding", this.isFromOnBoarding)
        result.putBoolean("allowGuestLogin", this.allowGuestLogin)
        result.putBoolean("isQuickRegistration", this.isQuickRegistration)
        result.putBoolean("showCloseButton", this.showCloseButton)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EnterPhoneFragmentArgs {
            bundle.classLoader = EnterPhoneFragmentArgs::class.java.classLoader
            val __fromOnBoarding: Boolean
            // containsKey lets a missing key yield the declared default instead of getBoolean's
            // false. This matters for allowGuestLogin, whose default is true: an empty Bundle
            // gives (false, true, false, false).
            if (bundle.containsKey("isFromOnBoarding")) {
                __fromOnBoarding = bundle.getBoolean("isFromOnBoarding")
            } else {
                __fromOnBoarding = false
            }
            val __allowGuestLogin: Boolean
            if (bundle.containsKey("allowGuestLogin")) {
                __allowGuestLogin = bundle.getBoolean("allowGuestLogin")
            } else {
                __allowGuestLogin = true
            }
            val __quickRegistration: Boolean
            if (bundle.containsKey("isQuickRegistration")) {
                __quickRegistration = bundle.getBoolean("isQuickRegistration")
            } else {
                __quickRegistration = false
            }
            val __showCloseButton: Boolean
            if (bundle.containsKey("showCloseButton")) {
                __showCloseButton = bundle.getBoolean("showCloseButton")
            } else {
                __showCloseButton = false
            }
            // Arguments are positional, so their order must match the constructor's parameter
            // order.
            return EnterPhoneFragmentArgs(__fromOnBoarding, __allowGuestLogin, __quickRegistration,
                    __showCloseButton)
        }
    }
}

/*
 * Carries the four navigation arguments of the add-card screen and converts them to and from a
 * Bundle. toBundle writes every field under its own property name. fromBundle reads them back,
 * substituting the constructor's defaults for absent keys (isFromAuth true, the other two flags
 * false). firstName has no default and must be both present and non-null, or an
 * IllegalArgumentException is thrown.
 */
package ru.sylavan.app.presentation.auth.addcard

import android.os.Bundle
import androidx.navigation.NavArgs

data class AddCardFragmentArgs(
    val isFromAuth: Boolean = true,
    val isNotificationEnabled: Boolean = false,
    val firstName: String,
    val isFromOnBoarding: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putBoolean("isFromAuth", this.isFromAuth)
        __result.putBoolean("isNotificationEnabled", this.isNotificationEnabled)
        __result.putString("firstName", this.firstName)
        __result.putBoolean("isFromOnBoarding", this.isFromOnBoarding)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddCardFragmentArgs {
            // The class loader is set before any read so the bundle can unparcel its contents with
            // this app's classes.
            bundle.setClassLoader(AddCardFragmentArgs::class.java.classLoader)
            val __isFromAuth : Boolean
            if (bundle.containsKey("isFromAuth")) {
                __isFromAuth = bundle.getBoolean("isFromAuth")
            } else {
                __isFromAuth = true
            }
            val __isNotificationEnabled : Boolean
            if (bundle.containsKey("isNotificationEnabled")) {
                __isNotificationEnabled = bundle.getBoolean("isNotificationEnabled")
            } else {
                __isNotificationEnabled = false
            }
            val __firstName : String?
            if (bundle.containsKey("firstName")) {
                __firstName = bundle.getString("firstName")
                // A key that is present but holds null is rejected just like a missing key, so the
                // non-null constructor parameter never receives null.
                if (__firstName == null) {
                    throw IllegalArgumentException("Argument \"firstName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"firstName\" is missing and does not have an android:defaultValue")
            }
            val __isFromOnBoarding : Boolean
            if (bundle.containsKey("isFromOnBoarding")) {
                __isFromOnBoarding = bundle.getBoolean("isFromOnBoarding")
            } else {
                __isFromOnBoarding = false
            }
            // Values are passed positionally, in constructor order.
            return AddCardFragmentArgs(__isFromAuth, __isNotificationEnabled, __firstName, __isFromOnBoarding)
        }
    }
}

/*
 * Carries the phone-confirmation screen's arguments across navigation by writing them into an
 * Android Bundle and reading them back. toBundle and fromBundle share the same four keys, so a
 * Bundle from one round-trips through the other. Only phone is required; the other three fall back
 * to the constructor's defaults.
 */
package ru.sylavan.app.presentation.auth.confirm

import android.os.Bundle
import androidx.navigation.NavArgs

data class ConfirmPhoneFragmentArgs(
    val phone: String,
    val isQuickRegistration: Boolean = false,
    val tmpToken: String = " ",
    val isFromOnBoarding: Boolean = false
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // These keys must match the ones read in fromBundle exactly, or the values are lost on the
        // way back.
        result.putString("phone", this.phone)
        result.putBoolean("isQuickRegistration", this.isQuickRegistration)
        result.putString("tmpToken", this.tmpToken)
        result.putBoolean("isFromOnBoarding", this.isFromOnBoarding)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConfirmPhoneFragmentArgs {
            // Set before any read so the Bundle resolves its contents with this class's loader.
            bundle.setClassLoader(ConfirmPhoneFragmentArgs::class.java.classLoader)
            val __phone : String
            if (bundle.containsKey("phone")) {
                // A present key that holds null is rejected, just like a missing key.
                __phone = bundle.getString("phone")
                    ?: throw IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.")
            } else throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
            val quickRegistration : Boolean = if (bundle.containsKey("isQuickRegistration")) {
                bundle.getBoolean("isQuickRegistration")
            } else {
                false
            }
            // A present but null tmpToken throws rather than taking the single-space default.
            val token : String = if (bundle.containsKey("tmpToken")) {
                bundle.getString("tmpToken")
                    ?: throw IllegalArgumentException("Argument \"tmpToken\" is marked as non-null but was passed a null value.")
            } else {
                " "
            }
            val fromOnBoarding : Boolean = if (bundle.containsKey("isFromOnBoarding")) {
                bundle.getBoolean("isFromOnBoarding")
            } else {
                false
            }
            return ConfirmPhoneFragmentArgs(__phone, quickRegistration, token, fromOnBoarding)
        }
    }
}

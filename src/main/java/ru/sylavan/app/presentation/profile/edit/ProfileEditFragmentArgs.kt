/*
 * Carries the profile edit screen's single navigation argument, isFromAuth, into and out of a
 * Bundle under the key "isFromAuth".
 */
package ru.sylavan.app.presentation.profile.edit

import android.os.Bundle

import androidx.navigation.NavArgs

data class ProfileEditFragmentArgs(
    val isFromAuth: Boolean = false
) : NavArgs {
    @Suppress("unused")
    fun toBundle(): Bundle {
        return Bundle().apply {
            putBoolean("isFromAuth", isFromAuth)
        }
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileEditFragmentArgs {
            bundle.classLoader = ProfileEditFragmentArgs::class.java.classLoader
            // A bundle without the key yields false, which matches the constructor default.
            // Arguments built without isFromAuth therefore read back the same.
            val isFromAuth = if (bundle.containsKey("isFromAuth")) {
                bundle.getBoolean("isFromAuth")
            } else {
                false
            }
            return ProfileEditFragmentArgs(isFromAuth)
        }
    }
}

/*
 * Carries the name-filling screen's navigation arguments and converts them to and from a Bundle or
 * a SavedStateHandle under the keys "token", "needToRegister", "isFromOnBoarding" and "phone".
 * Only phone is required; the other three fall back to the constructor's defaults when their key
 * is absent. A token or phone key that is present but holds null makes the reader throw
 * IllegalArgumentException, so a missing key and a null value are treated differently. Each writer
 * stores all four fields, so each writer and its matching reader round-trip every value.
 */
package ru.sylavan.app.presentation.auth.solmetec.step1

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The defaults here must match the ones fromBundle and fromSavedStateHandle apply for missing
 * keys, or a round trip could change a value.
 */
data class ProfileNameFillingFragmentDSArgs(
    val phone: String,
    val token: String = "ddd",
    val needToRegister: Boolean = true,
    val isFromOnBoarding: Boolean = false,
) : NavArgs {
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("token", this.token)
        result.putBoolean("needToRegister", this.needToRegister)
        result.putBoolean("isFromOnBoarding", this.isFromOnBoarding)
        result.putString("phone", this.phone)
        return result
    }

    /**
     * Same four keys as toBundle, so fromSavedStateHandle reads back exactly these values.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("token", this.token)
        result.set("needToRegister", this.needToRegister)
        result.set("isFromOnBoarding", this.isFromOnBoarding)
        result.set("phone", this.phone)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileNameFillingFragmentDSArgs {
            // Nullable because getString returns String?; after the null check the value is
            // smart-cast to the non-null constructor parameter.
            val token: String?
            // Sets the bundle's class loader, then tells whether "token" is present
            bundle.setClassLoader(ProfileNameFillingFragmentDSArgs::class.java.classLoader)
            if (bundle.containsKey("token")) {
                token = bundle.getString("token")
                // Present-but-null is rejected instead of defaulted.
                if (token == null) {
                    throw IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.")
                }
            } else {
                token = "ddd"
            }
            // No null check here, unlike fromSavedStateHandle: getBoolean returns a primitive, so
            // only a missing key falls back to true.
            val needToRegister: Boolean =
                if (bundle.containsKey("needToRegister")) bundle.getBoolean("needToRegister") else true
            val isFromOnBoarding: Boolean =
                if (bundle.containsKey("isFromOnBoarding")) bundle.getBoolean("isFromOnBoarding") else false
            // Presence is checked before reading, so a missing phone and a null phone give
            // different error messages.
            if (!bundle.containsKey("phone")) {
                throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
            }
            val phone = bundle.getString("phone")
            if (phone == null) {
                throw IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.")
            }
            // Example: a Bundle holding only phone yields the default token, needToRegister true
            // and isFromOnBoarding false.
            return ProfileNameFillingFragmentDSArgs(phone, token, needToRegister, isFromOnBoarding)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProfileNameFillingFragmentDSArgs {
            // Mirrors fromBundle; SavedStateHandle.get returns a nullable value, so the same
            // present-but-null check is needed.
            val token: String?
            if (savedStateHandle.contains("token")) {
                token = savedStateHandle.get<String>("token")
                if (token == null) {
                    throw IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value")
                }
            } else {
                token = "ddd"
            }
            // Boolean? because get returns a nullable boxed value; a stored null throws rather
            // than becoming true.
            val needToRegister: Boolean?
            if (savedStateHandle.contains("needToRegister")) {
                needToRegister = savedStateHandle.get<Boolean>("needToRegister")
                if (needToRegister == null) {
                    throw IllegalArgumentException("Argument \"needToRegister\" of type boolean does not support null values")
                }
            } else {
                needToRegister = true
            }
            val isFromOnBoarding: Boolean?
            if (savedStateHandle.contains("isFromOnBoarding")) {
                isFromOnBoarding = savedStateHandle.get<Boolean>("isFromOnBoarding")
                if (isFromOnBoarding == null) {
                    throw IllegalArgumentException("Argument \"isFromOnBoarding\" of type boolean does not support null values")
                }
            } else {
                isFromOnBoarding = false
            }
            // As with Bundle, phone has no default, so an absent key is always an error here.
            if (!savedStateHandle.contains("phone")) {
                throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
            }
            val phone = savedStateHandle.get<String>("phone")
            if (phone == null) {
                throw IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value")
            }
            return ProfileNameFillingFragmentDSArgs(phone, token, needToRegister, isFromOnBoarding)
        }
    }
}

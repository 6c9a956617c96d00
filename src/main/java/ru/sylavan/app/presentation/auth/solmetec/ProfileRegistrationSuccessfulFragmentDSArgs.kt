/*
 * Holds the registration-success screen's navigation arguments and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "firstName" and "isFromOnBoarding". firstName is
 * required and must be non-null, while isFromOnBoarding falls back to false when its key is
 * absent. The fragment obtains an instance through NavArgsLazy, which reads its arguments bundle
 * via fromBundle.
 */
package ru.sylavan.app.presentation.auth.solmetec

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProfileRegistrationSuccessfulFragmentDSArgs(
    val firstName: String,
    val isFromOnBoarding: Boolean = false,
) : NavArgs {
    /**
     * Writes both keys, so passing the result to fromBundle rebuilds an equal object.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("firstName", this.firstName)
        result.putBoolean("isFromOnBoarding", this.isFromOnBoarding)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["firstName"] = this.firstName
        result["isFromOnBoarding"] = this.isFromOnBoarding
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProfileRegistrationSuccessfulFragmentDSArgs {
            // Sets the class loader before any read so the bundle unparcels with this class's
            // loader.
            bundle.classLoader = ProfileRegistrationSuccessfulFragmentDSArgs::class.java.classLoader
            val __firstName : String?
            if (bundle.containsKey("firstName")) {
                __firstName = bundle.getString("firstName")
                if (__firstName == null) {
                    throw IllegalArgumentException("Argument \"firstName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"firstName\" is missing and does not have an android:defaultValue")
            }
            val __isFromOnBoarding : Boolean
            // getBoolean runs only when the key exists. A missing key yields false, matching the
            // constructor default.
            if (bundle.containsKey("isFromOnBoarding")) {
                __isFromOnBoarding = bundle.getBoolean("isFromOnBoarding")
            } else {
                __isFromOnBoarding = false
            }
            return ProfileRegistrationSuccessfulFragmentDSArgs(__firstName, __isFromOnBoarding)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            ProfileRegistrationSuccessfulFragmentDSArgs {
            // Follows the same rules as fromBundle, except that the boolean is read as a nullable
            // value.
            val __firstName : String?
            if (savedStateHandle.contains("firstName")) {
                __firstName = savedStateHandle["firstName"]
                if (__firstName == null) {
                    throw IllegalArgumentException("Argument \"firstName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"firstName\" is missing and does not have an android:defaultValue")
            }
            val __isFromOnBoarding : Boolean?
            if (savedStateHandle.contains("isFromOnBoarding")) {
                // Unlike the bundle path, a key stored with a null value throws here instead of
                // reading as false.
                __isFromOnBoarding = savedStateHandle["isFromOnBoarding"]
                if (__isFromOnBoarding == null) {
                    throw IllegalArgumentException("Argument \"isFromOnBoarding\" of type boolean does not support null values")
                }
            } else {
                __isFromOnBoarding = false
            }
            return ProfileRegistrationSuccessfulFragmentDSArgs(__firstName, __isFromOnBoarding)
        }
    }
}

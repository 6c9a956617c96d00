package ru.sylavan.app.presentation.auth.push

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class EnablePushFragmentDSArgs(
    public val firstName: String,
    public val isFromOnBoarding: Boolean = false,
) : NavArgs {
    /**
     * Converts the navigation arguments to a [Bundle].
     *
     * @return A [Bundle] containing the navigation arguments.
     */
    public fun toBundle(): Bundle {
        val result = Bundle()
        // Keys must match those read by fromBundle and fromSavedStateHandle, or round-tripping
        // throws on the required firstName.
        result.putString("firstName", this.firstName)
        result.putBoolean("isFromOnBoarding", this.isFromOnBoarding)
        return result
    }

    /**
     * Stores the navigation arguments in a new [SavedStateHandle].
     *
     * @return a SavedStateHandle containing the navigation arguments
     */
    public fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["firstName"] = this.firstName
        result["isFromOnBoarding"] = this.isFromOnBoarding
        return result
    }

    public companion object {
        /**
         * Reads navigation arguments from a [Bundle] and returns an instance of
         * EnablePushFragmentDSArgs.
         *
         * @param bundle The [Bundle] containing the navigation arguments.
         * @return An instance of EnablePushFragmentDSArgs.
         */
        @JvmStatic
        public fun fromBundle(bundle: Bundle): EnablePushFragmentDSArgs {
            // The class loader is set before any read so values are resolved with this module's
            // classes.
            bundle.classLoader = EnablePushFragmentDSArgs::class.java.classLoader
            val __firstName : String?
            if (bundle.containsKey("firstName")) {
                // A key that is present but holds null is rejected as firmly as a missing key,
                // because firstName is non-nullable.
                __firstName = bundle.getString("firstName")
                if (__firstName == null) {
                    throw IllegalArgumentException("Argument \"firstName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"firstName\" is missing and does not have an android:defaultValue")
            }
            val __isFromOnBoarding : Boolean
            // isFromOnBoarding is optional; when it is absent it falls back to false, matching the
            // constructor default.
            if (bundle.containsKey("isFromOnBoarding")) {
                // getBoolean cannot return null, so unlike the SavedStateHandle path no null check
                // is needed here.
                __isFromOnBoarding = bundle.getBoolean("isFromOnBoarding")
            } else {
                __isFromOnBoarding = false
            }
            return EnablePushFragmentDSArgs(
                    firstName = __firstName,
                    isFromOnBoarding = __isFromOnBoarding)
        }

        /**
         * Reads navigation arguments from a [SavedStateHandle].
         *
         * @param savedStateHandle A `SavedStateHandle` containing navigation arguments.
         * @return An instance of EnablePushFragmentDSArgs.
         */
        @JvmStatic
        public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                EnablePushFragmentDSArgs {
            val __firstName : String?
            if (savedStateHandle.contains("firstName")) {
                // SavedStateHandle can hold an explicit null, so presence of the key alone does
                // not guarantee a value.
                __firstName = savedStateHandle["firstName"]
                if (__firstName == null) {
                    throw IllegalArgumentException("Argument \"firstName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"firstName\" is missing and does not have an android:defaultValue")
            }
            val __isFromOnBoarding : Boolean?
            if (savedStateHandle.contains("isFromOnBoarding")) {
                // A boxed Boolean may be stored as null; that is rejected rather than treated as
                // false, while a missing key defaults to false.
                __isFromOnBoarding = savedStateHandle["isFromOnBoarding"]
                if (__isFromOnBoarding == null) {
                    throw IllegalArgumentException("Argument \"isFromOnBoarding\" of type boolean does not support null values")
                }
            } else {
                __isFromOnBoarding = false
            }
            return EnablePushFragmentDSArgs(
                    firstName = __firstName,
                    isFromOnBoarding = __isFromOnBoarding)
        }
    }
}

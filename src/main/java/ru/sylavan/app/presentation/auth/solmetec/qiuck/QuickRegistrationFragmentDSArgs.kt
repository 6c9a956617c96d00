/*
 * Holds the one required phone argument and converts it to and from a Bundle or SavedStateHandle
 * under the key "phone". Both readers throw IllegalArgumentException when the key is missing or
 * its value is null, so a round trip through either pair gives back an equal object.
 */
package ru.sylavan.app.presentation.auth.solmetec.qiuck

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class QuickRegistrationFragmentDSArgs(val phone: String) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString("phone", this@QuickRegistrationFragmentDSArgs.phone)
    }

    fun toSavedStateHandle(): SavedStateHandle = SavedStateHandle().apply {
        set("phone", this@QuickRegistrationFragmentDSArgs.phone)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuickRegistrationFragmentDSArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.setClassLoader(QuickRegistrationFragmentDSArgs::class.java.classLoader)
            val phone: String? = if (bundle.containsKey("phone")) {
                bundle.getString("phone")
            } else {
                throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but holds null is caught here, separately from a missing key;
            // e.g. putString("phone", null) passes the containsKey check and fails here.
            if (phone == null) {
                throw IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.")
            }
            return QuickRegistrationFragmentDSArgs(phone)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): QuickRegistrationFragmentDSArgs {
            val phone: String? = if (savedStateHandle.contains("phone")) {
                // If the stored value is not a String, this cast throws ClassCastException rather
                // than IllegalArgumentException.
                savedStateHandle.get<Any?>("phone") as String?
            } else {
                throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
            }
            if (phone == null) {
                throw IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value")
            }
            return QuickRegistrationFragmentDSArgs(phone)
        }
    }
}

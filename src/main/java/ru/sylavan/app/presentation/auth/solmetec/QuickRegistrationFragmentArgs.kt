/*
 * Carries the required "phone" navigation argument. toBundle stores it under the "phone" key, and
 * fromBundle reads it back from there. fromBundle throws IllegalArgumentException either when the
 * key is absent or when it holds null, with a different message for each case.
 */
package ru.sylavan.app.presentation.auth.solmetec

import android.os.Bundle
import androidx.navigation.NavArgs

data class QuickRegistrationFragmentArgs(val phone: String) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("phone", this.phone)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuickRegistrationFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read.
            bundle.classLoader = QuickRegistrationFragmentArgs::class.java
                .classLoader
            if (bundle.containsKey("phone")) {
                val phone = bundle.getString("phone")
                if (phone != null) {
                    return QuickRegistrationFragmentArgs(phone)
                }
                throw IllegalArgumentException("Argument \"phone\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"phone\" is missing and does not have an android:defaultValue")
            }
        }
    }
}

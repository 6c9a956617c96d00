/*
 * Reads and writes the sheet's two navigation arguments as a Bundle under the keys productId and
 * productName. fromBundle checks the input before building the object, and toBundle writes both
 * values back, so a round trip gives an equal object.
 */
package ru.sylavan.app.presentation.product.availability

import android.os.Bundle

import androidx.annotation.NonNull
import androidx.navigation.NavArgs

data class AvailabilityFragmentArgs(
    @NonNull val productId: String = " ",
    @NonNull val productName: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AvailabilityFragmentArgs {
            bundle.classLoader = AvailabilityFragmentArgs::class.java.classLoader
            // productId is optional: an absent key gives the single-space default, while a key
            // that holds null throws IllegalArgumentException.
            val __productId : String? = if (bundle.containsKey("productId")) {
                 bundle.getString("productId") ?: throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
            } else {
                 " "
            }
            // productName has no default, so both an absent key and a null value throw
            // IllegalArgumentException.
            if (!bundle.containsKey("productName")) {
                throw IllegalArgumentException("Required argument \"productName\" is missing and does not have an android:defaultValue")
            }
            val __productName : String? = bundle.getString("productName")
            if (__productName == null) {
                throw IllegalArgumentException("Argument \"productName\" is marked as non-null but was passed a null value.")
            }
            return AvailabilityFragmentArgs(
                productId = __productId!!,
                productName = __productName
            )
        }
    }

    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("productId", productId)
        bundle.putString("productName", productName)
        return bundle
    }
}

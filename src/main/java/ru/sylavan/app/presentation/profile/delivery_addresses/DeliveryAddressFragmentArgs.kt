/*
 * Carries the navigation argument of the delivery address screen, an array of Address parcelables
 * stored under the key "address". toBundle writes the array and fromBundle reads it back,
 * rejecting a bundle that lacks the key or holds a null value.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses

import android.os.Bundle
import androidx.navigation.NavArgs
import ru.sylavan.app.data.model.response.Address

data class DeliveryAddressFragmentArgs(
    val address: Array<Address>
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putParcelableArray("address", this.address)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DeliveryAddressFragmentArgs {
            // Sets the class loader so the Address parcelables can be unmarshalled.
            bundle.setClassLoader(DeliveryAddressFragmentArgs::class.java.classLoader)
            val __address : Array<Address>?
            if (bundle.containsKey("address")) {
                // Each element is cast to Address, so any other parcelable type throws
                // ClassCastException.
                __address = bundle.getParcelableArray("address")?.map { it as Address }?.toTypedArray()
                if (__address == null) {
                    throw IllegalArgumentException("Argument \"address\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"address\" is missing and does not have an android:defaultValue")
            }
            return DeliveryAddressFragmentArgs(__address)
        }
    }
}

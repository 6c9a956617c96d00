/*
 * Carries the single required navigation argument, orderId, and converts it to and from a Bundle
 * or a SavedStateHandle under the key "orderId". Both factory methods throw
 * IllegalArgumentException when the key is missing or its value is null, so every instance they
 * return holds a non-null id.
 */
package ru.sylavan.app.presentation.order.detail.offline_order

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OfflineOrderDetailFragmentArgs(
    val orderId: String,
) : NavArgs {

    /**
     * Writes the same key that fromBundle reads, so toBundle followed by fromBundle returns an
     * equal instance.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["orderId"] = this.orderId
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OfflineOrderDetailFragmentArgs {
            // Sets the class loader on the bundle before any value is read from it.
            bundle.setClassLoader(OfflineOrderDetailFragmentArgs::class.java.classLoader)
            val __orderId : String?
            if (bundle.containsKey("orderId")) {
                __orderId = bundle.getString("orderId")
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            return OfflineOrderDetailFragmentArgs(__orderId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OfflineOrderDetailFragmentArgs {
            val __orderId : String?
            if (savedStateHandle.contains("orderId")) {
                // The value read from the handle is typed as String?, and a stored null is
                // rejected just as a null from the bundle is.
                __orderId = savedStateHandle["orderId"]
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            return OfflineOrderDetailFragmentArgs(__orderId)
        }
    }
}

/*
 * Carries the one required navigation argument, orderId, between a Bundle or a SavedStateHandle
 * and a typed object, always under the key "orderId". toBundle and toSavedStateHandle write it
 * out. fromBundle and fromSavedStateHandle read it back and throw IllegalArgumentException when
 * the key is absent or its value is null.
 */
package ru.sylavan.app.presentation.order.detail.online_order

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OnlineOrderDetailFragmentArgs(
    val orderId: String
) : NavArgs {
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
        fun fromBundle(bundle: Bundle): OnlineOrderDetailFragmentArgs {
            // Sets the class loader before reading, so values in the bundle resolve with this
            // class's loader.
            bundle.classLoader = OnlineOrderDetailFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("orderId")) {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            } else {
                val orderId: String?
                orderId = bundle.getString("orderId")
                if (orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
                } else {
                    return OnlineOrderDetailFragmentArgs(orderId)
                }
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OnlineOrderDetailFragmentArgs {
            if (!savedStateHandle.contains("orderId")) {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            } else {
                // A key that is present but holds null still fails, through the elvis throw below.
                val orderId = savedStateHandle.get<String>("orderId")
                    ?: throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value")
                return OnlineOrderDetailFragmentArgs(orderId)
            }
        }
    }
}

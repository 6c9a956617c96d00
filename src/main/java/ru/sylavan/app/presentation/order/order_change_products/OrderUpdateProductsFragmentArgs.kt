/*
 * Carries the single required argument of the order products update screen, the order id as a
 * String, and converts it to and from a Bundle or a SavedStateHandle. Every conversion uses the
 * same "orderId" key, so a value written by toBundle or toSavedStateHandle is read back by the
 * matching factory. Both factories reject a missing key and a null value with an
 * IllegalArgumentException, each case with its own message.
 */
package ru.sylavan.app.presentation.order.order_change_products

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OrderUpdateProductsFragmentArgs(
    val orderId: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Stores the order id under the "orderId" key
        result["orderId"] = this.orderId
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderUpdateProductsFragmentArgs {
            // Sets the class loader before reading, so the values in the bundle are unpacked with
            // this class's loader.
            bundle.setClassLoader(OrderUpdateProductsFragmentArgs::class.java.classLoader)
            // An absent key fails here, while a key that is present but holds null fails below; an
            // empty string passes both checks.
            if (!bundle.containsKey("orderId")) {
                throw IllegalArgumentException(
                    "Required argument \"orderId\" is missing and " + "does not have an android:defaultValue"
                )
            } else {
                val orderId: String? = bundle.getString("orderId")
                return if (orderId == null) {
                    throw IllegalArgumentException(
                        "Argument \"orderId\" is marked as non-null " + "but was passed a null value."
                    )
                } else {
                    OrderUpdateProductsFragmentArgs(orderId)
                }
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OrderUpdateProductsFragmentArgs {
            // The handle gets the same two checks as the bundle, so both sources accept and reject
            // the same inputs.
            if (!savedStateHandle.contains("orderId")) {
                throw IllegalArgumentException(
                    "Required argument \"orderId\" is " +
                            "missing and does not have an android:defaultValue"
                )
            } else {
                val orderId: String? = savedStateHandle.get<String>("orderId")
                if (orderId == null) {
                    throw IllegalArgumentException(
                        "Argument \"orderId\" is marked as non-null " +
                                "but was passed a null value"
                    )
                } else {
                    return OrderUpdateProductsFragmentArgs(orderId)
                }
            }
        }
    }
}

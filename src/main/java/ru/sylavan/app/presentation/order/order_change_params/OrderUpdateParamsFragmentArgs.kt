/*
 * Navigation arguments for the order-update-parameters screen, holding one required string, the
 * order id. It converts to and from both a Bundle and a SavedStateHandle under the key "orderId".
 * Both readers accept only a present, non-null value and throw IllegalArgumentException otherwise.
 */
package ru.sylavan.app.presentation.order.order_change_params

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class OrderUpdateParamsFragmentArgs(
    val orderId: String
) : NavArgs {
    @Suppress("CanBeVal", "UNCHECKED_CAST")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("orderId", this.orderId)
        return result
    }

    @Suppress("CanBeVal", "UNCHECKED_CAST")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["orderId"] = this.orderId
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderUpdateParamsFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read, so
            // unparceling uses that loader.
            bundle.setClassLoader(OrderUpdateParamsFragmentArgs::class.java.classLoader)
            val __orderId : String?
            if (bundle.containsKey("orderId")) {
                __orderId = bundle.getString("orderId")
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            return OrderUpdateParamsFragmentArgs(__orderId)
        }

        /**
         * @return A new instance of OrderUpdateParamsFragmentArgs created from the given savedStateHandle
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                OrderUpdateParamsFragmentArgs {
            val __orderId : String?
            if (savedStateHandle.contains("orderId")) {
                __orderId = savedStateHandle["orderId"]
                if (__orderId == null) {
                    throw IllegalArgumentException("Argument \"orderId\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderId\" is missing and does not have an android:defaultValue")
            }
            return OrderUpdateParamsFragmentArgs(__orderId)
        }
    }
}

/*
 * Carries this sheet's navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "productId" and "productName". productName is required.
 * productId is optional and defaults to a single-space string when its key is absent. Both readers
 * apply the same rules: a missing productName throws IllegalArgumentException, and so does a key
 * that is present but holds null. Both writers always store both keys, so a round trip gives back
 * equal values.
 */
package ru.sylavan.app.presentation.product.calvoria.ds

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CalvoRiaFragmentDSArgs(
    val productName: String,
    val productId: String = " "
) : NavArgs {
    fun toBundle(): Bundle {
        val __outBundle = Bundle()
        __outBundle.putString("productId", this.productId)
        __outBundle.putString("productName", this.productName)
        return __outBundle
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __outSavedStateHandle = SavedStateHandle()
        __outSavedStateHandle["productId"] = this.productId
        __outSavedStateHandle["productName"] = this.productName
        return __outSavedStateHandle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CalvoRiaFragmentDSArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(CalvoRiaFragmentDSArgs::class.java.classLoader)
            val __arg_productId : String
            // A present key holding null is rejected rather than replaced by the default; only an
            // absent key yields " ".
            if (bundle.containsKey("productId")) {
                __arg_productId = bundle.getString("productId") ?:
                        throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
            } else {
                __arg_productId = " "
            }
            val __arg_productName : String
            if (bundle.containsKey("productName")) {
                __arg_productName = bundle.getString("productName") ?:
                        throw IllegalArgumentException("Argument \"productName\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"productName\" is missing and does not have an android:defaultValue")
            }
            // The constructor takes productName first, so the arguments are passed in that order
            // and not in the order they were read.
            return CalvoRiaFragmentDSArgs(__arg_productName, __arg_productId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): CalvoRiaFragmentDSArgs {
            val __arg_productId : String?
            if (savedStateHandle.contains("productId")) {
                __arg_productId = savedStateHandle["productId"]
                if (__arg_productId == null) {
                    throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value")
                }
            } else {
                __arg_productId = " "
            }
            val __arg_productName : String?
            if (savedStateHandle.contains("productName")) {
                __arg_productName = savedStateHandle["productName"]
                if (__arg_productName == null) {
                    throw IllegalArgumentException("Argument \"productName\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productName\" is missing and does not have an android:defaultValue")
            }
            return CalvoRiaFragmentDSArgs(__arg_productName, __arg_productId)
        }
    }
}

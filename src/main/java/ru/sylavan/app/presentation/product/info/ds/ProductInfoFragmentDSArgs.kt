/*
 * Holds this screen's navigation arguments, productName and productId, and converts them to and
 * from a Bundle or a SavedStateHandle under the keys "productName" and "productId". productName is
 * required, and both readers throw IllegalArgumentException when its key is missing or maps to
 * null. productId takes the constructor's default when its key is absent, but a key that is
 * present with a null value also throws. The two writers store both keys, so their output reads
 * back into an equal instance.
 */
package ru.sylavan.app.presentation.product.info.ds

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProductInfoFragmentDSArgs(
    val productName: String,
    val productId: String = " ",
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductInfoFragmentDSArgs {
            // Sets the class loader before any value is read, so the bundle can unparcel its
            // contents with this app's classes.
            bundle.classLoader = ProductInfoFragmentDSArgs::class.java.classLoader
            val productId: String
            // An absent key falls back to the default, while a key that is present but maps to
            // null counts as an error.
            if (bundle.containsKey("productId")) {
                productId = bundle.getString("productId") ?: throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
            } else {
                productId = " "
            }
            val productName : String
            if (bundle.containsKey("productName")) {
                productName = bundle.getString("productName")
                    ?: throw IllegalArgumentException("Argument \"productName\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"productName\" is missing and does not have an android:defaultValue")
            }
            return ProductInfoFragmentDSArgs(productName, productId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductInfoFragmentDSArgs {
            val productId : String
            if (savedStateHandle.contains("productId")) {
                productId = savedStateHandle["productId"]
                    ?: throw IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value")
            } else {
                productId = " "
            }
            val productName : String
            if (savedStateHandle.contains("productName")) {
                productName = savedStateHandle["productName"]
                    ?: throw IllegalArgumentException("Argument \"productName\" is marked as non-null but was passed a null value")
            } else {
                throw IllegalArgumentException("Required argument \"productName\" is missing and does not have an android:defaultValue")
            }
            return ProductInfoFragmentDSArgs(productName, productId)
        }
    }
    /**
     * Both keys are always written, including a productId that still holds its default.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("productId", this.productId)
        result.putString("productName", this.productName)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["productId"] = this.productId
        result["productName"] = this.productName
        return result
    }
}

/*
 * Carries one description string as navigation arguments and converts it to and from a Bundle or
 * SavedStateHandle under the key "description". Reading falls back to an empty string when the key
 * is absent. A key that is present but holds null is rejected with an IllegalArgumentException.
 * Writing always stores the current value, so writing and then reading gives back an equal
 * instance.
 */
package ru.sylavan.app.presentation.product.root.dialog

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProductOfferDescriptionFragmentArgs(val description: String = "") : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("description", this.description)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("description", this.description)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductOfferDescriptionFragmentArgs {
            // The class loader is set before any value is read, so the bundle can unparcel its
            // contents.
            bundle.setClassLoader(ProductOfferDescriptionFragmentArgs::class.java.classLoader)
            val __description: String?
            if (bundle.containsKey("description")) {
                __description = bundle.getString("description")
                if (__description == null) {
                    throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.")
                }
            } else {
                // A missing key gets the same empty-string default as the constructor.
                __description = ""
            }
            return ProductOfferDescriptionFragmentArgs(__description)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductOfferDescriptionFragmentArgs {
            val __description: String?
            if (savedStateHandle.contains("description")) {
                __description = savedStateHandle["description"]
                if (__description == null) {
                    throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value")
                }
            } else {
                __description = ""
            }
            return ProductOfferDescriptionFragmentArgs(__description)
        }
    }
}

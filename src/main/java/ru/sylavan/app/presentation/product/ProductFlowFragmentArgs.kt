/*
 * Holds the two arguments of the product flow and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "productParameters" and "isFromHome". productParameters is
 * required and must be non-null, while isFromHome falls back to false when its key is absent.
 * Every conversion checks by reflection whether ProductParameters is Parcelable or Serializable
 * and throws UnsupportedOperationException if it is neither. So changing that type's interfaces
 * fails at run time here, not at compile time. Each fromX function reads back exactly the keys its
 * matching toX function writes.
 */
package ru.sylavan.app.presentation.product

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import java.io.Serializable

import ru.sylavan.app.presentation.model.ProductParameters

data class ProductFlowFragmentArgs(
    val productParameters: ProductParameters,
    val isFromHome: Boolean = false,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested before Serializable, so a type that implements both is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ProductParameters::class.java)) {
            result.putParcelable("productParameters", this.productParameters as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProductParameters::class.java)) {
            result.putSerializable("productParameters", this.productParameters)
        } else {
            throw UnsupportedOperationException(
                ProductParameters::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        result.putBoolean("isFromHome", this.isFromHome)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(ProductParameters::class.java)) {
            result.set("productParameters", this.productParameters as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ProductParameters::class.java)) {
            result.set("productParameters", this.productParameters as Serializable)
        } else {
            throw UnsupportedOperationException(
                ProductParameters::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        result.set("isFromHome", this.isFromHome)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductFlowFragmentArgs {
            // Setting the bundle's class loader to the app's loader lets it unmarshal a Parcelable
            // ProductParameters class that the default loader may not find.
            bundle.classLoader = ProductFlowFragmentArgs::class.java.classLoader
            val __productParameters : ProductParameters?
            if (bundle.containsKey("productParameters")) {
                if (Parcelable::class.java.isAssignableFrom(ProductParameters::class.java) ||
                        Serializable::class.java.isAssignableFrom(ProductParameters::class.java)) {
                    // The nullable cast lets a key stored with a null value pass through to the
                    // null check below, while a value of some other type throws ClassCastException
                    // here.
                    __productParameters =
                        bundle.get("productParameters") as ProductParameters?
                } else {
                    throw UnsupportedOperationException(
                        ProductParameters::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__productParameters == null) {
                    throw IllegalArgumentException("""Argument "productParameters" is marked as non-null but was passed a null value.""")
                }
            } else {
                // Unlike isFromHome, a missing productParameters key is an error, because it has
                // no default.
                throw IllegalArgumentException("Required argument \"productParameters\" is missing and does not have an android:defaultValue")
            }
            val __isFromHome : Boolean
            // An absent key gives false, which matches the constructor's default value.
            if (bundle.containsKey("isFromHome")) {
                __isFromHome = bundle.getBoolean("isFromHome")
            } else  {
                __isFromHome = false
            }
            return ProductFlowFragmentArgs(__productParameters, __isFromHome)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductFlowFragmentArgs {
            val __productParameters : ProductParameters?
            if (savedStateHandle.contains("productParameters")) {
                if (Parcelable::class.java.isAssignableFrom(ProductParameters::class.java) ||
                        Serializable::class.java.isAssignableFrom(ProductParameters::class.java)) {
                    __productParameters =
                        savedStateHandle["productParameters"]
                } else {
                    throw UnsupportedOperationException(
                        ProductParameters::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__productParameters == null) {
                    throw IllegalArgumentException("Argument \"productParameters\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productParameters\" is missing and does not have an android:defaultValue")
            }
            val __isFromHome : Boolean?
            if (savedStateHandle.contains("isFromHome")) {
                // The handle can hold null under a present key, so this path checks for null and
                // rejects it. It does not read a null as false.
                __isFromHome = savedStateHandle["isFromHome"]
                if (__isFromHome == null) {
                    throw IllegalArgumentException("Argument \"isFromHome\" of type boolean does not support null values")
                }
            } else  {
                __isFromHome = false
            }
            return ProductFlowFragmentArgs(__productParameters, __isFromHome)
        }
    }
}

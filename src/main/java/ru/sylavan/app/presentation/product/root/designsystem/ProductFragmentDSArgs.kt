/*
 * Carries two navigation arguments, a required ProductParameters and an isFromHome flag that
 * defaults to false, and converts them to and from a Bundle and a SavedStateHandle. Both writers
 * store the values under the keys "isFromHome" and "productParameters". They choose Parcelable or
 * Serializable storage by checking at run time which interface ProductParameters implements. The
 * readers use the same keys, so a key name must change in writer and reader together. Reading
 * fails with IllegalArgumentException when productParameters is absent or null, while a missing
 * flag falls back to false.
 */
package ru.sylavan.app.presentation.product.root.designsystem

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import ru.sylavan.app.presentation.model.ProductParameters
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProductFragmentDSArgs(
    val productParameters: ProductParameters,
    val isFromHome: Boolean = false,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("isFromHome", this.isFromHome)
        // The check runs on the ProductParameters class, not on the instance, so every call takes
        // the same branch. Parcelable is tried first, so a type that implements both interfaces is
        // stored as Parcelable.
        if (Parcelable::class.java
                .isAssignableFrom(ProductParameters::class.java)
        ) {
            result.putParcelable("productParameters", this.productParameters as Parcelable)
        } else {
            if (!Serializable::class.java
                    .isAssignableFrom(ProductParameters::class.java)
            ) {
                // Reached only when ProductParameters implements neither interface, in which case
                // the partly filled Bundle is dropped and nothing is returned.
                throw UnsupportedOperationException((ProductParameters::class.java.name
                    .toString() + " must implement Parcelable or Serializable or must be an Enum."))
            }

            result.putSerializable("productParameters", this.productParameters as Serializable)
        }

        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // Mirrors toBundle with the same keys and the same Parcelable-then-Serializable order, so
        // either form can be read back by the matching from method.
        result.set("isFromHome", this.isFromHome)
        if (Parcelable::class.java
                .isAssignableFrom(ProductParameters::class.java)
        ) {
            result.set("productParameters", this.productParameters as Parcelable)
        } else {
            if (!Serializable::class.java
                    .isAssignableFrom(ProductParameters::class.java)
            ) {
                throw UnsupportedOperationException((ProductParameters::class.java.name
                    .toString() + " must implement Parcelable or Serializable or must be an Enum."))
            }

            result.set("productParameters", this.productParameters as Serializable)
        }

        return result
    }


    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductFragmentDSArgs {
            // The default for isFromHome is held as Any and cast to Boolean below, and the cast
            // succeeds because the stored value is the Boolean false.
            val __result: Any = false
            // The class loader is set before any read so that a Parcelable ProductParameters made
            // from the app's own classes can be unparcelled.
            bundle.setClassLoader(ProductFragmentDSArgs::class.java.classLoader)
            val _isFromHome: Boolean
            if (bundle.containsKey("isFromHome")) {
                _isFromHome = bundle.getBoolean("isFromHome")
            } else {
                _isFromHome = __result as Boolean
            }

            if (!bundle.containsKey("productParameters")) {
                throw IllegalArgumentException("Required argument \"productParameters\" is missing and does not have an android:defaultValue")
            } else {
                if (!Parcelable::class.java
                        .isAssignableFrom(ProductParameters::class.java) && !Serializable::class.java
                        .isAssignableFrom(ProductParameters::class.java)
                ) {
                    throw UnsupportedOperationException((ProductParameters::class.java.name
                        .toString() + " must implement Parcelable or Serializable or must be an Enum."))
                } else {
                    // A key that is present but holds null passes the containsKey check above and
                    // is rejected just below. A value of another type fails this cast with
                    // ClassCastException.
                    val _productParameters = bundle.get("productParameters") as ProductParameters?
                    return if (_productParameters == null) {
                        throw IllegalArgumentException("Argument \"productParameters\" is marked as non-null but was passed a null value.")
                    } else {
                        ProductFragmentDSArgs(_productParameters, _isFromHome)
                    }
                }
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductFragmentDSArgs {
            val _isFromHome: Boolean
            if (savedStateHandle.contains("isFromHome")) {
                // A key that is present but holds null is rejected here, while an absent key falls
                // back to false below.
                _isFromHome = savedStateHandle.get<Boolean>("isFromHome")
                    ?: throw IllegalArgumentException("Argument \"isFromHome\" of type boolean does not support null values")
            } else {
                _isFromHome = false
            }

            val productParameters: ProductParameters?

            if (!savedStateHandle.contains("productParameters")) {
                throw IllegalArgumentException("Required argument \"productParameters\" is missing and does not have an android:defaultValue")
            } else if (!Parcelable::class.java
                    .isAssignableFrom(ProductParameters::class.java) && !Serializable::class.java
                    .isAssignableFrom(ProductParameters::class.java)
            ) {
                throw UnsupportedOperationException((ProductParameters::class.java.name
                    .toString() + " must implement Parcelable or Serializable or must be an Enum."))
            } else {
                // As in fromBundle, a present key holding null passes the contains check and ends
                // in an IllegalArgumentException.
                productParameters = savedStateHandle.get<ProductParameters>("productParameters")
                return if (productParameters == null) {
                    throw IllegalArgumentException("Argument \"productParameters\" is marked as non-null but was passed a null value")
                } else {
                    ProductFragmentDSArgs(productParameters, _isFromHome)
                }
            }
        }
    }
}

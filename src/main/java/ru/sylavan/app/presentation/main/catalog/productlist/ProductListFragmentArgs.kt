/*
 * Carries a ProductListParameters value between navigation destinations inside a Bundle under the
 * key "productListParameters". toBundle and fromBundle are inverses: one writes the value as a
 * Parcelable or a Serializable, and the other reads it back. The check at run time picks whichever
 * interface the class implements, with Parcelable tried first. A missing key, a null value, or a
 * class that implements neither interface fails with an exception rather than a default.
 */
package ru.sylavan.app.presentation.main.catalog.productlist

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import ru.sylavan.app.presentation.model.ProductListParameters

data class ProductListFragmentArgs(
    val productListParameters: ProductListParameters
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // If the class implements both interfaces, Parcelable wins.
        if (Parcelable::class.java.isAssignableFrom(ProductListParameters::class.java)) {
            result.putParcelable("productListParameters", this.productListParameters as Parcelable)
        } else if (java.io.Serializable::class.java.isAssignableFrom(ProductListParameters::class.java)) {
            result.putSerializable("productListParameters", this.productListParameters as java.io.Serializable)
        } else {
            // Reached only when the class implements neither interface.
            throw UnsupportedOperationException(ProductListParameters::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductListFragmentArgs {
            // The Bundle needs the app class loader to unmarshal a custom Parcelable class.
            bundle.setClassLoader(ProductListFragmentArgs::class.java.classLoader)
            val __productListParameters : ProductListParameters?
            if (bundle.containsKey("productListParameters")) {
                if (Parcelable::class.java.isAssignableFrom(ProductListParameters::class.java) ||
                        java.io.Serializable::class.java.isAssignableFrom(ProductListParameters::class.java)) {
                    // Bundle.get covers both storage forms, so one cast reads either kind.
                    __productListParameters =
                            bundle.get("productListParameters") as ProductListParameters?
                } else {
                    throw UnsupportedOperationException(ProductListParameters::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key with a null value is rejected just like a missing key.
                if (__productListParameters == null) {
                    throw IllegalArgumentException("Argument \"productListParameters\" is marked as non-null but was passed a null value.")
                }
            } else {
                // No default exists, so the argument is required.
                throw IllegalArgumentException("Required argument \"productListParameters\" is missing and does not have an android:defaultValue")
            }
            return ProductListFragmentArgs(__productListParameters)
        }
    }
}

package ru.sylavan.app.presentation.main.catalog.productlist.ds

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.sylavan.app.presentation.model.ProductListParameters

/**
 * Navigation arguments for the product list; the single required argument is stored under the key
 * "productListParameters".
 */
data class ProductListFragmentDSArgs(
    val productListParameters: ProductListParameters,
) : NavArgs {
    /**
     * Parcelable is checked before Serializable, so a type implementing both is written as
     * Parcelable.
     */
    fun toBundle(): Bundle =
        Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(ProductListParameters::class.java)) {
                putParcelable("productListParameters", this@ProductListFragmentDSArgs.productListParameters as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ProductListParameters::class.java)) {
                putSerializable("productListParameters", this@ProductListFragmentDSArgs.productListParameters as Serializable)
            } else {
                // Thrown when the parameters type is neither Parcelable nor Serializable; the
                // check is on the class, not on the instance.
                throw UnsupportedOperationException("${ProductListParameters::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
        }

    /**
     * Uses the same key and the same Parcelable-then-Serializable order as toBundle, so either
     * form can be read back.
     */
    fun toSavedStateHandle(): SavedStateHandle =
        SavedStateHandle().apply {
            if (Parcelable::class.java.isAssignableFrom(ProductListParameters::class.java)) {
                set("productListParameters", this@ProductListFragmentDSArgs.productListParameters as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(ProductListParameters::class.java)) {
                set("productListParameters", this@ProductListFragmentDSArgs.productListParameters as Serializable)
            } else {
                throw UnsupportedOperationException("${ProductListParameters::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
        }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ProductListFragmentDSArgs {
            // The class loader is set before reading so a Parcelable value can be rebuilt from the
            // bundle.
            bundle.setClassLoader(ProductListFragmentDSArgs::class.java.classLoader)

            val __productListParameters: ProductListParameters?
            if (bundle.containsKey("productListParameters")) {
                if (!Parcelable::class.java.isAssignableFrom(ProductListParameters::class.java) &&
                    !Serializable::class.java.isAssignableFrom(ProductListParameters::class.java)
                ) {
                    throw UnsupportedOperationException("${ProductListParameters::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }

                // The untyped get is cast to the parameters type; a value of another type fails
                // here with ClassCastException.
                __productListParameters = bundle.get("productListParameters") as ProductListParameters?

                if (__productListParameters == null) {
                    throw IllegalArgumentException("Argument \"productListParameters\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productListParameters\" is missing and does not have an android:defaultValue")
            }

            return ProductListFragmentDSArgs(
                productListParameters = __productListParameters,
            )
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProductListFragmentDSArgs {
            val __productListParameters: ProductListParameters?

            if (savedStateHandle.contains("productListParameters")) {
                if (!Parcelable::class.java.isAssignableFrom(ProductListParameters::class.java) &&
                    !Serializable::class.java.isAssignableFrom(ProductListParameters::class.java)
                ) {
                    throw UnsupportedOperationException("${ProductListParameters::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                }

                // The type is inferred from the declared variable; a present but null value is
                // rejected just below.
                __productListParameters = savedStateHandle.get("productListParameters")

                if (__productListParameters == null) {
                    throw IllegalArgumentException("Argument \"productListParameters\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"productListParameters\" is missing and does not have an android:defaultValue")
            }

            return ProductListFragmentDSArgs(
                productListParameters = __productListParameters,
            )
        }
    }
}

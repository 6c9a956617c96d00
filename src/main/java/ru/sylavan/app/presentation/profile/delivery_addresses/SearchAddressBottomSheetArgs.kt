/*
 * Holds the single required "params" value for the address search sheet and converts it to and
 * from a Bundle or a SavedStateHandle under the key "params". Each direction checks at run time
 * whether Params is Parcelable or Serializable and picks the matching way to store or read it.
 * Params is declared Parcelable through @Parcelize, so the Parcelable branch is the one taken.
 * Reading throws IllegalArgumentException when the key is missing or holds null, so every caller
 * must supply Params. The fragment's navArgs delegate obtains its value through fromBundle.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable

data class SearchAddressBottomSheetArgs(
    val params: SearchAddressBottomSheet.Params
) : NavArgs {
    /**
     * Checks Parcelable first, so a type that was both Parcelable and Serializable would go
     * through putParcelable. The final branch throws when Params is neither.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SearchAddressBottomSheet.Params::class.java)) {
            result.putParcelable("params", this.params as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SearchAddressBottomSheet.Params::class.java)) {
            result.putSerializable("params", this.params as Serializable)
        } else {
            throw UnsupportedOperationException(
                SearchAddressBottomSheet.Params::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    /**
     * Uses the same key and branch order as toBundle, so a handle built here can be read back by
     * fromSavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(SearchAddressBottomSheet.Params::class.java)) {
            result["params"] = this.params as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(SearchAddressBottomSheet.Params::class.java)) {
            result["params"] = this.params as Serializable?
        } else {
            throw UnsupportedOperationException(
                SearchAddressBottomSheet.Params::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchAddressBottomSheetArgs {
            // Sets the class loader before reading so that Params can be rebuilt from the bundle's
            // parcelled data using this app's classes.
            bundle.classLoader = SearchAddressBottomSheetArgs::class.java.classLoader
            val __params : SearchAddressBottomSheet.Params?
            if (bundle.containsKey("params")) {
                if (Parcelable::class.java.isAssignableFrom(SearchAddressBottomSheet.Params::class.java) ||
                            Serializable::class.java.isAssignableFrom(SearchAddressBottomSheet.Params::class.java)) {
                    // The untyped get is followed by a cast, which throws ClassCastException if a
                    // value of another type sits under "params".
                    __params = bundle.get("params") as SearchAddressBottomSheet.Params?
                } else {
                    throw UnsupportedOperationException(
                        SearchAddressBottomSheet.Params::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // Rejects a present key that holds null, so the returned args always carry
                // non-null params.
                if (__params == null) {
                    throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value.")
                }
            } else {
                // Throws because there is no default value to fall back on when the key is absent.
                throw IllegalArgumentException("Required argument \"params\" is missing and does" +
                            " not have an android:defaultValue")
            }
            return SearchAddressBottomSheetArgs(__params)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                SearchAddressBottomSheetArgs {
            val __params : SearchAddressBottomSheet.Params?
            if (savedStateHandle.contains("params")) {
                if (Parcelable::class.java.isAssignableFrom(SearchAddressBottomSheet.Params::class.java) ||
                            Serializable::class.java.isAssignableFrom(SearchAddressBottomSheet.Params::class.java)) {
                    // Reads the stored object directly from the handle; no class loader is set
                    // here, unlike in fromBundle.
                    __params = savedStateHandle.get<SearchAddressBottomSheet.Params?>("params")
                } else {
                    throw UnsupportedOperationException(
                        SearchAddressBottomSheet.Params::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // Applies the same null rule as fromBundle, so both readers accept and reject the
                // same inputs.
                if (__params == null) {
                    throw IllegalArgumentException("Argument \"params\" is marked as non-null but was passed a null value")
                }
            } else {
                // Throws for a missing key, just as fromBundle does.
                throw IllegalArgumentException("Required argument \"params\" is missing and does" +
                            " not have an android:defaultValue")
            }
            return SearchAddressBottomSheetArgs(__params)
        }
    }
}

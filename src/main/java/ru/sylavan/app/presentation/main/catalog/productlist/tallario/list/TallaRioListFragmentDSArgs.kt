/*
 * Converts the screen's single required argument between the Bundle and SavedStateHandle forms
 * used by navigation. Writing stores the value as Parcelable if TallaRioParameters implements
 * Parcelable, otherwise as Serializable, and otherwise throws. Reading requires the key to be
 * present with a non-null value. The interface checks run on the class at runtime, so the branch
 * taken depends only on which interface TallaRioParameters implements.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.tallario.list

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.sylavan.app.presentation.main.catalog.productlist.TallaRioParameters

/**
 * Args for the [TallaRioListFragmentDS] screen.
 */
public data class TallaRioListFragmentDSArgs(
  public val productListParameters: TallaRioParameters
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type implementing both interfaces is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(TallaRioParameters::class.java)) {
      result.putParcelable("productListParameters",
          this.productListParameters as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TallaRioParameters::class.java)) {
      result.putSerializable("productListParameters",
          this.productListParameters as Serializable)
    } else {
      // Thrown when TallaRioParameters implements neither interface, because a Bundle cannot
      // store the value otherwise.
      throw UnsupportedOperationException(TallaRioParameters::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Uses the same branch order as toBundle and stores the value under the key that
   * fromSavedStateHandle reads.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(TallaRioParameters::class.java)) {
      result.set("productListParameters",
          this.productListParameters as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TallaRioParameters::class.java)) {
      result.set("productListParameters",
          this.productListParameters as Serializable)
    } else {
      throw UnsupportedOperationException(TallaRioParameters::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  public companion object {
    /**
     * Reads the argument back from a Bundle, throwing IllegalArgumentException when the key is
     * absent or its value is null.
     */
    @JvmStatic
    public fun fromBundle(bundle: Bundle): TallaRioListFragmentDSArgs {
      // Sets the class loader before reading, so the Bundle can rebuild the stored
      // TallaRioParameters object from the app's classes.
      bundle.setClassLoader(TallaRioListFragmentDSArgs::class.java.classLoader)
      val __productListParameters : TallaRioParameters?
      if (bundle.containsKey("productListParameters")) {
        if (Parcelable::class.java.isAssignableFrom(TallaRioParameters::class.java) ||
            Serializable::class.java.isAssignableFrom(TallaRioParameters::class.java)) {
          // If a value of another type is stored under the key, this cast fails with
          // ClassCastException.
          __productListParameters = bundle.get("productListParameters") as TallaRioParameters?
        } else {
          throw UnsupportedOperationException(TallaRioParameters::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present with a null value is rejected here, separately from the
        // missing-key case below.
        if (__productListParameters == null) {
          throw IllegalArgumentException("Argument \"productListParameters\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productListParameters\" is missing and does not have an android:defaultValue")
      }
      return TallaRioListFragmentDSArgs(__productListParameters)
    }

    /**
     * Reads the argument from a SavedStateHandle with the same presence and null rules as
     * fromBundle; no class loader is set here.
     */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TallaRioListFragmentDSArgs {
      val __productListParameters : TallaRioParameters?
      if (savedStateHandle.contains("productListParameters")) {
        if (Parcelable::class.java.isAssignableFrom(TallaRioParameters::class.java) ||
            Serializable::class.java.isAssignableFrom(TallaRioParameters::class.java)) {
          __productListParameters =
              savedStateHandle.get<TallaRioParameters?>("productListParameters")
        } else {
          throw UnsupportedOperationException(TallaRioParameters::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__productListParameters == null) {
          throw IllegalArgumentException("Argument \"productListParameters\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"productListParameters\" is missing and does not have an android:defaultValue")
      }
      return TallaRioListFragmentDSArgs(__productListParameters)
    }
  }
}

/*
 * Holds the one required navigation argument, `bannerDetails`, and converts it to and from a
 * `Bundle` or a `SavedStateHandle` under the key "bannerDetails". Every conversion tests at
 * runtime whether `BannerDetailsParameters` implements `Parcelable` and then `Serializable`, and
 * throws `UnsupportedOperationException` if it implements neither. These tests look at the class,
 * not the instance, so each call takes the same branch. The readers throw
 * `IllegalArgumentException` when the key is absent or maps to null, so every instance they return
 * holds a non-null value. `toBundle` pairs with `fromBundle`, and `toSavedStateHandle` pairs with
 * `fromSavedStateHandle`.
 */
package ru.sylavan.app.presentation.main.promotions.welrorio.ds

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.sylavan.app.presentation.main.promotions.welrorio.BannerDetailsParameters

data class WelroRioFragmentDSArgs(
  val bannerDetails: BannerDetailsParameters
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // `Parcelable` is tested first, so a type implementing both interfaces is stored as a
    // `Parcelable`.
    if (Parcelable::class.java.isAssignableFrom(BannerDetailsParameters::class.java)) {
      result.putParcelable("bannerDetails", this.bannerDetails as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BannerDetailsParameters::class.java)) {
      result.putSerializable("bannerDetails", this.bannerDetails as Serializable)
    } else {
      throw UnsupportedOperationException(BannerDetailsParameters::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(BannerDetailsParameters::class.java)) {
      // Stored under the same key that `fromSavedStateHandle` reads back.
      result.set("bannerDetails", this.bannerDetails as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(BannerDetailsParameters::class.java)) {
      result.set("bannerDetails", this.bannerDetails as Serializable)
    } else {
      throw UnsupportedOperationException(BannerDetailsParameters::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WelroRioFragmentDSArgs {
      // The class loader is set before reading so that the Bundle can unmarshal a value of this
      // app's own class when it is read.
      bundle.setClassLoader(WelroRioFragmentDSArgs::class.java.classLoader)
      val __bannerDetails : BannerDetailsParameters?
      if (bundle.containsKey("bannerDetails")) {
        if (Parcelable::class.java.isAssignableFrom(BannerDetailsParameters::class.java) ||
            Serializable::class.java.isAssignableFrom(BannerDetailsParameters::class.java)) {
          // `get` returns whatever the key holds. The cast lets null through to the check below
          // and throws `ClassCastException` if the key holds a value of another type.
          __bannerDetails = bundle.get("bannerDetails") as BannerDetailsParameters?
        } else {
          throw UnsupportedOperationException(BannerDetailsParameters::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // For example, a Bundle containing "bannerDetails" mapped to null fails here, while a
        // Bundle without the key fails in the else branch instead.
        if (__bannerDetails == null) {
          throw IllegalArgumentException("Argument \"bannerDetails\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bannerDetails\" is missing and does not have an android:defaultValue")
      }
      return WelroRioFragmentDSArgs(__bannerDetails)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        WelroRioFragmentDSArgs {
      val __bannerDetails : BannerDetailsParameters?
      if (savedStateHandle.contains("bannerDetails")) {
        if (Parcelable::class.java.isAssignableFrom(BannerDetailsParameters::class.java) ||
            Serializable::class.java.isAssignableFrom(BannerDetailsParameters::class.java)) {
          // Unlike `fromBundle`, no class loader is set before reading from the handle.
          __bannerDetails = savedStateHandle["bannerDetails"]
        } else {
          throw UnsupportedOperationException(BannerDetailsParameters::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__bannerDetails == null) {
          throw IllegalArgumentException("Argument \"bannerDetails\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bannerDetails\" is missing and does not have an android:defaultValue")
      }
      return WelroRioFragmentDSArgs(__bannerDetails)
    }
  }
}

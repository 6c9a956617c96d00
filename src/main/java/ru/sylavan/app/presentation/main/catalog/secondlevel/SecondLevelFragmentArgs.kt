/*
 * Carries the parent Category between navigation destinations by storing it in a Bundle under the
 * "categoryInfo" key and reading it back. Both directions check at runtime whether Category is
 * Parcelable or Serializable. They throw UnsupportedOperationException if it is neither.
 * fromBundle also rejects a missing or null value, so any instance it returns holds a category.
 */
package ru.sylavan.app.presentation.main.catalog.secondlevel

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

import ru.sylavan.app.domain.model.Category

data class SecondLevelFragmentArgs(
  val categoryInfo: Category
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a Category implementing both interfaces is stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Category::class.java)) {
      result.putParcelable("categoryInfo", this.categoryInfo as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Category::class.java)) {
      result.putSerializable("categoryInfo", this.categoryInfo as Serializable)
    } else {
      throw UnsupportedOperationException(Category::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SecondLevelFragmentArgs {
      // Sets the bundle's class loader to this class's loader so the stored Category can be
      // rebuilt when the bundle is read.
      bundle.setClassLoader(SecondLevelFragmentArgs::class.java.classLoader)
      val __categoryInfo : Category?
      if (bundle.containsKey("categoryInfo")) {
        if (Parcelable::class.java.isAssignableFrom(Category::class.java) ||
            Serializable::class.java.isAssignableFrom(Category::class.java)) {
          // The generic get reads either stored form, and the cast to Category works for both.
          __categoryInfo = bundle.get("categoryInfo") as Category?
        } else {
          throw UnsupportedOperationException(Category::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__categoryInfo == null) {
          throw IllegalArgumentException("Argument \"categoryInfo\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"categoryInfo\" is missing and does not have an android:defaultValue")
      }
      return SecondLevelFragmentArgs(__categoryInfo)
    }
  }
}

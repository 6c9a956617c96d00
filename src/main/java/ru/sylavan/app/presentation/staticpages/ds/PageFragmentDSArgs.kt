/*
 * Carries a page object and a section name between navigation destinations by writing them to, and
 * reading them back from, either a Bundle or a SavedStateHandle under the keys "page" and
 * "section_name". The writers choose Parcelable or Serializable storage by inspecting the PageVO
 * class at runtime. The readers require both keys to be present and non-null and throw
 * IllegalArgumentException otherwise. Each reader expects data stored under the same keys its
 * matching writer uses.
 */
package ru.sylavan.app.presentation.staticpages.ds

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import java.io.Serializable
import ru.sylavan.app.presentation.staticpages.model.PageVO

data class PageFragmentDSArgs(
    val page: PageVO,

    val sectionName: String,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
      // The test is on the PageVO class, not on this instance, so every call takes the same
      // branch; Parcelable wins when PageVO implements both interfaces.
      if (Parcelable::class.java.isAssignableFrom(PageVO::class.java)) {
        result.putParcelable("page", this.page as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PageVO::class.java)) {
        result.putSerializable("page", this.page as Serializable)
      } else {
        // Reached only if PageVO implements neither interface, in which case every call throws and
        // no Bundle is produced.
        throw UnsupportedOperationException(PageVO::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
        // The key is "section_name", not the property name; fromBundle reads this exact key.
        result.putString("section_name", this.sectionName)
        return result
    }

    /**
     * Builds a new handle holding the same two keys as toBundle, so fromSavedStateHandle can read
     * it back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(PageVO::class.java)) {
          result.set("page", this.page as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PageVO::class.java)) {
          result.set("page", this.page as Serializable)
        } else {
          throw UnsupportedOperationException(PageVO::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("section_name", this.sectionName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PageFragmentDSArgs {
            // Setting the class loader lets the Bundle rebuild the stored PageVO with the app's
            // classes when it is unparcelled.
            bundle.classLoader = PageFragmentDSArgs::class.java.classLoader
            val __page : PageVO?
            if (bundle.containsKey("page")) {
                if (Parcelable::class.java.isAssignableFrom(PageVO::class.java) ||
                    Serializable::class.java.isAssignableFrom(PageVO::class.java)) {
                    // The value comes back in whatever form it was stored in; a value under "page"
                    // that is not a PageVO makes this cast throw ClassCastException.
                    __page = bundle.get("page") as PageVO?
                } else {
                    throw UnsupportedOperationException(PageVO::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key, so the
                // returned args never carry a null page.
                if (__page == null) {
                    throw IllegalArgumentException("Argument \"page\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"page\" is missing and does not have an android:defaultValue")
            }
            val __sectionName : String?
            if (bundle.containsKey("section_name")) {
                // getString also returns null when the stored value is not a String, and that case
                // then fails the null check below.
                __sectionName = bundle.getString("section_name")
                if (__sectionName == null) {
                    throw IllegalArgumentException("Argument \"section_name\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"section_name\" is missing and does not have an android:defaultValue")
            }
            return PageFragmentDSArgs(__page, __sectionName)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PageFragmentDSArgs {
            // Follows the same presence and null checks as fromBundle, reading values from the
            // handle instead of a Bundle.
            val __page : PageVO?
            if (savedStateHandle.contains("page")) {
                if (Parcelable::class.java.isAssignableFrom(PageVO::class.java) ||
                    Serializable::class.java.isAssignableFrom(PageVO::class.java)) {
                    __page = savedStateHandle["page"]
                } else {
                    throw UnsupportedOperationException(PageVO::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__page == null) {
                    throw IllegalArgumentException("Argument \"page\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"page\" is missing and does not have an android:defaultValue")
            }
            val __sectionName : String?
            if (savedStateHandle.contains("section_name")) {
                __sectionName = savedStateHandle["section_name"]
                if (__sectionName == null) {
                    throw IllegalArgumentException("Argument \"section_name\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"section_name\" is missing and does not have an android:defaultValue")
            }
            return PageFragmentDSArgs(__page, __sectionName)
        }
    }
}

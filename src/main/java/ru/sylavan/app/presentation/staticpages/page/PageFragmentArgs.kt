/*
 * Converts the page screen's two arguments to and from a Bundle under the keys "page" and
 * "section_name". PageVO is stored as Parcelable or Serializable, whichever it implements, and
 * this is checked by reflection at run time. fromBundle throws when either argument is missing or
 * null, so every instance it returns holds both values.
 */
package ru.sylavan.app.presentation.staticpages.page

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

import ru.sylavan.app.presentation.staticpages.model.PageVO

data class PageFragmentArgs(val page: PageVO, val sectionName: String) : NavArgs {
    
    fun toBundle(): Bundle {
        val __result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is written as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(PageVO::class.java)) {
            __result.putParcelable("page", this.page as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(PageVO::class.java)) {
            __result.putSerializable("page", this.page as Serializable)
        } else {
            throw UnsupportedOperationException(PageVO::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        __result.putString("section_name", this.sectionName)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PageFragmentArgs {
            // Setting the class loader lets the bundle unmarshal PageVO with the app's classes
            // instead of the framework's.
            bundle.setClassLoader(PageFragmentArgs::class.java.classLoader)
            val __page : PageVO?
            if (bundle.containsKey("page")) {
                if (Parcelable::class.java.isAssignableFrom(PageVO::class.java) ||
                        Serializable::class.java.isAssignableFrom(PageVO::class.java)) {
                    // bundle.get reads both storage forms, so one cast covers Parcelable and
                    // Serializable values.
                    __page = bundle.get("page") as PageVO?
                } else {
                    throw UnsupportedOperationException(PageVO::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected with an exception, just as a
                // missing key is.
                if (__page == null) {
                    throw IllegalArgumentException("Argument \"page\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"page\" is missing and does not have an android:defaultValue")
            }
            val __sectionName : String?
            if (bundle.containsKey("section_name")) {
                // getString returns null both for a stored null and for a non-String value under
                // this key, and both cases then fail the null check.
                __sectionName = bundle.getString("section_name")
                if (__sectionName == null) {
                    throw IllegalArgumentException("Argument \"section_name\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"section_name\" is missing and does not have an android:defaultValue")
            }
            return PageFragmentArgs(__page, __sectionName)
        }
    }
}

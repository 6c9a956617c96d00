/*
 * Carries the screen's single title argument to and from a Bundle under the "title" key, and
 * fromBundle reads back what toBundle writes.
 */
package ru.sylavan.app.presentation.main.promotions.braveno

import android.os.Bundle
import androidx.navigation.NavArgs

data class BraveNoFragmentArgs(
    val title: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BraveNoFragmentArgs {
            bundle.setClassLoader(BraveNoFragmentArgs::class.java.classLoader)
            val __title : String
            if (bundle.containsKey("title")) {
                // A present key holding null is rejected instead of defaulted, so only an absent
                // key yields the empty title.
                __title = bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                __title = ""
            }
            return BraveNoFragmentArgs(__title)
        }
    }
}

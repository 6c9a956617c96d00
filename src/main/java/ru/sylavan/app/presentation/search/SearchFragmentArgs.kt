/*
 * Carries the search screen's single categoryId argument to and from a Bundle under the key
 * "categoryId". toBundle writes it and fromBundle reads it back, so both must keep the same key.
 */
package ru.sylavan.app.presentation.search

import android.os.Bundle
import androidx.navigation.NavArgs

data class SearchFragmentArgs(
    val categoryId: String = " "
) : NavArgs {
    @Suppress("DEPRECATION")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("categoryId", this.categoryId)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): SearchFragmentArgs {
            bundle.setClassLoader(SearchFragmentArgs::class.java.classLoader)
            // A missing key falls back to the constructor's default. A key that is present but
            // holds null reaches the check below and throws.
            val __categoryId: String? = if (bundle.containsKey("categoryId")) {
                bundle.getString("categoryId")
            } else {
                " "
            }
            if (__categoryId == null) {
                throw IllegalArgumentException("Argument \"categoryId\" is marked as non-null but was passed a null value.")
            }
            return SearchFragmentArgs(categoryId = __categoryId)
        }
    }
}

/*
 * Holds the single scope-id navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle under the literal key "KEY_SCOPE_ID". That key matches
 * FiltersFlowFragment.KEY_SCOPE_ID, which is what the fragment reads.
 */
package ru.sylavan.app.presentation.main.filters

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FiltersFlowFragmentArgs(
    val KEYSCOPEID: String,
) : NavArgs {

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // For example, args with KEYSCOPEID "s1" give a Bundle whose "KEY_SCOPE_ID" string is
        // "s1", and fromBundle restores an equal instance.
        result.putString("KEY_SCOPE_ID", this.KEYSCOPEID)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("KEY_SCOPE_ID", this.KEYSCOPEID)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FiltersFlowFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.setClassLoader(FiltersFlowFragmentArgs::class.java.classLoader)
            val __keyScopeId : String?
            if (bundle.containsKey("KEY_SCOPE_ID")) {
                __keyScopeId = bundle.getString("KEY_SCOPE_ID")
                if (__keyScopeId == null) {
                    throw IllegalArgumentException("Argument \"KEY_SCOPE_ID\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"KEY_SCOPE_ID\" is missing and does not have an android:defaultValue")
            }
            return FiltersFlowFragmentArgs(__keyScopeId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                FiltersFlowFragmentArgs {
            val __keyScopeId : String?
            if (savedStateHandle.contains("KEY_SCOPE_ID")) {
                __keyScopeId = savedStateHandle["KEY_SCOPE_ID"]
                if (__keyScopeId == null) {
                    throw IllegalArgumentException("Argument \"KEY_SCOPE_ID\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"KEY_SCOPE_ID\" is missing and does not have an android:defaultValue")
            }
            return FiltersFlowFragmentArgs(__keyScopeId)
        }
    }
}

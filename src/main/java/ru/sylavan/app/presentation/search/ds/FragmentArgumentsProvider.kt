/*
 * Returns the fragment's arguments Bundle on each call, throwing IllegalStateException if the
 * fragment has no arguments set.
 */
package ru.sylavan.app.presentation.search.ds

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Fragment arguments provider.
 */
class FragmentArgumentsProvider(
    private val fragment: Fragment,
) : Function0<Bundle> {
    override fun invoke(): Bundle = fragment.arguments
        ?: throw IllegalStateException("Fragment $fragment has null arguments")
}

/*
 * Inflates the "nothing found" row binding without attaching it to the parent, and serves as the
 * view factory for searchEmptyListDelegate.
 */
package ru.sylavan.app.presentation.search.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.sylavan.app.databinding.NoFoundItemLayoutBinding

object SearchEmptyBindingInflater : (LayoutInflater, ViewGroup) -> NoFoundItemLayoutBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        root: ViewGroup
    ): NoFoundItemLayoutBinding {
        return NoFoundItemLayoutBinding.inflate(layoutInflater, root, false)
    }
}

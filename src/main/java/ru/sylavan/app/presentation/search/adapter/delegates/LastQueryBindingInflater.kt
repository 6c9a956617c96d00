/*
 * Inflates one search-history row binding with false for attaching, so the row is not added to the
 * parent here and is left for the list to attach.
 */
package ru.sylavan.app.presentation.search.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.sylavan.app.databinding.RowSearchHistoryLayoutBinding

object LastQueryBindingInflater : (LayoutInflater, ViewGroup) -> RowSearchHistoryLayoutBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        root: ViewGroup
    ): RowSearchHistoryLayoutBinding {
        return RowSearchHistoryLayoutBinding.inflate(layoutInflater, root, false)
    }
}

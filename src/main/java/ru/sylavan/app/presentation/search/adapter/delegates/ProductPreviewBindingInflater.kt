/*
 * Inflates the product-suggestion row binding without attaching it to the parent, and serves as
 * the view factory of productPreviewDelegate.
 */
package ru.sylavan.app.presentation.search.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import ru.sylavan.app.databinding.RowProductSearchSuggestionBinding

object ProductPreviewBindingInflater :
    (LayoutInflater, ViewGroup) -> RowProductSearchSuggestionBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        root: ViewGroup
    ): RowProductSearchSuggestionBinding {
        return RowProductSearchSuggestionBinding.inflate(layoutInflater, root, false)
    }
}

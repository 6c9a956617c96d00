/*
 * Builds a RecyclerView delegate for SearchSpace entries in the mixed SearchListItem list,
 * rendering each as a spacer row. On every bind, the row's height and background come from the
 * item, so one layout serves spacers of any size or colour.
 */
package ru.sylavan.app.presentation.search.adapter.delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.sylavan.app.databinding.LiSpaceBinding
import ru.sylavan.app.presentation.search.adapter.SearchListItem
import ru.sylavan.app.presentation.search.model.SearchSpace

fun searchSpaceDelegate(): AdapterDelegate<List<SearchListItem>> {
    // arguments: binding inflation, view type check, holder setup, layout inflater for the parent
    return adapterDelegateViewBinding<SearchSpace, SearchListItem, LiSpaceBinding>(
        viewBinding = { layoutInflater, root -> LiSpaceBinding.inflate(layoutInflater, root, false) },
        on = { item, _, _ -> item is SearchSpace },
        block = {
            // bind block
            bind {
                // Copying the existing params keeps the width and only replaces the height;
                // setting them back makes the view request a new layout.
                val params =
                    ViewGroup.LayoutParams(binding.layout.layoutParams)
                params.height = item.heightPixels
                binding.layout.layoutParams = params
                // This is reset on each bind because recycled holders keep the previous item's
                // background.
                binding.layout.setBackgroundResource(item.backgroundColorRes)
            }
        },
        layoutInflater = { parent -> LayoutInflater.from(parent.context) },
    )
}

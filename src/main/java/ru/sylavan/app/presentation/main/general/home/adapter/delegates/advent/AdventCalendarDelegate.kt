/*
 * Renders an advent content row of the home list as an optional header above a nested three-column
 * grid of banners. onBindViewHolder stores the row in the holder's item and submits its banners to
 * the holder's own diffing adapter, whose cells come from adventBannerDelegate. A banner click is
 * passed up together with the row stored at that moment. Each holder sets up its grid, span lookup
 * and decoration once in init, so rebinding only swaps the data.
 */
package ru.sylavan.app.presentation.main.general.home.adapter.delegates.advent

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.main_page.AdventBanner
import ru.sylavan.app.databinding.LiRecyclerWithHeaderBinding
import ru.sylavan.app.domain.model.main_page.MainPageContentModel
import ru.sylavan.app.extension.android.view.viewBinding
import ru.sylavan.app.presentation.advertisingerid.BannerAdvertisingMarkingBusinessEntity

class AdventCalendarDelegate(
    private val clickListener: (AdventBanner, MainPageContentModel.AdventContent) -> Unit,
    private val onEridClick: (BannerAdvertisingMarkingBusinessEntity) -> Unit,
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(parent.viewBinding(R.layout.li_recycler_with_header))

    /**
     * Claims only the AdventContent rows of the shared list.
     */
    override fun isForViewType(items: List<Any>, position: Int) = items[position] is MainPageContentModel.AdventContent

    override fun onBindViewHolder(items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        val content = items[position] as MainPageContentModel.AdventContent
        with(holder as ViewHolder) {
            binding.headerTitle.text = content.heading
            binding.headerTitle.isVisible = content.heading != null
            // The action button of the shared header layout has no role in this row, so it is
            // hidden on every bind.
            binding.actionButton.isVisible = false

            // This must be set before the banners are submitted, because the click callback reads
            // it. It is lateinit and stays unset until the first bind.
            item = content
            adapter.setItems(content.content)
        }
    }

    inner class ViewHolder(val containerView: View) : RecyclerView.ViewHolder(containerView) {
        val binding = LiRecyclerWithHeaderBinding.bind(containerView)
        lateinit var item: MainPageContentModel.AdventContent

        val adapter = AsyncListDifferDelegationAdapter(
            object : DiffUtil.ItemCallback<AdventBanner>() {
                override fun areItemsTheSame(oldItem: AdventBanner, newItem: AdventBanner): Boolean {
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(oldItem: AdventBanner, newItem: AdventBanner): Boolean {
                    return oldItem == newItem
                }

                // A non-null payload lets RecyclerView rebind a changed banner in its existing
                // view holder instead of running a cross-fade change animation. BannerCellBinder
                // ignores the payload contents.
                override fun getChangePayload(oldItem: AdventBanner, newItem: AdventBanner): Any? {
                    return Bundle()
                }
            },
            adventBannerDelegate({
                clickListener(it, item)
            }, onEridClick)
        )

        init {
            with(binding.recycler) {
                val params = layoutParams as ViewGroup.MarginLayoutParams
                val sideMargin = resources.getDimensionPixelSize(R.dimen.margin_small)
                val margin = resources.getDimensionPixelSize(R.dimen.margin_for_category_2)
                params.marginStart = margin
                params.marginEnd = margin
                params.topMargin = sideMargin
                layoutParams = params

                // The grid is laid out inside the outer list and does not scroll on its own.
                isNestedScrollingEnabled = false
                adapter = this@ViewHolder.adapter
                layoutManager = GridLayoutManager(
                    containerView.context, SPAN_COUNT
                ).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        // Each banner takes colspan of the SPAN_COUNT columns, so colspan must lie
                        // in 1..3. For example, colspans 3, 1, 2 give one full-width row, then a
                        // row of one column plus two columns.
                        override fun getSpanSize(position: Int): Int = this@ViewHolder.adapter.items[position].colspan
                    }
                }

                // This is added once per view holder in init, so rebinding never stacks
                // decorations.
                addItemDecoration(
                    GridSpanDecoration(
                        containerView.resources.getDimensionPixelSize(R.dimen.margin_small),
                        containerView.resources.getDimensionPixelSize(R.dimen.margin_for_category)
                    )
                )
            }
        }
    }

    companion object {
        const val SPAN_COUNT = 3
    }
}

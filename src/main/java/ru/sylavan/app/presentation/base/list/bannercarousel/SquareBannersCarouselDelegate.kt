/*
 * Shows each SquareCarouselModule in a parent list as its own horizontal RecyclerView of banners,
 * and each view holder builds one SquareBannersAdapter once, in its init block. Binding swaps the
 * module's banners into that adapter and then restores the carousel's scroll position from
 * ScrollStateHolder. Recycling saves the position first and only then clears the module. The
 * scroll key is derived from the module, so the module must be set before restoring and cleared
 * only after saving.
 */
package ru.sylavan.app.presentation.base.list.bannercarousel

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.Banner
import ru.sylavan.app.domain.model.ModuleCarouselType
import ru.sylavan.app.domain.model.SquareCarouselModule
import ru.sylavan.app.presentation.base.list.OffsetsDecorator
import ru.sylavan.app.presentation.base.list.ScrollStateHolder
import ru.sylavan.app.presentation.base.list.StartSnapHelper

class SquareBannersCarouselDelegate(
    private val bannerClickListener: (banner: Banner, bannerIndex: Int, moduleType: ModuleCarouselType?) -> Unit,
    private val scrollStateHolder: ScrollStateHolder,
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The RecyclerView itself is the item view; all of its layout, adapter and decoration
        // setup happens in the holder's init block.
        return BannerCarouselViewHolder(RecyclerView(parent.context))
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        holder as BannerCarouselViewHolder
        scrollStateHolder.saveScrollState(holder.recycler, holder)
        holder.module = null
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is SquareCarouselModule
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        val module = items[position] as SquareCarouselModule
        holder as BannerCarouselViewHolder
        holder.module = module
        with(holder.adapter) {
            (this.items as MutableList).clear()
            (this.items as MutableList).addAll(requireNotNull(module.banners))
            // The whole inner list is redrawn, because the old and new banner lists are not
            // compared.
            notifyDataSetChanged()
        }

        scrollStateHolder.restoreScrollState(holder.recycler, holder)
    }

    inner class BannerCarouselViewHolder(
        val recycler: RecyclerView,
    ) : RecyclerView.ViewHolder(recycler),
        ScrollStateHolder.ScrollStateKeyProvider {
        val adapter = SquareBannersAdapter(bannerClickListener)
        var module: SquareCarouselModule? = null
        /**
         * When no module is bound, the key is the string "null", and modules with equal hash codes
         * share one saved position.
         */
        override fun getScrollStateKey(): String = module?.hashCode().toString()

        init {
            val snapHelper = StartSnapHelper()
            recycler.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                adapter = this@BannerCarouselViewHolder.adapter
                // Going by the local names, margin_medium_2 separates the banners and
                // margin_medium pads the first and last ones.
                val marginBetween = resources.getDimensionPixelSize(R.dimen.margin_medium_2)
                val marginStartEnd = resources.getDimensionPixelSize(R.dimen.margin_medium)
                addItemDecoration(OffsetsDecorator(marginBetween, marginStartEnd, isHorizontal = true))
                scrollStateHolder.setupRecyclerView(this, this@BannerCarouselViewHolder)
            }
            snapHelper.attachToRecyclerView(recycler)
            recycler.overScrollMode = View.OVER_SCROLL_NEVER
            // With clipping off, children can draw outside their bounds and into the padding area.
            recycler.clipChildren = false
            recycler.clipToPadding = false
        }
    }
}

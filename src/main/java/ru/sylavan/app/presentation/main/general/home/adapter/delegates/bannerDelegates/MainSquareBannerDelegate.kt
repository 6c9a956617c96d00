/*
 * Shows each SquareBannerTape of the home list as a titled row of banners that scrolls sideways,
 * backed by a SquareBannerAdapter inside a SquareBannerViewHolder. The holder's init configures
 * the inner RecyclerView and snap helper once. Binding sets the tape, replaces the inner items and
 * restores the row's offset from the shared ScrollStateHolder, and recycling saves that offset.
 * Offsets are keyed by the bound tape's hash code, so the order of setting and clearing bannerTape
 * around these calls matters.
 */
package ru.sylavan.app.presentation.main.general.home.adapter.delegates.bannerDelegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.main_page.BannerTapeContent
import ru.sylavan.app.databinding.LiRecyclerWithHeaderBinding
import ru.sylavan.app.domain.model.main_page.MainPageContentModel
import ru.sylavan.app.extension.android.view.viewBinding
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.presentation.advertisingerid.BannerAdvertisingMarkingBusinessEntity
import ru.sylavan.app.presentation.base.list.OffsetsDecorator
import ru.sylavan.app.presentation.base.list.ScrollStateHolder
import ru.sylavan.app.presentation.base.list.StartSnapHelper
import ru.sylavan.app.presentation.main.general.home.adapter.bannerInnerAdapter.SquareBannerAdapter

/**
 * Both listeners are reached from the inner holder, which is why SquareBannerViewHolder is an
 * inner class.
 */
class MainSquareBannerDelegate(
    private val scrollStateHolder: ScrollStateHolder,
    private val bannerClickListener: (BannerTapeContent?, MainPageContentModel.BannerTape) -> Unit,
    private val eridClickListener: (BannerAdvertisingMarkingBusinessEntity) -> Unit
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SquareBannerViewHolder(
            parent.viewBinding(LiRecyclerWithHeaderBinding::inflate),
            scrollStateHolder
        )
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as SquareBannerViewHolder).apply {
            // The offset is saved while bannerTape still holds the tape, so the key matches the
            // one the tape used on bind.
            scrollStateHolder.saveScrollState(binding.recycler, this)
            // Clearing the tape makes later inner clicks no-ops until the next bind.
            bannerTape = null
        }
    }

    /**
     * Claims only SquareBannerTape items; the other BannerTape kinds are left to their own
     * delegates.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        (items[position] is MainPageContentModel.BannerTape.SquareBannerTape)

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        val item = items[position] as MainPageContentModel.BannerTape.SquareBannerTape
        val viewHolder = holder as SquareBannerViewHolder
        with(viewHolder) {
            with(binding) {
                bannerTape = item
                // An empty heading hides the header instead of showing blank text.
                if (item.heading.isNotEmpty()) {
                    headerTitle.text = item.heading
                    headerTitle.visibleOrGone(true)
                } else {
                    headerTitle.visibleOrGone(false)
                }
                // The header's action button never shows for square rows. The inner items are then
                // cleared and refilled in place, and requireNotNull throws
                // IllegalArgumentException when content is null.
                actionButton.visibleOrGone(false)
                (adapter.items as MutableList).clear()
                (adapter.items as MutableList).addAll(requireNotNull(item.content))
                // Since the whole list is swapped, a full data-set change is signalled rather than
                // item ranges.
                adapter.notifyDataSetChanged()
                // Restoring comes last: the key needs bannerTape, and the offset needs the new
                // items.
                scrollStateHolder.restoreScrollState(recycler, viewHolder)
            }
        }
    }

    inner class SquareBannerViewHolder(
        val binding: LiRecyclerWithHeaderBinding,
        val scrollStateHolder: ScrollStateHolder
    ) : RecyclerView.ViewHolder(binding.root), ScrollStateHolder.ScrollStateKeyProvider {

        var bannerTape: MainPageContentModel.BannerTape.SquareBannerTape? = null
        /**
         * The click lambda reads bannerTape at click time, not at construction, so it always
         * reports the currently bound tape, or nothing.
         */
        val adapter = SquareBannerAdapter(
            { tapeContent ->
                bannerTape?.let { bannerTape -> bannerClickListener(tapeContent, bannerTape) }
            },
            eridClickListener
        )

        init {
            StartSnapHelper().apply {
                binding.recycler.apply {
                    setHasFixedSize(true)
                    layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                    // Without the holder label, adapter here would name the RecyclerView's own
                    // property.
                    adapter = this@SquareBannerViewHolder.adapter
                    addItemDecoration(
                        OffsetsDecorator(
                            offsetPixels = binding.root.resources.getDimensionPixelSize(R.dimen.products_feed_items_offset),
                            edgeStartOffsetPixels = binding.root.resources.getDimensionPixelSize(R.dimen.margin_medium),
                            isHorizontal = true
                        )
                    )
                    scrollStateHolder.setupRecyclerView(this, this@SquareBannerViewHolder)
                    // this is the recycler, and the call resolves to the enclosing
                    // StartSnapHelper.
                    attachToRecyclerView(this)
                    clipChildren = false
                    clipToPadding = false
                }
            }
        }

        /**
         * Example: a tape with hashCode -7 gives "-7", while an unbound holder gives "null".
         */
        override fun getScrollStateKey(): String = bannerTape?.hashCode().toString()
    }
}

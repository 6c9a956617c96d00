/*
 * Shows each BigBannerTape as a titled horizontal carousel of banners held in a nested
 * RecyclerView. Every outer ViewHolder builds its own BigBannerAdapter, layout manager, offsets,
 * start snapping and scroll listener once. On bind, the holder records the tape, copies the tape's
 * banners into the inner adapter and restores the carousel's scroll position. On recycle, the
 * holder saves that position and then clears the tape. The saved position is keyed by the tape's
 * hashCode, so the tape must be set before the restore and cleared only after the save. Click
 * callbacks, the settle listener and the focus callback all read the holder's current tape.
 */
package ru.sylavan.app.presentation.main.general.home.adapter.delegates.bannerDelegates

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.main_page.BannerTapeContent
import ru.sylavan.app.databinding.LiRecyclerWithHeaderBinding
import ru.sylavan.app.domain.model.main_page.MainPageContentModel
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.presentation.advertisingerid.BannerAdvertisingMarkingBusinessEntity
import ru.sylavan.app.presentation.base.list.OffsetsDecorator
import ru.sylavan.app.presentation.base.list.ScrollStateHolder
import ru.sylavan.app.presentation.base.list.StartSnapHelper
import ru.sylavan.app.presentation.main.general.home.adapter.bannerInnerAdapter.BigBannerAdapter
import ru.sylavan.app.presentation.main.general.home.adapter.delegates.productDelegate.OnMainBannerFocusScrollEvent

internal class MainBigBannerDelegate(
    private val scrollStateHolder: ScrollStateHolder,
    private val bannerEventListener: (BannerTapeContent, MainPageContentModel.BannerTape.BigBannerTape?, Boolean) -> Unit,
    onMainBannerClick: (BannerTapeContent, MainPageContentModel.BannerTape.BigBannerTape?) -> Unit,
    private val mainEridClickListener: (BannerAdvertisingMarkingBusinessEntity) -> Unit,
) : AdapterDelegate<List<Any>>() {

    private val mainBannerClickListener = onMainBannerClick

    /**
     * The save has to run before tape is cleared, because getScrollStateKey reads tape; saving
     * afterwards would store the position under the key "null".
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        val currentHolder = holder as ViewHolder
        with(currentHolder.binding) {
            currentHolder.scrollStateHolder.saveScrollState(recycler, currentHolder)
            currentHolder.tape = null
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(
            binding = LiRecyclerWithHeaderBinding.inflate(inflater, parent, false),
            scrollStateHolder = scrollStateHolder
        )
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is MainPageContentModel.BannerTape.BigBannerTape
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) {
        val item = items[position] as MainPageContentModel.BannerTape.BigBannerTape
        val currentHolder = holder as ViewHolder
        val adapter = currentHolder.adapter
        with(currentHolder.binding) {
            with(item) {
                // The tape is set first so that the scroll-state key used in the restore below,
                // and later banner clicks, refer to this item.
                currentHolder.tape = item
                if (heading.isEmpty()) {
                    headerTitle.visibleOrGone(false)
                } else {
                    headerTitle.text = heading
                    headerTitle.visibleOrGone(true)
                }
                // The header's action button is hidden on every bind for this row type.
                actionButton.visibleOrGone(false)
                // The inner adapter's list is emptied and refilled in place, so the cast requires
                // it to be mutable. A null content throws IllegalArgumentException through
                // requireNotNull.
                with(adapter.items as MutableList) {
                    clear()
                    addAll(requireNotNull(content))
                }
                adapter.notifyDataSetChanged()
                // The restore runs after the items are in the inner adapter, using the key derived
                // from the tape set above.
                currentHolder.scrollStateHolder.restoreScrollState(recycler, currentHolder)
            }
        }
    }

    internal inner class ViewHolder(
        val binding: LiRecyclerWithHeaderBinding,
        val scrollStateHolder: ScrollStateHolder,
    ) :
        RecyclerView.ViewHolder(binding.root),
        ScrollStateHolder.ScrollStateKeyProvider,
        OnMainBannerFocusScrollEvent {
        /**
         * Between recycle and the next bind this is null, and callbacks fired then pass null as
         * the tape.
         */
        var tape: MainPageContentModel.BannerTape.BigBannerTape? = null
        /**
         * This starts at 0, so when banner 0 is the fully visible one after a scroll, it is not
         * reported by the listener.
         */
        var focusedPosition = 0
        val adapter = BigBannerAdapter(
            bannerClickListener = { bannerTapeContent -> mainBannerClickListener(bannerTapeContent, tape) },
            eridClickListener = mainEridClickListener
        )

        init {
            with(binding.recycler) {
                setHasFixedSize(true)
                layoutManager =
                    LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = this@ViewHolder.adapter
                addItemDecoration(
                    OffsetsDecorator(
                        offsetPixels = binding.root.resources.getDimensionPixelSize(R.dimen.receipt_badges_horizontal_offset),
                        edgeStartOffsetPixels = binding.root.resources.getDimensionPixelSize(R.dimen.margin_medium),
                        isHorizontal = true
                    )
                )
                scrollStateHolder.setupRecyclerView(recyclerView = this, holder = this@ViewHolder)
                // Makes each fling settle with one banner aligned to the start edge.
                StartSnapHelper().attachToRecyclerView(this)
                clipChildren = false
                clipToPadding = false
                addOnScrollListener(
                    object : RecyclerView.OnScrollListener() {
                        override fun onScrollStateChanged(
                            recyclerView: RecyclerView,
                            newState: Int,
                        ) {
                            super.onScrollStateChanged(recyclerView, newState)
                            // once scrolling stops, report the banner that became fully visible
                            if (newState == 0) {
                                // Example: swiping from banner 0 to banner 1 and settling gives
                                // position 1, which differs from 0. focusedPosition becomes 1, and
                                // content[1] is reported with true. NO_POSITION means no banner is
                                // fully on screen.
                                val lm = layoutManager as LinearLayoutManager
                                val fullVisiblePosition = lm.findFirstCompletelyVisibleItemPosition()
                                if (fullVisiblePosition != RecyclerView.NO_POSITION && focusedPosition != fullVisiblePosition) {
                                    focusedPosition = fullVisiblePosition
                                    // getOrNull skips the report when the position is beyond the
                                    // tape's content.
                                    tape?.content?.getOrNull(focusedPosition)?.let {
                                        bannerEventListener.invoke(it, tape, true)
                                    }
                                }
                            }
                        }
                    })
            }
        }

        /**
         * Equal tapes share a key and so share a saved position. A null tape yields "null".
         */
        override fun getScrollStateKey(): String =
            tape?.hashCode().toString()

        /**
         * Reports at most the first two banners, with false as the flag, and reports nothing when
         * tape or content is null.
         */
        override fun onMainBannerScrollFocus() {
            tape?.content?.forEachIndexed { index, bannerTapeContent ->
                if (index < 2) bannerEventListener.invoke(bannerTapeContent, tape, false)
            }
        }
    }
}

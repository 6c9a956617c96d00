/*
 * Shows a PersonalBanner list item as a header, an optional action button and a horizontal,
 * snapping carousel of the banner's content entries. The delegate takes positions holding a
 * PersonalBanner and creates a view holder. The holder's init wires the recycler once: layout
 * manager, offsets, snap helper and scroll-state tracking. Each bind swaps the inner adapter when
 * the entry count crosses one, refills it and restores the scroll position. Recycling saves the
 * position before the bound banner is cleared. Saved scroll state is keyed by the banner's
 * hashCode, so the key only means something while a banner is bound.
 */
package ru.sylavan.app.presentation.main.general.home.adapter.delegates.bannerDelegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.main_page.PersonalBannerContent
import ru.sylavan.app.databinding.LiRecyclerWithHeaderBinding
import ru.sylavan.app.domain.model.main_page.MainPageContentModel.PersonalBanner
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.presentation.base.list.OffsetsDecorator
import ru.sylavan.app.presentation.base.list.ScrollStateHolder
import ru.sylavan.app.presentation.base.list.StartSnapHelper
import ru.sylavan.app.presentation.main.general.home.adapter.bannerInnerAdapter.BigAloneBannerAdapter
import ru.sylavan.app.presentation.main.general.home.adapter.bannerInnerAdapter.PersonalBannerAdapter

/**
 * The action button calls individualProduct, and each inner adapter gets
 * personalBannerClickListener when it is built.
 */
class PersonalBannerDelegate(
    private val scrollStateHolder: ScrollStateHolder,
    private val personalBannerClickListener: (PersonalBannerContent) -> Unit,
    val individualProduct: () -> Unit,
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is PersonalBanner
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LiRecyclerWithHeaderBinding.inflate(inflater, parent, false)
        return PersonalBannerViewHolder(binding, scrollStateHolder)
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>,
    ) {
        // The cast relies on isForViewType having picked this delegate for the position.
        val item = items[position] as PersonalBanner
        (holder as PersonalBannerViewHolder).bind(item)
    }

    /**
     * Saves the carousel's scroll position through unbind before the holder is reused.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as PersonalBannerViewHolder).unbind()
    }

    inner class PersonalBannerViewHolder(
        val binding: LiRecyclerWithHeaderBinding,
        private val scrollStateHolder: ScrollStateHolder
    ) : RecyclerView.ViewHolder(binding.root),
        ScrollStateHolder.ScrollStateKeyProvider {

        /**
         * Replaced in bind whenever the adapter kind changes, and always kept equal to
         * binding.recycler.adapter.
         */
        private var adapter: ListDelegationAdapter<List<Any>>
        /**
         * Supplies the scroll-state key, and is null from construction until the first bind and
         * again after unbind.
         */
        var banner: PersonalBanner? = null

        init {
            // banner is always null while init runs, so the size check yields 0 and
            // BigAloneBannerAdapter is chosen here; bind picks the adapter again for the bound
            // banner.
            adapter = if ((banner?.content?.size ?: 0) > 1)
                PersonalBannerAdapter(personalBannerClickListener) else
                BigAloneBannerAdapter(personalBannerClickListener)
            val snapHelper = StartSnapHelper()
            binding.recycler.setHasFixedSize(true)
            binding.recycler.layoutManager = LinearLayoutManager(
                binding.recycler.context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            binding.recycler.adapter = adapter
            binding.recycler.addItemDecoration(
                OffsetsDecorator(
                    binding.root.resources.getDimensionPixelSize(R.dimen.products_feed_items_offset),
                    binding.root.resources.getDimensionPixelSize(R.dimen.margin_medium),
                    isHorizontal = true
                )
            )

            // The holder registers itself as the key provider while banner is still null, so any
            // key read now is the string "null".
            scrollStateHolder.setupRecyclerView(binding.recycler, this)

            snapHelper.attachToRecyclerView(binding.recycler)
            // With clipping off, children can draw outside their bounds and items can scroll into
            // the recycler's padding.
            binding.recycler.clipChildren = false
            binding.recycler.clipToPadding = false
        }

        fun bind(model: PersonalBanner) {
            banner = model
            // Two or more banners take PersonalBannerAdapter, one takes BigAloneBannerAdapter.
            if ((model.content.size > 1) != (adapter is PersonalBannerAdapter)) {
                adapter = if (model.content.size > 1)
                    PersonalBannerAdapter(personalBannerClickListener) else
                    BigAloneBannerAdapter(personalBannerClickListener)
                binding.recycler.adapter = adapter
            }
            // An empty heading hides the title; a non-empty heading shows it again.
            if (model.heading.isEmpty()) {
                binding.headerTitle.visibleOrGone(false)
            } else {
                binding.headerTitle.visibleOrGone(true)
                binding.headerTitle.text = model.heading
            }

            // The button reads more_faq_all and shows only when there are at least two entries.
            if (model.content.size > 1) {
                binding.actionButton.visibleOrGone(true)
                binding.actionButton.setText(R.string.more_faq_all)
            } else {
                binding.actionButton.visibleOrGone(false)
            }

            // The listener is set again on every bind and calls the delegate-level
            // individualProduct whatever banner is bound.
            binding.actionButton.setOnClickListener {
                individualProduct.invoke()
            }

            // The adapter's own items list is cast to MutableList and refilled in place, and
            // requireNotNull throws if content is null.
            val items = adapter.items as MutableList
            items.clear()
            items.addAll(requireNotNull(model.content))
            adapter.notifyDataSetChanged()
            // Restoring comes after the data change so the saved position has items to point at.
            scrollStateHolder.restoreScrollState(binding.recycler, this)
        }

        override fun getScrollStateKey(): String {
            // Two banners with equal hashCode share saved scroll state, and a null banner gives
            // the key "null".
            return banner?.hashCode().toString()
        }

        fun unbind() {
            // Saving happens before banner is cleared because the key is derived from banner.
            scrollStateHolder.saveScrollState(binding.recycler, this)
            banner = null
        }
    }

}

/*
 * Shows a main-page recipes block as a header, a "more" button and a horizontal carousel of
 * recipes that snaps to its start. onBindViewHolder copies the block's content into the holder's
 * own RecipesHomeAdapter and then asks the shared ScrollStateHolder to restore the carousel
 * position. onViewRecycled saves that position and clears the holder's block. Because the holder's
 * scroll-state key is built from the bound block, bind must set block before restoring, and
 * recycle must read the key before block is cleared.
 */
package ru.sylavan.app.presentation.base.list.adapterdelegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.sylavan.app.R
import ru.sylavan.app.databinding.LiRecyclerWithHeaderBinding
import ru.sylavan.app.domain.model.ShortRecipe
import ru.sylavan.app.domain.model.main_page.MainPageContentModel
import ru.sylavan.app.extension.android.view.viewBinding
import ru.sylavan.app.presentation.base.list.OffsetsDecorator
import ru.sylavan.app.presentation.base.list.ScrollStateHolder
import ru.sylavan.app.presentation.base.list.StartSnapHelper
import ru.sylavan.app.presentation.main.general.home.adapter.recipes.RecipesHomeAdapter

/**
 * One ScrollStateHolder is handed to every holder this delegate creates, so all carousels store
 * their positions in the same holder, separated by key.
 */
class RecipesBlockDelegate(
    val showAllListener: (AdditionalReportData) -> Unit,
    private val itemClickListener: (ShortRecipe, Int) -> Unit,
    private val scrollStateHolder: ScrollStateHolder,
) : AdapterDelegate<List<Any>>() {

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = parent.viewBinding(LiRecyclerWithHeaderBinding::inflate)
        return RecipesBlockViewHolder(binding, scrollStateHolder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as RecipesBlockViewHolder).let { holderNonNull ->
            holderNonNull.getScrollStateKey()?.let { holderNonNull.scrollStateHolder.scrolledKeys.add(it) }
            // The key is recorded and the position saved before block is set to null on the next
            // line, since getScrollStateKey hashes block and a null block would hash to 0, giving
            // every recycled holder the key "0".
            holderNonNull.scrollStateHolder.saveScrollState(holderNonNull.binding.recycler, holderNonNull)
            holderNonNull.block = null
        }
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is MainPageContentModel.RecipesBlock
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val block = items[position] as MainPageContentModel.RecipesBlock
        val vh = holder as RecipesBlockViewHolder
        val adapter = vh.adapter
        vh.block = block

        vh.binding.apply {
            val headerTitle = this.headerTitle
            val actionButton = this.actionButton

            val heading = block.heading
            // A null or blank heading, such as "  ", falls back to the recipes string, but the
            // show-all listener below still receives block.heading unchanged, null included.
            if (heading.isNullOrBlank().not()) {
                headerTitle.text = block.heading
            } else {
                headerTitle.setText(R.string.recipes)
            }
            actionButton.setText(R.string.more_faq_all)
            actionButton.setOnClickListener {
                showAllListener(AdditionalReportData(block.heading))
            }

            (adapter.items as MutableList).apply {
                // The holder's adapter list is reused across binds, so it is cleared first to drop
                // the recipes of whatever block this holder showed before; a null content leaves
                // the carousel empty.
                clear()
                block.content?.let { addAll(it) }
            }
            adapter.notifyDataSetChanged()
            // The restore runs after the new items are in the adapter, so a saved offset is
            // applied to this block's recipes rather than the previous ones.
            vh.scrollStateHolder.restoreScrollState(recycler, vh)
        }
    }

    inner class RecipesBlockViewHolder(
        val binding: LiRecyclerWithHeaderBinding,
        val scrollStateHolder: ScrollStateHolder,
    ) : RecyclerView.ViewHolder(binding.root),
        ScrollStateHolder.ScrollStateKeyProvider {

        var block: MainPageContentModel.RecipesBlock? = null

        /**
         * Each holder owns one adapter for its lifetime, and bind refills that adapter's items
         * list in place instead of creating a new adapter.
         */
        val adapter = RecipesHomeAdapter(itemClickListener)

        init {
            binding.recycler.apply {
                setHasFixedSize(true)
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = this@RecipesBlockViewHolder.adapter

                val startPadding =
                    binding.root.resources.getDimensionPixelSize(R.dimen.recipes_filters_margin)
                val endPadding =
                    binding.root.resources.getDimensionPixelSize(R.dimen.margin_medium)

                addItemDecoration(OffsetsDecorator(startPadding, endPadding, true))
                // The holder registers itself as the key provider, so its scroll position is saved
                // and restored under getScrollStateKey.
                scrollStateHolder.setupRecyclerView(this, this@RecipesBlockViewHolder)

                val snapHelper = StartSnapHelper()
                snapHelper.attachToRecyclerView(this)
            }
        }

        override fun getScrollStateKey() = block.hashCode().toString()
    }
}

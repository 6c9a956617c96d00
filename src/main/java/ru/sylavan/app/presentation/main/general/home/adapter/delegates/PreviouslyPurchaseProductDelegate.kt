/*
 * Renders a previously purchased block on the home screen as a header with a horizontal product
 * carousel. onCreateViewHolder builds a ViewHolder that sets up its inner list with its own
 * CarouselAdapter, a start snap helper, an offsets decorator and a scroll listener.
 * onBindViewHolder stores the block in the holder, replaces the carousel items, restores the saved
 * scroll position and registers the tape with GlobusBannerWatchdog. A per-holder timer reports the
 * fully visible products once scrolling has stopped. onViewRecycled saves the scroll position and
 * clears the block, which also cancels that timer.
 */
package ru.sylavan.app.presentation.main.general.home.adapter.delegates

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.databinding.LiRecyclerWithHeaderBinding
import ru.sylavan.app.domain.analytics.AnalyticsParams
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.analytics.EcomAnalyticsInteractor
import ru.sylavan.app.domain.analytics.GlobusBannerWatchdog
import ru.sylavan.app.domain.model.IsAdultSpecified
import ru.sylavan.app.domain.model.main_page.MainPageContentModel
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.extension.getVisibleItemsIds
import ru.sylavan.app.presentation.adapter.delegation.view.type.CellWidthType
import ru.sylavan.app.presentation.badge.BadgeSizeConstraints
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.presentation.base.list.OffsetsDecorator
import ru.sylavan.app.presentation.base.list.ScrollStateHolder
import ru.sylavan.app.presentation.base.list.StartSnapHelper
import ru.sylavan.app.presentation.main.general.home.adapter.delegates.productDelegate.CarouselAdapter
import ru.sylavan.app.presentation.main.general.home.adapter.delegates.productDelegate.OnTimerStartEvent
import ru.sylavan.app.presentation.main.general.home.adapter.delegates.productDelegate.setViewHolderHeightByProductsData
import ru.sylavan.app.presentation.model.EcommerceProductParams
import ru.sylavan.app.presentation.model.EcommerceWishlistParams
import ru.sylavan.app.util.SingleLiveEvent

/**
 * Блок ранее купленных товаров: заголовок и горизонтально расположенный список продуктов
 * */
class PreviouslyPurchaseProductDelegate(
    private val ageRestrictionCheck: ((IsAdultSpecified, () -> Unit) -> Boolean)?,
    private val scrollStateHolder: ScrollStateHolder,
    private val cellWidthType: CellWidthType,
    private val badgeSize: BadgeSizeConstraints,
    private val itemClickListener: (ProductEntity, EcommerceProductParams, AnalyticsParams) -> Unit,
    private val changeProductQuantityListener: (
        ProductEntityWithBadgeCacheData,
        Boolean,
        EcommerceProductParams,
        changeQuantityVariant: ChangeQuantityVariant?,
        previouslyPurchase: MainPageContentModel.PreviouslyPurchase?,
    ) -> Unit,
    private val addToFavoriteClickListenerPreviouslyPurchase: (
        ProductEntity,
        EcommerceWishlistParams,
        EcommerceProductParams,
        MainPageContentModel.PreviouslyPurchase?,
    ) -> Unit,
    private val purchaseMethod: () -> Int,
    private val showProductCardCallback: ((List<ProductEntityWithBadgeCacheData>, EcommerceProductParams, Int) -> Unit)? = null,
    private val productLimitEventListener: (() -> Unit)? = null,
    private val alreadyBoughtAlertCardDelegate: ((MainPageContentModel.PreviouslyPurchase) -> Unit),
    private val refreshProductsEvent: SingleLiveEvent<Any>,
    private val showPickerEventListener: (ProductEntityWithBadgeCacheData, Boolean) -> Unit,
    private val lifecycleOwner: () -> LifecycleOwner,
) : AdapterDelegate<List<Any>>() {

    /**
     * Every holder gets its own CarouselAdapter and visibility timer, and it is handed the scroll
     * state holder so it can register its inner recycler when it is created.
     */
    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        ViewHolder(
            LiRecyclerWithHeaderBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ),
            scrollStateHolder
        )

    /**
     * The saved scroll state is keyed by getScrollStateKey, which hashes the current purchase.
     * Saving must therefore happen before purchase is set to null, or the state would be stored
     * under the key "null".
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as ViewHolder).let { viewHolder ->
            scrollStateHolder.saveScrollState(
                viewHolder.binding.recycler, viewHolder
            )
            // Clearing the block also cancels a pending visibility timer, so a recycled holder
            // cannot report products from the block it used to show.
            viewHolder.purchase = null
        }
    }

    /**
     * Claims every position whose item is a PreviouslyPurchase, whatever its content.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is MainPageContentModel.PreviouslyPurchase

    override fun onBindViewHolder(
        items: List<Any>, position: Int, holder: RecyclerView.ViewHolder, payloads: MutableList<Any>
    ) {
        val purchase = items[position] as MainPageContentModel.PreviouslyPurchase
        (holder as ViewHolder).adapter.run {
            // The block is stored first because the scroll restore below and all carousel
            // callbacks read it to build keys and analytics parameters.
            holder.purchase = purchase
            holder.boundPosition = position
            holder.binding.apply {
                headerTitle.text = purchase.heading
                // The "all" button appears only for more than one product. For example, a block
                // with one product hides it, and a block with two shows it.
                if (purchase.content.size > 1) {
                    actionButton.visibleOrGone(true)
                    actionButton.setText(R.string.more_faq_all)
                } else
                    actionButton.visibleOrGone(false)
                (this@run.items as MutableList).clear()
                (this@run.items as MutableList).addAll(
                    setViewHolderHeightByProductsData(
                        productsWithCache = purchase.content.toMutableList(),
                        context = root.context,
                        density = cellWidthType.density,
                        badgeSize = badgeSize),
                )
                // A full refresh is used because the whole list was swapped above.
                notifyDataSetChanged()
                // Restoring runs after the new items are in place, so the saved offset can be
                // applied to existing positions, and it uses the key of the purchase just
                // assigned.
                scrollStateHolder.restoreScrollState(recycler, holder)
                // The tape id is the hash of tapeId concatenated with heading, turned into a
                // string. A null blockId or heading becomes an empty string, while the other
                // fields are interpolated as-is, so a null shows up as "null".
                GlobusBannerWatchdog.markViewWithTapeAtHomeScreen(
                    view = holder.binding.recycler,
                    id = "${purchase.tapeId}${purchase.heading}".hashCode().toString(),
                    funcBlockId = purchase.blockId?.toString().orEmpty(),
                    funcBlockPosition = "${purchase.blockIndex}",
                    funcBlockName = purchase.heading.orEmpty(),
                    blockCategoryId = "${purchase.categoryId}",
                    tapeId = "${purchase.tapeId}",
                    tapePosition = purchase.tapePosition
                )
            }
        }
    }

    /**
     * Inner class, so the carousel callbacks can reach the delegate's listeners and settings.
     */
    inner class ViewHolder(
        val binding: LiRecyclerWithHeaderBinding,
        private val scrollStateHolder: ScrollStateHolder,
    ) : RecyclerView.ViewHolder(binding.root), OnTimerStartEvent, ScrollStateHolder.ScrollStateKeyProvider {

        /**
         * Stays -1 until the first bind and is passed to showProductCardCallback as the block's
         * position.
         */
        var boundPosition = -1
        var purchase: MainPageContentModel.PreviouslyPurchase? = null
            set(value) {
                // Only a null value cancels the timer. Assigning a new block leaves a running
                // timer alone.
                field = value
                if (value == null) visibilityTimer.cancel()
            }
        /**
         * The lambdas read purchase when they fire rather than when they are created, so the
         * events always describe the block currently bound to this holder.
         */
        val adapter = CarouselAdapter(
            ageRestrictionCheck = ageRestrictionCheck,
            cellWidthType = cellWidthType,
            itemClickListener = { product ->
                itemClickListener(
                    product,
                    createProductParams(product),
                    AnalyticsParams(
                        functBlockId = "${purchase?.blockId ?: ""}",
                        functBlockName = purchase?.heading ?: "",
                        functBlockType = "${purchase?.contentType}",
                        functBlockPosition = "${purchase?.blockIndex}",
                        categoryId = "${purchase?.categoryId}",
                        tapeId = "${purchase?.tapeId}",
                        tapePosition = purchase?.tapePosition,

                        )
                )
            },
            changeProductQuantityListener = { data, isAdd, oldQuantity, changeQuantityVariant ->
                val product = data.item
                changeProductQuantityListener(data, isAdd, createProductParams(product, changeQuantityVariant).apply {
                    // The quantity before the change is attached to the analytics params before
                    // the event is forwarded together with the block.
                    this.oldProductQuantity = oldQuantity
                }, changeQuantityVariant, purchase)
            },
            addToFavoriteClickListener = { product ->
                addToFavoriteClickListenerPreviouslyPurchase(
                    product, EcommerceWishlistParams(
                        purchase?.contentType ?: "", purchase?.heading ?: ""
                    ), createProductParams(product), purchase
                )
            },
            getPurchaseMethod = purchaseMethod,
            productLimitEventListener = productLimitEventListener,
            refreshProductsEvent = refreshProductsEvent,
            showPickerEventListener = showPickerEventListener,
            lifecycleOwner = lifecycleOwner,
        )

        /**
         * The tick interval equals the total duration, so onTick does nothing useful and onFinish
         * fires once, SHOW_PRODUCT_EVENT_TIME after start.
         */
        private val visibilityTimer = object : CountDownTimer(EcomAnalyticsInteractor.SHOW_PRODUCT_EVENT_TIME, EcomAnalyticsInteractor.SHOW_PRODUCT_EVENT_TIME) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                // Without a LinearLayoutManager nothing is reported.
                val layoutManager = binding.recycler.layoutManager as? LinearLayoutManager ?: return
                // Only items that are completely on screen count as shown. Partly visible edge
                // cards are ignored.
                val firstVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition()
                val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                // If the items are not a list of ProductEntityWithBadgeCacheData, the cast yields
                // null and an empty id list is reported.
                val idsList = (adapter.items as? List<ProductEntityWithBadgeCacheData>)?.getVisibleItemsIds(
                    firstVisibleItemPosition, lastVisibleItemPosition
                )
                showProductCardCallback?.invoke(
                    idsList ?: listOf(),
                    EcommerceProductParams(
                        itemListId = purchase?.contentType ?: "",
                        itemListName = purchase?.heading ?: ""
                    ),
                    boundPosition
                )
            }
        }

        init {
            val snapHelper: SnapHelper = StartSnapHelper()
            binding.recycler.run {
                setHasFixedSize(true)
                // Horizontal, not reversed, so position 0 is at the start edge.
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = this@ViewHolder.adapter
                addItemDecoration(
                    OffsetsDecorator(
                        offsetPixels = binding.root.resources.getDimensionPixelSize(R.dimen.home_products_items_decoration),
                        edgeStartOffsetPixels = binding.root.resources.getDimensionPixelSize(R.dimen.margin_medium_2),
                        true,
                    )
                )
                // Lets the scroll state holder track this recycler under the key from
                // getScrollStateKey.
                scrollStateHolder.setupRecyclerView(this, this@ViewHolder)
                snapHelper.attachToRecyclerView(this)
                // Turning off clipping lets cards and decorator offsets draw past the recycler's
                // padding.
                clipChildren = false
                clipToPadding = false
                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        // Reaching idle restarts the timer, so products must stay still for the
                        // full interval before they are reported. Dragging cancels it, and the
                        // settling state leaves it unchanged.
                        when (newState) {
                            RecyclerView.SCROLL_STATE_IDLE -> {
                                visibilityTimer.cancel()
                                visibilityTimer.start()
                            }
                            RecyclerView.SCROLL_STATE_DRAGGING -> {
                                visibilityTimer.cancel()
                            }
                        }
                    }
                })
            }
            // Opens the alert card for the block bound at the moment of the click.
            binding.actionButton.setOnClickListener { alreadyBoughtAlertCardDelegate(purchase!!) }
        }

        private fun createProductParams(
            product: ProductEntity,
            changeQuantityVariant: ChangeQuantityVariant? = null
        ): EcommerceProductParams {
            // 1-based index of the product in the block, 0 if it isn't there
            var position = 0
            // Every match overwrites position, so a duplicated id reports its last occurrence. For
            // example, a product at index 2 gives index "3".
            purchase?.content?.forEachIndexed { index, item ->
                if (item.id == product.id) position = index + 1
            }
            return EcommerceProductParams(
                index = position.toString(),
                itemListId = purchase?.contentType ?: "",
                itemListName = purchase?.heading ?: "",
                changeQuantityVariant = changeQuantityVariant,
            )
        }

        /**
         * Restarts the visibility countdown from zero when the parent signals that the block
         * should be checked again.
         */
        override fun onTimerStart() {
            visibilityTimer.cancel()
            visibilityTimer.start()
        }

        /**
         * The key comes from the hash of the bound block, so equal blocks share saved scroll
         * state, and an unbound holder gets the key "null".
         */
        override fun getScrollStateKey() = "${purchase?.hashCode()}"
    }
}

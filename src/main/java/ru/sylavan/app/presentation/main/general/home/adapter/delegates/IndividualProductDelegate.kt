/*
 * Shows one personal-product block of the home screen as a titled horizontal carousel and reports
 * its clicks, quantity changes, favourites and impressions to callbacks from the screen. The
 * delegate creates and binds a ViewHolder for each PersonalProduct item in the outer list. The
 * holder fills a CarouselAdapter with the block's content and keeps the bound block in `product`,
 * which every carousel callback reads to build its ecommerce parameters. A CountDownTimer is
 * restarted whenever the carousel stops scrolling and, when it finishes, reports the fully visible
 * cards. Scroll position is saved on recycle and restored on bind through ScrollStateHolder, keyed
 * by the bound block.
 */
package ru.sylavan.app.presentation.main.general.home.adapter.delegates

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import ru.sylavan.app.extension.getVisibleItemsIds
import ru.sylavan.app.extension.android.view.visibleOrGone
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
 * Adapter delegate for PersonalProduct rows; the same listeners, `scrollStateHolder` and
 * `lifecycleOwner` provider are shared by every holder it creates.
 */
class IndividualProductDelegate(
    private val ageRestrictionCheck: ((IsAdultSpecified, callback: () -> Unit) -> Boolean)?,
    private val scrollStateHolder: ScrollStateHolder,
    private val cellWidthType: CellWidthType,
    private val badgeSize: BadgeSizeConstraints,
    private val itemClickListener: (
        product: ProductEntity,
        productParams: EcommerceProductParams?,
        analyticsParams: AnalyticsParams?,
    ) -> Unit,
    private val changeProductQuantityListener: (
        product: ProductEntityWithBadgeCacheData,
        isPlus: Boolean,
        productParams: EcommerceProductParams,
        variant: ChangeQuantityVariant?,
        personalProduct: MainPageContentModel.PersonalProduct?,
    ) -> Unit,
    private val addToFavoriteClickListenerPersonalProduct: (
        product: ProductEntity,
        params: EcommerceWishlistParams?,
        listingParams: EcommerceProductParams?,
        personalProductData: MainPageContentModel.PersonalProduct?,
    ) -> Unit,
    val allProductListener: (
        deeplink: String,
        title: String,
        textButton: String,
        link: String,
        blockId: String,
        blockIndex: String,
        categoryId: String,
        tapePosition: Int,
    ) -> Unit,

    private val purchaseMethod: () -> Int,
    private val showProductCardCallback: ((productsIds: List<ProductEntityWithBadgeCacheData>, ecommerceProductParams: EcommerceProductParams?, position: Int) -> Unit)? = null,
    private val productLimitEventListener: (() -> Unit)? = null,
    private val refreshProductsEvent: SingleLiveEvent<Any>,
    private val showPickerEventListener: ((item: ProductEntityWithBadgeCacheData, isPastDatePicker: Boolean) -> Unit),
    private val lifecycleOwner: () -> LifecycleOwner
) : AdapterDelegate<List<Any>>() {

    // Claims a position only when its item is a PersonalProduct, so the cast in onBindViewHolder
    // cannot fail for positions routed here.
    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is MainPageContentModel.PersonalProduct

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Inflated without attaching to the parent, because RecyclerView attaches the item view
        // itself.
        return ViewHolder(LiRecyclerWithHeaderBinding.inflate(inflater, parent, false), scrollStateHolder)
    }

    // Payloads are not looked at, so partial updates still rebind the whole block.
    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {

        val product = (items[position] as MainPageContentModel.PersonalProduct)
        (holder as ViewHolder).bind(product, position)
    }

    // Saving must come before clearing `product`, because getScrollStateKey is built from
    // `product`; with the order swapped the state would be stored under the key "null".
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        (holder as ViewHolder).apply {
            scrollStateHolder.saveScrollState(binding.recycler, this)
            // Clearing the block also cancels any pending impression timer through the `product`
            // setter.
            product = null
        }
    }

    // Inner class, so its lambdas can reach the delegate's listeners and configuration directly.
    inner class ViewHolder(
        val binding: LiRecyclerWithHeaderBinding,
        private val scrollStateHolder: ScrollStateHolder
    ) : RecyclerView.ViewHolder(binding.root), ScrollStateHolder.ScrollStateKeyProvider, OnTimerStartEvent {
        /**
         * The parameters are built from the current `product` when the callback fires, and
         * `oldQuantity` is attached before forwarding, so the listener sees both the old value and
         * the change variant.
         */
        private val onChangeQuantity = { productWCache: ProductEntityWithBadgeCacheData,
                                         isPlus: Boolean,
                                         oldQuantity: Double?,
                                         changeQuantityVariant: ChangeQuantityVariant ->
            val params = buildProductParams(productWCache.item, changeQuantityVariant)
            params.oldProductQuantity = oldQuantity
            changeProductQuantityListener(productWCache, isPlus, params, changeQuantityVariant, product)
        }

        /**
         * Fields built with plain `toString()` instead of `orEmpty()` turn into the text "null"
         * when no block is bound.
         */
        private val onItemClick = { entity: ProductEntity ->
            val params = buildProductParams(entity)
            val analyticsParams = AnalyticsParams(
                product?.blockId?.toString().orEmpty(),
                product?.heading.orEmpty(),
                product?.contentType.toString(),
                product?.blockIndex.toString(),
                product?.categoryId.toString(),
                product?.tapeId.toString(),
                product?.tapePosition,
            )
            itemClickListener(entity, params, analyticsParams)
        }

        private val onFavoriteClick = { entity: ProductEntity ->
            addToFavoriteClickListenerPersonalProduct(
                entity,
                EcommerceWishlistParams(product?.contentType.orEmpty(), product?.heading.orEmpty()),
                buildProductParams(entity),
                product,
            )
        }

        /**
         * Each holder owns its own carousel adapter, so the items of one block never show up in
         * another holder.
         */
        private val carouselAdapter = CarouselAdapter(
            ageRestrictionCheck, cellWidthType, onItemClick, onChangeQuantity, onFavoriteClick, purchaseMethod, productLimitEventListener, refreshProductsEvent, showPickerEventListener, lifecycleOwner
        )
        /**
         * The tick interval equals the total duration, so onTick does nothing useful and only
         * onFinish matters.
         */
        private val showProductCallbackTimer = object : CountDownTimer(EcomAnalyticsInteractor.SHOW_PRODUCT_EVENT_TIME, EcomAnalyticsInteractor.SHOW_PRODUCT_EVENT_TIME) {
            override fun onFinish() {
                val layoutManager = binding.recycler.layoutManager
                if (layoutManager is LinearLayoutManager) {
                    // Only fully visible cards count; a card cut off at either edge is left out of
                    // the reported list.
                    val first = layoutManager.findFirstCompletelyVisibleItemPosition()
                    val last = layoutManager.findLastCompletelyVisibleItemPosition()
                    // The safe cast yields null if the adapter items are not a List, and
                    // `orEmpty()` then reports an empty list instead of failing.
                    val productsIds = (carouselAdapter.items as? List<ProductEntityWithBadgeCacheData>)
                        ?.getVisibleItemsIds(first, last)
                        .orEmpty()
                    val ecommerceProductParams = EcommerceProductParams(
                        itemListName = product?.heading.orEmpty(),
                        itemListId = product?.contentType.orEmpty()
                    )
                    // `position` is the outer adapter position stored by the last bind.
                    showProductCardCallback?.invoke(productsIds, ecommerceProductParams, position)
                }
            }

            override fun onTick(millisUntilFinished: Long) {
            }

        }

        /**
         * Cancelling before starting restarts the countdown from the beginning instead of letting
         * an earlier run finish first.
         */
        override fun onTimerStart() {
            showProductCallbackTimer?.cancel()
            showProductCallbackTimer?.start()
        }

        /**
         * Stays -1 until the first bind.
         */
        private var position = -1
        var product: MainPageContentModel.PersonalProduct? = null
            set(value) {
                field = value
                // Cancelling here keeps a timer started for the previous block from reporting
                // after the holder is recycled.
                if (value == null) showProductCallbackTimer.cancel()
            }

        /**
         * Sets up the carousel once per holder; bind only swaps its data.
         */
        init {
            with(binding) {
                // Snaps the carousel so a card lines up with the start edge after a fling.
                val snapHelper = StartSnapHelper()
                recycler.apply {
                    // The carousel's own size does not depend on its items, so data changes need
                    // no new measure of the list.
                    setHasFixedSize(true)
                    layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                    adapter = carouselAdapter
                    addItemDecoration(
                        OffsetsDecorator(
                            root.resources.getDimensionPixelSize(R.dimen.home_products_items_decoration),
                            root.resources.getDimensionPixelSize(R.dimen.margin_medium_2),
                            true
                        )
                    )
                    // Registers the list with the shared holder under this holder's key provider,
                    // so positions can be saved and restored across recycling.
                    scrollStateHolder.setupRecyclerView(this, this@ViewHolder)
                    snapHelper.attachToRecyclerView(this)

                    // Turning clipping off lets cards draw into the padding and decoration
                    // offsets, for example shadows or badges.
                    clipChildren = false
                    clipToPadding = false


                    // An impression is reported only after the list stays idle for the whole timer
                    // period: a drag cancels the countdown and each return to idle restarts it.
                    addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                            super.onScrollStateChanged(recyclerView, newState)
                            when (newState) {
                                RecyclerView.SCROLL_STATE_DRAGGING -> {
                                    showProductCallbackTimer?.cancel()
                                }

                                RecyclerView.SCROLL_STATE_IDLE -> {
                                    showProductCallbackTimer?.cancel()
                                    showProductCallbackTimer?.start()
                                }

                            }
                        }
                    })
                }
            }
        }

        /**
         * Example: content ids [10, 20, 30] and entity id 20 give index "2"; an id missing from
         * the content, or no bound block, gives "0".
         */
        private fun buildProductParams(
            entity: ProductEntity,
            changeQuantityVariant: ChangeQuantityVariant? = null,
        ): EcommerceProductParams {
            // 1-based position of the last matching product, 0 when not found
            var index = 0
            product?.content?.forEachIndexed { i, item ->
                if (item.id == entity.id) {
                    index = i + 1
                }
            }

            val categoryId = product?.contentType.orEmpty()
            val listName = product?.heading.orEmpty()

            return EcommerceProductParams(
                index = index.toString(),
                itemListId = categoryId,
                itemListName = listName,
                changeQuantityVariant = changeQuantityVariant,
            )
        }

        /**
         * Blocks with the same hashCode share one saved scroll position, and an unbound holder
         * uses the key "null".
         */
        override fun getScrollStateKey(): String = product?.hashCode().toString()

        fun bind(product: MainPageContentModel.PersonalProduct, position: Int) {
            // Both fields are set before anything else, because the timer and every click callback
            // read them.
            this.position = position
            this.product = product
            with(binding) {
                val currentProduct = product
                val horizontalDimension = cellWidthType.density
                headerTitle.text = currentProduct.heading
                // The "all" button shows only with at least two products and a deeplink; a block
                // with one product or an empty deeplink hides it.
                if (currentProduct.content.count() > 1 && currentProduct.deeplink.isNotEmpty()) {
                    actionButton.visibleOrGone(true)
                    actionButton.setText(R.string.more_faq_all)
                } else {
                    actionButton.visibleOrGone(false)
                }
                // Set again on each bind, so the click always uses the block captured by this
                // bind; the deeplink fills both the deeplink and link arguments, and the button
                // text is passed as "".
                actionButton.setOnClickListener {
                    allProductListener(
                        product.deeplink,
                        product.heading.orEmpty(),
                        "",
                        product.deeplink,
                        product.blockId?.toString().orEmpty(),
                        product.blockIndex.toString(),
                        product.categoryId.toString(),
                        product.tapePosition
                    )
                }

                // The adapter's item list is cleared and refilled in place, which needs `items` to
                // be a mutable list at runtime, or the cast throws.
                with(carouselAdapter.items as MutableList<Any?>) {
                    clear()
                    // The content list goes through setViewHolderHeightByProductsData together
                    // with the cell density and badge sizes before it reaches the adapter.
                    addAll(setViewHolderHeightByProductsData(
                        binding.root.context,
                        currentProduct.content.toMutableList(),
                        horizontalDimension,
                        badgeSize
                    ))
                }
                // A full refresh, since the whole item set was replaced.
                carouselAdapter.notifyDataSetChanged()
                // Restored only after the new data is in place, so the saved offset applies to the
                // bound block's items.
                scrollStateHolder.restoreScrollState(this.recycler, this@ViewHolder)
                setupAnalytics(
                    recyclerView = this.recycler,
                    id = (product.tapeId.toString() + product.heading).hashCode().toString(),
                    blockId = product.blockId?.toString().orEmpty(),
                    blockType = product.categoryId.toString(),
                    blockPosition = product.blockIndex.toString(),
                    blockName = product.heading.orEmpty(),
                    tapeId = product.tapeId.toString(),
                    tapePosition = product.tapePosition,
                )
            }

        }

        /**
         * Passes the bound block's identifiers to
         * GlobusBannerWatchdog.markViewWithTapeAtHomeScreen together with the carousel view.
         */
        private fun setupAnalytics(
            recyclerView: RecyclerView,
            id: String,
            blockId: String,
            blockType: String,
            blockPosition: String,
            blockName: String,
            tapeId: String,
            tapePosition: Int,

            ) {
            with(GlobusBannerWatchdog) {
                markViewWithTapeAtHomeScreen(
                    recyclerView,
                    id,
                    blockId,
                    blockType,
                    blockPosition,
                    blockName,
                    tapeId,
                    tapePosition,
                )
            }
        }

    }
}

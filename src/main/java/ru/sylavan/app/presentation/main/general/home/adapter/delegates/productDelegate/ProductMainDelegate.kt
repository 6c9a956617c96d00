/*
 * Shows a home-screen product tape as a header with a horizontally scrolling product carousel
 * inside an adapter-delegates list. The delegate takes ProductTape items and binds the heading,
 * the visibility of the "all" button and the product list into the holder's CarouselAdapter. It
 * also restores and saves each tape's horizontal scroll through ScrollStateHolder, keyed by the
 * tape's hash. The ViewHolder keeps the bound tape and position as shared state. Its carousel
 * callbacks and action button read that state to build ecommerce and analytics params before
 * calling the constructor listeners. A countdown timer, restarted when scrolling stops or by
 * onTimerStart, reports the completely visible products, and setting the tape to null on recycle
 * cancels it.
 */
package ru.sylavan.app.presentation.main.general.home.adapter.delegates.productDelegate

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import ru.sylavan.app.presentation.model.EcommerceProductParams
import ru.sylavan.app.presentation.model.EcommerceWishlistParams
import ru.sylavan.app.util.SingleLiveEvent

/**
 * One delegate instance serves every product tape in the list, because each ViewHolder captures
 * these listeners. showProductCardCallback is invoked through a safe call, so when it is null the
 * visible-products report is skipped.
 */
class ProductMainDelegate(
    private val ageRestrictionCheck: ((IsAdultSpecified, doOnContinue: () -> Unit) -> Boolean)?,
    private val scrollStateHolder: ScrollStateHolder,
    private val cellWidthType: CellWidthType,
    private val badgeSize: BadgeSizeConstraints,
    private val itemClickListener: (ProductEntity, EcommerceProductParams, AnalyticsParams) -> Unit,
    private val changeProductQuantityListener: (data: ProductEntityWithBadgeCacheData, inc: Boolean, params: EcommerceProductParams, ChangeQuantityVariant, tape: MainPageContentModel.ProductTape?) -> Unit,
    private val addToFavoriteClickListenerProductTape: (ProductEntity, EcommerceWishlistParams, EcommerceProductParams, tape: MainPageContentModel.ProductTape?) -> Unit,
    private val allProductListener: (tapeId: String, categoryId: String, tapeIndex: String, deeplink: String, tag: String, headingTape: String, blockId: String, blockIndex: Int) -> Unit,
    private val purchaseMethod: () -> Int,
    private val showProductCardCallback: ((List<ProductEntityWithBadgeCacheData>, EcommerceProductParams, Int) -> Unit)? = null,
    private val productLimitEventListener: (() -> Unit)? = null,
    private val refreshProductsEvent: SingleLiveEvent<Any>,
    private val showPickerEventListener: ((data: ProductEntityWithBadgeCacheData, isTimeChanged: Boolean) -> Unit),
    private val lifecycleOwner: () -> LifecycleOwner
) : AdapterDelegate<List<Any>>() {

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        // Only ProductTape elements are claimed; other element types in the shared list are left
        // to other delegates.
        return items[position] is MainPageContentModel.ProductTape
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =
            LiRecyclerWithHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The holder receives the scroll state holder so its init block can register the recycler
        // with it.
        return ViewHolder(binding, scrollStateHolder)
    }

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: MutableList<Any>
    ) {
        val item: MainPageContentModel.ProductTape =
            items[position] as MainPageContentModel.ProductTape
        (holder as ViewHolder).run {
            // Position and tape must be set before anything else, because the carousel callbacks,
            // the action button, the timer and the scroll state key all read them. Assigning a
            // non-null tape does not cancel a running timer; only null does.
            itemPosition = position
            tape = item
            binding.apply {
                headerTitle.text = item.heading
                // The "all" button is shown only when the tape has at least two products and a
                // non-empty deeplink. For example, one product with a deeplink hides it, and so do
                // five products with an empty deeplink.
                if (item.content.size > 1 && item.deeplink.isNotEmpty()) {
                    actionButton.visibleOrGone(true)
                    actionButton.setText(R.string.more_faq_all)
                } else {
                    actionButton.visibleOrGone(false)
                }
                // The carousel shows the list returned here, not item.content directly.
                val productList =
                    setViewHolderHeightByProductsData(
                        binding.root.context,
                        item.content.toMutableList(),
                        cellWidthType.density,
                        badgeSize
                    )
                carouselAdapter.apply {
                    // The adapter's existing list is cast to MutableList and changed in place.
                    // Clearing it first means a reused holder drops the previous tape's products
                    // before the new ones are added, and notifyDataSetChanged then rebinds every
                    // cell.
                    val adapterItems = this.items!! as MutableList<Any>
                    adapterItems.clear()
                    adapterItems.addAll(productList)
                    notifyDataSetChanged()
                }
                // Restoring runs after the new data is in the adapter, so the saved offset applies
                // to this tape's items. The key comes from getScrollStateKey, which is based on
                // the tape assigned above.
                scrollStateHolder.restoreScrollState(recycler, this@run)
                // The watchdog id is the hash of tapeId and heading joined as text, so the same
                // tape id with the same heading always gives the same id. A null blockId or
                // heading becomes an empty string.
                GlobusBannerWatchdog.markViewWithTapeAtHomeScreen(
                    view = recycler,
                    id = "${item.tapeId}${item.heading}".hashCode().toString(),
                    funcBlockId = item.blockId?.toString() ?: "",
                    blockCategoryId = item.categoryId.toString(),
                    funcBlockPosition = item.blockIndex.toString(),
                    funcBlockName = item.heading ?: "",
                    tapeId = item.tapeId.toString(),
                    tapePosition = item.tapePosition
                )
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        with(holder as ViewHolder) {
            // Scroll state must be saved before tape is cleared, because the key is derived from
            // tape. With tape already null, the key would be the text "null" and different tapes
            // would overwrite each other.
            scrollStateHolder.saveScrollState(binding.recycler, this)
            // Clearing tape also cancels any pending visibility report through the setter.
            tape = null
        }
    }

    /**
     * The class is inner so it can reach the delegate's listeners and settings without copying
     * them.
     */
    inner class ViewHolder(
        val binding: LiRecyclerWithHeaderBinding,
        val scrollStateHolder: ScrollStateHolder,
    ) : RecyclerView.ViewHolder(binding.root), OnTimerStartEvent,
        ScrollStateHolder.ScrollStateKeyProvider {
        /**
         * The carousel adapter is built once per holder. Its lambdas read tape when a click
         * happens, so after a holder is rebound they report the newly bound tape.
         */
        val carouselAdapter = CarouselAdapter(
            ageRestrictionCheck,
            cellWidthType,
            { product ->
                val params =
                    buildProductParams(product, changeQuantityVariant = null)
                // blockId and heading fall back to empty strings, but the other fields use
                // toString on a possibly null value. With no tape, componentTapeId, tapeId and
                // componentContentModel become the text "null".
                val blockId = tape?.blockId?.toString() ?: ""
                val componentContentModel = tape?.contentType.toString()
                val componentBlockPosition = tape?.blockIndex.toString()
                val componentBlockName = tape?.heading ?: ""
                val componentTapeId = tape?.categoryId.toString()
                val tapeId = tape?.tapeId.toString()
                val tapePosition = tape?.tapePosition

                val analyticsParams = AnalyticsParams(
                    blockId,
                    componentBlockName,
                    componentContentModel,
                    componentBlockPosition,
                    componentTapeId,
                    tapeId,
                    tapePosition
                )
                itemClickListener.invoke(product, params, analyticsParams)
            },
            { product: ProductEntityWithBadgeCacheData, inc: Boolean, oldProductQuantity: Double?, changeQuantityVariant: ChangeQuantityVariant ->
                val item = product.item
                val params = buildProductParams(item, changeQuantityVariant = changeQuantityVariant)
                // The previous quantity is attached after building, because buildProductParams has
                // no parameter for it.
                params.also { it.oldProductQuantity = oldProductQuantity }
                changeProductQuantityListener.invoke(
                    product,
                    inc,
                    params,
                    changeQuantityVariant,
                    tape
                )
            },
            { product: ProductEntity ->
                addToFavoriteClickListenerProductTape.invoke(
                    product,
                    EcommerceWishlistParams(
                        itemListId = tape?.contentType ?: "",
                        itemListName = tape?.heading ?: ""
                    ),
                    buildProductParams(product, changeQuantityVariant = null),
                    tape
                )
            },
            purchaseMethod,
            productLimitEventListener,
            refreshProductsEvent,
            showPickerEventListener,
            lifecycleOwner
        )

        /**
         * Stays -1 until the first bind.
         */
        var itemPosition: Int = -1
        var tape: MainPageContentModel.ProductTape? = null
            set(value) {
                field = value
                // Null is assigned only on recycle, so a pending report never fires for a holder
                // that no longer shows a tape.
                if (value == null) showProductCallbackTimer.cancel()
            }

        // Reports the fully visible products once the carousel has rested for 3 seconds
        private val showProductCallbackTimer =
            object : CountDownTimer(EcomAnalyticsInteractor.SHOW_PRODUCT_EVENT_TIME, EcomAnalyticsInteractor.SHOW_PRODUCT_EVENT_TIME) {
                override fun onTick(millisUntilFinished: Long) {}

                override fun onFinish() {
                    // Only the LinearLayoutManager installed in init is handled; any other layout
                    // manager produces no report.
                    binding.recycler.layoutManager.let { layoutManager ->
                        if (layoutManager is LinearLayoutManager) {
                            // These positions count only cells that are fully on screen; partially
                            // visible products are not reported.
                            val firstPos = layoutManager.findFirstCompletelyVisibleItemPosition()
                            val lastPos = layoutManager.findLastCompletelyVisibleItemPosition()
                            // A null items list yields an empty id list, so the callback still
                            // fires with nothing in it.
                            val listProductId =
                                (carouselAdapter.items as? List<ProductEntityWithBadgeCacheData>)
                                    ?.getVisibleItemsIds(firstPos, lastPos) ?: emptyList()

                            // Here index is the tape's position in the outer list, unlike
                            // buildProductParams, where it is the product's position within the
                            // tape.
                            val ecommerceParams = EcommerceProductParams(
                                index = itemPosition.toString(),
                                itemListName = tape?.heading ?: "",
                                itemListId = tape?.contentType ?: ""
                            )

                            showProductCardCallback?.invoke(
                                listProductId,
                                ecommerceParams,
                                itemPosition
                            )
                        }
                    }
                }
            }

        init {
            val snapHelper = StartSnapHelper()

            with(binding.recycler) {
                // A horizontal layout without reverse order gives the single-row carousel.
                layoutManager = LinearLayoutManager(
                    context,
                    RecyclerView.HORIZONTAL,
                    false
                )
                adapter = carouselAdapter
                addItemDecoration(
                    OffsetsDecorator(
                        offsetPixels = binding.root.resources.getDimensionPixelSize(R.dimen.home_products_items_decoration),
                        edgeStartOffsetPixels = binding.root.resources.getDimensionPixelSize(R.dimen.margin_medium_2),
                        isHorizontal = true
                    )
                )
                // The holder is passed as the key provider, so the saved position follows
                // getScrollStateKey.
                scrollStateHolder.setupRecyclerView(this, holder = this@ViewHolder)
                // StartSnapHelper is attached to this recycler so scrolling settles on item
                // positions.
                snapHelper.attachToRecyclerView(this)
                // Clipping is turned off so cells and their decoration offsets can draw into the
                // padding and beyond the recycler's bounds.
                setClipChildren(false)
                setClipToPadding(false)

                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)
                        when (newState) {
                            RecyclerView.SCROLL_STATE_DRAGGING -> {
                                // Dragging cancels a pending report, so products only passed
                                // during a drag are not counted.
                                showProductCallbackTimer.cancel()
                            }
                            RecyclerView.SCROLL_STATE_IDLE -> {
                                // Cancelling before starting restarts the full countdown each time
                                // scrolling comes to rest, instead of letting an earlier countdown
                                // finish early.
                                showProductCallbackTimer.cancel()
                                showProductCallbackTimer.start()
                            }
                        }
                    }
                })

            }

            binding.actionButton.setOnClickListener {
                // The tape is read once into a local variable, so all eight arguments come from
                // the same bound tape. Null fields go through toString and become the text "null",
                // except deeplink, contentType, heading and blockId, which become empty strings,
                // and blockIndex, which becomes 0.
                val currentTape = tape
                allProductListener.invoke(
                    currentTape?.tapeId.toString(),
                    currentTape?.categoryId.toString(),
                    itemPosition.toString(),
                    currentTape?.deeplink ?: "",
                    currentTape?.contentType ?: "",
                    currentTape?.heading ?: "",
                    currentTape?.blockId?.toString() ?: "",
                    currentTape?.blockIndex ?: 0
                )
            }
        }

        override fun getScrollStateKey(): String {
            // Tapes with equal hash codes share one saved scroll position. An unbound holder
            // returns "null".
            return "${tape?.hashCode()}"
        }

        private fun buildProductParams(
            item: ProductEntity,
            changeQuantityVariant: ChangeQuantityVariant?
        ): EcommerceProductParams {
            // 1-based position of the product in the tape, 0 when it is not found
            val itemIndex =
                tape?.content?.let { list ->
                    var currentIndex = 0
                    // The loop does not stop at the first match, so with duplicate ids the last
                    // match wins. For example, with content ids [5, 7, 5], product 5 gets index 3.
                    list.forEachIndexed { i, product ->
                        if (product.id == item.id) {
                            currentIndex = i + 1
                        }
                    }
                    currentIndex
                } ?: 0

            return EcommerceProductParams(
                index = itemIndex.toString(),
                itemListName = tape?.heading ?: "",
                itemListId = tape?.contentType ?: "",
                changeQuantityVariant = changeQuantityVariant
            )
        }

        override fun onTimerStart() {
            // This uses the same cancel-then-start restart as the idle scroll state, so a report
            // can start without any scrolling, for example right after the tape appears.
            showProductCallbackTimer.cancel()
            showProductCallbackTimer.start()
        }
    }
}

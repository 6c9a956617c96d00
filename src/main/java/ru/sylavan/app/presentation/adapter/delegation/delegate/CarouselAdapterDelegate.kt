/*
 * Renders a horizontal product carousel row inside a delegating RecyclerView adapter. The delegate
 * claims list items whose runtime class equals the configured model class and inflates a row with
 * a title and a nested horizontal list. Each CarouselViewHolder owns a CarouselAdapter and wraps
 * the delegate's optional callbacks, so add, remove and favorite actions are forwarded with
 * analytics params built from the row's title, its type and the product's position. bindView fills
 * the nested list from one of three model kinds. A countdown timer reports the completely visible
 * products when it finishes; it is restarted when scrolling stops or onTimerStart is called, and
 * cancelled when a drag begins. Only the CarouselEntityWithCacheData branch sets products, title
 * and type, so positions and timer reports depend on that branch having run.
 */
package ru.sylavan.app.presentation.adapter.delegation.delegate

import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.databinding.CarouselRowLayoutBinding
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.analytics.EcomAnalyticsInteractor
import ru.sylavan.app.extension.getVisibleItemsIds
import ru.sylavan.app.extension.android.view.inflate
import ru.sylavan.app.presentation.adapter.delegation.CarouselAdapter
import ru.sylavan.app.presentation.adapter.delegation.view.holder.CommonViewHolder
import ru.sylavan.app.presentation.adapter.delegation.view.type.CellWidthType
import ru.sylavan.app.presentation.adapter.delegation.view.type.CarouselViewType
import ru.sylavan.app.presentation.badge.BadgeSizeConstraints.Companion.getBadgeSizeConstraints
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.presentation.base.list.OffsetsDecorator
import ru.sylavan.app.presentation.base.list.StartSnapHelper
import ru.sylavan.app.presentation.main.general.home.adapter.delegates.productDelegate.OnTimerStartEvent
import ru.sylavan.app.presentation.main.general.home.adapter.delegates.productDelegate.setViewHolderHeightByProductsData
import ru.sylavan.app.presentation.model.EcommerceProductParams
import ru.sylavan.app.presentation.model.EcommerceWishlistParams
import ru.sylavan.app.presentation.model.PromotionsItems
import ru.sylavan.app.presentation.model.RecommendationItems
import ru.sylavan.app.presentation.product.root.adapter.CarouselEntityWithCacheData

class CarouselAdapterDelegate(
    private val carouselViewType: CarouselViewType,
    private val density: Float? = null,
    private val addToShoppingListListener: ((ProductEntity, Boolean, EcommerceProductParams) -> Unit)? = null,
    private val removeFromShoppingListListener: ((ProductEntity, EcommerceProductParams) -> Unit)? = null,
    private val addToFavoriteClickListener: ((ProductEntity, EcommerceWishlistParams, EcommerceProductParams) -> Unit)? = null,
    private val itemClickListener: ((ProductEntity) -> Unit)? = null,
    private val showProductCardCallback: ((productsIds: List<ProductEntity>, params: EcommerceProductParams) -> Unit)? = null,
    productLimitEventListener: (() -> Unit)? = null,
) :
    CommonAdapterDelegate(carouselViewType.viewType, productLimitEventListener = productLimitEventListener) {

    /**
     * Matching uses exact class equality, so a subclass of the configured model is not claimed by
     * this delegate.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position].javaClass == carouselViewType.model
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CarouselViewHolder(parent.inflate(R.layout.carousel_row_layout))
    }

    inner class CarouselViewHolder(private val containerView: View) :
        CommonViewHolder(CarouselRowLayoutBinding.bind(containerView)), OnTimerStartEvent {

        /**
         * Assigned only when a CarouselEntityWithCacheData is bound. Binding another model kind
         * leaves the previous value in place.
         */
        private var products: List<ProductEntityWithBadgeCacheData>? = null

        // Reports the fully visible products after the list has stayed idle for 3 seconds
        private val productsTimer = object : CountDownTimer(EcomAnalyticsInteractor.SHOW_PRODUCT_EVENT_TIME, EcomAnalyticsInteractor.SHOW_PRODUCT_EVENT_TIME) {
            // The tick interval equals the total duration, so ticks do no work and only onFinish
            // acts.
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() {
                val layoutManager = containerView
                    .findViewById<RecyclerView>(R.id.recyclerView)!!
                    .layoutManager
                val linearLayoutManager = layoutManager as? LinearLayoutManager

                // If the layout manager is not a LinearLayoutManager, nothing is reported.
                linearLayoutManager?.let { llm ->
                    val indexFirst = llm.findFirstCompletelyVisibleItemPosition()
                    val indexLast = llm.findLastCompletelyVisibleItemPosition()
                    // Only completely visible items count; a partly shown edge item is excluded.
                    // If products is null, the callback still fires, with an empty list.
                    val productsIds =
                        products?.getVisibleItemsIds(indexFirst, indexLast)?.map { it.item }
                            ?: emptyList()

                    showProductCardCallback?.invoke(
                        productsIds,
                        EcommerceProductParams(
                            itemListName = title,
                            itemListId = type
                        )
                    )
                }
            }
        }

        /**
         * Adapts the nested list's quantity callback to the delegate's listener. It unwraps the
         * cached row to its ProductEntity and records the previous quantity in oldProductQuantity
         * on the built params.
         */
        private val addToShoppingListListener: (ProductEntityWithBadgeCacheData, Boolean, previousQuantity: Double?, analyticsVariant: ChangeQuantityVariant) -> Unit =
            { item, isLimitProduct, previousQuantity, analyticsVariant ->
                this@CarouselAdapterDelegate.addToShoppingListListener?.invoke(
                    item.item,
                    isLimitProduct,
                    buildProductParams(item.item, analyticsVariant).apply {
                        oldProductQuantity = previousQuantity
                    }
                )
            }

        /**
         * Removal counterpart of the wrapper above; it takes a plain ProductEntity and attaches
         * the previous quantity the same way.
         */
        private val removeFromShoppingListListener: (ProductEntity, previousQuantity: Double?, analyticsVariant: ChangeQuantityVariant) -> Unit =
            { item, previousQuantity, analyticsVariant ->
                this@CarouselAdapterDelegate.removeFromShoppingListListener?.invoke(
                    item,
                    buildProductParams(item, analyticsVariant).apply {
                        oldProductQuantity = previousQuantity
                    }
                )
            }

        /**
         * Wishlist params receive type first and title second; the product params carry no
         * quantity variant.
         */
        private val addToFavoriteListener: (ProductEntity) -> Unit =
            {
                this@CarouselAdapterDelegate.addToFavoriteClickListener?.invoke(
                    it,
                    EcommerceWishlistParams(
                        this@CarouselViewHolder.type,
                        this@CarouselViewHolder.title
                    ),
                    buildProductParams(
                        it
                    )
                )
            }

        private val snapHelper = StartSnapHelper()

        /**
         * cellWidthType is the first entry whose density exactly equals the delegate's density. It
         * is null when density is null or no entry matches.
         */
        private val adapter = CarouselAdapter(
            ageRestrictionCheck = null,
            viewType = carouselViewType.viewType,
            cellWidthType = CellWidthType.entries.firstOrNull { it.density == density },
            itemClickListener = itemClickListener,
            changeProductQuantityListener = addToShoppingListListener,
            addToFavoriteClickListener = addToFavoriteListener,
            productLimitEventListener = productLimitEventListener,
            showPickerEventListener = null,
            lifecycleOwner = null
        )

        /**
         * title and type feed every analytics param built here and stay empty until a
         * CarouselEntityWithCacheData is bound.
         */
        var title = ""
        var type = ""

        init {
            // The non-null assertion throws if the inflated layout has no view with the
            // recyclerView id.
            with(containerView.findViewById<RecyclerView>(R.id.recyclerView)!!) {
                this.adapter = this@CarouselViewHolder.adapter
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

                val largeHorizontalOffset = resources.getDimensionPixelSize(
                    R.dimen.home_products_items_decoration
                )
                val verticalOffset = resources.getDimensionPixelSize(
                    R.dimen.margin_medium_2
                )

                addItemDecoration(
                    OffsetsDecorator(
                        largeHorizontalOffset,
                        verticalOffset,
                        isHorizontal = true
                    )
                )

                snapHelper.attachToRecyclerView(this)

                // Turning off clipping lets items and their decoration offsets draw into the
                // padding area instead of being cut at the edges.
                clipChildren = false
                clipToPadding = false

                addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                        super.onScrollStateChanged(recyclerView, newState)

                        // A drag cancels any pending report, and reaching idle restarts the full
                        // waiting period, so a report needs the list to rest for the whole
                        // duration. The settling state is ignored. While products is null,
                        // scrolling never starts the timer.
                        when (newState) {
                            RecyclerView.SCROLL_STATE_DRAGGING -> {
                                if (products == null)
                                    return

                                productsTimer.cancel()
                            }

                            RecyclerView.SCROLL_STATE_IDLE -> {
                                if (products == null)
                                    return

                                productsTimer.cancel()
                                productsTimer.start()
                            }
                        }
                    }
                })
            }

        }

        override fun bindView(model: Any) {
            val items = mutableListOf<Any>()
            when (model) {
                is PromotionsItems -> {
                    // A title resource id of 0 means the row has no title, so the TextView is
                    // hidden instead of being given text.
                    if (carouselViewType.title == 0)
                        containerView.findViewById<TextView>(R.id.textView_title)!!.visibility =
                            View.GONE
                    else
                    {
                        containerView.findViewById<TextView>(R.id.textView_title)!!.visibility =
                            View.VISIBLE
                        containerView.findViewById<TextView>(R.id.textView_title)!!.setText(
                            carouselViewType.title
                        )
                    }
                    // items is a fresh list on every bind, so the adapter never receives a list
                    // that was handed to it earlier.
                    items.addAll(model.collection)
                    adapter.setItems(items)
                }

                is CarouselEntityWithCacheData -> {
                    containerView.findViewById<TextView>(R.id.textView_title)!!.text = model.name
                    title = model.name
                    type = model.type.toString()

                    // The density falls back to DEFAULT_DENSITY when none was given. The returned
                    // rows are both the adapter's items and the source for visibility reports and
                    // positions, so the indexes used there match the adapter's positions.
                    val rows = setViewHolderHeightByProductsData(
                        containerView.findViewById<TextView>(R.id.textView_title)!!.context,
                        model.products.toMutableList(),
                        density ?: DEFAULT_DENSITY,
                        containerView.resources.getBadgeSizeConstraints()
                    )
                    items.addAll(rows)
                    adapter.setItems(items)
                    // Setting products here also enables the scroll listener's timer handling for
                    // this holder.
                    products = rows
                }

                is RecommendationItems -> {
                    // Unlike the promotions branch, the title is always shown here, and title and
                    // type for analytics are not updated.
                    containerView.findViewById<TextView>(R.id.textView_title)!!
                        .setText(carouselViewType.title)
                    items.addAll(model.collection)
                    adapter.setItems(items)
                }
            }
        }

        private fun buildProductParams(
            item: ProductEntity,
            changeQuantityVariant: ChangeQuantityVariant? = null
        ): EcommerceProductParams {
            // One-based index of the last product with the same id, 0 if none
            var position = 0
            // The loop never stops early, so duplicates resolve to the last match. For ids [7, 9,
            // 7] and item 7, position becomes 3 and index is "3"; an id not in the list gives "0".
            products?.forEachIndexed { index, product ->
                if (product.item.id == item.id) position = index + 1
            }
            return EcommerceProductParams(
                index = position.toString(),
                itemListId = type,
                itemListName = title,
                changeQuantityVariant = changeQuantityVariant
            )
        }

        /**
         * Lets outside code open a reporting window without any scroll. Unlike the scroll
         * listener, this path does not check whether products is set.
         */
        override fun onTimerStart() {
            productsTimer.cancel()
            productsTimer.start()
        }

    }

    companion object {
        /**
         * Used only for row height calculation when the delegate was created without a density.
         */
        private const val DEFAULT_DENSITY = 2.0f
    }

}

/*
 * Keeps the loaded products for a catalog or search list and pushes them into a ProductAdapter as
 * badge-wrapped rows. update replaces the whole list and quantityUpdated swaps in one changed
 * product. Both go through submitItems, which may size the rows for a two-column grid before
 * handing them to the adapter, then calls filtersUpdatedCallback. The controller also watches
 * adapter binds and asks for the next page near the end of the list until isFullData is set. It
 * answers lookups by product id for the paging position and for ecommerce analytics.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.adapter

import android.content.Context
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.PaginationEntity
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.domain.analytics.ChangeQuantityVariant
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.badge.BadgeSizeConstraints
import ru.sylavan.app.presentation.badge.ProductEntityWithBadgeCacheData
import ru.sylavan.app.presentation.widget.quantitypicker.PickerState
import ru.sylavan.app.presentation.main.general.home.adapter.delegates.productDelegate.setViewHolderHeightByProductsDataWithTwoSpanCount
import ru.sylavan.app.presentation.model.EcommerceProductParams
import ru.sylavan.app.presentation.model.ProductListActionsHeaderItem
import ru.sylavan.app.presentation.model.ProductListParameters
import ru.sylavan.app.presentation.model.getEcommerceProductParams

class ProductListController(
    private val spanCount: Float,
    private val context: Context,
    private val adapter: ProductAdapter,
    screenType: ProductListParameters.Type,
    private val filtersUpdatedCallback: () -> Unit,
    private val nextPageCallback: () -> Unit
) {
    /**
     * The owner sets this once no more pages exist; while it is true, binds never request another
     * page.
     */
    var isFullData: Boolean = false

    /**
     * Changed only through update and quantityUpdated; this is the list the adapter rows are built
     * from.
     */
    var productItems: MutableList<ProductEntity>
        private set

    val productsItemsListSize: Int
        get() = productItems.size
    val isListDataEmpty: Boolean get() = productItems.isEmpty()

    init {
        ProductListActionsHeaderItem(
            R.string.sort,
            R.string.filter
        )
        productItems = mutableListOf()
        // Each bound position is checked here, so paging runs from the adapter's bind pass rather
        // than from a scroll listener.
        adapter.bindViewHolderListener = { position ->
            if (!isFullData && needToLoadNextPage(position)) {
                nextPageCallback.invoke()
            }
        }
    }

    private fun needToLoadNextPage(position: Int): Boolean {
        // Paging needs at least 20 loaded products and fires at exactly one position. With 40
        // products, it fires when position 33 (40 - 1 - 6) is bound.
        return productItems.size >= 20 &&
            position == productItems.size - 1 - ITEM_COUNT_BEFORE_LOAD_MORE
    }

    fun submitItems(isNeedCountHeight: Boolean) {
        val resultList: MutableList<Any> = ArrayList()

        // Height sizing runs only for full updates from update; quantity changes skip it.
        if (isNeedCountHeight) {
            resultList.addAll(
                setViewHolderHeightByProductsDataWithTwoSpanCount(
                    context,
                    productItems.toRows(),
                    spanCount,
                    with(BadgeSizeConstraints) { context.resources.getBadgeSizeConstraints() },
                    false
                )
            )
        } else {
            resultList.addAll(productItems.toRows())
        }
        // Assigning items starts the background diff against the previous rows.
        adapter.items = resultList
        filtersUpdatedCallback()
    }

    fun update(data: List<ProductEntity>) {
        productItems = data.toMutableList()

        if (data.isNotEmpty()) {
            submitItems(true)
        } else {
            // An empty result clears the adapter directly and, unlike submitItems, does not call
            // filtersUpdatedCallback.
            adapter.items = emptyList()
        }
    }

    fun quantityUpdated(item: ProductEntity) {
        val index = productItems.indexOfFirst { it.id == item.id }
        // The product may be absent from the current list
        if (index == -1) return
        // Replacing the entry keeps the product's position, so the diff sees the same item with
        // new contents and rebinds only that row.
        productItems[index] = item
        submitItems(false)
    }

    fun getPaginationPageByProductId(paginationState: PaginationEntity?, openedProductId: String?): Int {
        var page = -1
        if (paginationState != null && openedProductId != null) {
            productItems.forEachIndexed { index, productEntity ->
                if (productEntity.id == openedProductId) {
                    // Pages are 1-based: index 25 with perPage 20 gives 25 / 20 + 1 = 2. The loop
                    // does not stop at a match, so with duplicate ids the last one wins. The
                    // result stays -1 if either argument is null or the id is not found.
                    page = index / paginationState.perPage + 1
                }
            }
        }
        return page
    }

    fun getEcommerceProductParams(
        product: ProductEntity,
        itemListName: CharSequence,
        isNavigateFromSearch: Boolean,
        variant: ChangeQuantityVariant? = null,
        oldQuantity: Double? = null,
        searchQuery: String = ""
        ): EcommerceProductParams {

        val screen = if (isNavigateFromSearch) {
            EcomScreen.SEARCH_PRODUCT_LIST
        } else {
            EcomScreen.CATALOG_SECOND_LEVEL
        }

        // For search, fields are filled only when the product is found in the list, with a 1-based
        // position such as "3" for index 2. If it is not found, default params are returned.
        val params = if (isNavigateFromSearch) {
            EcommerceProductParams().apply {
                productItems.forEachIndexed { index, entity ->
                    if (entity.id == product.id) {
                        this.index = (index + 1).toString()
                        this.itemListId = "Search_result"
                        this.isNavigateFromSearch = true
                        this.searchQuery = searchQuery
                        this.itemListName = itemListName.toString()
                        changeQuantityVariant = variant
                        oldProductQuantity = oldQuantity
                        this.screen = screen
                    }
                }
            }
        } else {
            // Catalog lists use the shared sequence extension and are tagged with the catalog
            // screen.
            productItems.asSequence().getEcommerceProductParams(
                    product,
                    isNavigateFromSearch,
                    itemListName,
                    variant,
                    oldQuantity,
                    screen
                )
        }

        return params
    }

    /**
     * Throws NoSuchElementException when no loaded product has this id.
     */
    fun getProductById(productId: String): ProductEntity = productItems.first { it.id == productId }

    // The row delegate shows ProductEntityWithBadgeCacheData, so products are wrapped with no
    // badge cache and the picker state their quantity gives.
    private fun List<ProductEntity>.toRows() = map {
        // A null quantity counts as zero, so such a product shows the add-to-cart icon.
        ProductEntityWithBadgeCacheData(
            it, emptyMap(),
            if ((it.quantity ?: 0.0) > 0.0) PickerState.QUANTITY_IN_CART_ICON else PickerState.ADD_TO_CART_ICON
        )
    }.toMutableList()

    companion object {
        // How many products before the last one the next-page request fires.
        const val ITEM_COUNT_BEFORE_LOAD_MORE: Int = 6
    }
}

/*
 * Assembles the flat row list for CartAdapter from state that callers set on its properties, then
 * submits it. buildList reads that state in a fixed order: optional info block, spacer, done
 * header, optional order points, then each non-empty group's rows, promo code rows and the
 * cart-dates entity last. It also records the list size in itemsListSize.
 */
package ru.sylavan.app.presentation.main.shoppinglist.main.adapter

import androidx.lifecycle.MutableLiveData
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.CartGroup
import ru.sylavan.app.domain.model.shopping_list.ClickableTextItem
import ru.sylavan.app.domain.model.shopping_list.ProductAdditionalInfoItem
import ru.sylavan.app.extension.android.content.res.dpToPx
import ru.sylavan.app.presentation.model.ActionWithTitleItem
import ru.sylavan.app.presentation.model.cart.CartDataEntity
import ru.sylavan.app.presentation.model.HeaderItem
import ru.sylavan.app.presentation.model.InfoBlockItem
import ru.sylavan.app.presentation.model.OrderPointsItem
import ru.sylavan.app.presentation.model.SpaceItem

class CartController(
    val adapter: CartAdapter,
    onPromoCodeClicked: () -> Unit
) {
    var infoBlockItem: InfoBlockItem? = null
    var showInfoBlockItem = false
    var itemsListSize: Int = 0
    lateinit var undoneGroupedProducts: List<CartGroup>
    lateinit var doneHeaderItem: ActionWithTitleItem
    lateinit var repeatListItem: ClickableTextItem
    var orderPointsItem: OrderPointsItem? = null

    var titleForCartDates = MutableLiveData<CartDataEntity>()

    /**
     * This row is created once and reused on every build. DiffUtil therefore matches it by
     * identity.
     */
    val promoCode = ProductAdditionalInfoItem(
        title = R.string.choose_promocode_title,
        icon = R.drawable.ic_brand_grey,
        onClick = onPromoCodeClicked,
        itemHeight = 48f.dpToPx()
    )
    var promoCodeList: Collection<String> = emptySet()

    /**
     * undoneGroupedProducts and doneHeaderItem must be set first, or the lateinit access throws.
     * titleForCartDates must hold a value, or the cast to Any fails on null.
     */
    fun buildList() {
        val problemList = mutableListOf<Any>()

        if (infoBlockItem != null && showInfoBlockItem) {
            problemList.add(infoBlockItem!!)
        }

        problemList.add(SpaceItem(16f.dpToPx()))
        problemList.add(doneHeaderItem)

        if (orderPointsItem != null) {
            problemList.add(orderPointsItem!!)
        }

        // A group with no products adds nothing, not even its header or disclaimer.
        undoneGroupedProducts.forEach { group ->
            if (group.products.size > 0) {
                problemList.add(HeaderItem(text = group.infotext))
                if (group.disclaimer.isNotBlank()) {
                    problemList.add(InfoBlockItem(group.disclaimer))
                }
                problemList.addAll(group.products)
            }
        }

        problemList.add(SpaceItem(16f.dpToPx()))
        problemList.add(promoCode)

        if (promoCodeList.isNotEmpty()) {
            problemList.add(promoCodeList)
        }
        problemList.add(SpaceItem(16f.dpToPx()))
        problemList.add(titleForCartDates.value as Any)
        // For example, one group of two products with a blank disclaimer, no info block, no order
        // points and no promo codes gives space, done header, header, two products, space, promo
        // code, space and dates, so the size is 9.
        itemsListSize = problemList.size
        adapter.setItems(problemList)
    }

    /**
     * The cart's last-update time and whether its block is shown, as the cart view model posts
     * them.
     */
    var lastUpdatedTimestamp: String? = null
    var showLastUpdatedBlock = false
}

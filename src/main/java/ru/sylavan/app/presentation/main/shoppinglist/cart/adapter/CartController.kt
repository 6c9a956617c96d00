/*
 * Keeps the pieces of the cart screen as mutable state. On buildList it lays them out in a fixed
 * order into one list and hands that list to CartAdapter, which diffs it against the current rows.
 * Callers set the fields first: undoneGroupedProducts and doneHeaderItem are lateinit, and
 * titleForCartDates needs a value. Calling buildList before that throws.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.adapter

import androidx.lifecycle.MutableLiveData
import ru.sylavan.app.R
import ru.sylavan.app.data.model.CartBannerTapeSlot
import ru.sylavan.app.domain.model.CartBannerTapeEntity
import ru.sylavan.app.domain.model.CartGroup
import ru.sylavan.app.domain.model.shopping_list.ClickableTextItem
import ru.sylavan.app.domain.model.shopping_list.ProductAdditionalInfoItem
import ru.sylavan.app.extension.android.content.res.dpToPx
import ru.sylavan.app.presentation.model.ActionWithTitleItem
import ru.sylavan.app.presentation.model.HeaderItem
import ru.sylavan.app.presentation.model.InfoBlockItem
import ru.sylavan.app.presentation.model.OrderPointsItem
import ru.sylavan.app.presentation.model.SpaceItem
import ru.sylavan.app.presentation.model.cart.CartDataEntity

class CartController(private val adapter: CartAdapter, onPromoCodeClicked:  () -> Unit) {

    /**
     * Row count from the last buildList; zero before the first call.
     */
    var itemsListSize = 0

    lateinit var undoneGroupedProducts: List<CartGroup>

    var showInfoBlockItem: Boolean = false

    var infoBlockItem: InfoBlockItem? = null

    lateinit var doneHeaderItem: ActionWithTitleItem

    lateinit var repeatListItem: ClickableTextItem

    var orderPointsItem: OrderPointsItem? = null

    var bannerTape: CartBannerTapeEntity? = null

    /**
     * Built once per controller, with the 48dp height converted to pixels at that moment.
     */
    val promoCode = ProductAdditionalInfoItem(
        title = R.string.choose_promocode_title,
        icon = R.drawable.ic_brand_grey,
        onClick = onPromoCodeClicked,
        itemHeight = 48f.dpToPx()
    )

    var promoCodeList: Collection<String> = emptyList()

    var titleForCartDates = MutableLiveData<CartDataEntity>()

    fun buildList() {
        // Local copy so the nullable property can be smart-cast in the checks below.
        val bannerTape = this.bannerTape
        val items = ArrayList<Any>().apply {

            // Shown only when an item exists and showInfoBlockItem is true, followed by a 16dp
            // gap.
            infoBlockItem?.let {
                if (showInfoBlockItem) {
                    add(it)
                    add(SpaceItem(heightPixels = 16f.dpToPx()))
                }

            }

            add(doneHeaderItem)

            orderPointsItem?.let {
                add(it)
            }

            if (bannerTape != null && bannerTape.slotPosition == CartBannerTapeSlot.DYNAMIC) {
                add(bannerTape)
            }

            // Each non-empty group adds a header, an optional disclaimer and its products; a group
            // without products adds nothing. Example: with no info block, order points or banner,
            // one group of three products and an empty promo list, the list has 9 rows.
            for (group in undoneGroupedProducts) {
                if (group.products.size > 0) {
                    add(
                        HeaderItem(
                            text = group.infotext
                        )
                    )
                    if (!group.disclaimer.isBlank()) {
                        add(
                            InfoBlockItem(
                                infoMessage = group.disclaimer
                            )
                        )
                    }
                    addAll(group.products)
                }
            }

            if (bannerTape != null && bannerTape.slotPosition == CartBannerTapeSlot.BOTTOM) {
                add(bannerTape)
            }

            add(SpaceItem(heightPixels = 16f.dpToPx()))
            add(promoCode)
            if(promoCodeList.isNotEmpty()) {
                // The whole collection goes in as a single row.
                add(promoCodeList)
            }
            add(SpaceItem(heightPixels = 16f.dpToPx()))
            add(titleForCartDates.value as Any)

            itemsListSize = this.size
        }
        adapter.items = items
    }

}

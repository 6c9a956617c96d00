/*
 * Turns a product's sell conditions into info rows and gives the new list to the adapter,
 * replacing whatever it showed. Each condition becomes one row, in source order, with an icon
 * chosen by its type and its text as the title. A row shows a chevron only when its link is
 * non-blank, and tapping such a row passes that link to offerClickListener.
 */
package ru.sylavan.app.presentation.product.root.adapter

import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.data.model.response.secondlevel.SellConditionType
import ru.sylavan.app.domain.model.Offer
import ru.sylavan.app.domain.model.shopping_list.ProductAdditionalInfoItem

/**
 * Контроллер дополнительного описания карточки товара
 */
class ProductAdditionalController(
    private val adapter: ProductAdditionalAdapter,
) {

    var offerClickListener: ((deeplink: String) -> Unit)? = null
    var productCharityClickListener: (() -> Unit)? = null

    fun buildList(product: ProductEntity) {
        adapter.items = arrayListOf<Any>().apply {
            // A null sellConditions yields an empty list, which still clears the old rows.
            product.sellConditions?.forEach {
                // Charity gets the heart; a promotion of type COMBO or CHIPS gets its own icon;
                // every other case gets ic_globus_card.
                val icon =
                    if (it.type == SellConditionType.CHARITY) {
                        R.drawable.ic_heart_green
                    } else {
                        if (it.type == SellConditionType.PROMOTION) {
                            when (it.promotionType) {
                                Offer.Type.COMBO -> R.drawable.ic_combo_offer
                                Offer.Type.CHIPS -> R.drawable.ic_chips
                                else -> R.drawable.ic_globus_card
                            }
                        } else {
                            R.drawable.ic_globus_card
                        }
                    }
                // A non-null url wins even when blank, so url "" with a valid link leaves the row
                // without chevron or action.
                val deeplink = it.url ?: it.link

                add(
                    ProductAdditionalInfoItem(
                        titleText = it.text,
                        icon = icon,
                        onClick = {
                            if (!deeplink.isNullOrBlank()) {
                                offerClickListener?.invoke(deeplink)
                            }
                        },
                        isChevronIconVisible = deeplink.isNullOrBlank().not()
                    )
                )
            }
        }

    }
}

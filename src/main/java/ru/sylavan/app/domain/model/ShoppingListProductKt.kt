/*
 * Converts shopping-list entries to and from the picker screen model, works out an entry's
 * displayed price and offers a quick check for whether two entries are the same. The price is
 * built from the nested product's availability, order price and offer type, and comes out as a
 * style, a cost in hundredths and a color.
 */
@file:JvmName("ShoppingListProductKt")

package ru.sylavan.app.domain.model

import ru.sylavan.app.data.model.response.secondlevel.PriceRepresentation
import ru.sylavan.app.data.model.response.secondlevel.SpecialColor
import ru.sylavan.app.data.model.response.secondlevel.Style

/**
 * Преобразование в экранную модель [ShoppingListProductPickerUIModel]
 */
fun ShoppingListProduct.convertToPickerUIModel(): ShoppingListProductPickerUIModel {
    return ShoppingListProductPickerUIModel(
        shortProduct = this.shortProduct,
        isDone = this.isDone,
        statusChangedDateTime = this.statusChangedDateTime,
        id = this.id,
        quantity = this.quantity,
        orderMinVolume = this.shortProduct.priceParams?.orderMinVolume ?: 0.0,
        basketStep = this.shortProduct.priceParams?.orderStep ?: 0.0
    )
}

/**
 * Преобразование из экранной модели [ShoppingListProductPickerUIModel]
 */
fun ShoppingListProductPickerUIModel.convertToShoppingListProduct(): ShoppingListProduct {
    // A null picker quantity becomes 1.0, and listId is not carried by the picker model, so it
    // takes its default.
    return ShoppingListProduct(
        id = this.id,
        shortProduct = this.shortProduct,
        isDone = this.isDone,
        statusChangedDateTime = this.statusChangedDateTime,
        quantity = this.quantity ?: 1.0
    )
}

fun ShoppingListProduct.formPriceRepresentation(): PriceRepresentation? {
    if (shortProduct.availability.state == Availability.State.AVAILABLE || shortProduct.availability.state == Availability.State.AVAILABLE_FROM_DATE) {
        return shortProduct.priceParams?.orderPrice?.let { orderPrice ->
            val isRed = shortProduct.offer?.offerType?.isRedPrice() ?: false
            // The cost is in hundredths and truncated by toInt; for example, quantity 2.0 at an
            // order price of 12.5 gives 2500.
            val cost = (quantity * (orderPrice.toDouble()) * 100).toInt()
            // Completed items are never highlighted
            val color = if (isDone) {
                SpecialColor.UNKNOWN
            } else {
                when {
                    isRed -> SpecialColor.RED
                    else -> SpecialColor.UNKNOWN
                }
            }
            val style = if (color == SpecialColor.UNKNOWN) Style.REGULAR else Style.SPECIAL_REGULAR
            PriceRepresentation(
                style,
                cost,
                null,
                color
            )
        }
    }
    // Any other availability state, or a missing order price, yields no price.
    return null
}

fun ShoppingListProduct.isSame(other: ShoppingListProduct): Boolean {
    // Only id and done flag are compared, so entries that differ only in quantity or timestamp
    // count as the same.
    return (this.id == other.id)
        && (this.isDone == other.isDone)
}

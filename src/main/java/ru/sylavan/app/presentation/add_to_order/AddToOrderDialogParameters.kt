/*
 * Carries the cart products and candidate orders into the add-to-order dialog.
 */
package ru.sylavan.app.presentation.add_to_order

import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.domain.model.shopping_list.Order

class AddToOrderDialogParameters(
    val products: List<LocalProduct>,
    val orders: ArrayList<Order>,
)

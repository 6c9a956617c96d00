/*
 * UI-side cart group holding product picker models.
 */
package ru.sylavan.app.domain.model

import ru.sylavan.app.presentation.main.shoppinglist.cart.ds.LocalCartProductPickerModel

data class CartGroupUIModel(
    val name: String,
    val disclaimer: String,
    val infotext:String,
    val listProductsUIModel: List<LocalCartProductPickerModel>

)  {

    /**
     * Compares against a domain CartGroup by name only.
     */
    fun isSame(new: CartGroup) : Boolean{
        return this.name == new.name
    }
}

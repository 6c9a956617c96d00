/*
 * Cart group of products under a name, with disclaimer and info text, convertible to a UI model.
 */
package ru.sylavan.app.domain.model

data class CartGroup(
    val name: String,
    val disclaimer: String,
    val infotext:String,
    val products: MutableList<LocalProduct>
) {

    fun isSame(new: CartGroup) : Boolean{
        return this.name == new.name
    }

    /**
     * Replaces the product with the same id in place; if no product matches, the -1 index makes
     * the set call throw.
     */
    fun itemChanged(localProduct: LocalProduct) {
        val source = this.products.indexOfFirst { it.id == localProduct.id }
        this.products[source] = localProduct
    }

    fun toUiModel() = CartGroupUIModel(
        name = this.name,
        disclaimer = this.disclaimer,
        infotext = this.infotext,
        listProductsUIModel = this.products.map { it.toPickerUiModel() }.toMutableList()
    )
}

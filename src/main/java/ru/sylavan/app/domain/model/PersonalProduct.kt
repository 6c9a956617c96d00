/*
 * Main page product block whose product list can be swapped through the local shopping list
 * interface, keeping heading, deeplink and content type.
 */
package ru.sylavan.app.domain.model

import ru.sylavan.app.data.model.response.ProductEntity
import ru.sylavan.app.presentation.main.general.home.LocalShoppingListEntity

data class PersonalProduct(
	override val contentType: String,
	val heading: String,
	val deeplink: String,
	override val content: List<ProductEntity>,
) : MainPageResponse(contentType),
	LocalShoppingListEntity<PersonalProduct> {

	/**
	 * Returns a new copy; this instance keeps its old list.
	 */
	override fun updateContent(content: List<ProductEntity>) =
		copy(content = content)

	override fun getResponse() = this
}

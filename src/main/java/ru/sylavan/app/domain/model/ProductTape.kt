/*
 * Main page product strip with heading and deeplink; the shopping list interface replaces its
 * products by copying, and getResponse returns it.
 */
package ru.sylavan.app.domain.model

import ru.sylavan.app.data.model.response.ProductEntity
import ru.sylavan.app.presentation.main.general.home.LocalShoppingListEntity

data class ProductTape(
	override val contentType: String,
	val heading: String,
	val deeplink: String,
	override val content: List<ProductEntity>,
) : MainPageResponse(contentType),
	LocalShoppingListEntity<ProductTape> {

	/**
	 * Produces a copy; the original keeps its list.
	 */
	override fun updateContent(content: List<ProductEntity>) =
		copy(content = content)

	override fun getResponse() = this
}

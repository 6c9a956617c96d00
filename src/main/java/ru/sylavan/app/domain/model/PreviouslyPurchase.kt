/*
 * Main page block of earlier-bought products; updateContent yields a copy with a new list,
 * getResponse returns the block unchanged.
 */
package ru.sylavan.app.domain.model

import ru.sylavan.app.data.model.response.ProductEntity
import ru.sylavan.app.presentation.main.general.home.LocalShoppingListEntity

data class PreviouslyPurchase(
	override val contentType: String,
	val heading: String,
	val deeplink: String,
	override val content: List<ProductEntity>,
) : MainPageResponse(contentType),
	LocalShoppingListEntity<PreviouslyPurchase> {

	/**
	 * Copies rather than mutates, so older references keep the previous products.
	 */
	override fun updateContent(content: List<ProductEntity>) =
		copy(content = content)

	override fun getResponse() = this
}

/*
 * An optional short product with required action and promo identifiers; @Keep stops code shrinking
 * from stripping the class.
 */
package ru.sylavan.app.domain.model

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ProductOffer(
	@Json(name = "shortProduct")
	val shortProduct: ShortProduct?,
	@Json(name = "actionId")
	val actionId: String,
	@Json(name = "promoId")
	val promoId: String
)

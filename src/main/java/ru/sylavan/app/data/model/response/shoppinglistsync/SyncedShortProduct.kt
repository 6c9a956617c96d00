/*
 * Holds one product summary from a synced shopping list, bound to JSON keys by its @Json names,
 * and turns it into the domain ShortProduct.
 */
package ru.sylavan.app.data.model.response.shoppinglistsync

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.sylavan.app.domain.model.Availability
import ru.sylavan.app.domain.model.Department
import ru.sylavan.app.domain.model.Offer
import ru.sylavan.app.domain.model.PriceParams
import ru.sylavan.app.domain.model.ShortProduct

@JsonClass(generateAdapter = true)
class SyncedShortProduct(
  @Json(name = "offer") val offer: Offer?,
  @Json(name = "badges") val badges: List<String>?,
  @Json(name = "priceParams") val priceParams: PriceParams?,
  @Json(name = "name") val name: String,
  @Json(name = "eanMain") val eanMain: String?,
  @Json(name = "id") val id: String,
  @Json(name = "availability") val availability: Availability,
  @Json(name = "previewImage") val previewImage: String?,
  @Json(name = "adultType") val adultType: String?,
  @Json(name = "department") val department: Department? = null,
  var promoId: String? = null
) {
  /**
   * Fields are copied one to one except isAdult, which is true for any non-null adultType whatever
   * its text, and false when that key was absent or null. promoId is read at call time, so a value
   * assigned after parsing is carried over.
   */
  fun toShortProduct() = ShortProduct(
      offer = this.offer,
      badges = this.badges,
      priceParams = this.priceParams,
      name = this.name,
      eanMain = this.eanMain,
      id = this.id,
      availability = this.availability,
      previewImage = this.previewImage,
      isAdult = this.adultType != null,
      department = this.department,
      promoId = this.promoId
  )
}

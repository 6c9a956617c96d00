/*
 * Describes a product read from JSON under the @Json key names and converts it into a
 * LocalProduct. Only the constructor parameters, promoId included, take part in the data class's
 * equals, hashCode, copy and toString and in its JSON adapter. actionId is declared in the body,
 * so it is set after construction and all of these skip it.
 */
package ru.sylavan.app.domain.model

import androidx.compose.runtime.Stable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.math.BigDecimal
import java.util.Date

@Stable
@JsonClass(generateAdapter = true)
data class ShortProduct(
    @Json(name = "offer")
    val offer: Offer?,
    @Json(name = "badges")
    val badges: List<String>?,
    @Json(name = "priceParams")
    val priceParams: PriceParams?,
    @Json(name = "name")
    val name: String,
    @Json(name = "eanMain")
    val eanMain: String?,
    @Json(name = "id")
    val id: String,
    @Json(name = "availability")
    val availability: Availability,
    @Json(name = "previewImage")
    val previewImage: String?,
    @Json(name = "isAdult")
    override val isAdult: Boolean?,
    @Json(name = "department")
    val department: Department? = null,
    var promoId: String? = null
) : IsAdultSpecified {

    /** The action id of the individual offer the product came with (with promoId); none for other products. */
    var actionId: String? = null

    companion object {

        const val NOVELTY_BADGE = "novelty"
        const val VEGETARIAN_BADGE = "vegetarian"
        const val FARMERS_PRODUCT_BADGE = "farmers_product"
        const val OWN_PRODUCTION_BADGE = "own_production"
        const val ECO_PRODUCT_BADGE = "ecoproduct"
        const val LACTOSE_FREE_BADGE = "lactose_free"
        const val GLUTEN_FREE_BADGE = "gluten_free"
        const val FROZEN_BADGE = "frozen"
    }

    /**
     * Builds a new LocalProduct with nothing counted yet: quantity 0.0, zero price and cost
     * totals, and minimum order volume 1.0. addToListTimestamp is read from the clock in epoch
     * milliseconds, so two calls give different timestamps. basketStep, orderPrice and perUnitText
     * are null when priceParams is absent, and availability is true only for the AVAILABLE state.
     */
    fun getLocalProduct(): LocalProduct =
        LocalProduct(
            id = id,
            basketStep = priceParams?.orderStep,
            orderPrice = priceParams?.orderPrice,
            specialPriceColor = null,
            priceTotal = BigDecimal.ZERO,
            availability = availability.state == Availability.State.AVAILABLE,
            activeText = null,
            perUnitText = priceParams?.tariffingUom,
            imagePreview = previewImage,
            nameOptional = name,
            department = department?.name,
            maxQuantity = null,
            quantity = 0.0,
            addToListTimestamp = Date().time,
            nameRequired = null,
            previousPrice = null,
            costTotal = BigDecimal.ZERO,
            orderMinVolume = 1.0,
            promotionDescription = null,
            priceRepresentation = null,
            isAdult = isAdult
        )
}

/**
 * Compares by id alone, unlike the data class's equals, so copies that differ in price, badges or
 * promoId still count as the same product.
 */
fun ShortProduct.isSame(other: ShortProduct): Boolean = id == other.id

/** A product of an individual offer carries that offer's action id. */
fun ShortProduct.isIndividualOffer(): Boolean = actionId != null

/*
 * Moshi parses a catalog product from JSON into this model, which also derives the values that
 * screens and local storage read. Money fields arrive as integers in hundredths and are divided by
 * 100 into Double or BigDecimal amounts. Two getters build LocalProduct snapshots for different
 * screens, and other getters compute the next basket quantity, a PriceModel with optional
 * promotion labels, the primary attributes and display strings for quantities. quantity,
 * quantityMax and isFavorite are mutable, so every derived getter reflects the latest assignment
 * rather than the parsed value.
 */
package ru.sylavan.app.data.model.response

import ru.sylavan.app.data.model.response.secondlevel.BrandEntity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.math.BigDecimal
import java.util.Date

import ru.sylavan.app.data.datasource.api.adapter.OfferTypeAdapter
import ru.sylavan.app.domain.PriceModel
import ru.sylavan.app.domain.PromotionModel
import ru.sylavan.app.domain.model.GroupAttribute
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.domain.model.ProductAttribute
import ru.sylavan.app.extension.haveNonZeroFractionalPart
import ru.sylavan.app.extension.round


/**
 * Moshi generates the adapter. A parameter with a default takes it when its key is absent, a
 * nullable one without a default becomes null, and id must be present.
 */
@JsonClass(generateAdapter = true)
data class ProductEntity(
    @Json(name = "name_optional") val nameOptional: String?,
    @Json(name = "name") val name: String?,
    @Json(name = "name_required") val nameRequired: String?,
    @Json(name = "id") val id: String,
    @Json(name = "unit_basket_text") val unitBasketText: String?,
    @Json(name = "unit_price_text") val unitPriceText: String?,
    @Json(name = "basket_step") val basketStep: Double = 1.0,
    @Json(name = "price") val price: Int?,
    @Json(name = "price_total") val priceTotal: Int?,
    @Json(name = "previous_price") val previousPrice: Double?,
    @Json(name = "cost") val cost: Int?,
    @Json(name = "cost_total") val costTotal: Int?,
    @Json(name = "quantity") var quantity: Double?,
    @Json(name = "quantity_max") var quantityMax: Double?,
    @Json(name = "preview_image") val previewImage: String?,
    @Json(name = "preview_images") val previewImages: List<String>?,
    @Json(name = "active") val active: Boolean?,
    @Json(name = "active_text") val activeText: String?,
    @Json(name = "vendor_code") val vendorCode: String?,
    @Json(name = "package_type") val packageType: String?,
    @Json(name = "images") val images: List<String>?,
    @Json(name = "badges") val badges: List<String>?,
    @Json(name = "weight_text") val weightText: String?,
    @Json(name = "price_per") val pricePer: String?,
    @Json(name = "condition_text") val conditionText: String?,
    @Json(name = "is_favorite") var isFavorite: Boolean? = false,
    @Json(name = "is_own") val isOwn: Boolean? = false,
    @Json(name = "is_adult") val isAdult: Boolean? = false,
    @Json(name = "promotion") val promotion: PromotionEntity?,
    @Json(name = "is_available_other_store") val isAvailableOtherStore: Boolean?,
    @Json(name = "store_department") val storeDepartment: StoreDepartmentEntity?,
    @Json(name = "food_energy") val foodEnergy: FoodEnergy?,
    @Json(name = "brand") val brand: BrandEntity?,
    @Json(name = "disclaimer_text") val disclaimerText: String?,
    @Json(name = "disclaimer_link") val disclaimerLink: String?,
    @Json(name = "disclaimer_url") val disclaimerUrl: String?,
    @Json(name = "attribute_groups") val attributeGroups: Collection<GroupAttribute>?,
    @Json(name = "shelf_life") val shelfLife: GroupAttribute?,
    @Json(name = "inscription_possible") val inscriptionPossible: Boolean?,
    @Json(name = "inscriptions") val inscriptions: List<String>?,
    @Json(name = "qty") val qty: Double? = 0.0,
    @Json(name = "order_price") val orderPrice: Int? = 0,
    @Json(name = "main_category_id") val categoryId: String? = null,
    @Json(name = "is_charity") val isCharity: Boolean = false,
    @Json(name = "basket_min_volume") val orderMinVolume: Double = 1.0,
    @Json(name = "main_caregory_id") val caregoryId: String? = null,
    @Json(name = "promotion_description") val promotionDescription: String?,
    @Json(name = "image_gallery") val imageGallery: Collection<ImageGallery>?
) {

    // Not parsed from JSON, set from outside
    var viewHolderHeight: Int? = null
    // This is computed once at construction from the parsed text, removing every dot, so "pcs."
    // becomes "pcs" and a null becomes an empty string.
    val unitBasketTextFormatted: String = (unitBasketText ?: "").replace(".", "")

    // Properties declared in the body, like this one and viewHolderHeight, are not part of the
    // data class equals, hashCode or copy.
    var isNeedShowShadow: Boolean = true

    // cost is in hundredths, so 12990 gives 129.9, and a null stays null.
    val costAmount: Double?
        get() = cost?.div(100.0)

    // The scan walks groups and their attributes in order and stops at the first attribute whose
    // id matches. It joins that attribute's values with newlines.
    fun getProducer(): String? {
        attributeGroups?.forEach {
            it.productAttributes.forEach { att ->
                if (att.id == "atr_ru_producer") {
                    // This return exits getProducer itself, since forEach is inline, so later
                    // groups are never scanned. A match with no values yields an empty string, not
                    // null.
                    return buildString {
                        att.value.forEach { value ->
                            if (isNotEmpty()) append("\n")
                            append(value)
                        }
                    }
                }
            }
        }
        // The result is null when attributeGroups is null or no attribute matches.
        return null
    }


    // Converts an amount given in hundredths into a decimal value
    fun Int.toRubles() = if (this == 0) BigDecimal.ZERO else this.toBigDecimal().divide(100.toBigDecimal())
    // price is in hundredths, so 9990 gives 99.9.
    val priceAmount: Double?
        get() = price?.div(100.0)

    // Each access builds a new LocalProduct. Quantity falls back from quantity to qty to 0.0. The
    // display name is name, then nameOptional. A promotion becomes a one-element list. toRubles
    // turns totals such as 15050 into BigDecimal 150.5, and 0 into BigDecimal.ZERO.
    val localProduct: LocalProduct
        get() {
            // The timestamp is read on every access, so two reads of this getter carry different
            // times.
            val currentTimeInMillis = Date().time
            return LocalProduct(
                this.id,
                this.basketStep,
                this.priceAmount,
                null,
                this.priceTotal?.toRubles(),
                this.active ?: true,
                this.activeText,
                this.unitBasketText,
                this.previewImage,
                this.nameOptional,
                this.storeDepartment?.name,
                this.quantityMax,
                this.quantity ?: qty ?: 0.0,
                false,
                currentTimeInMillis,
                0,
                this.nameRequired,
                this.weightText,
                this.costAmount,
                this.costTotal?.toRubles(),
                this.pricePer,
                this.inscriptionPossible,
                this.inscriptions?.toList(),
                this.isFavorite ?: false,
                this.conditionText,
                this.previousPrice ?: 0.0,
                this.promotion?.let { listOf(it.toSecondLevelPromotion()) },
                this.packageType,
                this.unitBasketText,
                this.categoryId ?: "",
                this.orderMinVolume,
                this.promotionDescription,
                this.brand,
                this.isAdult,
                this.getProducer(),
                this.name ?: this.nameOptional,
                this.vendorCode
            )
        }

    // This differs from localProduct in several ways. The image is the first entry of images, name
    // fills both name slots, qty is ignored, and conditionText, previousPrice, promotions and
    // packageType are passed as null.
    val localProductForShoppingList: LocalProduct
        get() {
            val currentTimeInMillis = Date().time
            return LocalProduct(
                this.id,
                this.basketStep,
                this.priceAmount,
                null,
                this.priceTotal?.toRubles(),
                this.active ?: true,
                this.activeText,
                this.unitBasketText,
                this.images?.firstOrNull(),
                this.name,
                this.storeDepartment?.name,
                this.quantityMax,
                this.quantity ?: 0.0,
                false,
                currentTimeInMillis,
                0,
                this.nameRequired,
                this.weightText,
                this.costAmount,
                this.costTotal?.toRubles(),
                this.pricePer,
                this.inscriptionPossible,
                this.inscriptions?.toList(),
                this.isFavorite ?: false,
                null,
                null,
                null,
                null,
                this.unitBasketText,
                this.categoryId ?: "",
                this.orderMinVolume,
                this.promotionDescription,
                this.brand,
                this.isAdult,
                this.getProducer(),
                this.name,
                this.vendorCode
            )
        }

    // The next basket quantity is the current one plus one basketStep, raised to orderMinVolume
    // when below it. For example, quantity 0.0, step 0.5 and a minimum of 1.0 give 1.0, while
    // quantity 1.0 with step 0.5 gives 1.5.
    val newIncreasedQuantity: Double
        get() {
            // A null quantity counts as zero, so the first tap on an empty basket line goes
            // through the minimum check.
            val result = (quantity ?: 0.0).plus(basketStep).round(2)
            if (result < orderMinVolume) {
                return orderMinVolume.round(2)
            }
            return result
        }

    // The current price falls back from price to cost to 0. An old price is reported only when
    // both price and a promotion exist: price 9990 and cost 12990 with a promotion give old price
    // 12990, and without a promotion the old price is null.
    val priceModel: PriceModel
        get() {
            val priceStringRes = price ?: cost ?: 0
            val priceUnitText = unitPriceText
            val oldPriceString: Int? = price?.let {
                promotion?.let { cost }
            }
            var promotionModel: PromotionModel? = null

            promotion?.let {
                // When priceComments is present, its first entry is the first label, and an
                // empty result leaves it null. The second label is optional.
                val label1 = it.priceComments?.let { comments -> comments.getOrNull(0) }
                val label2 = it.priceComments?.let { comments -> comments.getOrNull(1) }
                // A new OfferTypeAdapter converts the raw type string on every access.
                val promotionType = OfferTypeAdapter().fromJson(it.type)
                val promotionImage = it.chipsText

                promotionModel = PromotionModel(label1, label2, promotionType, promotionImage)
            }
            return PriceModel(
                priceStringRes,
                priceUnitText,
                oldPriceString,
                promotionModel
            )
        }

    // Attributes from all groups are flattened, keeping only those whose isPrimary is exactly
    // true, so null counts as not primary. A null attributeGroups gives an empty list.
    val primaryAttribute: List<ProductAttribute>
        get() {
            val list = attributeGroups?.flatMap { group ->
                group.productAttributes.filter { it.isPrimary == true }
            }
            return list ?: emptyList()
        }

    // This returns the same result as userFriendlyQuantity. Fractional values swap the dot for a
    // comma, while others are truncated by toInt.
    val totalFriendlyQuantity: String
        get() {
            // The !! is needed because quantity is a var property, which Kotlin cannot smart cast
            // after the null check.
            return if (quantity != null && haveNonZeroFractionalPart(quantity!!)) {
                quantity.toString().replace(".", ",")
            } else {
                // When quantity is null, toString on the null Int returns the text "null".
                quantity?.toInt().toString()
            }
        }

    val userFriendlyQuantity: String
        get() {
            // When haveNonZeroFractionalPart reports true, 1.5 shows as "1,5". Otherwise 2.0 shows
            // as "2".
            return if (quantity != null && haveNonZeroFractionalPart(quantity!!)) {
                quantity.toString().replace(".", ",")
            } else {
                quantity?.toInt().toString()
            }
        }

    // Unlike the two quantity strings, a null maximum yields an empty string here through orEmpty.
    val userFriendlyQuantityMax: String
        get() {
            return if (quantityMax != null && haveNonZeroFractionalPart(quantityMax!!)) {
                quantityMax.toString().replace(".", ",")
            } else {
                quantityMax?.toInt()?.toString().orEmpty()
            }
        }

    // A maximum of 0.0 means no limit, so the button stays enabled. A null maximum is treated as
    // 999. Otherwise, room must remain for a whole step: quantity 2.0, maximum 3.0 and step 0.5
    // leave 1.0 and enable the button, while quantity 2.8 leaves 0.2 and disables it.
    val isAddButtonEnable: Boolean
        get() {
            return if (quantityMax == 0.0) {
                true
            } else {
                (quantity ?: 0.0) < (quantityMax ?: 999.0) && ((quantityMax ?: 999.0) - (quantity
                    ?: 0.0)).round(2) >= basketStep
            }
        }

    // This is true only for a non-null, non-zero maximum, matching the use of 0.0 as no limit in
    // isAddButtonEnable.
    val isHasRestrictions: Boolean
        get() = quantityMax != 0.0 && quantityMax != null

}

/**
 * The same promotion in the catalog's second-level form, which LocalProduct keeps.
 */
private fun PromotionEntity.toSecondLevelPromotion() =
    ru.sylavan.app.data.model.response.secondlevel.PromotionEntity(
        OfferTypeAdapter().fromJson(type), discountPercent, chipsText, badgeText, badgeTextAdditional,
        dateEnd, priceComments, offerText, deeplink, null,
    )

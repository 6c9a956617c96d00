/*
 * Product record parsed by Moshi from the API that also converts itself into the app's domain
 * models. JSON keys map onto constructor parameters, and defaults fill keys that the payload
 * leaves out. Amounts such as price, cost and their totals arrive as integer kopecks. The two
 * LocalProduct getters and toShortProduct read these fields and divide the kopeck amounts by 100,
 * and both getters reuse getProducer to scan the attribute groups. A few body properties hold view
 * state outside JSON, and getNewIncreasedQuantity and isHasRestrictions compute from quantity,
 * basketStep, orderMinVolume and quantityMax.
 */
package ru.sylavan.app.data.model.response.secondlevel

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import ru.sylavan.app.data.model.response.WId
import ru.sylavan.app.data.model.response.badge.Badge
import ru.sylavan.app.domain.model.Availability
import ru.sylavan.app.domain.model.Department
import ru.sylavan.app.domain.model.GroupAttribute
import ru.sylavan.app.domain.model.IsAdultSpecified
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.domain.model.Offer
import ru.sylavan.app.domain.model.PriceParams
import ru.sylavan.app.domain.model.ProductAttribute
import ru.sylavan.app.domain.model.ShortProduct
import ru.sylavan.app.extension.round

import java.math.BigDecimal
import java.util.ArrayList
import java.util.Date

@JsonClass(generateAdapter = true)
data class ProductEntity(

    val productPageIndex: Int = -1,

    @Json(name = "name_optional")
    val nameOptional: String?,

    @Json(name = "name")
    val name: String?,

    @Json(name = "name_required")
    val nameRequired: String?,

    @Json(name = "id")
    override val id: String,

    @Json(name = "unit_basket_text")
    val unitBasketText: String?,

    @Json(name = "unit_price_text")
    val unitPriceText: String?,

    @Json(name = "basket_step")
    val basketStep: Double = 1.0,

    @Json(name = "price")
    val price: Int?,

    @Json(name = "price_total")
    val priceTotal: Int?,

    @Json(name = "special_price_color")
    val specialPriceColor: SpecialColor?,

    @Json(name = "previous_price")
    val previousPrice: Double?,

    @Json(name = "cost")
    val cost: Int?,

    @Json(name = "cost_total")
    val costTotal: Int?,

    @Json(name = "quantity")
    var quantity: Double?,

    @Json(name = "quantity_max")
    var quantityMax: Double?,

    @Json(name = "preview_image")
    val previewImage: String?,

    @Json(name = "preview_images")
    val previewImages: List<String>?,

    @Json(name = "active")
    val active: Boolean?,

    @Json(name = "active_text")
    val activeText: String?,

    @Json(name = "vendor_code")
    val vendorCode: String?,

    @Json(name = "package_type")
    val packageType: String?,

    @Json(name = "images")
    val images: List<String>?,

    @Json(name = "badges")
    val badges: List<Badge>?,

    @Json(name = "weight_text")
    val weightText: String?,

    @Json(name = "package_type_info")
    val packageTypeInfo: PackageTypeInfo?,

    @Json(name = "price_per")
    val pricePer: String?,

    @Json(name = "is_favorite")
    var isFavorite: Boolean? = false,

    @Json(name = "is_own")
    val isOwn: Boolean? = false,

    @Json(name = "is_adult")
    override val isAdult: Boolean? = false,

    @Json(name = "promotions")
    val promotions: List<PromotionEntity>?,

    @Json(name = "is_available_other_store")
    val isAvailableOtherStore: Boolean?,

    @Json(name = "store_department")
    val storeDepartment: StoreDepartmentEntity?,

    @Json(name = "food_energy")
    val foodEnergy: FoodEnergy?,

    @Json(name = "brand")
    val brand: BrandEntity?,

    @Json(name = "disclaimer_text")
    val disclaimerText: String?,

    @Json(name = "information_text")
    val informationText: String?,

    @Json(name = "disclaimer_link")
    val disclaimerLink: String?,

    @Json(name = "disclaimer_url")
    val disclaimerUrl: String?,

    @Json(name = "attribute_groups")
    val attributeGroups: Collection<GroupAttribute>?,

    @Json(name = "shelf_life")
    val shelfLife: GroupAttribute?,

    @Json(name = "inscription_possible")
    val inscriptionPossible: Boolean?,

    @Json(name = "inscriptions")
    val inscriptions: List<String>?,

    @Json(name = "qty")
    val qty: Double? = 0.0,

    @Json(name = "order_price")
    val orderPrice: Int? = 0,

    @Json(name = "main_category_id")
    val categoryId: String? = "",

    @Json(name = "main_category_name")
    val categoryName: String? = null,

    @Json(name = "is_charity")
    val isCharity: Boolean = false,

    @Json(name = "basket_min_volume")
    val orderMinVolume: Double = 1.0,

    @Json(name = "main_caregory_id")
    val caregoryId: String? = null,

    @Json(name = "promotion_description")
    val promotionDescription: String?,

    @Json(name = "image_gallery")
    val imageGallery: Collection<ImageGallery>?,

    @Json(name = "quantity_max_reason")
    val quantityMaxReason: QuantityMaxReason?,

    @Json(name = "condition_text")
    val conditionText: String? = null,

    @Json(name = "ean_main")
    val eanMain: String? = null,

    @Json(name = "assortment_line")
    val assortmentLine: List<AssortmentAttribute>? = null,

    @Json(name = "sell_conditions")
    val sellConditions: List<SellCondition>? = null,

    @Json(name = "price_representation")
    val priceRepresentation: PriceRepresentation? = null,

    @Json(name = "is_non_replaceable")
    val isNonReplaceable: Boolean? = null,

    ) : WId, IsAdultSpecified {

    // Unit text without dots
    val unitBasketTextFormatted: String = unitBasketText.orEmpty().replace(".", "")

    // Declared in the class body, so it is left out of the data class's equals, hashCode, copy and
    // toString. @Transient keeps Moshi from reading or writing it, and it starts as null after
    // every parse.
    @Transient
    var viewHolderHeight: Int? = null

    // Handled the same way as viewHolderHeight: it is not serialized and not part of data-class
    // equality. It is reset to true on each new instance, including instances made with copy().
    @Transient
    var isNeedShowShadow: Boolean = true

    // Joins the values of the producer attribute, one per line
    fun getProducer(): String? {
        // Walks the groups in order and returns at the first attribute with the producer id. The
        // return inside the inline forEach lambdas exits getProducer itself, so any later matches
        // are ignored.
        attributeGroups?.forEach { group ->
            group.productAttributes
                .forEach { attribute ->
                    if (attribute.id == "atr_ru_producer") {
                        val name = StringBuilder()
                        // For values ["A", "B"] the builder yields "A\nB". The separator is added
                        // only once something is already appended, so there is no leading or
                        // trailing newline.
                        attribute.value.forEach { value ->
                            if (name.isNotEmpty()) {
                                name.append("\n")
                            }
                            name.append(value)
                        }
                        // A matching attribute with an empty value list gives an empty string, not
                        // null.
                        return name.toString()
                    }
                }
        }
        // Reached when attributeGroups is null or when no attribute carries the producer id.
        return null
    }

    // Kopecks to roubles
    fun Int.fromKopeikiToDouble(): Double = this / 100.0

    // Dividing by 100 always gives an exact decimal, so divide without a MathContext cannot throw
    // here. For example, 12990 gives 129.9 and 5 gives 0.05, and zero short-circuits to
    // BigDecimal.ZERO.
    private fun kopeikiToBigDecimal(kopeiki: Int): BigDecimal {
        return if (kopeiki == 0) BigDecimal.ZERO
        else BigDecimal.valueOf(kopeiki.toLong()).divide(BigDecimal.valueOf(100))
    }

    // Builds a fresh LocalProduct on every read, so addToListTimestamp is the time of that access
    // and two reads differ. Kopeck prices become roubles: price 12990 gives orderPrice 129.9 as a
    // Double, and priceTotal 25980 gives 259.8 as a BigDecimal. A null active counts as available.
    // Quantity falls back from quantity to qty to 0.0, name falls back to nameOptional, and
    // inscriptions are copied into a new list.
    val localProduct: LocalProduct get() = LocalProduct(
        id = id,
        basketStep = basketStep,
        orderPrice = price?.let { it / 100.0 },
        specialPriceColor = specialPriceColor,
        priceTotal = priceTotal?.let { kopeikiToBigDecimal(it) },
        availability = active ?: true,
        activeText = activeText,
        perUnitText = unitBasketText,
        imagePreview = previewImage,
        nameOptional = nameOptional,
        department = storeDepartment?.name,
        maxQuantity = quantityMax,
        quantity = quantity ?: qty ?: 0.0,
        addToListTimestamp = Date().time,
        nameRequired = nameRequired,
        weightText = weightText,
        cost = cost?.let { it / 100.0 },
        costTotal = costTotal?.let { kopeikiToBigDecimal(it) },
        pricePer = pricePer,
        inscriptionPossible = inscriptionPossible,
        inscriptions = inscriptions?.let { ArrayList(it) },
        isFavorite = isFavorite ?: false,
        conditionText = conditionText,
        previousPrice = previousPrice ?: 0.0,
        promotions = promotions,
        packageType = packageType,
        unitPriceText = unitBasketText,
        categoryId = categoryId.orEmpty(),
        orderMinVolume = orderMinVolume,
        promotionDescription = promotionDescription,
        brand = brand,
        isAdult = isAdult,
        manufacture = getProducer(),
        name = name ?: nameOptional,
        vendorCode = vendorCode,
        priceRepresentation = priceRepresentation
    )

    // Works like localProduct, with these differences. The preview image is the first entry of
    // images, or null when that list is null or empty. nameOptional takes name, and quantity
    // ignores qty. conditionText, previousPrice, promotions, packageType and priceRepresentation
    // are not passed, so they are left to LocalProduct's defaults.
    val localProductForShoppingList: LocalProduct get() = LocalProduct(
        id = id,
        basketStep = basketStep,
        orderPrice = price?.let { it / 100.0 },
        specialPriceColor = specialPriceColor,
        priceTotal = priceTotal?.let { kopeikiToBigDecimal(it) },
        availability = active ?: true,
        activeText = activeText,
        perUnitText = unitBasketText,
        imagePreview = images?.getOrNull(0),
        nameOptional = name,
        department = storeDepartment?.name,
        maxQuantity = quantityMax,
        quantity = quantity ?: 0.0,
        addToListTimestamp = Date().time,
        nameRequired = nameRequired,
        weightText = weightText,
        cost = cost?.let { it / 100.0 },
        costTotal = costTotal?.let { kopeikiToBigDecimal(it) },
        pricePer = pricePer,
        inscriptionPossible = inscriptionPossible,
        inscriptions = inscriptions?.let { ArrayList(it) },
        isFavorite = isFavorite ?: false,
        unitPriceText = unitBasketText,
        categoryId = categoryId.orEmpty(),
        orderMinVolume = orderMinVolume,
        promotionDescription = promotionDescription,
        brand = brand,
        isAdult = isAdult,
        manufacture = getProducer(),
        name = name,
        vendorCode = vendorCode
    )

    // Returns the quantity after one step up, raised to the order minimum when it falls below it.
    fun getNewIncreasedQuantity(): Double {
        // A null quantity counts as 0.0, so the first step starts from zero.
        val newQuantity = ((quantity ?: 0.0) + basketStep).round(2)
        // Example: quantity 0.5, basketStep 0.5 and orderMinVolume 1.5 give 1.0, which is below
        // the minimum, so 1.5 is returned. With quantity 2.0 the result is 2.5, which is kept.
        return if (newQuantity < orderMinVolume) {
            orderMinVolume.round(2)
        } else {
            newQuantity
        }
    }

    // Collects, in group order, the primary attributes that have at least one value. A null
    // attributeGroups gives an empty list rather than null.
    fun getPrimaryAttribute(): List<ProductAttribute> =
        attributeGroups?.flatMap { group ->
            group.productAttributes.filter { it.isPrimary && it.value.isNotEmpty() }
        } ?: emptyList()

    // Any non-null, non-zero maximum counts as a restriction, negative values included.
    fun isHasRestrictions() = quantityMax != null && quantityMax != 0.0

    // Maps to ShortProduct. The offer comes from the first promotion only and is null when
    // promotions is null or empty. Prices here come from orderPrice and cost through
    // fromKopeikiToDouble, so orderPrice 4590 becomes 45.9.
    fun toShortProduct(): ShortProduct {
        // The availability state is AVAILABLE only when active is true; null and false both give
        // NOT_AVAILABLE, whereas localProduct treats null as available. The department id is the
        // hash of the department name, which is 0 when the name is null.
        return ShortProduct(
            offer = promotions?.firstOrNull()?.let {
                Offer(
                    offerType = it.type,
                    dateEnd = it.dateEnd,
                    percent = it.discountPercent,
                    description = it.badgeTextAdditional,
                    badgeText = it.badgeText
                )
            },
            null,
            priceParams = PriceParams(
                orderPrice = orderPrice?.fromKopeikiToDouble(),
                regularPrice = cost?.fromKopeikiToDouble(),
                orderUom = packageType,
                unitUom = unitPriceText,
                orderMinVolume = orderMinVolume,
                orderStep = basketStep,
                tariffingUom = unitBasketText,
            ),
            name = nameOptional.orEmpty(),
            eanMain = eanMain,
            id = id,
            availability = Availability(null, activeText.orEmpty(), null, null, null, active, state = if (active == true) Availability.State.AVAILABLE else Availability.State.NOT_AVAILABLE, null),
            previewImage = previewImage,
            isAdult = isAdult,
            department = Department(
                id = storeDepartment?.name.hashCode(),
                name = storeDepartment?.name.orEmpty()
            ),
            null
        )
    }

    companion object {
        /**
         * A single shared instance. Every nullable constructor parameter without a default is
         * passed null, and the rest take their defaults, such as basketStep 1.0, orderMinVolume
         * 1.0, isFavorite false and productPageIndex -1. Its var fields, such as quantity, are
         * shared by every reader of empty.
         */
        val empty = ProductEntity(
            nameOptional = null,
            name = null,
            nameRequired = null,
            id = "",
            unitBasketText = null,
            unitPriceText = null,
            price = null,
            priceTotal = null,
            specialPriceColor = null,
            previousPrice = null,
            cost = null,
            costTotal = null,
            quantity = null,
            quantityMax = null,
            previewImage = null,
            previewImages = null,
            active = null,
            activeText = null,
            vendorCode = null,
            packageType = null,
            images = null,
            badges = null,
            weightText = null,
            packageTypeInfo = null,
            pricePer = null,
            promotions = null,
            isAvailableOtherStore = null,
            storeDepartment = null,
            foodEnergy = null,
            brand = null,
            disclaimerText = null,
            informationText = null,
            disclaimerLink = null,
            disclaimerUrl = null,
            attributeGroups = null,
            shelfLife = null,
            inscriptionPossible = null,
            inscriptions = null,
            promotionDescription = null,
            imageGallery = null,
            quantityMaxReason = null
        )
    }
}

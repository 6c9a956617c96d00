/*
 * Holds one product line in the client's list or basket, combining server-side price, promotion
 * and brand data with local state such as quantity, done flag and timestamps. Quantity changes go
 * through increase and decrease, which return copies stepped by basketStep and kept at or above
 * orderMinVolume, rather than writing the mutable quantity field. The derived getters build
 * display names and comma-decimal quantity strings for the UI. The class also implements
 * IsAdultSpecified and YandexTrackableProduct through its overridden properties.
 */
package ru.sylavan.app.domain.model

import java.math.BigDecimal
import ru.sylavan.app.data.model.response.secondlevel.BrandEntity
import ru.sylavan.app.data.model.response.secondlevel.PriceRepresentation
import ru.sylavan.app.data.model.response.secondlevel.PromotionEntity
import ru.sylavan.app.data.model.response.secondlevel.SpecialColor
import ru.sylavan.app.domain.analytics.YandexTrackableProduct
import ru.sylavan.app.extension.haveNonZeroFractionalPart
import ru.sylavan.app.extension.round

data class LocalProduct(
    override val id: String,
    val basketStep: Double?,
    override val orderPrice: Double?,
    val specialPriceColor: SpecialColor?,
    val priceTotal: BigDecimal?,
    val availability: Boolean,
    val activeText: String?,
    val perUnitText: String?,
    val imagePreview: String?,
    val nameOptional: String?,
    val department: String?,
    val maxQuantity: Double?,
    override var quantity: Double = 1.0,
    var isDone: Boolean = false,
    val addToListTimestamp: Long = 0L,
    val doneTimestamp: Long = 0L,
    val nameRequired: String?,
    val weightText: String? = null,
    override val cost: Double? = null,
    val costTotal: BigDecimal?,
    val pricePer: String? = null,
    val inscriptionPossible: Boolean? = false,
    var inscriptions: List<String>? = null,
    var isFavorite: Boolean = false,
    val conditionText: String? = null,
    val previousPrice: Double? = null,
    override val promotions: List<PromotionEntity>? = null,
    val packageType: String? = null,
    override val unitPriceText: String? = null,
    override val categoryId: String = "",
    val orderMinVolume: Double,
    val promotionDescription: String?,
    val brand: BrandEntity? = null,

    override val isAdult: Boolean? = null,

    val manufacture: String? = null,
    val name: String? = null,
    val vendorCode: String? = null,
    val priceRepresentation: PriceRepresentation? = null,
) : IsAdultSpecified, YandexTrackableProduct {
    /**
     * Builds a product without server totals: priceTotal and costTotal become BigDecimal.ZERO, and
     * promotions and priceRepresentation become null. The unitBasketText argument is passed into
     * unitPriceText. isAdult defaults to false here, while the primary constructor defaults it to
     * null.
     */
    constructor(
        id: String,
        basketStep: Double?,
        orderPrice: Double?,
        specialPriceColor: SpecialColor?,
        availability: Boolean,
        activeText: String?,
        perUnitText: String?,
        imagePreview: String?,
        nameOptional: String?,
        department: String?,
        maxQuantity: Double?,
        quantity: Double = 1.0,
        isDone: Boolean = false,
        addToListTimestamp: Long = 0L,
        doneTimestamp: Long = 0L,
        nameRequired: String?,
        weightText: String? = null,
        cost: Double? = null,
        pricePer: String? = null,
        inscriptionPossible: Boolean? = false,
        inscriptions: List<String>? = null,
        isFavorite: Boolean = false,
        conditionText: String? = null,
        previousPrice: Double? = null,
        packageType: String? = null,
        unitBasketText: String? = null,
        categoryId: String = "",
        orderMinVolume: Double,
        promotionDescription: String?,
        brand: BrandEntity? = null,
        isAdult: Boolean? = false,
        manufacture: String? = null,
        name: String? = null,
        vendorCode: String? = null,
    ) : this(
        id,
        basketStep,
        orderPrice,
        specialPriceColor,
        priceTotal = BigDecimal.ZERO,
        availability,
        activeText,
        perUnitText,
        imagePreview,
        nameOptional,
        department,
        maxQuantity,
        quantity,
        isDone,
        addToListTimestamp,
        doneTimestamp,
        nameRequired,
        weightText,
        cost,
        costTotal = BigDecimal.ZERO,
        pricePer,
        inscriptionPossible,
        inscriptions,
        isFavorite,
        conditionText,
        previousPrice,
        null,
        packageType,
        unitBasketText,
        categoryId,
        orderMinVolume,
        promotionDescription,
        brand,
        isAdult,
        manufacture,
        name,
        vendorCode,
        priceRepresentation = null
    )

    /**
     * Adds basketStep, or 1.0 when it is null, and raises any result below orderMinVolume to that
     * minimum. For example, quantity 0.0 with step 0.5 and minimum 1.0 gives 0.5, which is below
     * 1.0, so the copy holds 1.0.
     */
    fun increase(): LocalProduct {
        val newQuantity = (quantity + (basketStep ?: 1.0)).round(2)
        return copy(quantity = if (newQuantity < orderMinVolume) orderMinVolume.round(2) else newQuantity)
    }

    // Returns null once the quantity drops to zero or below the minimum order volume
    fun decrease(): LocalProduct? {
        // Worked example with step 0.5 and minimum 1.0: from 1.5 the result is 1.0, which is not
        // below the minimum, so it is kept; from 1.0 the result is 0.5, which becomes 0.0, so null
        // is returned.
        var newQuantity = (quantity - (basketStep ?: 1.0)).round(2)
        if (newQuantity < 0) newQuantity = 0.0
        if (newQuantity < orderMinVolume) newQuantity = 0.0
        // The exact comparison with 0.0 holds because both clamps above assign the literal 0.0;
        // null tells the caller to drop the item instead of keeping a zero quantity.
        return if (newQuantity == 0.0) null else copy(quantity = newQuantity)
    }

    val nameOptionalAndRequired: String?
        get() {
            // Never returns null despite the nullable type: if both parts are null, the result is
            // an empty string.
            return listOfNotNull(nameOptional, nameRequired)
                .joinToString(separator = " ")
        }

    override val nametrackable: String
        get() = (nameOptional.orEmpty() + " " + nameRequired.orEmpty()).ifBlank { name.orEmpty() }

    val userFriendlyBasketStep: String
        get() {
            return if (basketStep != null) {
                // Fractional steps use a comma as the decimal separator, so 0.5 becomes "0,5",
                // while a whole step such as 2.0 is shown as "2"; a null step gives an empty
                // string.
                return if (basketStep.haveNonZeroFractionalPart())
                    basketStep.toString().replace(".", ",")
                else
                    basketStep.toInt().toString()
            } else ""
        }

    val userFriendlyQuantity: String
        get() {
            return if (quantity.haveNonZeroFractionalPart())
                quantity.toString().replace(".", ",")
            else
                quantity.toInt().toString()
        }

    val userFriendlyQuantityMax: String
        get() {
            // A null maxQuantity falls through to the else branch and yields an empty string; a
            // whole value such as 10.0 is shown as "10".
            return if (maxQuantity != null && maxQuantity.haveNonZeroFractionalPart())
                maxQuantity.toString().replace(".", ",")
            else
                maxQuantity?.toInt()?.toString().orEmpty()
        }

    companion object {
        const val DEFAULT_ORDER_MIN_VOLUME = 1.0
    }

}

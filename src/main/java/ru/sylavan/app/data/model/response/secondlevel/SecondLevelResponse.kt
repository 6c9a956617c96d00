/*
 * Builds a new ProductEntity from an existing one, replacing eight fields with caller-supplied
 * values and carrying every other field over from the receiver. The images and badges lists go
 * through toList, attribute groups and shelf life are rebuilt through copyGroupAttribute, and
 * packageTypeInfo and priceRepresentation go through copy(). The remaining fields, such as
 * previewImages, inscriptions and sellConditions, are passed as the same references.
 */
package ru.sylavan.app.data.model.response.secondlevel

import ru.sylavan.app.domain.model.GroupAttribute
import ru.sylavan.app.domain.model.ProductAttribute
import ru.sylavan.app.extension.deepCopy

// Copies the group together with each of its product attributes
private fun GroupAttribute.copyGroupAttribute() = GroupAttribute(
    name, productAttributes.map {
        // Only id, name, value and isPrimary are passed into the new attribute, so a field added
        // to ProductAttribute must be added here too or the copy loses it.
        ProductAttribute(it.id, it.name, it.value, it.isPrimary)
    }
)

/**
 * [promotionsToChange] - список промоционных предложений
 */
fun ProductEntity.makeCopy(
    quantityToChange: Double? = quantity,
    promotionsToChange: List<PromotionEntity>? = promotions?.map { it.deepCopy() },
    activeToChange: Boolean? = active,
    priceToChange: Int? = price,
    costToChange: Int? = cost,
    unitPriceTextToChange: String? = unitPriceText,
    priceRepresentationToChange: PriceRepresentation? = priceRepresentation,
    isFavoriteNew: Boolean? = isFavorite
): ProductEntity {

    // Defaults read the receiver, so makeCopy() with no arguments reproduces the current values.
    // An explicit null is kept, so makeCopy(quantityToChange = null) clears quantity instead of
    // keeping it. A promotions list the caller passes is used as given, while the default maps
    // each promotion through deepCopy. priceRepresentation is copied whether it comes from the
    // default or from the caller.
    return ProductEntity(
        productPageIndex = productPageIndex,
        nameOptional = nameOptional,
        name = name,
        nameRequired = nameRequired,
        id = id,
        unitBasketText = unitBasketText,
        unitPriceText = unitPriceTextToChange,
        basketStep = basketStep,
        price = priceToChange,
        priceTotal = priceTotal,
        specialPriceColor = specialPriceColor,
        previousPrice = previousPrice,
        cost = costToChange,
        costTotal = costTotal,
        quantity = quantityToChange,
        quantityMax = quantityMax,
        previewImage = previewImage,
        previewImages = previewImages,
        active = activeToChange,
        activeText = activeText,
        vendorCode = vendorCode,
        packageType = packageType,
        images = images?.toList(),
        badges = badges?.toList(),
        weightText = weightText,
        packageTypeInfo = packageTypeInfo?.copy(),
        pricePer = pricePer,
        isFavorite = isFavoriteNew,
        isOwn = isOwn,
        isAdult = isAdult,
        promotions = promotionsToChange,
        isAvailableOtherStore = isAvailableOtherStore,
        storeDepartment = storeDepartment,
        foodEnergy = foodEnergy,
        brand = brand,
        disclaimerText = disclaimerText,
        informationText = informationText,
        disclaimerLink = disclaimerLink,
        disclaimerUrl = disclaimerUrl,
        attributeGroups = attributeGroups?.map { it.copyGroupAttribute() },
        shelfLife = shelfLife?.copyGroupAttribute(),
        inscriptionPossible = inscriptionPossible,
        inscriptions = inscriptions,
        qty = qty,
        orderPrice = orderPrice,
        categoryId = categoryId,
        categoryName = categoryName,
        orderMinVolume = orderMinVolume,
        promotionDescription = promotionDescription,
        imageGallery = imageGallery,
        quantityMaxReason = quantityMaxReason,
        assortmentLine = assortmentLine,
        sellConditions = sellConditions,
        priceRepresentation = priceRepresentationToChange?.copy()
    )
}

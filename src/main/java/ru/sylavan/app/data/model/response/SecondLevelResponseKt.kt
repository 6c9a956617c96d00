/*
 * Builds copies of product entities whose attribute groups, images and badges get new lists
 * instead of sharing the source's.
 */
package ru.sylavan.app.data.model.response

import ru.sylavan.app.domain.model.GroupAttribute
import ru.sylavan.app.domain.model.ProductAttribute

/**
 * Makes a new ProductAttribute for each entry, copying id, name, value and isPrimary into a new
 * list under the same name.
 */
fun GroupAttribute.copyGroupAttribute() = GroupAttribute(name, productAttributes.map { ProductAttribute(it.id,
    it.name, it.value, it.isPrimary) })

/**
 * Arguments before orderMinVolume are positional, so their order must match ProductEntity's
 * constructor. A null images, badges, attributeGroups or shelfLife stays null, and other fields
 * are passed on without copying here.
 */
fun ProductEntity.makeCopy() =
    ProductEntity(nameOptional, name, nameRequired, id, unitBasketText, unitPriceText, basketStep, price, priceTotal, previousPrice, cost, costTotal, quantity, quantityMax, previewImage, previewImages, active, activeText, vendorCode, packageType,
        images?.toMutableList(), badges?.toMutableList(), weightText, pricePer, conditionText, isFavorite, isOwn, isAdult, promotion, isAvailableOtherStore,
        storeDepartment, foodEnergy, brand, disclaimerText, disclaimerLink, disclaimerUrl, attributeGroups?.map { it.copyGroupAttribute() }, shelfLife?.copyGroupAttribute(), inscriptionPossible, inscriptions, qty, orderPrice, categoryId, orderMinVolume = orderMinVolume,
        caregoryId = caregoryId, promotionDescription = promotionDescription, imageGallery = imageGallery)

package ru.sylavan.app.data.model.response

import ru.sylavan.app.data.model.response.secondlevel.PriceRepresentation
import ru.sylavan.app.data.model.response.secondlevel.SpecialColor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only totalPrice is a property declared here; all the other parameters go to the
 * OnlineOrderProductListResponse constructor, with the JSON "url" key passed as url.
 * Non-null parameters such as id, nameCut, pricePer, totalProductQuantity, paymentAmountDiscount,
 * discountFlag, productUom, productPrice, active, pickupOnly, basketFlag and isAdult have no
 * defaults, so a missing or null value for any of them fails parsing. Replacements never carry
 * discount data; null is always passed for it.
 */
@JsonClass(generateAdapter = true)
class ReplacementsResponse(
    @Json(name = "total_price")
    val totalPrice: Int?,
    @Json(name = "id")
    id: String,
    @Json(name = "code")
    code: String?,
    @Json(name = "vendor_code")
    vendorCode: String?,
    @Json(name = "url")
    url: String?,
    @Json(name = "name_cut")
    nameCut: String,
    @Json(name = "name_uncut")
    nameUncut: String?,
    @Json(name = "main_category_id")
    mainCategoryId: String?,
    @Json(name = "price_per")
    pricePer: String,
    @Json(name = "product_quantity")
    productQuantity: String?,
    @Json(name = "product_quantity_number")
    productQuantityNumber: Double?,
    @Json(name = "total_product_quantity")
    totalProductQuantity: String,
    @Json(name = "total_product_quantity_number")
    totalProductQuantityNumber: Double?,
    @Json(name = "price_max")
    priceMax: Int?,
    @Json(name = "basket_total_price")
    basketTotalPrice: Int?,
    @Json(name = "payment_amount")
    paymentAmount: Int?,
    @Json(name = "payment_amount_discount")
    paymentAmountDiscount: Int,
    @Json(name = "discount_flag")
    discountFlag: Boolean,
    @Json(name = "favorite_flag")
    favoriteFlag: Boolean?,
    @Json(name = "type")
    type: String?,
    @Json(name = "product_uom")
    productUom: String,
    @Json(name = "product_price")
    productPrice: Int,
    @Json(name = "product_cost")
    productCost: Int?,
    @Json(name = "available_quantity")
    availableQuantity: Double?,
    @Json(name = "active")
    active: Int,
    @Json(name = "active_text")
    activeText: String?,
    @Json(name = "denial_of_receipt")
    denialOfReceipt: Boolean?,
    @Json(name = "pickup_only")
    pickupOnly: Boolean,
    @Json(name = "basket_flag")
    basketFlag: Boolean,
    @Json(name = "is_adult")
    isAdult: Boolean,
    @Json(name = "special_price_color")
    specialPriceColor: SpecialColor?,
    @Json(name = "price_representation")
    priceRepresentation: PriceRepresentation?
) : OnlineOrderProductListResponse(
    id = id, code = code, vendorCode = vendorCode, url = url,
    nameCut = nameCut, nameUncut = nameUncut, mainCategoryId = mainCategoryId,
    pricePer = pricePer, productQuantity = productQuantity, productQuantityNumber = productQuantityNumber,
    totalProductQuantity = totalProductQuantity, totalProductQuantityNumber = totalProductQuantityNumber,
    priceMax = priceMax, basketTotalPrice = basketTotalPrice, paymentAmount = paymentAmount,
    paymentAmountDiscount = paymentAmountDiscount, discountFlag = discountFlag, favoriteFlag = favoriteFlag,
    type = type, productUom = productUom, productPrice = productPrice, productCost = productCost,
    availableQuantity = availableQuantity, active = active, activeText = activeText,
    denialOfReceipt = denialOfReceipt, pickupOnly = pickupOnly, basketFlag = basketFlag,
    isAdult = isAdult, specialPriceColor = specialPriceColor, priceRepresentation = priceRepresentation,
    isNonReplaceable = null
)

package ru.sylavan.app.data.model.response

import ru.sylavan.app.data.model.response.secondlevel.PriceRepresentation
import ru.sylavan.app.data.model.response.secondlevel.SpecialColor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Параметры товара
 */
@JsonClass(generateAdapter = true)
open class OnlineOrderProductListResponse(
    /** Id продукта */
    @Json(name = "id")
    val id: String,
    /** Код продукта по системе */
    @Json(name = "code")
    val code: String?,
    /** Код продукта по вендору */
    @Json(name = "vendor_code")
    val vendorCode: String?,
    /** Ссылка на продукт в ИМ */
    @Json(name = "url")
    val url: String?,
    /** Название продукта */
    @Json(name = "name_cut")
    val nameCut: String,
    /** Длинное название продукта */
    @Json(name = "name_uncut")
    val nameUncut: String?,
    /** ID группы(раздела), в которой находится товар */
    @Json(name = "main_category_id")
    val mainCategoryId: String?,
    /** Цена за единицу измерения */
    @Json(name = "price_per")
    val pricePer: String,
    /** Количество продуктов */
    @Json(name = "product_quantity")
    val productQuantity: String?,
    /** Количество невесового продукта по бэку */
    @Json(name = "product_quantity_number")
    val productQuantityNumber: Double?,
    /** Общее количество продуктов в сумме */
    @Json(name = "total_product_quantity")
    val totalProductQuantity: String,
    /** Общее количество продуктов */
    @Json(name = "total_product_quantity_number")
    val totalProductQuantityNumber: Double?,
    /** Максимальная цена */
    @Json(name = "price_max")
    val priceMax: Int?,
    /** Общая сумма корзины */
    @Json(name = "basket_total_price")
    val basketTotalPrice: Int?,
    /** Общая стоимость */
    @Json(name = "payment_amount")
    val paymentAmount: Int?,
    /** Общая стоимость со скидкой */
    @Json(name = "payment_amount_discount")
    val paymentAmountDiscount: Int,
    /** Признак скидки */
    @Json(name = "discount_flag")
    val discountFlag: Boolean,
    /** Признак нахождения в избранном */
    @Json(name = "favorite_flag")
    val favoriteFlag: Boolean?,
    @Json(name = "type")
    val type: String?,
    /** Единица измерения */
    @Json(name = "product_uom")
    val productUom: String,
    @Json(name = "product_price")
    val productPrice: Int,
    @Json(name = "product_cost")
    val productCost: Int?,
    @Json(name = "available_quantity")
    val availableQuantity: Double?,
    @Json(name = "active")
    val active: Int,
    @Json(name = "active_text")
    val activeText: String?,
    @Json(name = "denial_of_receipt")
    val denialOfReceipt: Boolean?,
    @Json(name = "pickup_only")
    val pickupOnly: Boolean,
    @Json(name = "basket_flag")
    val basketFlag: Boolean,
    @Json(name = "is_adult")
    val isAdult: Boolean,
    @Json(name = "special_price_color")
    val specialPriceColor: SpecialColor?,
    @Json(name = "price_representation")
    val priceRepresentation: PriceRepresentation?,
    @Json(name = "is_non_replaceable")
    val isNonReplaceable: Boolean?
)

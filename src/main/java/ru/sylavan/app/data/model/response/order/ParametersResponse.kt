package ru.sylavan.app.data.model.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.sylavan.app.data.model.NonReplaceableData
import ru.sylavan.app.data.model.response.SavedStoreResponse
import ru.sylavan.app.data.model.response.toDomainModel
import ru.sylavan.app.domain.model.context.toAddressDetails
import ru.sylavan.app.domain.model.order.OrderSummary
import ru.sylavan.app.domain.model.order.Parameters

/**
 * Класс набора полей оформления заказа
 */
@JsonClass(generateAdapter = true)
data class ParametersResponse(
    /**
     * Номер заказа
     */
    @Json(name = "number") val number: String?,
    /**
     * Метод покупки
     */
    @Json(name = "purchase_method") val purchaseMethod: Int?,
    /**
     * Итоговая цена
     */
    @Json(name = "total_price") val totalCost: Double?,
    /**
     * Итоги заказа (для оформления)
     */
    @Json(name = "summary") val summary: OrderSummaryResponse?,
    /**
     * Подсказка
     */
    @Json(name = "chips") val chips: Collection<ChipsResponse>?,
    /**
     * Информация о сохраненном магазине
     */
    @Json(name = "store_saved") val storeSaved: SavedStoreResponse?,
    /**
     * Информация о сохраненном пвз
     */
    @Json(name = "pvz_saved") val pvzSaved: SavedStoreResponse?,
    /**
     * Адрес доставки
     */
    @Json(name = "address") val address: ParameterAddressResponse?,
    /**
     * Получатель
     */
    @Json(name = "recipient") val recipient: RecipientResponse?,
    /**
     * Выбранное время работы/доставки
     */
    @Json(name = "timeslot") val timeslot: SelectedTimeSlotResponse?,
    /**
     * Замена
     */
    @Json(name = "replacement") val replacement: ReplacementResponse?,
    /**
     * Способ оплаты
     */
    @Json(name = "payment") val payment: PaymentMethodResponse?,
    /**
     * Чек
     */
    @Json(name = "receipt_informer") val receiptInformer: String?,
    /**
     * Промокоды
     */
    @Json(name = "promo_codes") val promos: List<String>?,
    /**
     * Замены
     */
    @Json(name = "replacements") val replacements: List<ReplacementResponse>?,
    /**
     * Слоты времени
     */
    @Json(name = "timeslots") val timeslots: List<DateTimeSlotResponse>?,
    /**
     * Ограничение изменения созданного заказа
     */
    @Json(name = "change_restricted") val changeRestricted: Boolean?,
    /**
     * Способы оплаты
     */
    @Json(name = "payments") val payments: PaymentMethodsResponse?,
    /**
     * Получатели
     */
    @Json(name = "recipients") val recipients: List<RecipientResponse>?,
    @Json(name = "non_replaceability") val nonReplaceableData: NonReplaceableData?,
    @Json(name = "timeslots_restrictions") val timeslotsRestrictions: List<TimeslotRestriction>?
)

/**
 * Most arguments are positional, so their order must follow the `Parameters` constructor exactly;
 * several share a type (`number` and `receiptInformer` are both `String?`), and a swap would still
 * compile but put values in the wrong fields. Absent `chips` become an empty list, while the other
 * absent lists stay null. The two arguments after `promos` are always null, because nothing in the
 * response fills them. The address needs two steps, and a null at either step short-circuits the
 * whole chain to null. The last three arguments are passed by name.
 */
fun ParametersResponse.toDomainModel(): Parameters = Parameters(
    this.number,
    this.purchaseMethod,
    this.totalCost,
    this.summary?.toDomainModel(),
    this.chips?.map { it.toDomainModel() } ?: emptyList(),
    this.storeSaved?.toDomainModel(),
    this.pvzSaved?.toDomainModel(),
    this.address?.toDomainModel()?.toAddressDetails(),
    this.recipient?.toDomainModel(),
    this.timeslot?.toDomainModel(),
    this.replacement?.toDomainModel(),
    this.payment?.toDomainModel(),
    this.promos,
    null,
    null,
    this.receiptInformer,
    this.replacements?.map { it.toDomainModel() },
    this.timeslots?.map { it.toDomainModel() },
    this.payments?.toDomainModel(),
    this.recipients?.map { it.toDomainModel() },
    nonReplaceableData = this.nonReplaceableData,
    changeRestricted = this.changeRestricted,
    timeslotsRestrictions = this.timeslotsRestrictions
)

/**
 * `basketWeight`, `discount` and `total` are converted without `?.`, so the code only compiles
 * while these are non-null in `OrderSummaryResponse`; `basketCost` and `deliveryPrice` stay null
 * when absent. If the source values are floating-point, `toLong()` truncates toward zero: 199.99
 * becomes 199 and -0.5 becomes 0. The remaining fields pass through unchanged, in the positional
 * order `OrderSummary` expects.
 */
fun OrderSummaryResponse.toDomainModel(): OrderSummary = OrderSummary(
    this.basketWeight.toDouble(),
    this.quantity,
    this.quantityText,
    this.basketCost?.toLong(),
    this.deliveryPrice?.toLong(),
    this.discount.toLong(),
    this.total.toLong(),
    this.weightNotification,
    this.bonusesConsume,
    this.bonusesAccrual,
    this.currentOrderPrice,
    this.serviceChargePrice
)

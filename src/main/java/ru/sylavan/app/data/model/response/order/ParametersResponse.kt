package ru.sylavan.app.data.model.response.order

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.sylavan.app.data.model.NonReplaceableData
import ru.sylavan.app.data.model.response.SavedStoreResponse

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

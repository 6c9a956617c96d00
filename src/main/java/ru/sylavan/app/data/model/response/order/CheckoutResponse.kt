package ru.sylavan.app.data.model.response.order

import ru.sylavan.app.data.model.NonReplaceableData
import ru.sylavan.app.data.model.response.BrataVex
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Данные для формирования чека в корзине.
 *
 * @property recipient ответ c данными о получателе.
 * @property timeslot ответ c данными о таймслоте.
 * @property replacement ответ c данными о заменах.
 * @property payment ответ c данными о способе оплаты.
 * @property summary ответ c данными по сумме чека.
 * @property chipInformation данные по чипам под кнопкой оформить заказ.
 * @property receiptInformer ответ c данными - сообщение для редиректа на корзину.
 * @property brataVex список ошибок корзины.
 *
 * */
@JsonClass(generateAdapter = true)
class CheckoutResponse(
    @Json(name = "recipient") val recipient: RecipientResponse?,
    @Json(name = "timeslot") val timeslot: SelectedTimeSlotResponse?,
    @Json(name = "replacement") val replacement: ReplacementResponse?,
    @Json(name = "payment") val payment: PaymentMethodResponse?,
    @Json(name = "summary") val summary: SummaryResponse,
    @Json(name = "chip_information") val chipInformation: List<ChipsResponse>,
    @Json(name = "receipt_informer") val receiptInformer: String?,
    @Json(name = "basket_diff") val brataVex: List<BrataVex>?,
    @Json(name = "bonuses_consume") val bonusesConsume: BonusesConsume?,
    @Json(name = "non_replaceability") val nonReplaceableData: NonReplaceableData?,
)

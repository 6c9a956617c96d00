package ru.sylavan.app.data.model.response.order

import ru.sylavan.app.data.datasource.api.adapter.IntToCheckoutBonusesAvailability
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Данные о списании бонусов.
 *
 * @property availability тип доступности списания бонусов.
 * @property balance текущий баланс бонусов.
 * @property maxQuantity максимально доступная сумма списания.
 * @property submittedQuantity списанная сумма бонусов.
 *
 * */
@JsonClass(generateAdapter = true)
data class BonusesConsume(
    @IntToCheckoutBonusesAvailability
    @Json(name = "availability") val availability: CheckoutBonusesAvailability,
    @Json(name = "balance") val balance: Double?,
    @Json(name = "max_quantity") val maxQuantity: Double?,
    @Json(name = "submitted_quantity") val submittedQuantity: Double?,
)

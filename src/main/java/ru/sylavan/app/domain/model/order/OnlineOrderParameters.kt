package ru.sylavan.app.domain.model.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Расшифровка возвращаемых параметров заказа по параметрам
 * @property productQuantity ед. изм
 * @property costBeforeDiscount сумма до применения скидки
 * @property totalDiscount сумма скидки
 * @property bonusesRedeem баллы списанные
 * @property baseBonusesRedeem баллы потенциальные все
 * @property promoBonusesRedeem баллы акционные
 * @property bonusesReceive баллы заработанные
 * @property costAfterDiscount сумма с учетом скидки
 * @property chipsReceive фишки заработанные
 * @property chipsGive фишки подаренные
 * @property benefit фишек спасено
 */

@Parcelize
data class OnlineOrderParameters(
    val productQuantity: String?,
    val costBeforeDiscount: Int?,
    val totalDiscount: Int?,
    val bonusesRedeem: Double?,
    val baseBonusesRedeem: Double?,
    val promoBonusesRedeem: Double?,
    val bonusesReceive: Double?,
    val costAfterDiscount: Int,
    val chipsReceive: String?,
    val chipsGive: String?,
    val benefit: Int?
) : Parcelable

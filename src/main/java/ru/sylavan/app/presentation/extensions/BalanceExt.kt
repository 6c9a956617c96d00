/*
 * Builds two display strings for a bonus balance. The first is a pluralised amount line and the
 * second is an expiry or last-update line.
 */
package ru.sylavan.app.presentation.extensions

import android.content.res.Resources
import java.math.RoundingMode
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.Balance
import ru.sylavan.app.extension.toDateStringWithPattern
import ru.sylavan.app.extension.toTimeStringWithPattern

fun Balance.getBalanceTitleAndSubtitle(resources: Resources, isFetchSucceed: Boolean): Pair<String, String> {
    val rubPattern = "dd.MM.yyyy"
    val timePattern = "HH:mm"
    // The balance string uses spaces as group separators and a comma as the decimal separator. For
    // example, "1 234,56" becomes "1234,56" and splits into "1234" and "56".
    val balanceFromServer = this.balance.replace(" ", "")
    val rublesSequence = balanceFromServer.split(",")

    // Если рубли - это ноль, то выбираем неденулевое значение рублей из дроби и таким образом
    // получаем значение рублей для использования в plural resource
    val rubles = if (rublesSequence.first().toInt() == 0) {
        // For "0,50" the whole part is 0, so the fraction 50 picks the plural form. For "12,30"
        // the plural form comes from 12.
        rublesSequence.last().toInt()
    } else {
        rublesSequence.first().toInt()
    }

    // The amount is truncated to two decimals, not rounded. For example, "12,345" gives "12,34"
    // and "12" gives "12,00".
    val integerBonuses = balanceFromServer.replace(',', '.').toBigDecimal().setScale(2, RoundingMode.DOWN).toString().replace('.', ',')
    val firstLine = resources.getQuantityString(R.plurals.bonuses_plural, rubles, integerBonuses)

    // A successful fetch shows the expireSoon text. Otherwise the date and time of lastUpdated are
    // shown, and both are null when lastUpdated is null.
    val dateTimeStampStringRus = when (isFetchSucceed) {
        true -> resources.getString(R.string.bonuses_expire_full_pattern, expireSoon)
        else -> {
            val rublesAsText = lastUpdated?.toDateStringWithPattern(rubPattern)
            val timeText = lastUpdated?.toTimeStringWithPattern(timePattern)
            resources.getString(R.string.bonuses_last_update_pattern, rublesAsText, timeText)
        }
    }
    return firstLine to dateTimeStampStringRus
}

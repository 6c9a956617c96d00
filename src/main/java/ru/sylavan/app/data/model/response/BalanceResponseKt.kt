package ru.sylavan.app.data.model.response

import java.time.OffsetDateTime
import java.time.ZoneId

import ru.sylavan.app.domain.model.Balance
import ru.sylavan.app.util.NumbersFormatter

/**
 * Возвращает данные по балансу карты лояльности в домен модели
 * @receiver BalanceResponse данные по балансу
 * @return Balance данные по балансу в доменной модели
 */
fun BalanceResponse.toDomainModel(): Balance =
    Balance(
        totalBonusBalance = NumbersFormatter.formatBalance(this.totalBonusBalance ?: 0.0),
        charityBonusBalance = NumbersFormatter.formatBalance(this.charityBonusBalance ?: 0.0),
        lastUpdated = OffsetDateTime.now(ZoneId.systemDefault()),
    )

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
        balance = NumbersFormatter.formatBalance(this.balance.filter { it.isDigit() || it == '.' }.toDouble()),
        expireSoon = NumbersFormatter.formatBalance(this.expireSoon.toDouble()),
        updated = OffsetDateTime.now(ZoneId.systemDefault()),
    )

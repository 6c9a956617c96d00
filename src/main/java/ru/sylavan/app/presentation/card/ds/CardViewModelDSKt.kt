/*
 * Builds a fake balance with expiring bonuses, shaped like the pair destructured in
 * CardViewModelDS, choosing the total at random from a fixed list.
 */
package ru.sylavan.app.presentation.card.ds

import java.time.OffsetDateTime
import kotlin.random.Random
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import ru.sylavan.app.domain.model.Balance
import ru.sylavan.app.domain.model.main_page.MainPageContentModel

suspend fun fetchMockCurrentAndExpiringBalance(): Pair<Balance, ImmutableList<MainPageContentModel.ExpiringBonuses>> {
    val amounts = listOf("1250.50", "500.00", "2300.75", "89.99", "100.00")
    // Random.nextInt(5) yields an index from 0 to 4, so any of the five amounts can appear; index
    // 2 gives "2300.75".
    val balance = amounts[Random.nextInt(amounts.size)]

    // lastUpdated is one hour before the call, and both expiring entries are fixed, the second
    // without a condition.
    return Balance(
        id = 1L,
        totalBonusBalance = balance,
        charityBonusBalance = "300.00",
        lastUpdated = OffsetDateTime.now().minusHours(1)
    ) to persistentListOf(
        MainPageContentModel.ExpiringBonuses(
            date = "2025-03-01",
            amount = "100.00",
            condition = "Сгорают при отсутствии покупок"
        ),
        MainPageContentModel.ExpiringBonuses(
            date = "2025-04-15",
            amount = "75.50",
            condition = null
        )
    )
}

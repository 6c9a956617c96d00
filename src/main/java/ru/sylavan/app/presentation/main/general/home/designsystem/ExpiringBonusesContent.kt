package ru.sylavan.app.presentation.main.general.home.designsystem

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.persistentListOf
import ru.sylavan.app.domain.model.main_page.MainPageContentModel

/**
 * Two identical sample entries, so the list shows repeated rows; condition uses non-breaking
 * spaces to keep "до 30%" and "от стоимости" unbroken.
 */
@Composable
fun ExpiringBonusesContent() {
    ExpiringBonuses(
        expiringBonuses = persistentListOf(
            MainPageContentModel.ExpiringBonuses(
                date = "сгорят 01.01.2026",
                amount = "55.66",
                condition = "Акционные бонусы до\u00a030% от\u00a0стоимости покупки. Списание только в гипермаркете",
            ),
            MainPageContentModel.ExpiringBonuses(
                date = "сгорят 01.01.2026",
                amount = "55.66",
                condition = "Акционные бонусы до\u00a030% от\u00a0стоимости покупки. Списание только в гипермаркете",
            )
        )
    )
}

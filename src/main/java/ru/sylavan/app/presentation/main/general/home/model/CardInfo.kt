/*
 * Maps a nullable Balance to a card state: WCard holding the balance, or the NoCard singleton when
 * it is null.
 */
package ru.sylavan.app.presentation.main.general.home.model

import ru.sylavan.app.domain.model.Balance

internal sealed class CardInfo {
    companion object {
        fun newInstance(balance: Balance?): CardInfo {
            return if (balance != null) WCard(balance) else NoCard
        }
    }

    class WCard(val balance: Balance) : CardInfo()
    object NoCard : CardInfo()
}

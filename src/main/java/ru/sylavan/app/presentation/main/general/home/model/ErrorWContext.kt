/*
 * Pairs a home error event with a card state; the factory derives that state from a nullable
 * Balance through CardInfo.newInstance.
 */
package ru.sylavan.app.presentation.main.general.home.model

import ru.sylavan.app.domain.model.Balance

internal class ErrorWContext(val event: HomeErrorEvent, val cardInfo: CardInfo) {
    companion object {
        fun newInstance(event: HomeErrorEvent, balance: Balance?): ErrorWContext {
            return ErrorWContext(event, CardInfo.newInstance(balance))
        }
    }
}

/*
 * Navigation targets a card screen can emit: my cards, the bonus program or charity.
 */
package ru.sylavan.app.presentation.card.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

sealed class CardNavigation : CommonNavigation {
    object ToMyCards : CardNavigation()
    object ToBonusProgram : CardNavigation()
    object ToCharity : CardNavigation()
}

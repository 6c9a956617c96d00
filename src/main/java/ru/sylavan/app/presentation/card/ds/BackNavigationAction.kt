/*
 * Turns a navigation callback into a no-argument action that always sends the back command.
 */
package ru.sylavan.app.presentation.card.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

class BackNavigationAction(
	private val onCardNavigation: (CommonNavigation) -> Unit,
) : () -> Unit {
	override fun invoke() {
		onCardNavigation(CommonNavigation.Back)
	}
}

/*
 * Marks the holder's flag true, then reports a Back navigation, so the flag is already set when
 * the navigation handler runs.
 */
package ru.sylavan.app.presentation.main.filters.multiplechoice.content

import state.FlagHolder
import ru.sylavan.app.designsystem.mvi.CommonNavigation

internal class BackNavigationAction(
	private val state: FlagHolder,
	private val onNavigate: (CommonNavigation) -> Unit
) : () -> Unit {
	override fun invoke() {
		state.setFlag(true)
		onNavigate(CommonNavigation.Back)
	}
}

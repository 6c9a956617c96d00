/*
 * Wraps a navigation callback as a no-argument action that always sends Back.
 */
package app.calrivex.ui

import ru.sylavan.app.designsystem.mvi.CommonNavigation

internal data class BackNavigationAction(
	private val onNavigate: (CommonNavigation) -> Unit,

	) : () -> Unit {

	override fun invoke() = onNavigate(CommonNavigation.Back)

}

/*
 * Navigation callback that accepts a CommonNavigation value and discards it without any effect.
 */
package ru.sylavan.app.presentation.main.filters.multiplechoice.content

import ru.sylavan.app.designsystem.mvi.CommonNavigation

internal object CommonNavigationNotNullLambda : (CommonNavigation) -> Unit {
	override fun invoke(p1: CommonNavigation) {}
}

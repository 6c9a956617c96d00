/*
 * A navigation consumer that accepts any CommonNavigation and discards it without acting.
 */
package ru.sylavan.app.designsystem.bottomsheet

import ru.sylavan.app.designsystem.mvi.CommonNavigation

internal object IgnoreNavigation : (CommonNavigation) -> Unit {
    override fun invoke(it: CommonNavigation) = Unit
}

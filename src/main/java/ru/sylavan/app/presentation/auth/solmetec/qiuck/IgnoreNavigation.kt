/*
 * A navigation callback that drops each CommonNavigation it receives, so nothing navigates through
 * it.
 */
package ru.sylavan.app.presentation.auth.solmetec.qiuck

import ru.sylavan.app.designsystem.mvi.CommonNavigation

internal object IgnoreNavigation : (CommonNavigation) -> Unit {
    override fun invoke(commonNavigation: CommonNavigation) = Unit
}

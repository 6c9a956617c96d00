/*
 * Navigation consumer that ignores every event, for slots that need a handler.
 */
package ru.sylavan.app.presentation.search.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

internal data object NavigationEventConsumerNoOp : (CommonNavigation) -> Unit {
    override fun invoke(navigation: CommonNavigation) {
    }
}

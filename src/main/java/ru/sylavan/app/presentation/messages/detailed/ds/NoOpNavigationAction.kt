package ru.sylavan.app.presentation.messages.detailed.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

/**
 * A singleton navigation callback that accepts any CommonNavigation and discards it.
 */
object NoOpNavigationAction : (CommonNavigation) -> Unit {
    override fun invoke(navigation: CommonNavigation) {
        // No op
    }
}

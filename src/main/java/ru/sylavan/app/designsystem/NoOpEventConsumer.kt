package ru.sylavan.app.designsystem

import search.ui.NavigationItem

class NoOpEventConsumer : Function1<NavigationItem, Unit> {
    /**
     * The navigation item is ignored, and calling this has no effect.
     */
    override fun invoke(event: NavigationItem) {
        // This is a stub implementation, nothing to do here
    }
}

/*
 * Discards every CommonNavigation; passing its shared instance as CallAndHandleUrl's navigator
 * leaves only the makeCall step in effect.
 */
package ru.sylavan.app.presentation.main.promotions.welrorio.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

class EmptyNavigationConsumer : (CommonNavigation) -> Unit {
    override fun invoke(it: CommonNavigation) {
        // ignore
    }

    companion object {
        val instance: (CommonNavigation) -> Unit = EmptyNavigationConsumer()
    }
}

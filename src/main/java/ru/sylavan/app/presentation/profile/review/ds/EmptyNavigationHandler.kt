/*
 * A navigation callback that does nothing, for places that require a handler.
 */
package ru.sylavan.app.presentation.profile.review.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

object EmptyNavigationHandler :
    Function1<CommonNavigation, Unit> {
    override fun invoke(commonNavigation: CommonNavigation) {
    }
}

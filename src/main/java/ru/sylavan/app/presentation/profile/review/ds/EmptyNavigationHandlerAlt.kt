/*
 * A second navigation callback that ignores every event it receives, also doing nothing.
 */
package ru.sylavan.app.presentation.profile.review.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

object EmptyNavigationHandlerAlt :
    Function1<CommonNavigation, Unit> {
    override fun invoke(commonNavigation: CommonNavigation) {
    }
}

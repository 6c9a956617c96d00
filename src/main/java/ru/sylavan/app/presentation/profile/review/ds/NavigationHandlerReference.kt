/*
 * Navigation callback that passes each navigation event to the fragment's handleNavigation, so the
 * fragment decides how each event is carried out.
 */
package ru.sylavan.app.presentation.profile.review.ds

import ru.sylavan.app.designsystem.mvi.CommonNavigation

class NavigationHandlerReference(private val receiver: ProfileReviewFragmentDS) :
    Function1<CommonNavigation, Unit> {
    override fun invoke(navigation: CommonNavigation) {
        receiver.handleNavigation(navigation)
    }

}

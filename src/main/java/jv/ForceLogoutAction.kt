/*
 * Ignores the activity it is given and asks the fragment's appActivityViewModel to force a logout.
 */
package jv

import ru.sylavan.app.presentation.AppActivity
import ru.sylavan.app.presentation.profile.review.ds.ProfileReviewFragmentDS

internal class ForceLogoutAction(
    private val fragment: ProfileReviewFragmentDS
) : (AppActivity?) -> Unit {
    override fun invoke(activity: AppActivity?) {
        fragment.appActivityViewModel.forceLogout()
    }
}

/*
 * Routes a tapped policy link through the shared handler for links and deeplinks. The handler is
 * given the fragment's activity, navigation, view models and views, and the review screen is named
 * as the previous screen.
 */
package app.presentation.auth.solmetec.review.callbacks

import androidx.navigation.fragment.findNavController
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.extension.androidx.fragment.app.handleUrlOrDeeplink
import ru.sylavan.app.presentation.auth.solmetec.SolmeTecReviewFragment

/** A link in the policy text: a web address opens as given, anything else opens the site. */
class PolicyUrlClickHandler(private val fragment: SolmeTecReviewFragment) : (String) -> Unit {
    override fun invoke(url: String) {
        // Only links starting with URL_PREFIX pass through unchanged. Any other value, such as a
        // relative or non-web link, is replaced by GLOBUS_URL, so the handler receives either a
        // web address or the site address.
        handleUrlOrDeeplink(
            linkOrUrl = if (url.startsWith(SolmeTecReviewFragment.URL_PREFIX)) {
                url
            } else {
                SolmeTecReviewFragment.GLOBUS_URL
            },
            activity = fragment.requireActivity(),
            navController = fragment.findNavController(),
            appViewModel = fragment.appViewModel,
            appNavigator = fragment.appNavigator,
            previousScreen = EcomScreen.PROFILE_FILLING_REVIEW,
            view = fragment.binding.root,
            childFragmentManager = fragment.childFragmentManager
        )
    }
}

package app.presentation.auth.solmetec.review.callbacks

import androidx.navigation.fragment.findNavController
import app.deeplink.isDeepLinkSupported
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.auth.solmetec.SolmeTecReviewFragment

/** Once registered, the flow goes on to adding the card, as the DS review step does. */
class ProceedObserver(private val fragment: SolmeTecReviewFragment) : (Boolean) -> Unit {
    override fun invoke(proceed: Boolean) {
        if (!proceed) return
        fragment.navigator.navigateToAddCard(
            fragment.findNavController(),
            firstName = fragment.reviewViewModel.nameWatcher.value.orEmpty(),
            isNotificationEnabled = fragment.requireContext().isDeepLinkSupported(),
            previousScreen = EcomScreen.PROFILE_FILLING_REVIEW,
        )
    }
}

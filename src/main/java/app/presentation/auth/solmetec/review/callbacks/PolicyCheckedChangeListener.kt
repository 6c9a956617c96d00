package app.presentation.auth.solmetec.review.callbacks

import android.widget.CompoundButton
import ru.sylavan.app.presentation.auth.solmetec.SolmeTecReviewFragment

/** The consent box decides whether the new user allows communications (sent with the registration). */
class PolicyCheckedChangeListener(
    private val fragment: SolmeTecReviewFragment,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.reviewViewModel.isCommunicationAllowed = isChecked
    }
}

package app.presentation.auth.solmetec.review.callbacks

import android.view.View
import ru.sylavan.app.databinding.FrSolmeTecReviewBinding
import ru.sylavan.app.presentation.auth.solmetec.SolmeTecReviewFragment

/** Focusing the email field drops the error shown under it, so the user can retype without it. */
class EmailFocusListener2(
    private val fragment: SolmeTecReviewFragment,
    private val binding: FrSolmeTecReviewBinding,
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            fragment.reviewViewModel.emailWatcher.nonLocalizedMsg.value = null
            binding.inputEmail.error = null
        }
    }
}

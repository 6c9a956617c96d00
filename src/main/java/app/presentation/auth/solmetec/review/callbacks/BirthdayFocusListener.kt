/*
 * Sets the birthday field's focus behaviour. The input mask's focus handling runs first. Then the
 * hint switches between the mask's placeholder while editing and the string resource hint
 * otherwise.
 */
package app.presentation.auth.solmetec.review.callbacks

import android.view.View
import com.redmadrobot.inputmask.MaskedTextChangedListener
import ru.sylavan.app.R
import ru.sylavan.app.databinding.FrSolmeTecReviewBinding
import ru.sylavan.app.presentation.auth.solmetec.SolmeTecReviewFragment

/** Keeps the mask's own focus handling and shows its placeholder while the birthday is edited. */
class BirthdayFocusListener(
    private val fragment: SolmeTecReviewFragment,
    private val binding: FrSolmeTecReviewBinding,
    private val maskWatcher: MaskedTextChangedListener,
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // A view holds a single focus listener, so this one replaces the mask's and must forward
        // the event for the mask to keep working.
        maskWatcher.onFocusChange(view, hasFocus)
        binding.etBirthday.hint =
            if (hasFocus) maskWatcher.placeholder() else fragment.getString(R.string.birthday_hint)
    }
}

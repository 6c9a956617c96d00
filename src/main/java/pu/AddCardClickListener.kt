/*
 * Kind 0 reads the add-card form and submits its four values to the fragment's view model, while
 * any other kind passes a theme holder's mode to the delegate's click listener. Owner and payload
 * are cast by kind, so a mismatched pair throws ClassCastException on click.
 */
package pu

import android.view.View
import ru.sylavan.app.databinding.FrAddPaymentCardBinding
import ru.sylavan.app.presentation.payments.addcard.AddPaymentCardFragment
import ru.sylavan.app.presentation.settings.selecttheme.SelectThemeDelegate

/**
 * Click listener shared by the add-card form (kind 0) and the theme list (any other kind).
 */
class AddCardClickListener(
    private val kind: Int,
    private val owner: Any,
    private val payload: Any,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val fragment = owner as AddPaymentCardFragment
                val binding = payload as FrAddPaymentCardBinding
                // The card number is read from the fragment's own binding with spaces stripped, so
                // "4111 1111" is sent as "41111111".
                fragment.addPaymentCardViewModel.onBtnAddClick(
                    fragment.binding.cardNumberEditText.text.toString().replace(" ", ""),
                    binding.expirationDateEditText.text.toString(), binding.cvvCodeEditText.text.toString(),
                    binding.fioEditText.text.toString()
                )
            }
            else -> {
                val holder = owner as SelectThemeDelegate.ThemeViewHolder
                val delegate = payload as SelectThemeDelegate
                // Clicking a theme that is already selected, or one whose mode is null, does
                // nothing.
                if (holder.selected.not()) {
                    val themeTag = holder.mode
                    if (themeTag != null) {
                        delegate.clickListener(themeTag)
                    }

                }

            }

        }
    }
}

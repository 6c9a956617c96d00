/*
 * Navigates up one destination in the fragment's navigation graph whenever the attached view is
 * clicked.
 */
package pu

import android.view.View
import androidx.navigation.fragment.findNavController
import ru.sylavan.app.presentation.payments.addcard.AddPaymentCardFragment

class BackClickListener(
    private val fragment: AddPaymentCardFragment,
) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.findNavController().navigateUp()
    }
}

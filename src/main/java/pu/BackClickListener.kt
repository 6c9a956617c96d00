package pu

import android.view.View
import dd.b_2
import ru.sylavan.app.presentation.payments.addcard.AddPaymentCardFragment

class BackClickListener(
    private val fragment: AddPaymentCardFragment,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Back press is delegated to the object obtained for this fragment.
        b_2.a(fragment).j()
    }
}

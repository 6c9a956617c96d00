package pu

import android.view.View
import ru.sylavan.app.presentation.payments.addcard.AddPaymentCardFragment
import ru.sylavan.app.presentation.payments.infobs.ds.SaveCardInfoBottomSheetDS

class SaveCardInfoClickListener(
    private val fragment: AddPaymentCardFragment,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Shown with the child fragment manager so the sheet is tied to this fragment's lifecycle;
        // on close the screen open is tracked again.
        SaveCardInfoBottomSheetDS.show(fragment.childFragmentManager, { fragment.manuallyTrackScreenOpen() })
    }
}

/*
 * Declares two wallet operations: saving a pass from an activity and reporting wallet
 * availability.
 */
package app.card.dialog

import androidx.fragment.app.FragmentActivity
import ru.sylavan.app.presentation.card.ds.PayClientCallback

interface CardDsDialogListener {

    fun savePassToWallet(activity: FragmentActivity, value: String?, alternateText: String?)

    fun checkWalletAvailability(callback: PayClientCallback)
}

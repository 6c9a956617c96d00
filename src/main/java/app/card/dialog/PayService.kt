/*
 * Declares the same two wallet operations as CardDsDialogListener, with identical signatures.
 */
package app.card.dialog

import androidx.fragment.app.FragmentActivity
import ru.sylavan.app.presentation.card.ds.PayClientCallback

interface PayService {

    fun savePassToWallet(activity: FragmentActivity, value: String?, alternateText: String?)

    fun checkWalletAvailability(callback: PayClientCallback)
}

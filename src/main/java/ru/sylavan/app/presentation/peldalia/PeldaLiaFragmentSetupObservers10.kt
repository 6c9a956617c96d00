/*
 * When the receiving context changes, decides whether to show the change dialog for that context,
 * based on the item counts in the app-wide tab data.
 */
package ru.sylavan.app.presentation.peldalia

import kotlin.jvm.internal.Lambda
import ru.sylavan.app.presentation.peldalia.jallaren.ChangingContext

class PeldaLiaFragmentSetupObservers10(private val fragment: PeldaLiaFragment) : Lambda<Unit>(1), Function1<ChangingContext, Unit> {
    override fun invoke(context: ChangingContext) {
        with(fragment) {
            val tabData = appViewModel.tabDataLiveData.value
            when (context) {
                // For these transitions the dialog appears only when the cart is non-empty;
                // missing tab data counts as zero, so nothing is shown.
                ChangingContext.FROM_ONLINE_TO_OFFLINE, ChangingContext.FROM_PICK_UP_TO_DELIVERY, ChangingContext.FROM_DELIVERY_TO_PICK_UP, ChangingContext.FROM_DELIVERY_TO_DELIVERY, ChangingContext.FROM_PICK_UP_TO_PICK_UP -> {
                    if ((tabData?.productsInCart ?: 0) != 0) {
                        showJallaRenDialog(context)
                    }
                }
                // Going from offline to online always shows the dialog, whatever the counts.
                ChangingContext.FROM_OFFLINE_TO_ONLINE -> showJallaRenDialog(context)
                else -> {
                    // Any other context shows it when either the cart or the list holds items; for
                    // example, cart 0 and list 3 still shows it.
                    if ((tabData?.productsInCart ?: 0) != 0 || (tabData?.productsInList ?: 0) != 0) {
                        showJallaRenDialog(context)
                    }
                }
            }
        }
    }
}

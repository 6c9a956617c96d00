/*
 * Builds and shows a snackbar anchored to the receipt fragment's view, telling the builder whether
 * the bottom toolbar is visible.
 */
package app.receipt

import ru.sylavan.app.presentation.order.detail.receipt.ReceiptBottomSheetFragment
import ru.sylavan.app.presentation.snackbar.SnackbarNotificationBuilderInterface

/** Показывает снекбар с учётом видимости нижней панели. */
class SnackbarShower(private val fragment: ReceiptBottomSheetFragment) :
    (SnackbarNotificationBuilderInterface) -> Unit {
    override fun invoke(builder: SnackbarNotificationBuilderInterface) {
        // A null toolbar-visibility value counts as hidden.
        builder.create(
            fragment.requireView(),
            fragment.bottomNavViewModel.isBottomToolbarVisible.value == true,
        ).show()
    }
}

/*
 * Click listener that picks its handler by type and casts target to match. Type 0 sends the
 * favorites fragment's activity to the main flow without a back stack. Type 1 calls a function.
 * Type 2 saves a recipient form. Other types call a module delegate's click listener. A mismatched
 * target throws ClassCastException on click.
 */
package favorites.lambdas

import android.view.View
import ru.sylavan.app.domain.model.order.Recipient
import ru.sylavan.app.presentation.AppActivity
import ru.sylavan.app.presentation.base.list.adapterdelegates.CheckRefusalModuleDelegate
import ru.sylavan.app.presentation.main.favorites.main.FavoritesMainFragment
import ru.sylavan.app.presentation.order.select_recipient.SelectRecipientBottomSheetFragment

// type selects which click handler runs for the given target
class MultiActionClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val fragment = target as FavoritesMainFragment
                // fragment.activity must be an AppActivity; a null or different activity makes the
                // cast throw.
                fragment.appNavigator.navigateToMainFlowWithoutStack(fragment.screenId, fragment.activity as AppActivity)
            }
            1 -> {
                val action = target as () -> Unit
                action()
            }
            2 -> {
                val fragment = target as SelectRecipientBottomSheetFragment
                // When validation fails, nothing is saved, sent or tracked.
                if (fragment.orderViewModel.validateFields()) {
                    // The recipient is built from the name, phone and email field text, with an
                    // empty id when tempId is null, fixed flags true and false, and the backup
                    // phone of the currently selected recipient, if there is one.
                    val recipient = Recipient(
                        fragment.orderViewModel.tempId ?: "",
                        fragment.binding.name.text.toString(),
                        fragment.binding.phoneNumber.text.toString(),
                        fragment.binding.email.text.toString(),
                        true,
                        false,
                        fragment.viewModel.selectedRecipientLiveData.value?.phoneBackup,
                    )
                    // This must run before the next line replaces the selection; swapping the two
                    // would store the new recipient as the previous one.
                    fragment.orderViewModel.previousRecipient = fragment.viewModel.selectedRecipientLiveData.value
                    fragment.viewModel.selectedRecipientLiveData.value = recipient
                    // The third argument is true only when changeOrderId is non-empty.
                    fragment.orderViewModel.buildAndUpdateOrder(
                        fragment.viewModel.modulesFetched,
                        fragment.viewModel.buildOrder(),
                        fragment.viewModel.changeOrderId.length > 0,
                    )
                    fragment.viewModel.trackOrderContactsSave()
                }
            }
            else -> {
                val delegate = target as CheckRefusalModuleDelegate
                delegate.clickListener()
            }
        }
    }
}

/*
 * Click listener chosen by type. Type 0 tracks a sorting click and shows the sorting dialog in the
 * favorites fragment's child fragment manager. Type 1 calls a function. Other types clear the
 * recipient name field and focus it.
 */
package favorites.lambdas

import android.view.View
import ru.sylavan.app.presentation.main.catalog.productlist.dialog.ds.SortingDialogDS
import ru.sylavan.app.presentation.main.favorites.main.FavoritesMainFragment
import ru.sylavan.app.presentation.order.select_recipient.SelectRecipientBottomSheetFragment

class SortSearchClickListener(val target: Any, val type: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val fragment = target as FavoritesMainFragment
                fragment.viewModel.trackOnSortingClick()
                // SortingDialogDS is used as a singleton object here, not created per click.
                val sortingDialog = SortingDialogDS
                val childFragmentManager = fragment.childFragmentManager
                val bridge = fragment.viewModel.bridge
                val sortOptions = bridge.sortOptions
                // The dialog receives the sort options from the view model's bridge and the view
                // model's scopeId.
                sortingDialog.show(childFragmentManager, sortOptions, fragment.viewModel.scopeId)
            }
            1 -> {
                val clickListener = target as () -> Unit
                clickListener.invoke()
            }
            else -> {
                val fragment = target as SelectRecipientBottomSheetFragment
                fragment.binding.name.setText("")
                // The field is cleared first and then focused, with no validation or tracking.
                fragment.binding.name.requestFocus()
            }
        }
    }
}

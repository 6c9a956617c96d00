/*
 * Delivers a result value to one of several fragments, picking the branch by the code given at
 * construction. Each branch casts both the fragment and the value to the types it needs, so a
 * mismatch throws ClassCastException. Code 0 appends address suggestions to a list adapter, and 1
 * toggles an AI search control. Code 2 opens the system app details settings screen and closes a
 * bottom sheet, and any other code stores a chosen recipient and rebuilds the order.
 */
package app.listeners2

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.sylavan.app.domain.model.context.SuggestionData
import ru.sylavan.app.domain.model.order.Recipient
import ru.sylavan.app.presentation.peldalia.PeldaLiaFragment
import ru.sylavan.app.presentation.main.favorites.main.FavoritesMainFragment
import ru.sylavan.app.presentation.order.select_recipient.SelectRecipientBottomSheetFragment
import ru.sylavan.app.presentation.profile.delivery_addresses.SearchAddressBottomSheet

class FragmentResultCallback(private val fragment: Fragment, val codeId: Int) : (Any?) -> (Unit) {
    override fun invoke(value: Any?) {

        when(codeId){
            0 -> {
                val suggestions = value as List<SuggestionData>
                (fragment as SearchAddressBottomSheet).adapter.addList(suggestions)
            }
            1 -> {
                // A null value counts as hidden, since only exactly true turns visibility on.
                val isVisible = value as Boolean?
                (fragment as FavoritesMainFragment).binding.search.setAiSearchVisibility(
                    isVisible == true
                )
            }
            2 -> {
                val dialogFragment = value as BottomSheetDialogFragment
                val prefIntent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                (fragment as PeldaLiaFragment).apply {
                    prefIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // The package scheme URI points the settings screen at this app's own package
                    // name.
                    prefIntent.data =
                        Uri.fromParts("package", binding.root.context?.packageName, null)
                    startActivity(prefIntent)
                    dialogFragment.dismiss()
                }
            }
            else ->{
                val recepient = value as Recipient
                (fragment as SelectRecipientBottomSheetFragment).apply{ viewModel.selectedRecipientLiveData.value = recepient
                orderViewModel.buildAndUpdateOrder(
                    viewModel.modulesFetched,
                    viewModel.buildOrder(),
                    viewModel.changeOrderId.isNotEmpty()
                )}
            }
        }
    }

}

/*
 * Applies a UI update to one of several fragments, choosing the branch by the code given at
 * construction and casting the fragment and value to the types that branch needs. Code 0 hands a
 * picked address suggestion to the view model and leaves the screen. Code 1 tints the sorting tag
 * one color when active and regular_grey when not, and any other code writes a string into the
 * backup phone field.
 */
package app.listeners2

import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.context.SuggestionData
import ru.sylavan.app.presentation.base.fragment.BaseFragment
import ru.sylavan.app.presentation.main.favorites.main.FavoritesMainFragment
import ru.sylavan.app.presentation.order.root.BaseOrderBottomSheetFragment
import ru.sylavan.app.presentation.profile.delivery_addresses.SearchAddressBottomSheet

class FragmentUiCallback(private val fragment: BaseFragment<*>, val codeId: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when(codeId){
            0 -> {
                val suggestion = value as SuggestionData
                (fragment as SearchAddressBottomSheet).apply {
                    viewModel.processLocationSuggestion(suggestion)
                    findNavController().popBackStack()
                }
            }
            1 -> {
                val isActive = value as Boolean
                (fragment as FavoritesMainFragment).apply {
                    // ColorStateList.valueOf wraps a single color that is used for every view
                    // state.
                    binding.sortingTag.imageTintList = ColorStateList.valueOf(
                        if (isActive) ContextCompat.getColor(
                            requireContext(),
                            R.color.globus_orange
                        ) else ContextCompat.getColor(requireContext(), R.color.regular_grey)
                    )
                }
            }
            else -> {
                (fragment as BaseOrderBottomSheetFragment<*>).mergeBinding.backupPhone.setText(value as String)
            }
        }
    }

}

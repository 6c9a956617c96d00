/*
 * Serves several callers through one function type, choosing the branch by the code given at
 * construction and casting target and value to what that branch needs. Most branches act for their
 * effect and return Unit, while the fallback returns a slice of a CharSequence target. Code 0
 * posts a chosen address as a fragment result, 1 forwards a text range to a function target as an
 * IntRange, 2 passes products to a favorites screen, and 5 sets or clears a phone field error.
 */
package app.listeners2

import androidx.core.os.bundleOf
import androidx.compose.ui.text.TextRange
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.BrataVex
import ru.sylavan.app.domain.model.context.SuggestionData
import ru.sylavan.app.presentation.main.favorites.main.FavoritesMainFragment
import ru.sylavan.app.presentation.order.root.BaseOrderBottomSheetFragment
import ru.sylavan.app.presentation.profile.delivery_addresses.SearchAddressBottomSheet

class MultiUseCallback(private val target: Any, val codeId: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when(codeId){
            0 -> {
                val suggestionData = value as SuggestionData
                (target as SearchAddressBottomSheet).apply {
                    parentFragmentManager.setFragmentResult(
                        "SEARCH_ADDRESS_RESULT_KEY",
                        bundleOf("SEARCH_ADDRESS_VALUE_KEY" to suggestionData)
                    )
                }
            }
            // The range runs from the start to the end of the text range. If the start exceeds
            // the end, the range is empty.
            1 -> {
                val range = value as TextRange
                (target as (Any?) -> Any?)(range.start until range.end)
            }
            2 -> {
                val products = value as List<BrataVex>
                (target as FavoritesMainFragment).showBrataVexIfNeeded(products)

            }
            5 -> {
                val isPhoneValid = value as Boolean
                (target as BaseOrderBottomSheetFragment<*>).apply {
                    if (!isPhoneValid) mergeBinding.backupPhoneRoot.setError(
                        getString(
                            R.string.field_phone_error_order
                        )
                    )
                    else mergeBinding.backupPhoneRoot.setError(null)
                }
            }
            else -> {
                // Codes without a branch, such as 3 and 4, land here; for example, a range of 2
                // until 5 on "example" returns "amp".
                val range = value as IntRange
                return (target as CharSequence).subSequence(range)
            }
        }
        return Unit
    }

}

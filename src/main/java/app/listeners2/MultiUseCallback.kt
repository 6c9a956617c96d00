package app.listeners2

import androidx.core.os.bundleOf
import d2.l5_2
import i0.q_2
import lh.i_2
import n3.v_2
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.context.SuggestionData
import ru.sylavan.app.presentation.main.favorites.main.FavoritesMainFragment
import ru.sylavan.app.presentation.order.root.BaseOrderBottomSheetFragment
import ru.sylavan.app.presentation.profile.delivery_addresses.SearchAddressBottomSheet
import t1.k2_2
import yj.z_2

/**
 * The codeId fixes both the value's type and the target's type. Only the default branch returns a
 * meaningful result; all others return Unit.
 */
class MultiUseCallback(private val target: Any, val codeId: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when(codeId){
            0 -> {
                val suggestionData = value as SuggestionData
                (target as SearchAddressBottomSheet).apply {
                    parentFragmentManager.Q(
                        bundleOf("SEARCH_ADDRESS_VALUE_KEY" to suggestionData),
                        "SEARCH_ADDRESS_RESULT_KEY"
                    )
                }
            }
            // l5_2.b gives the lower bound and l5_2.a the upper one. If the lower bound exceeds
            // the upper, the range is empty.
            1 -> {
                // The value packs both range bounds into one long
                val packed = (value as l5_2).a
                (target as (Any?) -> Any?)(l5_2.b(packed)..l5_2.a(packed))
            }
            2 -> {
                val products = value as List<*>
                (target as FavoritesMainFragment).showBrataVexIfNeeded(products)

            }
            3 -> {
                val liveData = target as q_2
                // The transformed value is stored back into the same target.
                liveData.setValue(liveData.n.apply(value))
            }
            4 -> {
                // The value is cast only to check its type; it is not passed on.
                val category = value as v_2
                (target as k2_2).invoke()
            }
            5 -> {
                val isPhoneValid = value as Boolean
                (target as BaseOrderBottomSheetFragment).apply {
                    // A false result shows the phone error, and true clears it.
                    if (!isPhoneValid) mergeBinding.phoneInputLayout.setError(
                        getString(
                            R.string.field_phone_error_order
                        )
                    )
                    else mergeBinding.phoneInputLayout.setError(null)
                }
            }
            else -> {
                val range = value as i_2
                // This branch alone returns a computed value instead of Unit.
                return z_2.Q(target as CharSequence, range)
            }
        }
        return Unit
    }

}

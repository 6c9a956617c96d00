/*
 * A callback with two unrelated branches chosen by kind. Kind 0 continues paging the favorites
 * with badges on the favorites fragment. Any other kind counts one fetched module on the
 * recipient-selection sheet's view model.
 */
package favorites.lambdas

import androidx.fragment.app.Fragment
import ru.sylavan.app.data.model.response.secondlevel.ProductEntity
import ru.sylavan.app.domain.model.PagingGroupProductModel
import ru.sylavan.app.presentation.main.favorites.main.FavoritesMainFragment
import ru.sylavan.app.presentation.order.select_recipient.SelectRecipientBottomSheetFragment

internal class PagingOrModulesAction(
    private val kind: Int,
    private val target: Fragment,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                // Expects a Pair of the paging model and an Int, and the Int is passed on as the
                // page.
                val (list, products) = arg as Pair<PagingGroupProductModel<ProductEntity>, Int>
                val fragment = target as FavoritesMainFragment
                // Badge size is read from the fragment at call time, so each page uses the
                // constraints current when it is requested.
                fragment.viewModel.continuePageFetchingWithBadges(
                    favoriteProductModel = list,
                    page = products,
                    badgeSize = fragment.badgeSizeConstraints,
                )
            }
            else -> {
                // Only null passes this cast, because no other value is a Void.
                arg as Void?
                val fragment = target as SelectRecipientBottomSheetFragment
                val viewModel = fragment.viewModel
                // Each invocation adds exactly one to the view model's counter.
                viewModel.modulesFetched++
            }
        }
    }
}

/*
 * Adapts the cart fragment's list content to the shape Compose calls, a Function2 of Composer and
 * an int, by holding every value the list needs and passing them on when invoked.
 */
package ru.sylavan.app.presentation.main.shoppinglist.cart.ds

import androidx.compose.runtime.Composer
import app.deeplink.AppError
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect

class FragmentListContentFunction(
    private val fragment: CartFragmentDS,
    private val listState: n1.g0_2,
    private val userLoggedIn: Boolean,
    private val error: AppError,
    private val sideEffects: kotlinx.coroutines.flow.Flow<CommonSideEffect>,
    private val onNavigation: (CommonNavigation) -> Unit,
    private val navigateToCatalog: () -> Unit,
) : Function2<Composer?, Int, Unit> {
    override fun invoke(p0: Composer?, p1: Int) {
        // The composer and int arguments are not forwarded; only the values captured by the
        // constructor reach FragmentListContent.
        fragment.FragmentListContent(
            listState = listState,
            userLoggedIn = userLoggedIn,
            visibleProducts = error,
            sideEffects = sideEffects,
            onNavigation = onNavigation,
            navigateToCatalog = navigateToCatalog,
        )
    }
}

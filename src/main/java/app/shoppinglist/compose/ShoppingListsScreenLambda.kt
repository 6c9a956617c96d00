package app.shoppinglist.compose

import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.domain.model.ShoppingList

/**
 * Toolbar of the shopping lists screen.
 *
 * Shows the title while there are shopping lists and a close icon that navigates back.
 *
 * @param lists - all shopping lists,
 * @param onNavigate - navigation callback,
 */
class ShoppingListsScreenLambda(
    val lists: kotlinx.collections.immutable.ImmutableList<ShoppingList>,
    val onNavigate: (CommonNavigation) -> Unit,
    changed: Int,
) : (androidx.compose.runtime.Composer, Int) -> Unit {

    override fun invoke(p1: androidx.compose.runtime.Composer, p2: Int) {
        val composer = p1
        // nothing changed and the composer may skip: reuse the previous content
        if ((p2 and 0xb) == 2 && composer.k()) {
            composer.E()
        } else {
            // The group wraps the conditional string lookup so composer slots stay aligned whether
            // or not lists is empty.
            composer.v(1153668233)
            // With no lists the title is an empty string instead of the resource text.
            val toolbarTitleString = if (!lists.isEmpty()) {
                ag.h_2.f(composer, ru.sylavan.app.R.string.shopping_lists_title)
            } else ""
            composer.J()

            val toolbarIcon = y3.e_2.b(ru.sylavan.app.R.drawable.ic_close_orange, composer, 8)

            // the back action is remembered until the navigation callback changes
            val onNavigate = this.onNavigate
            // A new back lambda is created only when onNavigate differs from the stored one or
            // nothing is stored yet, keeping toolbar identity stable.
            val navigationChanged = composer.L(onNavigate)
            var onNavigateBack = composer.w()
            if (navigationChanged || onNavigateBack === androidx.compose.runtime.Composer.a_2.a) {
                onNavigateBack = BackNavigationLambda(onNavigate)
                composer.q(onNavigateBack)
            }

            sx.n0_2.b(
                0L, null, toolbarTitleString, false, 0, null, 0, toolbarIcon, null,
                onNavigateBack as () -> Unit, false, null, null, null, NoOpAction, null, null,
                null, null, false, composer, 0, 24576, 6, 1031547,
            )
        }
    }
}

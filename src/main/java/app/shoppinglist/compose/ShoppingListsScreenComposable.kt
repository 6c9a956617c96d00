/*
 * Function object that stores every argument of the shopping lists screen, along with its three
 * flag words, and when called with a composer calls the screen again through
 * ShoppingListsFragmentDS with those stored values. Only the composer comes from the caller; the
 * lists, callbacks, loader flag, side-effect flow and copy-product value all stay as captured.
 */
package app.shoppinglist.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.jvm.internal.Lambda
import kotlinx.collections.immutable.ImmutableList
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.model.ShoppingList
import ru.sylavan.app.presentation.main.shoppinglist.shoppinglists.ds.ShoppingListsFragmentDS
import snackbar.ErrorSnackbarHandler

class ShoppingListsScreenComposable(
    @JvmField val fragmentDs: ShoppingListsFragmentDS,
    @JvmField val modifier: Modifier,
    @JvmField val onBack: () -> Unit,
    @JvmField val onNavigation: (CommonNavigation) -> Unit,
    @JvmField val sideEffects: kotlinx.coroutines.flow.Flow<CommonSideEffect>,
    @JvmField val showLoader: Boolean,
    @JvmField val viewState: ErrorSnackbarHandler,
    @JvmField val lists: ImmutableList<ShoppingList>,
    @JvmField val onNewList: () -> Unit,
    @JvmField val onShare: (ShoppingList) -> Unit,
    @JvmField val onDelete: (ShoppingList) -> Unit,
    @JvmField val onItemClick: (ShoppingList) -> Unit,
    @JvmField val onRetry: () -> Unit,
    @JvmField val copyProduct: String?,
    @JvmField val changedFlags: Int,
    @JvmField val changedFlags2: Int,
    @JvmField val changedFlags3: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Every argument except the composer comes from the fields captured at construction, so each
     * call re-runs the screen with the same inputs.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 is set on the first flag word only, so 0x30 becomes 0x31 before h2.p2_2.i gets it;
        // changedFlags2 goes to it unchanged and changedFlags3 is passed on directly.
        val flags = h2.p2_2.i(changedFlags or 1)
        val flags2 = h2.p2_2.i(changedFlags2)
        ShoppingListsFragmentDS.`_access$ShoppingListsScreen`(
            fragmentDs,
            modifier,
            onBack,
            onNavigation,
            sideEffects,
            showLoader,
            viewState,
            lists,
            onNewList,
            onShare,
            onDelete,
            onItemClick,
            onRetry,
            copyProduct,
            composer,
            flags,
            flags2,
            changedFlags3
        )
    }

}

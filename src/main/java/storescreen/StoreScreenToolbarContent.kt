/*
 * Composable toolbar slot that builds StoreToolbar with a back action and a title block. The back
 * action is a remembered BackNavigationAction, rebuilt only when onNavigate changes. The title
 * block is StoreToolbarContent, passed through p2.c_2.b with a constant and the scroll, screen and
 * offset states plus offsetPx. Visibility is read from visibleState through the access function on
 * each run.
 */
package storescreen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import kotlin.jvm.internal.Lambda
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.presentation.stores.store.ds.StoreScreenState
import ru.sylavan.app.presentation.stores.store.ds.StoreToolbar
import ru.sylavan.app.presentation.stores.store.ds.`_access$StoreScreen_OXq4TMU$lambda$8`

class StoreScreenToolbarContent(
    @JvmField val onNavigate: (CommonNavigation) -> Unit,
    flags: Int,
    @JvmField val scrollState: MutableIntState,
    @JvmField val screenState: StoreScreenState,
    @JvmField val offsetState: MutableIntState,
    @JvmField val offsetPx: Int,
    @JvmField val visibleState: State<Boolean>,
) : Lambda<Unit>(2), (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changedFlags: Int) {
        // When the masked change bits equal 2 and the composer is skipping, the previous toolbar
        // is kept and nothing below runs.
        if ((changedFlags and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val navigationChanged = composer.changed(onNavigate)
            var backAction = composer.rememberedValue()
            if (navigationChanged || backAction == Composer.Empty) {
                // Caching the action keeps StoreToolbar receiving the same instance until
                // onNavigate changes.
                backAction = BackNavigationAction(onNavigate)
                composer.updateRememberedValue(backAction)
            }
            @Suppress("UNCHECKED_CAST")
            StoreToolbar(
                null,
                backAction as () -> Unit,
                p2.c_2.b(
                    -149693590,
                    composer,
                    StoreToolbarContent(scrollState, screenState, offsetState, offsetPx),
                ),
                `_access$StoreScreen_OXq4TMU$lambda$8`(visibleState),
                composer,
                384,
                1,
            )
        }
    }
}

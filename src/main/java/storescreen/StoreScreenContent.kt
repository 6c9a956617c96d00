/*
 * Composable body for the store screen's content slot. Unless hideContent is set, it renders
 * StoreContent with the screen state, the callbacks, a remembered getter and setter for
 * scrollState, and the current listState index. The getter and setter are cached in the composer's
 * remembered slots and rebuilt only when scrollState changes, so recompositions reuse the same
 * instances. The captured flags and changedFlags are repacked into the change mask that
 * StoreContent receives.
 */
package storescreen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import kotlin.jvm.internal.Lambda
import ru.sylavan.app.domain.model.stores.ServiceDomain
import ru.sylavan.app.domain.model.stores.TenantDomain
import ru.sylavan.app.presentation.stores.store.ds.StoreScreenState
import ru.sylavan.app.presentation.stores.store.ds.`_access$StoreContent`
import ru.sylavan.app.presentation.stores.store.ds.`_access$StoreScreen_OXq4TMU$lambda$2`

class StoreScreenContent(
    @JvmField val hideContent: Boolean,
    @JvmField val screenState: StoreScreenState,
    @JvmField val resources: n1.g0_2,
    @JvmField val onRetry: () -> Unit,
    @JvmField val onCall: () -> Unit,
    @JvmField val onBack: () -> Unit,
    @JvmField val onServiceClick: (ServiceDomain) -> Unit,
    @JvmField val onTenantClick: (TenantDomain) -> Unit,
    @JvmField val onTenantsLoaded: (kotlinx.collections.immutable.ImmutableList<TenantDomain>) -> Unit,
    @JvmField val scrollState: MutableIntState,
    @JvmField val flags: Int,
    @JvmField val changedFlags: Int,
    @JvmField val listState: MutableIntState,
) : Lambda<Unit>(3), (m1.j_2, Composer, Int) -> Unit {
    override fun invoke(scope: m1.j_2, composer: Composer, changed: Int) {
        // When the masked change bits equal 16 and the composer is skipping, the previous output
        // is reused. Otherwise the body runs.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (!hideContent) {
                // The list index is read during composition and passed as a plain value, while
                // scroll access goes through the remembered getter.
                val listIndex = `_access$StoreScreen_OXq4TMU$lambda$2`(listState)
                val scrollGetterChanged = composer.changed(scrollState)
                // Remembered values are read in slot order, so the getter and setter must keep
                // this sequence on every composition.
                var scrollGetter = composer.rememberedValue()
                if (scrollGetterChanged || scrollGetter == Composer.Empty) {
                    scrollGetter = TrackAndRefreshAction(scrollState, 0)
                    composer.updateRememberedValue(scrollGetter)
                }
                val scrollSetterChanged = composer.changed(scrollState)
                var scrollSetter = composer.rememberedValue()
                if (scrollSetterChanged || scrollSetter == Composer.Empty) {
                    scrollSetter = StoreScreenCallbacks(scrollState, 0)
                    composer.updateRememberedValue(scrollSetter)
                }
                // Forwards the captured change flags into the positions StoreContent expects.
                val shiftedFlags = flags shr 12
                val shiftedChanged = changedFlags shl 18
                // Example: flags 0x1000 and changedFlags 0x2 give shiftedFlags 0x1 and
                // shiftedChanged 0x80000. The lowest band comes from unshifted flags and is 0, and
                // only the 0x380000 band keeps a bit, so the mask is 0x80000.
                @Suppress("UNCHECKED_CAST")
                `_access$StoreContent`(
                    screenState,
                    resources,
                    onRetry,
                    onCall,
                    onBack,
                    onServiceClick,
                    onTenantClick,
                    onTenantsLoaded,
                    scrollGetter as () -> Int,
                    listIndex,
                    scrollSetter as (Int) -> Unit,
                    composer,
                    (shiftedFlags and 0x70000) or
                        ((flags and 0xe) or (shiftedFlags and 0x380) or (shiftedFlags and 0x1c00) or (0xe000 and shiftedFlags)) or
                        (0x380000 and shiftedChanged) or
                        (shiftedChanged and 0x1c00000),
                    0,
                )
            }
        }
    }
}

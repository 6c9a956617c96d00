// updateChangedFlags is internal to the Compose runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package storescreen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.unit.Dp
import app.deeplink.AppError
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.model.stores.ServiceDomain
import ru.sylavan.app.domain.model.stores.TenantDomain
import ru.sylavan.app.presentation.stores.store.ds.StoreScreen
import ru.sylavan.app.presentation.stores.store.ds.StoreScreenState

/**
 * Captures every argument StoreScreen needs, callbacks and flags included, so the screen can be
 * run later as a (Composer, Int) function.
 */
class StoreScreenContent2(
	val state: StoreScreenState,
	val expanded: Boolean,
	val modifier: AppError,
	val sideEffects: kotlinx.coroutines.flow.Flow<CommonSideEffect>,
	val onNavigate: (CommonNavigation) -> Unit,
	val onBack: () -> Unit,
	val onRetry: () -> Unit,
	val onSearchClick: () -> Unit,
	val onFilterClick: () -> Unit,
	val onServiceClick: (ServiceDomain) -> Unit,
	val onTenantClick: (TenantDomain) -> Unit,
	val onTenantsSelected: (kotlinx.collections.immutable.ImmutableList<TenantDomain>) -> Unit,
	val contentPadding: Dp,
	val updateFlags: Int,
	val defaultFlags: Int,
) : Function2<Composer, Int, Unit> {
	/**
	 * The changed argument is ignored. Only the two stored flag values reach StoreScreen.
	 */
	override fun invoke(composer: Composer, changed: Int) {
		// All thirteen captured values go in declaration order, then the composer. updateFlags
		// gets bit 0 set, while defaultFlags goes through updateChangedFlags without that bit. The
		// two flag words must stay in this order to match StoreScreen's parameters.
		StoreScreen(
			state,
			expanded,
			modifier,
			sideEffects,
			onNavigate,
			onBack,
			onRetry,
			onSearchClick,
			onFilterClick,
			onServiceClick,
			onTenantClick,
			onTenantsSelected,
			contentPadding,
			composer,
			updateChangedFlags(updateFlags or 1),
			updateChangedFlags(defaultFlags),
		)
	}
}

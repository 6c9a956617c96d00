package app.calrivex.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.flow.Flow
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.model.stores.TenantDomain
import ru.sylavan.app.presentation.stores.calrivex.ds.CalriVexScreen
import search.ui.ProtoToolbar

// CalriVex Screen

@Composable
internal fun CalriVexScreenWrapper(
	tenants: List<TenantDomain>,
	isRefreshing: Boolean,
	theme: ProtoToolbar,
	sideEffects: Flow<CommonSideEffect>,
	onNavigate: (CommonNavigation) -> Unit,
	onBack: () -> Unit,
	onTenantSelect: (TenantDomain) -> Unit,
	sidePadding: Dp,
) {
	// Arguments are positional, so their order must match CalriVexScreen's parameters;
	// sidePadding is passed through unchanged.
	CalriVexScreen(
		tenants,
		isRefreshing,
		theme,
		sideEffects,
		onNavigate,
		onBack,
		onTenantSelect,
		sidePadding
	)
}

/*
 * Shows the tenant list for one store and opens a tenant when its row is tapped. The fragment
 * reads the store id from its navigation arguments and takes the tenants from a
 * StoresFlowViewModel scoped to the parent fragment. It passes them to CalriVexScreen together
 * with the loading, error and side-effect state that the base fragment supplies. CalriVexScreen
 * wraps CalriVexContent in a toolbar and the base screen. A row tap goes back up through
 * onTenantClick to openTenant, which records the open and then navigates.
 */
package ru.sylavan.app.presentation.stores.calrivex.ds

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.deeplink.AppError
import app.ui.compose.bottomBarPadding
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sylavan.app.designsystem.base.BaseComposeFragmentDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.stores.TenantDomain
import ru.sylavan.app.presentation.navigation.StoresNavigator
import ru.sylavan.app.presentation.stores.StoresFlowViewModel
import theme.AppTheme
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import kotlinx.collections.immutable.ImmutableList
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BasicScreenDSNew
import ru.sylavan.app.presentation.stores.tenant.TenantListItem
import app.ui.compose.withTestTag
import search.ui.ToolbarWithIcons

class CalriVexFragmentDS : BaseComposeFragmentDS() {

    /**
     * Lazy because requireParentFragment throws until the fragment is attached. Resolving the view
     * model against the parent gives every child fragment of that parent the same instance.
     */
    private val flowViewModel: StoresFlowViewModel by lazy { requireParentFragment().getViewModel<StoresFlowViewModel>() }
    private val navigator: StoresNavigator by inject()

    override val viewModel by viewModel<CalriVexViewModelDS>()
    /**
     * Returns no creation extras, so view models built through this fragment's default factory
     * path do not receive the fragment's default extras.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty
    /**
     * Parsed on first access from the fragment's arguments through
     * CalriVexFragmentDSArgs.fromBundle, so that access throws if storeId is missing or null.
     */
    private val navArgs by navArgs<CalriVexFragmentDSArgs>()

    override val screenId: EcomScreen
        get() = EcomScreen.TENANTS_LIST
    /**
     * The analytics key "store_id" differs from the navigation key "storeId". For example, storeId
     * "42" gives {"store_id" to "42"}.
     */
    override val screenParamsInitial: Map<String, String>
        get() = mapOf("store_id" to navArgs.storeId)

    @Composable
    override fun FragmentContent(
        isLoading: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
    ) {
        // Computed outside AppTheme from the bottom navigation's current visibility, and applied
        // later as bottom padding on the whole screen.
        val bottomPadding = bottomBarPadding(isBottomNavigationViewIsVisible.value)
        AppTheme(false) {
            // Read inside the theme lambda on each composition, so the list shown is whatever the
            // shared flow view model holds at that time.
            val calriVex = flowViewModel.calriVex
            CalriVexScreen(
                tenants = calriVex,
                isLoading = isLoading,
                error = error,
                sideEffect = sideEffect,
                onNavigate = onNavigate,
                onRefresh = onRefresh,
                onTenantClick = ::openTenant,
                contentPadding = bottomPadding,
            )
        }
    }

    /**
     * Tracking runs before navigation, and both use the same store id from the navigation
     * arguments. screenId is also passed to the navigator along with the tenant.
     */
    private fun openTenant(tenant: TenantDomain) {
        viewModel.trackTenantOpen(tenantId = tenant.id, storeId = navArgs.storeId)
        navigator.navigateToTenant(findNavController(), tenant, navArgs.storeId, screenId)
    }

    @Composable @Preview fun CalriVexScreenPreview() {
        AppTheme(false) {
            CalriVexScreen(
                tenants = persistentListOf(
                    TenantDomain(1, "Столото Лотерея", logoUrl = null, businessType = "", description = "Государственная лотерея", schedule = "Пн-Вс 09:00-22:00", contactPhoneNumber = null, url = null, extensionNumber = null),
                    TenantDomain(2, "Оптика", logoUrl = null, businessType = "", description = "Оптика", schedule = "Пн-Пт 10:00-21:00", contactPhoneNumber = null, url = null, extensionNumber = null),
                    TenantDomain(3, "Gipfel", logoUrl = null, businessType = "", description = "Посуда и аксессуары", contactPhoneNumber = null, url = null, extensionNumber = null),
                ),
                isLoading = false,
                error = null,
                sideEffect = emptyFlow(),
                onNavigate = {},
                onRefresh = {},
                onTenantClick = {},
                contentPadding = 0.dp,
            )
        }
    }
}

/**
 * Stateless: all data and callbacks come from the caller, and the fragment's preview drives it
 * with fixed tenants and no-op lambdas.
 */
@Composable
private fun CalriVexScreen(
    tenants: ImmutableList<TenantDomain>,
    isLoading: Boolean,
    error: AppError?,
    sideEffect: Flow<CommonSideEffect>,
    onNavigate: (CommonNavigation) -> Unit,
    onRefresh: () -> Unit,
    onTenantClick: (TenantDomain) -> Unit,
    contentPadding: Dp,
) {
    BasicScreenDSNew(
        topBar = {
            ToolbarWithIcons(
                title = stringResource(R.string.shopping_gallery),
                onLeftIconClick = { onNavigate(CommonNavigation.Back) },
            )
        },
        modifier = Modifier
            .padding(bottom = contentPadding),
        error = error,
        isLoading = isLoading,
        sideEffect = sideEffect,
        onRefreshClick = onRefresh,
        onNavigate = onNavigate,
    ) {
        // The content lambda is slotted into the base screen, which also receives the loading
        // flag and the error for this screen.
        CalriVexContent(tenants, onTenantClick)
    }
}

@Composable
private fun CalriVexContent(
    tenants: ImmutableList<TenantDomain>,
    onTenantClick: (TenantDomain) -> Unit,
) {
    // An empty tenant list still fills the available space with the background colour and carries
    // the test tag.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background)
            .withTestTag("tenants_list_block"),
    ) {
        // Rows are keyed by position, and a divider follows every row, including the last.
        items(tenants) { tenant ->
            TenantListItem(tenant) { onTenantClick(tenant) }
            HorizontalDivider(color = AppTheme.colors.divider)
        }
    }
}

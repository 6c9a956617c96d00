package ru.sylavan.app.presentation.stores.calrivex.ds

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.deeplink.AppError
import insets.computeInsetPadding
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
import theme.DefaultBottomPadding

class CalriVexFragmentDS : BaseComposeFragmentDS() {

    /**
     * Resolved lazily because the parent fragment is only reachable once attached; the tenant list
     * comes from the parent's shared view model, not this fragment's own.
     */
    private val flowViewModel: StoresFlowViewModel by lazy { requireParentFragment().getViewModel<StoresFlowViewModel>() }
    private val navigator: StoresNavigator by inject()

    override val viewModel by viewModel<CalriVexViewModelDS>()
    /**
     * Empty extras mean the view model is not built from this fragment's arguments or saved state.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty
    private val navArgs by navArgs<CalriVexFragmentDSArgs>()

    override val screenId: EcomScreen
        get() = EcomScreen.TENANTS_LIST
    /**
     * Store id is read from nav args, so it throws if the fragment was opened without "storeId".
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
        // Bottom padding follows whether the bottom navigation bar is visible, so the list is not
        // hidden under it.
        val bottomPadding = computeInsetPadding(isBottomNavigationViewIsVisible().value)
        AppTheme(false) {
            // Read inside the theme block so the screen always shows the parent's current list.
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

    private fun openTenant(tenant: TenantDomain) {
        // Tracking happens before navigation so the event is recorded even if the screen is left
        // at once.
        viewModel.trackTenantOpen(tenantId = tenant.id, storeId = navArgs.storeId)
        navigator.navigateToTenant(findNavController(), tenant, navArgs.storeId, screenId)
    }

    /**
     * Preview uses fixed sample tenants and no-op callbacks; it never touches the view models.
     */
    @Composable @Preview fun CalriVexScreenPreview() {
        AppTheme(false) {
            CalriVexScreen(
                tenants = persistentListOf(
                    TenantDomain(1, "Столото Лотерея", imageUrl = null, location = "", description = "Государственная лотерея", workTime = "Пн-Вс 09:00-22:00", phones = null, site = null),
                    TenantDomain(2, "Оптика", imageUrl = null, location = "", description = "Оптика", workTime = "Пн-Пт 10:00-21:00", phones = null, site = null),
                    TenantDomain(3, "Gipfel", imageUrl = null, location = "", description = "Посуда и аксессуары", phones = null, site = null),
                ),
                isLoading = false,
                error = null,
                sideEffect = emptyFlow(),
                onNavigate = {},
                onRefresh = {},
                onTenantClick = {},
                contentPadding = DefaultBottomPadding,
            )
        }
    }
}

package ru.sylavan.app.presentation.stores.store.ds

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.deeplink.AppError
import theme.AppTheme
import app.theme.DefaultScreenPadding
import camera.computeInsetPadding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sylavan.app.designsystem.base.BaseComposeFragmentDS
import ru.sylavan.app.designsystem.bottomsheet.MessageBottomSheetDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.stores.ServiceDomain
import ru.sylavan.app.domain.model.stores.StoreDetailedDomain
import ru.sylavan.app.domain.model.stores.StoreNotificationDomain
import ru.sylavan.app.domain.model.stores.StoreStatusDomain
import ru.sylavan.app.domain.model.stores.TenantDomain
import ru.sylavan.app.extension.android.app.openMapApp
import ru.sylavan.app.presentation.navigation.StoresNavigator
import ru.sylavan.app.presentation.stores.StoresFlowViewModel
import ru.sylavan.app.presentation.stores.model.ScheduleItem
import ru.sylavan.app.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Store details screen: shows one store and routes its actions (schedule, services, route,
 * tenants) through handleLocalNavigation instead of the shared navigation handler.
 */
class StoreFragmentDS() : BaseComposeFragmentDS() {

    private val args by navArgs<StoreFragmentDSArgs>()

    /**
     * Lazy because the parent fragment is only reachable once this fragment is attached; the view
     * model is shared with the parent so sibling screens see the same instance.
     */
    private val flowViewModel: StoresFlowViewModel by lazy {
        requireParentFragment().getViewModel()
    }

    private val navigator: StoresNavigator by inject()

    /**
     * The store id from navigation arguments is passed as a Koin parameter, so each store screen
     * gets a view model bound to that id.
     */
    private val storeViewModel: StoreViewModelDS by viewModel { parametersOf(args.storeId) }

    @Composable
    override fun FragmentContent(
        screenLoading: Boolean,
        screenError: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit
    ) {
        // Padding depends on whether the bottom navigation bar is visible, so content is not
        // hidden behind it.
        val recalculatePadding = computeInsetPadding(
            isBottomNavigationViewIsVisible().value
        )
        AppTheme(false) {
            StoreScreen(
                getViewModel().screenState,
                screenLoading,
                screenError,
                sideEffect,
                onNavigate,
                {
                    // Refresh reloads the store view model first, then lets the base class handle
                    // its own refresh.
                    getViewModel().refresh()
                    onRefresh()
                },
                { onNavigate(StoreNavigation.ToRoute) },
                { onNavigate(CommonNavigation.Back) },
                { onNavigate(StoreNavigation.ToSchedule) },
                { onNavigate(StoreNavigation.ToService(it)) },
                { onNavigate(StoreNavigation.ToTenant(it)) },
                { onNavigate(StoreNavigation.ToCalriVex(it)) },
                recalculatePadding
            )
        }
    }

    /**
     * Sample data for a design preview; every callback is a no-op and no side effects are emitted.
     */
    @Composable
    fun StoreScreenPreview() {
        val previewState = StoreScreenState().apply {
            showStore(
                store = StoreDetailedDomain(
                    1,
                    "Гипермаркет Северный",
                    "Московская обл., г. Примерный, ул. Центральная, 1",
                    "Ежедневно с 8:00 до 23:00",
                    54.1645,
                    37.5906,
                    "Открыто до 23:00",
                    null,
                    2,
                    listOf(
                        ServiceDomain(
                            1,
                            "Банкомат",
                            "",
                            "Банкомат на территории гипермаркета",
                            null
                        ),
                        ServiceDomain(
                            2,
                            "Кафе",
                            "",
                            "Зона кафе рядом с торговым залом",
                            null
                        )
                    ),
                    listOf(
                        TenantDomain(
                            1,
                            "Gipfel",
                            category = null,
                            logoUrl = "",
                            description = "Посуда и аксессуары",
                            phone = null,
                            siteUrl = null,
                        ),
                        TenantDomain(
                            2,
                            "Оптика",
                            category = null,
                            logoUrl = "",
                            description = "Оптика",
                            phone = null,
                            siteUrl = null,
                        )
                    ),
                    listOf(
                        StoreNotificationDomain(
                            1,
                            "В праздничные дни график работы может меняться",
                            2
                        )
                    )
                ),
                schedule = ScheduleItem(
                    StoreStatusDomain(
                        "Открыто до 23:00",
                        null,
                        2
                    ),
                    false
                )
            )
        }

        AppTheme(false) {
            StoreScreen(
                previewState,
                false,
                null,
                emptyFlow(),
                {},
                {},
                {},
                {},
                {},
                {},
                {},
                {},
                DefaultScreenPadding
            )
        }
    }

    /**
     * Empty extras: the view model is built from Koin parameters, not from the fragment's default
     * arguments.
     */
    override fun getDefaultViewModelCreationExtras(): CreationExtras = CreationExtras.Empty
    override fun getViewModel(): StoreViewModelDS {
        return storeViewModel
    }

    override fun getScreenId() = EcomScreen.HYPERMARKET_INFO
    /**
     * The store id is attached to the analytics screen-open event.
     */
    override fun getScreenParamsInitial(): Map<String, String> {
        return mapOf(
            "store_id" to args.storeId
        )
    }

    /**
     * Returns true when a destination is handled here; false lets the base class handle common
     * navigation.
     */
    override fun handleLocalNavigation(destination: CommonNavigation): Boolean {
        when (destination) {
            StoreNavigation.ToSchedule -> {
                // The schedule open is tracked even when there is no schedule to show.
                getViewModel().trackScheduleOpen()
                val schedule = getViewModel().getScheduleDescription()
                // Without a schedule description nothing opens, but the event is still reported as
                // handled.
                if (schedule != null) {
                    navigator.navigateToStoreSchedule(
                        findNavController(),
                        args.storeId,
                        schedule,
                        getScreenId()
                    )
                    return true
                } else return true
            }

            is StoreNavigation.ToService -> {
                val service = destination.service
                getViewModel().trackServiceClick(service.id)

                // A details button is offered only when the service has a non-blank link
                val detailsUrl = service.detailsUrl
                // Stays null when the link is null or blank, so the sheet shows no button.
                var moreDetailsAction: (() -> Unit)? = null
                if (!detailsUrl.isNullOrBlank()) {
                    moreDetailsAction = {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(detailsUrl)))
                    }
                }

                // While the sheet is open, analytics reports the services screen; the listener
                // switches back to this screen's id when the sheet calls it.
                manuallyTrackScreenOpen(EcomScreen.HYPERMARKET_SERVICES)
                MessageBottomSheetDS.show(
                    from = childFragmentManager,
                    params = MessageBottomSheetDS.Params(
                        title = service.name,
                        message = service.description,
                        iconUrl = service.iconUrl,
                        buttonTitle = if (moreDetailsAction == null) null else getString(R.string.more_details),
                        primaryAction = moreDetailsAction ?: {},
                    ),
                    listener = { manuallyTrackScreenOpen(getScreenId()) },
                )
                return true
            }

            StoreNavigation.ToRoute -> {
                getViewModel().trackBuildRouteClick()
                val coordinates = getViewModel().screenState.coordinates
                // No map app is opened when the store has no coordinates, and the tap still counts
                // as handled.
                if (coordinates != null) {
                    // Safe call: nothing happens if the fragment is no longer attached to an
                    // activity.
                    activity?.openMapApp(coordinates)
                }
                return true
            }

            is StoreNavigation.ToTenant -> {
                val tenant = destination.tenant
                getViewModel().trackTenantClick(tenant.id)
                navigator.navigateToTenant(
                    findNavController(),
                    tenant,
                    args.storeId,
                    getScreenId()
                )
                return true
            }

            is StoreNavigation.ToCalriVex -> {
                val list = destination.tenants
                getViewModel().trackShowAllTenantsClick()
                // The tenant list goes through the shared flow view model instead of navigation
                // arguments, so only the store id is in the route.
                flowViewModel.putList(list)
                navigator.navigateToCalriVex(
                    findNavController(),
                    args.storeId,
                    getScreenId()
                )
                return true
            }

            else -> return false
        }
    }
}

/*
 * Shows the detail screen of one store, picked by the storeId navigation argument, and turns the
 * user's taps into navigation and analytics. The fragment hands its view model's screenState to
 * the StoreScreen composable. Each tap there is wrapped in a StoreNavigation destination and sent
 * through onNavigate. handleLocalNavigation consumes those destinations by tracking the event and
 * then opening a nested screen, a bottom sheet, an external map app or a browser. StoreScreen and
 * StoreContent share a header scroll offset that drives the toolbar divider. The private block
 * composables below draw the address with its map, working hours, route button, services and
 * tenant gallery as five rows of one list.
 */
package ru.sylavan.app.presentation.stores.store.ds

import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.deeplink.AppError
import theme.AppTheme
import app.ui.compose.bottomBarPadding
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
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import app.ui.compose.HorizontalSpacer
import app.ui.compose.VerticalSpacer
import app.ui.compose.withTestTag
import kotlinx.collections.immutable.ImmutableList
import ru.sylavan.app.designsystem.base.BasicScreenDSNew
import ru.sylavan.app.designsystem.imageloading.GlobusAsyncImage
import ru.sylavan.app.domain.model.StoreCoordinates
import app.theme.AppDimens
import theme.LocalAppColors
import theme.LocalAppTypography
import app.theme.AppPaddings
import ru.sylavan.app.designsystem.globusviews.GToolbarData
import widgets.ActionListItem
import widgets.SectionHeader

/**
 * The store id from the navigation arguments keys the view model, the analytics params and every
 * nested navigation call made from handleLocalNavigation.
 */
class StoreFragmentDS() : BaseComposeFragmentDS() {

    /**
     * Read through StoreFragmentDSArgs; a missing storeId falls back to that class's default
     * instead of failing.
     */
    private val args by navArgs<StoreFragmentDSArgs>()

    /**
     * Resolved from the parent fragment's view model store on first access, so any fragment asking
     * the same parent gets the same instance. requireParentFragment throws if there is no parent,
     * and only the ToCalriVex branch touches this property.
     */
    private val flowViewModel: StoresFlowViewModel by lazy {
        requireParentFragment().getViewModel<StoresFlowViewModel>()
    }

    private val navigator: StoresNavigator by inject()

    /**
     * The store id goes in as a Koin parameter, so the view model is built for exactly this store;
     * the base class reaches it through the viewModel override below.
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
        // Bottom inset derived from whether the bottom navigation bar is visible, handed to
        // StoreScreen as its bottom padding.
        val recalculatePadding = bottomBarPadding(
            isBottomNavigationViewIsVisible.value
        )
        AppTheme(false) {
            // Arguments are positional: after the refresh lambda come, in order, the route, back,
            // schedule, service, tenant and "show all tenants" callbacks. Each wraps one
            // destination that handleLocalNavigation resolves later.
            StoreScreen(
                viewModel.screenState,
                screenLoading,
                screenError,
                sideEffect,
                onNavigate,
                {
                    // The base class refresh reloads the store view model.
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
     * Renders StoreScreen from a hand-built state rather than the view model: showStore fills it
     * from a sample store and schedule, every callback is a no-op, loading is off, there is no
     * error and the side-effect flow is empty.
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
                            description = "Посуда и аксессуары",
                            url = null,
                            logoUrl = "",
                            businessType = "",
                            contactPhoneNumber = null,
                            extensionNumber = null,
                        ),
                        TenantDomain(
                            2,
                            "Оптика",
                            description = "Оптика",
                            url = null,
                            logoUrl = "",
                            businessType = "",
                            contactPhoneNumber = null,
                            extensionNumber = null,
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
                scheduleItem = ScheduleItem(
                    StoreStatusDomain(
                        "Открыто до 23:00",
                        null,
                        2
                    ),
                    false
                )
            )
        }

        // Bottom padding here is the constant AppPaddings.screenBottom instead of the value
        // computed from the bottom bar.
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
                AppPaddings.screenBottom
            )
        }
    }

    /**
     * No default creation extras are supplied; the store view model gets its input from the Koin
     * parameter instead.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty
    override val viewModel: StoreViewModelDS
        get() = storeViewModel

    /**
     * Analytics id of this screen, also passed as the source screen to each nested navigation and
     * tracked again when the service sheet closes.
     */
    override val screenId = EcomScreen.HYPERMARKET_INFO
    /**
     * Initial analytics parameters; for store id "42" this yields a map of "store_id" to "42".
     */
    override val screenParamsInitial: Map<String, String>
        get() = mapOf(
            "store_id" to args.storeId
        )

    /**
     * Returns true when the destination has been consumed here, and false for anything other than
     * the five StoreNavigation cases.
     */
    override fun handleLocalNavigation(destination: CommonNavigation): Boolean {
        when (destination) {
            // The schedule open is tracked even when there is no schedule text; with a null
            // scheduleDescription nothing opens, yet the destination still counts as handled.
            StoreNavigation.ToSchedule -> {
                viewModel.trackScheduleOpen()
                val schedule = viewModel.scheduleDescription
                if (schedule != null) {
                    navigator.navigateToStoreSchedule(
                        findNavController(),
                        args.storeId,
                        schedule,
                        screenId
                    )
                    return true
                } else return true
            }

            is StoreNavigation.ToService -> {
                val service = destination.service
                // The tap is tracked by service id before the sheet is built.
                viewModel.trackServiceClick(service.id)

                // A details button is offered only when the service has a non-blank link
                val detailsUrl = service.detailsUrl
                // Stays null for a missing or blank link, and the sheet then gets a null button
                // title and a no-op callback. A usable link is parsed into a Uri and opened with
                // ACTION_VIEW.
                var moreDetailsAction: (() -> Unit)? = null
                if (!detailsUrl.isNullOrBlank()) {
                    moreDetailsAction = {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(detailsUrl)))
                    }
                }

                // While the sheet is open, analytics track the services screen; onBSClosed tracks
                // screenId again so the store screen is recorded once the sheet is dismissed.
                manuallyTrackScreenOpen(EcomScreen.HYPERMARKET_SERVICES)
                // Shown through childFragmentManager, so the sheet is owned by this fragment.
                MessageBottomSheetDS.show(
                    fm = childFragmentManager,
                    params = MessageBottomSheetDS.Params(
                        messageTitle = service.name,
                        messageBody = service.description,
                        messageIconUrl = service.iconUrl,
                        primaryButtonTitle = if (moreDetailsAction == null) null else getString(R.string.more_details),
                        primaryButtonCallback = moreDetailsAction ?: {},
                    ),
                    onBSClosed = { manuallyTrackScreenOpen(screenId) },
                )
                return true
            }

            StoreNavigation.ToRoute -> {
                // The route tap is tracked even without coordinates. If coordinates are null or
                // the fragment has no activity, no map app is launched, but the destination is
                // still consumed.
                viewModel.trackBuildRouteClick()
                val coordinates = viewModel.screenState.coordinates
                if (coordinates != null) {
                    activity?.openMapApp(coordinates)
                }
                return true
            }

            is StoreNavigation.ToTenant -> {
                val tenant = destination.tenant
                // Tracks the tenant by id, then opens its page with the full tenant object, the
                // store id and this screen as the source.
                viewModel.trackTenantClick(tenant.id)
                navigator.navigateToTenant(
                    findNavController(),
                    tenant,
                    args.storeId,
                    screenId
                )
                return true
            }

            is StoreNavigation.ToCalriVex -> {
                val list = destination.tenants
                viewModel.trackShowAllTenantsClick()
                // The tenant list is put into the parent-scoped flow view model before navigating,
                // since the navigation call itself carries only the store id and the source
                // screen.
                flowViewModel.putList(list)
                navigator.navigateToCalriVex(
                    findNavController(),
                    args.storeId,
                    screenId
                )
                return true
            }

            else -> return false
        }
    }
}

/**
 * Экран магазина (DS версия)
 * Показывает подробную информацию о конкретном магазине
 */
@Composable
private fun StoreScreen(
    state: StoreScreenState,
    hideContent: Boolean,
    screenState: AppError?,
    sideEffect: Flow<CommonSideEffect>,
    onToolbarAction: (CommonNavigation) -> Unit,
    onRefresh: () -> Unit,
    onNavigate: () -> Unit,
    onBack: () -> Unit,
    onScheduleClick: () -> Unit,
    onServiceClick: (ServiceDomain) -> Unit,
    onTenantClick: (TenantDomain) -> Unit,
    onSearchClick: (ImmutableList<TenantDomain>) -> Unit,
    bottomPadding: Dp
) {
    // Remembered at this level and passed down, so StoreContent can also use it to tell whether
    // the list is at its top.
    val listState = rememberLazyListState()
    // Начальное смещение шапки — половина её высоты в пикселях
    val headerOffset = (with(LocalDensity.current) { AppDimens.headerHeight.toPx() } / 2).toInt()
    // Upper bound of the header offset. A header of 120dp at density 2.5 gives 300 px, so
    // maxOffset and offset both start at 150.
    var maxOffset by remember { mutableIntStateOf(headerOffset) }
    // Keyed on maxOffset, so a new maxOffset resets offset to that value; StoreContent writes
    // offset back through onOffsetChange.
    var offset by remember(maxOffset) { mutableIntStateOf(maxOffset) }
    // Becomes true once offset drops below the bound, for example 149 against 150, and that shows
    // the toolbar divider.
    val isScrolled by remember(offset, maxOffset) { derivedStateOf { offset < maxOffset } }
    // Loading and error UI are left to this scaffold with hideContent as isLoading; navigation it
    // emits reaches onToolbarAction.
    BasicScreenDSNew(
        topBar = {
            StoreToolbar(
                onLeftIconClick = onBack,
                titleBlock = { Text(text = state.title, style = LocalAppTypography.current.title) },
                showDivider = isScrolled
            )
        },
        modifier = Modifier
            .padding(bottom = bottomPadding)
            .statusBarsPadding()
            .navigationBarsPadding(),
        error = screenState,
        isLoading = hideContent,
        sideEffect = sideEffect,
        onRefreshClick = onRefresh,
        onNavigate = onToolbarAction
    ) {
        // While loading, the list is not composed at all; listState and the offsets above are kept
        // meanwhile.
        if (!hideContent) {
            // onNavigate feeds both the map card and the route item, so both lead to the route
            // destination. currentOffset reads and onOffsetChange writes the offset held in
            // StoreScreen, and maxOffset is passed in as index.
            StoreContent(
                state = state,
                listState = listState,
                onNavigate = onNavigate,
                onRouteClick = onNavigate,
                onScheduleClick = onScheduleClick,
                onServiceClick = onServiceClick,
                onTenantClick = onTenantClick,
                onSearchClick = onSearchClick,
                currentOffset = { offset },
                index = maxOffset,
                onOffsetChange = { offset = it }
            )
        }
    }
}

/**
 * Основное содержимое экрана магазина
 */
@Composable
private fun StoreContent(
    state: StoreScreenState,
    listState: LazyListState,
    onNavigate: () -> Unit,
    onRouteClick: () -> Unit,
    onScheduleClick: () -> Unit,
    onServiceClick: (ServiceDomain) -> Unit,
    onTenantClick: (TenantDomain) -> Unit,
    onSearchClick: (ImmutableList<TenantDomain>) -> Unit,
    currentOffset: () -> Int,
    index: Int,
    onOffsetChange: (Int) -> Unit
) {
    // The nested-scroll connection outlives recompositions, so it reads these lambdas through
    // state holders and always calls the latest ones, not those captured when it was built.
    val currentOffsetState = rememberUpdatedState(currentOffset)
    val onOffsetChangeState = rememberUpdatedState(onOffsetChange)
    // True only when the first item is visible with zero scroll offset; derivedStateOf notifies
    // readers only when this value flips, not on every scrolled pixel.
    val isAtTop = remember(listState) {
        derivedStateOf {
            listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset == 0
        }
    }
    // Rebuilt only when the offset bound or the list state changes; it receives the bound, the
    // at-top flag and the offset read and write holders.
    val nestedScrollConnection = remember(index, listState) {
        StoreContentNestedScroll(index, isAtTop, currentOffsetState, onOffsetChangeState)
    }
    // Attached to the Box that wraps the LazyColumn, so the connection receives the scroll events
    // the list dispatches to its parents.
    Box(Modifier.nestedScroll(nestedScrollConnection)) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalAppColors.current.background)
                .withTestTag("store_info_list"),
            state = listState
        ) {
            // Five fixed rows in this order: address with map, hours, route, services, tenants.
            item { LocationBlock(state.address, state.coordinates, onNavigate) }
            item { ScheduleBlock(state.scheduleStatus, onScheduleClick) }
            item { RouteBlock(onRouteClick) }
            item { ServicesBlock(state.services, onServiceClick) }
            item { TenantsBlock(state.tenants, onTenantClick, onSearchClick) }
        }
    }
}

/**
 * Блок с адресом магазина
 */
@Composable
private fun LocationBlock(
    address: String,
    coordinates: StoreCoordinates?,
    onClick: () -> Unit
) {
    // Address title and text come first, then a map card. The card's onClick and the map's own
    // onClick are the same callback, the route callback passed down from StoreContent.
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = AppPaddings.large)
    ) {
        VerticalSpacer(AppPaddings.large)
        Text(
            text = stringResource(R.string.address),
            style = LocalAppTypography.current.title
        )
        Spacer(Modifier.height(AppDimens.smallSize))
        Text(
            text = address,
            style = LocalAppTypography.current.body
        )
        Spacer(Modifier.height(AppDimens.mediumSize))
        // Dark mode follows the system setting and is passed to the map along with the context.
        val isDarkTheme = isSystemInDarkTheme()
        val context = LocalContext.current
        Card(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .height(AppDimens.mapHeight),
            shape = RoundedCornerShape(AppDimens.cornerRadius),
            colors = CardDefaults.cardColors().copy(containerColor = LocalAppColors.current.surface),
            elevation = CardDefaults.cardElevation(defaultElevation = AppDimens.cardElevation)
        ) {
            StoreMap(
                coordinates = coordinates,
                isDarkTheme = isDarkTheme,
                context = context,
                onClick = onClick
            )
        }
        Spacer(Modifier.height(AppDimens.mediumSize))
    }
}

/**
 * Блок с информацией о времени работы
 */
@Composable
private fun ScheduleBlock(
    schedule: StoreStatusDomain?,
    onClick: () -> Unit
) {
    Column(Modifier.fillMaxWidth()) {
        VerticalSpacer(AppPaddings.small)
        // The header's "more details" action opens the schedule through onClick.
        SectionHeader(
            title = stringResource(R.string.working_time),
            actionText = stringResource(R.string.more_details),
            onClick = onClick
        )
        VerticalSpacer(AppPaddings.small)
        if (schedule != null) {
            // Цвет индикатора зависит от типа статуса; для прочих типов строка статуса не показывается
            val isOpen = when (schedule.statusType) {
                // Example: statusType 2 maps to true and a regularGreen dot, 3 maps to false and a
                // primaryRed dot.
                1, 2 -> true
                3 -> false
                else -> null
            }
            if (isOpen != null) {
                Row(
                    modifier = Modifier.padding(start = AppPaddings.large),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val indicatorColor = if (isOpen) {
                        LocalAppColors.current.regularGreen
                    } else {
                        LocalAppColors.current.primaryRed
                    }
                    Box(
                        Modifier
                            .size(AppDimens.smallSize)
                            .clip(CircleShape)
                            .background(indicatorColor)
                    )
                    HorizontalSpacer(AppPaddings.medium)
                    // changeStatus wins over scheduleStatus when both are set; if both are null,
                    // the dot is shown next to an empty text.
                    Text(
                        text = schedule.changeStatus ?: schedule.scheduleStatus ?: "",
                        color = LocalAppColors.current.textPrimary,
                        style = LocalAppTypography.current.body
                    )
                }
            }
        }
    }
}

/**
 * Блок с услугами в точке
 */
@Composable
private fun ServicesBlock(
    services: ImmutableList<ServiceDomain>,
    onServiceClick: (ServiceDomain) -> Unit
) {
    // Services scroll horizontally. Each card shows only the name, and a tap passes the whole
    // ServiceDomain up, where it becomes the ToService destination.
    SectionBlock(title = stringResource(R.string.services_in_store)) {
        LazyRow {
            items(services) { service ->
                ServiceCard(service, onClick = { onServiceClick(service) })
            }
        }
    }
}

/**
 * Карточка услуги
 */
@Composable
private fun ServiceCard(
    service: ServiceDomain,
    onClick: () -> Unit
) {
    // Title-only card; description, icon and link appear only in the bottom sheet opened by
    // handleLocalNavigation.
    Card(
        onClick = onClick,
        shape = RoundedCornerShape(AppDimens.cornerRadius),
        colors = CardDefaults.cardColors(containerColor = LocalAppColors.current.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = AppDimens.cardElevation)
    ) {
        Text(
            text = service.name,
            modifier = Modifier.padding(AppPaddings.large),
            style = LocalAppTypography.current.body
        )
    }
}

/**
 * Блок с арендаторами
 */
@Composable
private fun TenantsBlock(
    tenants: ImmutableList<TenantDomain>,
    onTenantClick: (TenantDomain) -> Unit,
    onSearchClick: (ImmutableList<TenantDomain>) -> Unit
) {
    // The header's "show all" action passes the complete tenants list, which the fragment wraps as
    // ToCalriVex.
    SectionBlock(
        title = stringResource(R.string.shopping_gallery),
        subtitle = stringResource(R.string.show_all),
        onClick = { onSearchClick(tenants) }
    ) {
        LazyRow {
            items(tenants) { tenant ->
                TenantCard(tenant, onClick = { onTenantClick(tenant) })
            }
        }
    }
}

/**
 * Карточка арендатора
 */
@Composable
private fun TenantCard(
    tenant: TenantDomain,
    onClick: () -> Unit
) {
    // The whole column is the click target, so the logo and both text lines open the tenant.
    Column(Modifier.clickable(onClick = onClick)) {
        val shape = AppTheme.shapes.medium
        // Border and graphicsLayer share one shape, and clip = true cuts the logo to that shape so
        // its corners stay inside the border.
        Box(
            modifier = Modifier
                .size(AppDimens.logoSize)
                .border(AppDimens.borderWidth, AppTheme.colors.outline, shape)
                .graphicsLayer {
                    this.shape = shape
                    clip = true
                },
            contentAlignment = Alignment.Center
        ) {
            // A null logoUrl is passed as an empty string; the same tenant placeholder drawable is
            // used while loading and on failure.
            GlobusAsyncImage(
                modifier = Modifier.fillMaxSize(),
                url = tenant.logoUrl ?: "",
                placeholderRes = R.drawable.ic_tenant_placeholder,
                errorRes = R.drawable.ic_tenant_placeholder,
                contentScale = ContentScale.Fit
            )
        }
        VerticalSpacer(AppPaddings.medium)
        // The name is cut to one line and the business type below to two, each ending with an
        // ellipsis.
        Text(
            text = tenant.name,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = AppTheme.typography.body
        )
        VerticalSpacer(AppPaddings.extraSmall)
        Text(
            text = tenant.businessType,
            color = AppTheme.colors.textSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = AppTheme.typography.caption
        )
    }
}

/**
 * Блок с кнопкой построения маршрута
 */
@Composable
private fun RouteBlock(
    onClick: () -> Unit
) {
    Column(Modifier.fillMaxWidth()) {
        Text(
            text = stringResource(R.string.how_to_get),
            modifier = Modifier.padding(start = AppPaddings.large),
            style = LocalAppTypography.current.title
        )
        VerticalSpacer(AppPaddings.medium)
        // Always enabled; the tap goes up to StoreNavigation.ToRoute, the same destination as the
        // map card.
        ActionListItem(
            startIcon = R.drawable.ic_car,
            startIconTint = LocalAppColors.current.accent,
            endIcon = R.drawable.ic_right_ds,
            endIconTint = LocalAppColors.current.textSecondary,
            text = stringResource(R.string.build_route),
            isEnabled = true,
            onClick = onClick
        )
    }
}

/**
 * Обертка для секции с заголовком
 */
@Composable
private fun SectionBlock(
    title: String,
    subtitle: String? = null,
    onClick: (() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    // subtitle and onClick both default to null and go straight to SectionHeader as its action
    // text and handler. The content follows after the same extraLarge gap that sits above the
    // header.
    Column(Modifier.fillMaxWidth()) {
        VerticalSpacer(AppPaddings.extraLarge)
        SectionHeader(
            title = title,
            actionText = subtitle,
            onClick = onClick
        )
        VerticalSpacer(AppPaddings.extraLarge)
        content()
    }
}

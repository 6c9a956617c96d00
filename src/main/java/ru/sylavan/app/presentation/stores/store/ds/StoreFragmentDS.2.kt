package ru.sylavan.app.presentation.stores.store.ds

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
import androidx.compose.runtime.Composable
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
import theme.AppTheme as l1_2
import app.ui.compose.HorizontalSpacer
import app.ui.compose.VerticalSpacer
import app.ui.compose.withTestTag
import kotlinx.collections.immutable.ImmutableList as ItemList
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BasicScreenDSNew
import ru.sylavan.app.designsystem.imageloading.GlobusAsyncImage
import ru.sylavan.app.domain.model.StoreCoordinates
import ru.sylavan.app.domain.model.stores.ServiceDomain
import ru.sylavan.app.domain.model.stores.StoreStatusDomain
import ru.sylavan.app.domain.model.stores.TenantDomain
import screen.ScreenState
import app.theme.AppDimens as Dimens
import theme.LocalAppColors as LocalColors
import theme.LocalAppTypography as LocalTypography
import app.theme.AppPaddings as Spacing
import ru.sylavan.app.designsystem.globusviews.GToolbarData as ToolbarConfig
import widgets.ActionListItem
import widgets.SectionHeader

/**
 * Экран магазина (DS версия)
 * Показывает подробную информацию о конкретном магазине
 */
@Composable
private fun StoreScreen(
    state: StoreScreenState,
    hideContent: Boolean,
    screenState: ScreenState,
    toolbar: ToolbarConfig,
    onToolbarAction: (Any) -> Unit,
    onBack: () -> Unit,
    onNavigate: () -> Unit,
    onRouteClick: () -> Unit,
    onScheduleClick: () -> Unit,
    onServiceClick: (ServiceDomain) -> Unit,
    onTenantClick: (TenantDomain) -> Unit,
    onSearchClick: (ItemList<TenantDomain>) -> Unit,
    bottomPadding: Dp
) {
    val listState = rememberLazyListState()
    // Начальное смещение шапки — половина её высоты в пикселях
    val headerOffset = (with(LocalDensity.current) { Dimens.headerHeight.toPx() } / 2).toInt()
    // Starts at half the header height and is replaced by whatever the toolbar reports through
    // onMaxOffsetChange.
    var maxOffset by remember { mutableIntStateOf(headerOffset) }
    // Keyed on maxOffset, so when the toolbar reports a new maxOffset the offset resets to it and
    // the header shows fully expanded again.
    var offset by remember(maxOffset) { mutableIntStateOf(maxOffset) }
    // The screen counts as scrolled once the header has moved below its maximum offset; both keys
    // are needed because the comparison reads both values.
    val isScrolled by remember(offset, maxOffset) { derivedStateOf { offset < maxOffset } }
    BasicScreenDSNew(
        toolbar = {
            StoreToolbar(
                state = state,
                offset = offset,
                maxOffset = maxOffset,
                headerOffset = headerOffset,
                isScrolled = isScrolled,
                onMaxOffsetChange = { maxOffset = it },
                onAction = onToolbarAction
            )
        },
        modifier = Modifier
            .padding(bottom = bottomPadding)
            .statusBarsPadding()
            .navigationBarsPadding(),
        screenState = screenState,
        hideContent = hideContent,
        toolbarConfig = toolbar,
        onBack = onBack,
        onToolbarAction = onToolbarAction
    ) {
        // When hideContent is true the list, and with it the nested scroll connection, is never
        // composed, so offset keeps its last value.
        if (!hideContent) {
            StoreContent(
                state = state,
                listState = listState,
                onNavigate = onNavigate,
                onRouteClick = onRouteClick,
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
    onSearchClick: (ItemList<TenantDomain>) -> Unit,
    currentOffset: () -> Int,
    index: Int,
    onOffsetChange: (Int) -> Unit
) {
    // Wrapped in updated state so the remembered connection calls the latest lambdas even when it
    // is not rebuilt after recomposition.
    val currentOffsetState = rememberUpdatedState(currentOffset)
    val onOffsetChangeState = rememberUpdatedState(onOffsetChange)
    // True only when the first item is visible with no inner scroll, e.g. index 0 and offset 0;
    // any other position means the list has moved away from the top.
    val isAtTop = remember(listState) {
        derivedStateOf {
            listState.firstVisibleItemIndex == 0 && listState.firstVisibleItemScrollOffset == 0
        }
    }
    // Rebuilt when index or listState changes, so the connection always clamps to the current
    // maxOffset; the callbacks are read through State and stay fresh without a rebuild.
    val nestedScrollConnection = remember(index, listState) {
        StoreContentNestedScroll(index, isAtTop, currentOffsetState, onOffsetChangeState)
    }
    // The connection sits on the parent Box, so it sees every scroll from the LazyColumn before
    // the list consumes it.
    Box(Modifier.nestedScroll(nestedScrollConnection)) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalColors.current.background)
                .withTestTag("store_info_list"),
            state = listState
        ) {
            // The item order fixes the screen layout: location, schedule, route, services, then
            // tenants.
            item { LocationBlock(state.address, state.coordinates, onNavigate) }
            item { ScheduleBlock(state.status, onScheduleClick) }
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
    coordinates: StoreCoordinates,
    onClick: () -> Unit
) {
    Column(
        Modifier
            .fillMaxWidth()
            .padding(horizontal = Spacing.large)
    ) {
        VerticalSpacer(Spacing.large)
        Text(
            text = stringResource(R.string.address),
            style = LocalTypography.current.title
        )
        Spacer(Modifier.height(Dimens.smallSize))
        Text(
            text = address,
            style = LocalTypography.current.body
        )
        Spacer(Modifier.height(Dimens.mediumSize))
        // Read here in composable scope and passed down, so StoreMap receives the theme and
        // context as plain values.
        val isDarkTheme = isSystemInDarkTheme()
        val context = LocalContext.current
        // The card and the map both get onClick, so a tap opens navigation whether the card or the
        // map handles it.
        Card(
            onClick = onClick,
            modifier = Modifier
                .fillMaxWidth()
                .height(Dimens.mapHeight),
            shape = RoundedCornerShape(Dimens.cornerRadius),
            colors = CardDefaults.cardColors().copy(containerColor = LocalColors.current.surface),
            elevation = CardDefaults.cardElevation(defaultElevation = Dimens.cardElevation)
        ) {
            StoreMap(
                coordinates = coordinates,
                isDarkTheme = isDarkTheme,
                context = context,
                onClick = onClick
            )
        }
        Spacer(Modifier.height(Dimens.mediumSize))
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
        VerticalSpacer(Spacing.small)
        SectionHeader(
            title = stringResource(R.string.working_time),
            actionText = stringResource(R.string.more_details),
            onClick = onClick
        )
        VerticalSpacer(Spacing.small)
        if (schedule != null) {
            // Цвет индикатора зависит от типа статуса; для прочих типов строка статуса не показывается
            val isOpen = when (schedule.statusType) {
                1, 2 -> true
                3 -> false
                else -> null
            }
            if (isOpen != null) {
                Row(
                    modifier = Modifier.padding(start = Spacing.large),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    val indicatorColor = if (isOpen) {
                        LocalColors.current.statusOpen
                    } else {
                        LocalColors.current.statusClosed
                    }
                    Box(
                        Modifier
                            .size(Dimens.smallSize)
                            .clip(CircleShape)
                            .background(indicatorColor)
                    )
                    HorizontalSpacer(Spacing.medium)
                    Text(
                        text = schedule.changeStatus ?: schedule.scheduleStatus ?: "",
                        color = LocalColors.current.textPrimary,
                        style = LocalTypography.current.body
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
    services: ItemList<ServiceDomain>,
    onServiceClick: (ServiceDomain) -> Unit
) {
    SectionBlock(title = stringResource(R.string.services_in_store)) {
        LazyRow {
            // Every service becomes a card in a horizontal row; an empty list still shows the
            // section header above an empty row.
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
    Card(
        onClick = onClick,
        shape = RoundedCornerShape(Dimens.cornerRadius),
        colors = CardDefaults.cardColors(containerColor = LocalColors.current.surface),
        elevation = CardDefaults.cardElevation(defaultElevation = Dimens.cardElevation)
    ) {
        Text(
            text = service.name,
            modifier = Modifier.padding(Spacing.large),
            style = LocalTypography.current.body
        )
    }
}

/**
 * Блок с арендаторами
 */
@Composable
private fun TenantsBlock(
    tenants: ItemList<TenantDomain>,
    onTenantClick: (TenantDomain) -> Unit,
    onSearchClick: (ItemList<TenantDomain>) -> Unit
) {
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
    Column(Modifier.clickable(onClick = onClick)) {
        // One shape is used for both the border and the clip, so the logo is cut along the same
        // outline the border draws.
        val shape = l1_2.c().medium
        Box(
            modifier = Modifier
                .size(Dimens.logoSize)
                .border(Dimens.borderWidth, l1_2.b().border, shape)
                .graphicsLayer {
                    this.shape = shape
                    clip = true
                },
            contentAlignment = Alignment.Center
        ) {
            GlobusAsyncImage(
                modifier = Modifier.fillMaxSize(),
                url = tenant.logoUrl ?: "",
                placeholder = R.drawable.ic_tenant_placeholder,
                error = R.drawable.ic_tenant_placeholder,
                contentScale = ContentScale.Fit
            )
        }
        VerticalSpacer(Spacing.medium)
        Text(
            text = tenant.name,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = l1_2.d().body
        )
        VerticalSpacer(Spacing.extraSmall)
        Text(
            text = tenant.businessType,
            color = l1_2.b().textSecondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = l1_2.d().caption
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
            modifier = Modifier.padding(start = Spacing.large),
            style = LocalTypography.current.title
        )
        VerticalSpacer(Spacing.medium)
        ActionListItem(
            startIcon = R.drawable.ic_car,
            startIconTint = LocalColors.current.iconAccent,
            endIcon = R.drawable.ic_right_ds,
            endIconTint = LocalColors.current.textSecondary,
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
    Column(Modifier.fillMaxWidth()) {
        // Extra-large spacing above and below the header keeps the services and tenants sections
        // evenly spaced.
        VerticalSpacer(Spacing.extraLarge)
        SectionHeader(
            title = title,
            actionText = subtitle,
            onClick = onClick
        )
        VerticalSpacer(Spacing.extraLarge)
        content()
    }
}

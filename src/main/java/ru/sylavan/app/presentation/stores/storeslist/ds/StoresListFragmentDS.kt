/*
 * Shows a list of stores in a Compose-based fragment and asks for location permission once per
 * view model, on the screen's start. The result of that request decides whether stores are loaded
 * with or without location. The fragment passes its view model, navigator and permission launcher
 * into StoresListScreen. That screen wraps StoresListContent in a basic screen with a toolbar,
 * loading, error and refresh handling. StoresListContent pins the selected store first and draws
 * each row with StoreListItemDS. A row click becomes a ToStore navigation, which
 * handleLocalNavigation turns into a navigator call.
 */
package ru.sylavan.app.presentation.stores.storeslist.ds

import android.Manifest
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.LifecycleStartEffect
import app.deeplink.AppError
import theme.AppTheme
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import androidx.navigation.fragment.findNavController
import androidx.compose.ui.unit.dp
import app.ui.compose.bottomBarPadding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sylavan.app.designsystem.base.BaseLazyListComposeFragmentDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.StoreCoordinates
import ru.sylavan.app.extension.android.content.hasSelfPermissions
import ru.sylavan.app.extension.androidx.fragment.app.registerForMultiplePermissionsResult
import ru.sylavan.app.presentation.navigation.StoresNavigator
import ru.sylavan.app.presentation.stores.model.StoreItem
import ru.sylavan.app.util.permissions.PermissionsResultLauncherWrapper
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import kotlinx.collections.immutable.ImmutableList
import search.ui.ToolbarWithIcons
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BasicScreenDSNew
import app.theme.AppDimens
import theme.LocalAppColors
import app.ui.compose.HorizontalSpacer
import app.ui.compose.VerticalSpacer
import app.ui.compose.withIndexedTag
import app.ui.compose.withTestTag

class StoresListFragmentDS : BaseLazyListComposeFragmentDS() {

    /**
     * Also passed to the navigator as the source screen when opening a store's details.
     */
    override val screenId: EcomScreen = EcomScreen.HYPERMARKETS

    /**
     * Supplies storeItems, the isLocationPermissionAsked flag and requestStores, which every load
     * path of this fragment goes through.
     */
    override val viewModel: StoresListViewModelDS by viewModel()

    private val navigator: StoresNavigator by inject()

    /**
     * Created in a property initializer, so it exists before the start effect in
     * FragmentListContent calls launch. Its three callbacks map permission outcomes onto
     * requestStores calls with a true or false flag.
     */
    private val locationPermissionLauncher: PermissionsResultLauncherWrapper = registerForMultiplePermissionsResult(
        arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
        ::requestStoresWithLocation,
        ::onLocationPermissionDenied,
        ::onLocationPermissionNeverAsk,
    )

    /**
     * Used by pull-to-refresh, so each refresh re-reads the current permission state instead of
     * reusing the answer given at the first start.
     */
    internal fun haveAccessToLocation(): Boolean =
        requireContext().hasSelfPermissions(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
        )

    private fun requestStoresWithLocation() {
        viewModel.requestStores(true)
    }

    private fun onLocationPermissionDenied() {
        viewModel.requestStores(false)
    }

    /**
     * Denial and never-ask both fall back to loading without location, so the list still loads
     * whatever the user answers.
     */
    private fun onLocationPermissionNeverAsk() {
        viewModel.requestStores(false)
    }

    /**
     * Handles only ToStore and returns true for it. Any other destination returns false and is
     * left to the caller.
     */
    override fun handleLocalNavigation(destination: CommonNavigation): Boolean {
        when (destination) {
            is StoresListNavigation.ToStore -> {
                // The store id arrives as a String because onStoreClick converts the Long id
                // before building ToStore.
                navigator.navigateToStoreDetailed(
                    findNavController(),
                    destination.storeId,
                    screenId,
                )
                return true
            }
        }
        return false
    }

    @Composable
    override fun FragmentListContent(
        listState: LazyListState,
        isLoading: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
    ) {
        // The padding follows whether the bottom navigation view is visible, so the list is not
        // hidden behind it.
        val bottomPadding = bottomBarPadding(isBottomNavigationViewIsVisible.value)

        // The location permission is requested only once per view model
        LifecycleStartEffect(Unit) {
            // LifecycleStartEffect runs on every start, for example after returning from the
            // background. The flag on the view model keeps the launch to the first start only.
            if (!viewModel.isLocationPermissionAsked) {
                viewModel.isLocationPermissionAsked = true
                locationPermissionLauncher.launch()
            }
            // Nothing is set up that needs undoing, so the stop callback is empty.
            onStopOrDispose {}
        }

        AppTheme(false) {
            StoresListScreen(
                listState = listState,
                isLoading = isLoading,
                error = error,
                sideEffect = sideEffect,
                onNavigate = onNavigate,
                onRefresh = { viewModel.requestStores(haveAccessToLocation()) },
                items = viewModel.storeItems,
                onStoreClick = remember(onNavigate) {
                    { item: StoreItem -> onNavigate(StoresListNavigation.ToStore(item.id.toString())) }
                },
                bottomPadding = bottomPadding,
            )
        }
    }

    @Composable
    @Preview
    fun StoresListScreenPreview() {
        // Sample data with no store selected, so all three rows fall into the plain list.
        // statusType 1 and 2 both draw the open indicator.
        val items = persistentListOf(
            StoreItem(
                id = 1L,
                name = "Магазин Северный",
                address = "г. Примерный, ул. Первая, д. 1",
                coordinates = StoreCoordinates(55.0, 37.0),
                distanceToStoreTitle = "6,2 км",
                scheduleStatus = "с 9:00 до 24:00",
                statusType = 2,
                isSelected = false,
            ),
            StoreItem(
                id = 2L,
                name = "Магазин Западный",
                address = "Примерная обл., ул. Вторая, д. 2",
                coordinates = StoreCoordinates(55.0, 37.0),
                distanceToStoreTitle = "15 км",
                scheduleStatus = "с 09:00 до 22:00",
                statusType = 2,
                isSelected = false,
            ),
            StoreItem(
                id = 3L,
                name = "Магазин Восточный",
                address = "Примерная обл., ул. Третья, д. 3",
                coordinates = StoreCoordinates(55.0, 37.0),
                distanceToStoreTitle = "103 км",
                scheduleStatus = "Круглосуточно",
                statusType = 1,
                isSelected = false,
            ),
        )
        AppTheme(false) {
            StoresListScreen(
                listState = rememberLazyListState(),
                isLoading = false,
                error = null,
                sideEffect = emptyFlow(),
                onNavigate = {},
                onRefresh = {},
                items = items,
                onStoreClick = {},
                bottomPadding = 0.dp,
            )
        }
    }
}

@Composable
internal fun StoreListItemDS(
    item: StoreItem,
    onClick: () -> Unit
) {
    // The whole column is the click target, and its test tag embeds the store id, e.g.
    // stores_list_item_2.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = AppDimens.paddingLarge, vertical = AppDimens.paddingMedium)
            .withTestTag("stores_list_item_${item.id}")
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the name the width left over after the distance, so a long name is
            // cut to one line with an ellipsis while the distance stays visible.
            Text(
                modifier = Modifier.weight(1f).withIndexedTag("storeName", index = item.id.toString()),
                text = item.name,
                style = AppTheme.typography.title,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // A blank distance title hides both the icon and the text, leaving the name alone in
            // the row.
            if (item.distanceToStoreTitle.isNotBlank()) {
                Image(
                    painter = painterResource(id = R.drawable.ic_distance),
                    contentDescription = null
                )
                Text(
                    text = item.distanceToStoreTitle,
                    style = AppTheme.typography.caption,
                    color = AppTheme.colors.textSecondary
                )
            }
        }
        VerticalSpacer(height = AppDimens.paddingSmall)
        Text(
            modifier = Modifier.withIndexedTag("storeAddress", index = item.id.toString()),
            text = item.address,
            style = AppTheme.typography.body,
            color = AppTheme.colors.textPrimary
        )
        // Status types 1 and 2 show the open indicator, 3 the closed one
        val storeIsOpen = when (item.statusType) {
            1 -> true
            2 -> true
            3 -> false
            else -> null
        }
        // Any statusType other than 1, 2 or 3 maps to null. This skips the spacer, indicator and
        // status text entirely, e.g. statusType 0 shows only name and address.
        if (storeIsOpen != null) {
            VerticalSpacer(height = AppDimens.paddingLarge)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(
                    modifier = Modifier
                        .size(AppDimens.statusIndicator)
                        .clip(CircleShape)
                        .background(if (storeIsOpen) AppTheme.colors.regularGreen else AppTheme.colors.error)
                )
                HorizontalSpacer(width = AppDimens.paddingSmall)
                Text(
                    text = item.changeStatus ?: item.scheduleStatus ?: "",
                    style = AppTheme.typography.caption,
                    color = AppTheme.colors.textPrimary
                )
            }
        }
    }
}

@Composable
internal fun StoresListContent(
    listState: LazyListState,
    items: ImmutableList<StoreItem>?,
    onItemClick: (StoreItem) -> Unit,
) {
    // Only the first item flagged isSelected is pinned. For items A, B(selected), C the column
    // shows B, then A and C.
    val selectedItem = items?.firstOrNull { it.isSelected }
    // Every selected item is removed from the rest, so the pinned one is not shown twice. With
    // null items both parts are empty and the column has no rows.
    val itemsList = (items ?: emptyList()).filter { !it.isSelected }
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background)
            .withTestTag("stores_list_block"),
        state = listState,
    ) {
        if (selectedItem != null) {
            // The store's id is the key: a key must be a value the saved state can hold.
            item(
                key = selectedItem.id
            ) {
                StoreListItemDS(
                    item = selectedItem,
                    onClick = {
                        onItemClick(selectedItem)
                    },
                )
                // The divider sits inside the pinned item, so it scrolls together with that row.
                HorizontalDivider(color = LocalAppColors.current.divider)
            }
        }

        // These rows are given no key, so they are tracked by position in the filtered list.
        items(
            items = itemsList
        ) {
            // The trailing lambda is the onClick of StoreListItemDS and forwards the whole
            // StoreItem to the caller.
            StoreListItemDS(item = it) {
                onItemClick(it)
            }
            HorizontalDivider(color = LocalAppColors.current.divider)
        }
    }
}


@Composable
internal fun StoresListScreen(
    listState: LazyListState,
    isLoading: Boolean,
    error: AppError?,
    sideEffect: Flow<CommonSideEffect>,
    onNavigate: (CommonNavigation) -> Unit,
    onRefresh: () -> Unit,
    items: ImmutableList<StoreItem>?,
    onStoreClick: (StoreItem) -> Unit,
    bottomPadding: Dp
) {
    // The toolbar's left icon sends CommonNavigation.Back through onNavigate. The fragment handles
    // only ToStore, so Back returns false there and is left to the caller.
    BasicScreenDSNew(
        topBar = {
            ToolbarWithIcons(
                title = stringResource(id = R.string.stores_screen_title),
                onLeftIconClick = {
                    onNavigate(CommonNavigation.Back)
                }
            )
        },
        modifier = Modifier.padding(bottom = bottomPadding).statusBarsPadding().imePadding(),
        error = error,
        isLoading = isLoading,
        sideEffect = sideEffect,
        onRefreshClick = onRefresh,
        onNavigate = onNavigate
    ) {
        // Content is drawn inside the basic screen, which receives isLoading, error and the
        // refresh callback alongside it.
        StoresListContent(
            listState = listState,
            items = items,
            onItemClick = onStoreClick,
        )
    }
}

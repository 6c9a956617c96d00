package ru.sylavan.app.presentation.stores.storeslist.ds

import android.Manifest
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.LifecycleStartEffect
import app.deeplink.AppError
import app.theme.AppPaddings
import theme.AppTheme
import app.ui.compose.bottomBarPadding
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import androidx.navigation.fragment.findNavController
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

class StoresListFragmentDS : BaseLazyListComposeFragmentDS() {

    override val screenId: EcomScreen
        get() = EcomScreen.HYPERMARKETS

    override val viewModel: StoresListViewModelDS by viewModel()

    private val navigator: StoresNavigator by inject()

    /**
     * The launcher must be registered while the fragment is being created, which is why it is a
     * property initializer rather than being created on first use.
     */
    private val locationPermissionLauncher: PermissionsResultLauncherWrapper = registerForMultiplePermissionsResult(
        arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
        ::requestStoresWithLocation,
        ::onLocationPermissionDenied,
        ::onLocationPermissionNeverAsk,
    )

    /**
     * Both coarse and fine location must be granted for this to be true.
     */
    internal fun haveAccessToLocation(): Boolean =
        requireContext().hasSelfPermissions(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
        )

    /**
     * Every outcome of the permission dialog ends in a store request, so the list loads even when
     * location is refused.
     */
    private fun requestStoresWithLocation() {
        viewModel.requestStores(true)
    }

    private fun onLocationPermissionDenied() {
        viewModel.requestStores(false)
    }

    /**
     * Treated like a plain denial: stores are still requested, only without location.
     */
    private fun onLocationPermissionNeverAsk() {
        viewModel.requestStores(false)
    }

    /**
     * Returns true only when this fragment handled the destination itself; any other destination
     * is left to the caller.
     */
    override fun handleLocalNavigation(destination: CommonNavigation): Boolean {
        when (destination) {
            is StoresListNavigation.ToStore -> {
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
        // Padding depends on whether the bottom navigation view is shown, so the list is not
        // hidden behind it.
        val insets = bottomBarPadding(isBottomNavigationViewIsVisible.value)

        // The location permission is requested only once per view model
        LifecycleStartEffect(Unit) {
            // The flag lives on the view model, so it survives configuration changes; setting it
            // before launch keeps a restart of the lifecycle from showing the dialog twice while
            // it is open.
            if (!viewModel.isLocationPermissionAsked) {
                viewModel.isLocationPermissionAsked = true
                locationPermissionLauncher.launch()
            }
            // Nothing to undo on stop, since the request is made once and not cancelled.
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
                paddings = insets,
            )
        }
    }

    @Composable
    @Preview
    fun StoresListScreenPreview() {
        // Sample data for the preview only; coordinates are the same for every item because the
        // preview shows only the labels.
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
                paddings = AppPaddings.screenBottom,
            )
        }
    }
}

/*
 * Shows a map screen where the user picks a delivery address, hosted by a fragment.
 * PickAddressScreen takes all of its state and callbacks from its caller and draws the map, a
 * close button, a my-location button and a bottom panel with the address, a clear button, an
 * optional error and a next button. The fragment creates one PickAddressMapController per
 * composition and gives it viewModel::onAddressPicked as its callback. It then feeds view model
 * state (picked address, address error, delivery polygons) into the screen. It also forwards
 * onStart and onStop to the controller once the controller is attached, takes the search sheet's
 * result through the fragment result API, and handles three local navigation destinations.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses.ds.pickaddress

import android.Manifest
import android.content.pm.PackageManager
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.pickaddress.support.DialogDismissAction
import app.ui.listeners.DispatchingFunctionLambda
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BaseComposeFragmentDS
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.context.SuggestionData
import ru.sylavan.app.extension.androidx.fragment.app.registerForMultiplePermissionsResult
import ru.sylavan.app.presentation.navigation.ProfileNavigator
import ru.sylavan.app.presentation.peldalia.adress_details.ContextAddressesViewModel.AddressError
import ru.sylavan.app.presentation.peldalia.permissionnotgrantedwarning.WarningInfo
import ru.sylavan.app.presentation.peldalia.permissionnotgrantedwarning.WarningWithTwoActionsBottomSheet
import ru.sylavan.app.presentation.profile.delivery_addresses.SearchAddressBottomSheet
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.displayCutoutPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowForward
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.yandex.mapkit.mapview.MapView
import app.ui.compose.HorizontalSpacer
import app.ui.compose.VerticalSpacer
import app.ui.compose.withTestTag
import app.deeplink.AppError
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import ru.sylavan.app.designsystem.base.BasicScreenDSNew
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import app.theme.AppDimens
import app.theme.AppPaddings
import theme.AppTheme
import theme.LocalAppColors
import theme.LocalAppShapes

/**
 * Holds no state of its own, so everything shown comes from the parameters. Loading, error and
 * side-effect handling are left to BasicScreenDSNew. The caller controls the next button's enabled
 * flag and the error text.
 */
@Suppress("LongParameterList")
@Composable
fun PickAddressScreen(
    modifier: Modifier = Modifier,
    onRefreshClick: () -> Unit,
    onNavigate: (CommonNavigation) -> Unit,
    sideEffect: Flow<CommonSideEffect>,
    isLoading: Boolean,
    error: AppError?,
    onNextClick: () -> Unit,
    address: String,
    onMyLocationClick: () -> Unit,
    onLeftIconClick: () -> Unit,
    updateMapView: (MapView) -> Unit,
    enabled: Boolean,
    errorText: String,
    onTextClick: (String) -> Unit,
    onClearClick: () -> Unit,
    deliveryPolygons: ImmutableList<ImmutableList<ImmutablePoint>>,
    point: ImmutablePoint?
) {
    // The top bar is empty because the close button is drawn over the map instead. Navigation-bar
    // padding goes in as the container modifier.
    BasicScreenDSNew(
        modifier = modifier,
        topBar = {},
        containerModifier = Modifier.navigationBarsPadding(),
        error = error,
        isLoading = isLoading,
        sideEffect = sideEffect,
        onRefreshClick = onRefreshClick,
        onNavigate = onNavigate
    ) {
        // Box draws its children in order, so the map comes first and the buttons and panel that
        // follow are drawn over it.
        Box(modifier = Modifier.fillMaxSize()) {
            // The map fills the whole box. It gets the point to show, the delivery polygons to
            // draw, and updateMapView, which receives the MapView instance.
            PickAddressMapComposable(
                Modifier.fillMaxSize().withTestTag("map_view"),
                updateMapView,
                point,
                deliveryPolygons
            )
            // Status-bar and display-cutout padding keep the close button clear of system UI
            // before the screen padding is added.
            IconButton(
                onClick = onLeftIconClick,
                modifier = Modifier
                    .statusBarsPadding()
                    .displayCutoutPadding()
                    .padding(start = AppPaddings.screen, top = AppPaddings.screen)
            ) {
                // The test tag lets UI tests find the close icon, which has no content
                // description.
                Icon(
                    imageVector = Icons.Default.Close,
                    contentDescription = null,
                    modifier = Modifier.testTag("close_icon_id")
                )
            }
            // Anchors the my-location row and the address panel to the bottom edge, with the row
            // above the panel.
            Column(modifier = Modifier.align(Alignment.BottomCenter)) {
                Row {
                    // The weighted spacer takes all free width, which pushes the my-location
                    // button to the end of the row.
                    HorizontalSpacer(AppPaddings.spacer, Modifier.weight(1f))
                    // The button's container colour is swapped for the theme's surface colour so
                    // it stands out over the map tiles.
                    Button(
                        onClick = onMyLocationClick,
                        modifier = Modifier
                            .padding(end = AppPaddings.content)
                            .size(AppDimens.buttonSize),
                        shape = RoundedCornerShape(AppDimens.buttonCornerRadius),
                        colors = ButtonDefaults.buttonColors()
                            .copy(containerColor = LocalAppColors.current.surface),
                        elevation = ButtonDefaults.buttonElevation(defaultElevation = AppDimens.elevation)
                    ) {
                        Icon(
                            imageVector = Icons.Default.LocationOn,
                            contentDescription = null,
                            modifier = Modifier.testTag("my_location_icon_id")
                        )
                    }
                }
                VerticalSpacer(height = AppPaddings.content)
                // The screen modifier is applied to the address panel as well
                Surface(
                    modifier = modifier,
                    shape = LocalAppShapes.current.bottomSheet,
                    color = LocalAppColors.current.surface,
                    shadowElevation = AppDimens.elevation
                ) {
                    Column(modifier = Modifier.padding(AppPaddings.content)) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // weight(1f) lets the address take the space the clear icon leaves.
                            // Tapping it passes the current text to onTextClick, which the
                            // fragment uses to open the address search.
                            Text(
                                text = address,
                                modifier = Modifier
                                    .weight(1f)
                                    .clickable { onTextClick(address) }
                            )
                            IconButton(onClick = onClearClick) {
                                Icon(imageVector = Icons.Default.Clear, contentDescription = null)
                            }
                        }
                        // The error line appears only for non-empty text. The fragment passes ""
                        // when there is no error it recognises.
                        if (errorText.isNotEmpty()) {
                            Text(text = errorText, color = MaterialTheme.colorScheme.error)
                        }
                        // Whether this button can be pressed is decided by the caller. The
                        // fragment enables it only once an address has been picked.
                        Button(
                            onClick = onNextClick,
                            enabled = enabled,
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            Icon(
                                imageVector = Icons.AutoMirrored.Filled.ArrowForward,
                                contentDescription = null
                            )
                        }
                    }
                }
            }
        }
    }
}

/**
 * Renders the screen with no-op callbacks, an empty address, no error, no polygons and no point,
 * so it needs no view model or map controller.
 */
@Composable
fun PickAddressScreenPreview(modifier: Modifier = Modifier) {
    AppTheme(false) {
        PickAddressScreen(
            onRefreshClick = {},
            onNavigate = {},
            sideEffect = emptyFlow(),
            isLoading = false,
            error = null,
            onNextClick = {},
            address = "",
            onMyLocationClick = {},
            onLeftIconClick = {},
            updateMapView = {},
            enabled = true,
            errorText = "",
            onTextClick = {},
            onClearClick = {},
            deliveryPolygons = persistentListOf(),
            point = null
        )
    }
}

/**
 * Bundle key under which the search result's SuggestionData is stored.
 */
const val SEARCH_ADDRESS_VALUE_KEY = "SEARCH_ADDRESS_VALUE_KEY"
/**
 * Request key that the fragment's result listener in onViewCreated waits on.
 */
const val SEARCH_ADDRESS_RESULT_KEY = "SEARCH_ADDRESS_RESULT_KEY"

/**
 * Map screen for choosing a delivery point: a tap on the map or a search picks the address, the
 * next button confirms it (see [PickAddressViewModelDS.onBtnNextClick]).
 */
class PickAddressFragmentDS : BaseComposeFragmentDS() {

    /**
     * The navigation arguments feed the view model parameters, the analytics screen id and the
     * navigator calls.
     */
    private val args by navArgs<PickAddressFragmentDSArgs>()
    private val navigator: ProfileNavigator by inject()
    /**
     * The view model is built with args.isForResult and args.address, in that order.
     */
    override val viewModel: PickAddressViewModelDS by viewModel { parametersOf(args.isForResult, args.address) }

    /**
     * Chooses the edit-map screen when an existing address is being edited, otherwise the
     * new-address map. The same value is passed to the navigator as the previous screen.
     */
    override val screenId: EcomScreen
        get() = if (args.isEditing) EcomScreen.PROFILE_ADDRESS_MAP_EDIT else EcomScreen.PROFILE_NEW_ADDRESS_MAP

    /**
     * Stays null until FragmentContent first composes. The lifecycle callbacks must allow for
     * that.
     */
    var mapController: PickAddressMapController? = null

    /**
     * Asks for coarse and fine location together. The grant callback calls onPermissionsGranted,
     * and both other callbacks call onPermissionsDenied.
     */
    internal val permissionsLauncher = registerForMultiplePermissionsResult(
        arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
        { viewModel.onPermissionsGranted() },
        { viewModel.onPermissionsDenied() },
        { viewModel.onPermissionsDenied() }
    )

    @Composable
    override fun FragmentContent(
        isLoading: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigation: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
    ) {
        // remember keeps one controller across recompositions. It is also stored in mapController
        // so that onStart and onStop can reach it outside composition.
        val controller = remember {
            PickAddressMapController(compositionScope, PickAddressViewModelDS.basePoint, viewModel::onAddressPicked)
                .also { mapController = it }
        }
        // Recomposes when the view model's LiveData emits. The value is null before the first
        // emission or when no address is picked.
        val pickedAddress = viewModel.pickedAddress.observeAsState().value
        // Each callback is wrapped in an action object that holds the fragment, the view model or
        // the navigation lambda it needs.
        PickAddressScreen(
            onRefreshClick = onRefresh,
            onNavigate = onNavigation,
            sideEffect = sideEffect,
            isLoading = isLoading,
            error = error,
            onNextClick = PickAddressNextClickRef(viewModel),
            address = pickedAddress?.addressLine.orEmpty(),
            onMyLocationClick = PickAddressLocationClickAction(this),
            onLeftIconClick = PickAddressBackAction(onNavigation),
            updateMapView = PickAddressMapViewAttach(this),
            enabled = pickedAddress != null,
            errorText = when (viewModel.addressError) {
                // Only these two address errors produce text. Any other value, including none,
                // gives "", which hides the error line.
                AddressError.NOT_VALID_ADDRESS -> stringResource(R.string.set_delivery_address_error)
                AddressError.OUT_OF_DELIVERY -> stringResource(R.string.address_is_out_of_delivery)
                else -> ""
            },
            onTextClick = PickAddressSearchAction(onNavigation),
            onClearClick = PickAddressClearAction(this, onNavigation),
            deliveryPolygons = viewModel.deliveryPolygons,
            point = controller.getPointOnMap(),
        )
    }

    /**
     * The result listener is bound to viewLifecycleOwner, so it is removed when the view is
     * destroyed and added again with the next view.
     */
    override fun onViewCreated(view: android.view.View, savedInstanceState: android.os.Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.moveToInitialPoint()
        // the address the search found (SearchAddressBottomSheet's result)
        parentFragmentManager.setFragmentResultListener(SEARCH_ADDRESS_RESULT_KEY, viewLifecycleOwner) { _, result ->
            @Suppress("DEPRECATION")
            result.getParcelable<SuggestionData>(SEARCH_ADDRESS_VALUE_KEY)?.let(viewModel::takeAddressResult)
        }
    }

    override fun onStart() {
        super.onStart()
        // Skips the call when the controller has not been created yet or is not attached to a map
        // view.
        mapController?.takeIf { it.isAttached }?.onStart()
    }

    override fun onStop() {
        // The controller is stopped before super.onStop(), the reverse of onStart's order.
        mapController?.takeIf { it.isAttached }?.onStop()
        super.onStop()
    }

    /**
     * Returns true only for the three pick-address destinations. Any other destination returns
     * false at once and is left to the caller.
     */
    override fun handleLocalNavigation(destination: CommonNavigation): Boolean {
        when (destination) {
            is PickAddressNavigation.ToAddAddress ->
                navigator.navigateToAddAddress(findNavController(), destination.address, args.isEditing, screenId)
            is PickAddressNavigation.ToAddAddressResult -> {
                // The address goes to the previous back-stack entry under "address" only when the
                // result is ready. The screen is popped either way.
                if (destination.isResultReady) {
                    findNavController().previousBackStackEntry?.savedStateHandle?.set("address", destination.address)
                }
                findNavController().popBackStack()
            }
            is PickAddressNavigation.ToAddAddressSearch -> navigator.navigateToAddressSearch(
                findNavController(),
                isForResult = true,
                params = SearchAddressBottomSheet.Params(
                    destination.text,
                    viewModel.userLocation?.let { it.latitude to it.longitude }
                ),
                previousScreen = screenId
            )
            else -> return false
        }
        // Runs after every handled destination, so the view model's navigation request is cleared
        // once it has been acted on.
        viewModel.resetNavigation()
        return true
    }

    // True unless one of the location permissions is explicitly denied
    internal fun checkLocationPermissions(): Boolean =
        arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION).none { permission ->
            context?.let { ContextCompat.checkSelfPermission(it, permission) } == PackageManager.PERMISSION_DENIED
        }

    // Location was denied before: the sheet offers the app's settings page.
    internal fun showLocationErrorDialog() {
        // Shown on childFragmentManager, so the sheet belongs to this fragment. It uses the
        // location warning title and subtitle with allow and cancel buttons, and
        // DialogDismissAction handles dismissal.
        WarningWithTwoActionsBottomSheet.show(
            childFragmentManager,
            WarningInfo(
                R.string.location_warning_title,
                R.string.location_warning_subtitle,
                R.string.allow,
                R.string.btn_cancel
            ),
            DispatchingFunctionLambda(this, 1),
            DialogDismissAction,
        )
    }
}

/*
 * Lets the user pick a delivery point on a Yandex map and passes the resulting address on, either
 * back to the caller or forward to the add-address screen. Map taps go through inputListener,
 * which redraws the single pin and, for any point other than defaultPoint, asks
 * PickAddressViewModel to resolve the coordinates. The view model's pickedAddress then enables
 * Next. The location button and the permission launcher feed the view model's permission and
 * navigate-me events, and their observers request the user position. onViewCreated chooses the
 * starting point in this order: an "address" argument with positive coordinates, that argument's
 * text as a query, an address the view model already holds, or else defaultPoint plus a permission
 * request.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.PointF
import android.os.Bundle
import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.logo.Alignment
import com.yandex.mapkit.logo.HorizontalAlignment
import com.yandex.mapkit.logo.VerticalAlignment
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.InputListener
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.map.PolygonMapObject
import com.yandex.runtime.image.ImageProvider

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.sylavan.app.AppDelegate
import ru.sylavan.app.R
import ru.sylavan.app.databinding.FrPickAddressBinding
import ru.sylavan.app.domain.model.context.Address
import ru.sylavan.app.extension.androidx.fragment.app.registerForMultiplePermissionsResult
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.base.LoadingObserver
import ru.sylavan.app.presentation.base.error.ErrorHandler
import ru.sylavan.app.presentation.base.error.SnackbarErrorView
import ru.sylavan.app.presentation.base.fragment.BaseFragment
import ru.sylavan.app.presentation.peldalia.permissionnotgrantedwarning.WarningInfo
import ru.sylavan.app.presentation.peldalia.permissionnotgrantedwarning.WarningWithTwoActionsBottomSheet
import ru.sylavan.app.presentation.navigation.ProfileNavigator

class PickAddressFragment : BaseFragment<FrPickAddressBinding>() {

    /**
     * Scoped to this fragment; it owns the picked address, the loading state and the permission
     * and position events observed in onViewCreated.
     */
    private val pickAddressViewModel: PickAddressViewModel by viewModel()
    private val addAddressViewModel: AddAddressViewModel by activityViewModel()
    private val profileNavigator: ProfileNavigator by inject()
    /**
     * isForResult decides whether Next returns the address to the previous screen or opens the
     * add-address screen.
     */
    private val navArgs by navArgs<PickAddressFragmentArgs>()

    /**
     * Fallback pin position when nothing else is known; inputListener skips address lookup for
     * this point, so placing the startup pin here picks no address.
     */
    private val defaultPoint = Point(55.751422156886790, 37.61886276721384)

    /**
     * Set only from an "address" argument whose latitude and longitude are both positive.
     */
    private var selectedPoint: Point? = null

    private val mapPolygons: MutableList<PolygonMapObject> = mutableListOf()
    /**
     * removePlacemarks takes these off the map before moveMapAndSetupIcon adds a new one, so at
     * most one pin remains after each placement.
     */
    private val placemarks: MutableList<PlacemarkMapObject> = mutableListOf()

    /**
     * Coarse and fine location are asked for in one request; denied and never-ask results both end
     * in onPermissionsDenied on the view model.
     */
    private val permissionLauncher = registerForMultiplePermissionsResult(
        arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        ),
        ::onPermissionsGranted,
        ::onPermissionDenied,
        ::onPermissionNeverAsk
    )

    override fun obtainViewModel() = pickAddressViewModel

    override fun onBindUi() {
        super.onBindUi()

        binding.ivClose.setOnClickListener {
            profileNavigator.back()
        }

        // When the permissions are held, the position is requested through the navigate-me event;
        // otherwise the launcher asks first, and a grant reaches the same request via
        // onPermissionsGranted.
        binding.ivMyLocation.setOnClickListener {
            if (checkLocationPermissions()) {
                pickAddressViewModel.onNavigateMeClicked()
            } else {
                permissionLauncher.launch()
            }
        }

        // Zooms one level around the current target and keeps azimuth and tilt, e.g. zoom 15
        // becomes 16.
        binding.buttonZoomIn.setOnClickListener {
            binding.mapView.map.run {
                move(
                    CameraPosition(
                        cameraPosition.target,
                        cameraPosition.zoom + 1f,
                        cameraPosition.azimuth,
                        cameraPosition.tilt
                    )
                )
            }
        }

        // Mirror of zoom in: zoom 15 becomes 14.
        binding.buttonZoomOut.setOnClickListener {
            binding.mapView.map.run {
                move(
                    CameraPosition(
                        cameraPosition.target,
                        cameraPosition.zoom - 1f,
                        cameraPosition.azimuth,
                        cameraPosition.tilt
                    )
                )
            }
        }

        // Consumes clicks so they don't reach the map below
        binding.constraintLayout.setOnClickListener { }

        // Everything is read from pickedAddress at click time; if nothing is picked yet, the error
        // event shows a snackbar instead of navigating.
        binding.btnNext.setOnClickListener {
            // Missing parts become empty strings but still keep their comma slot, e.g. city A,
            // street B and house 1 with no area give ", A, B, 1".
            val fullAddress = pickAddressViewModel.pickedAddress.value?.run {
                listOfNotNull(
                    area.orEmpty(),
                    city.orEmpty(),
                    street.orEmpty(),
                    house.orEmpty(),
                ).joinToString(", ")
            }.orEmpty()

            val entrance = pickAddressViewModel.pickedAddress.value?.entrance.orEmpty()
            val apartmentNumber = pickAddressViewModel.pickedAddress.value?.apartmentNumber.orEmpty()
            val floor = pickAddressViewModel.pickedAddress.value?.floor.orEmpty()
            val fullAddressObject = pickAddressViewModel.pickedAddress.value
            val defaultAddressName = pickAddressViewModel.pickedAddress.value?.name.orEmpty()

            if(fullAddressObject != null) {

                // For-result callers get the whole picked object and its name in a bundle under
                // the UpdateAddAddressValues keys.
                if (navArgs.isForResult) {
                    profileNavigator.back(
                        bundleOf(
                            UpdateAddAddressValues.FULL_ADDRESS_KEY to fullAddressObject,
                            UpdateAddAddressValues.DEFAULT_NAME_KEY to defaultAddressName
                        )
                    )
                } else {
                    // Otherwise an Address is built for the add-address screen: city goes into
                    // location, entrance into porch, and missing coordinates become 0.0.
                    profileNavigator.navigateToAddAddress(
                        findNavController(),
                        Address(
                            fullAddress = fullAddress,
                            country = fullAddressObject.country.orEmpty(),
                            location = fullAddressObject.city.orEmpty(),
                            street = fullAddressObject.street.orEmpty(),
                            house = fullAddressObject.house.orEmpty(),
                            porch = entrance,
                            apartment = apartmentNumber,
                            floor = floor,
                            latitude = fullAddressObject.latitude ?: 0.0,
                            longitude = fullAddressObject.longitude ?: 0.0,
                            name = defaultAddressName
                        )
                    )
                }

            } else {
                pickAddressViewModel.pikedAddressErrorEvent.call()
            }
        }

        binding.mapView.apply {
            // Night mode follows the app theme at the time the UI is bound.
            map?.isNightModeEnabled = AppDelegate.isDarkThemeEnabled(context)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Errors from the base fragment are shown as snackbars attached to this view's root.
     */
    override fun createErrorObserver() = ErrorHandler(
        appViewModel,
        SnackbarErrorView(
            childFragmentManager,
            binding.root, bottomNavViewModel = bottomNavViewModel
        ),
        navParams = snackLinkNavigationParams
    )

    /**
     * MapView gets its own onStart and onStop here so the map follows the fragment's visible
     * lifecycle.
     */
    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.mapView.map.isRotateGesturesEnabled = false
        binding.mapView.map.logo.setAlignment(
            Alignment(HorizontalAlignment.RIGHT, VerticalAlignment.TOP)
        )

        // From here on, user taps go through inputListener, which places the pin and requests
        // address lookup.
        binding.mapView.map.addInputListener(inputListener)

        // Requests the user's position; addressFetched then moves the pin and the camera there.
        pickAddressViewModel.onNavigateMeClicked.observe(viewLifecycleOwner) {
            pickAddressViewModel.getUserPosition(childFragmentManager)
        }

        // Same position request as the location button, reached after the launcher reports a
        // grant.
        pickAddressViewModel.onPermissionsGranted.observe(viewLifecycleOwner) {
            pickAddressViewModel.getUserPosition(childFragmentManager)
        }

        // Denied and never-ask both land here; the sheet's Allow action launches the permission
        // request again.
        pickAddressViewModel.onPermissionsDenied.observe(viewLifecycleOwner) {
            showLocationErrorDialog()
        }

        pickAddressViewModel.addressFetched.observeSafe(viewLifecycleOwner) { address ->
            val position = Point(address.latitude ?: 0.0, address.longitude ?: 0.0)
            binding.mapView.map.run {
                // The view model has already looked the address up for this position, so only the
                // pin is placed.
                moveMapAndSetupIcon(this, position)

                // Centres on the fetched position at the map's maxZoom, which replaces the zoom 15
                // that moveMapAndSetupIcon has just set.
                move(
                    CameraPosition(
                        position,
                        maxZoom,
                        0f,
                        0f
                    )
                )
            }
        }

        pickAddressViewModel.mapPolygonsLiveData.observe(viewLifecycleOwner) {
            mapPolygons.forEach { polygon ->
                binding.mapView.map.mapObjects.remove(polygon)
            }
        }

        // Each picked address enables Next; nothing in this fragment disables it again.
        pickAddressViewModel.pickedAddress.observeSafe(viewLifecycleOwner) {
            binding.btnNext.isEnabled = true
        }

        pickAddressViewModel.pikedAddressErrorEvent.observe(viewLifecycleOwner) {
            SnackbarErrorView(childFragmentManager, binding.root, bottomNavViewModel = bottomNavViewModel)
                .showErrorMessage(getString(R.string.profile_lbl_pick_address_point_error), null)
        }

        pickAddressViewModel.loading.observe(viewLifecycleOwner, LoadingObserver(binding.loadingView))

        // The "address" key is read straight from arguments, separately from navArgs.
        val selectedAddress = arguments?.getParcelable<Address>("address")
        // Both coordinates must be positive, so 0.0 counts as no point: 55.7 and 37.6 pass, while
        // a latitude of 0.0 falls through to the text query.
        if (selectedAddress != null && selectedAddress.latitude > 0.0 && selectedAddress.longitude > 0.0) {
            selectedPoint = Point(
                selectedAddress.latitude,
                selectedAddress.longitude
            )
        }

        // A local copy lets the compiler smart-cast the mutable property after the null check.
        val selectedPoint = selectedPoint

        if (selectedPoint != null) {
            val pt = Point(selectedPoint.latitude, selectedPoint.longitude)
            // Calling the listener directly places the pin and triggers address lookup just as a
            // user tap would.
            inputListener.onMapTap(binding.mapView.map, pt)
            binding.mapView.map.move(
                CameraPosition(
                    pt,
                    15f,
                    0f,
                    0f,
                )
            )
        } else if (selectedAddress != null) {
            // With no usable coordinates, the argument's fullAddress text is sent to the view
            // model as a search query instead.
            pickAddressViewModel.onQueryEntered(selectedAddress.fullAddress)
        } else if (pickAddressViewModel.pickedAddress.value != null) {
            // Restores the address the view model already holds, such as after the view is
            // recreated; nothing happens if either coordinate is missing.
            val lat = pickAddressViewModel.pickedAddress.value?.latitude
            val lon = pickAddressViewModel.pickedAddress.value?.longitude
            if (lat != null && lon != null) {
                val pt = Point(lat, lon)
                inputListener.onMapTap(binding.mapView.map, pt)
                binding.mapView.map.move(
                    CameraPosition(
                        pt,
                        15f,
                        0f,
                        0f,
                    )
                )
            }
        } else {
            // The default pin is placed without lookup, and location permission is requested so
            // the user's own position can replace it.
            inputListener.onMapTap(binding.mapView.map, defaultPoint)
            permissionLauncher.launch()
        }

        pickAddressViewModel.getMapPolygons()
    }

    /**
     * Initialised with the fragment, as property initialisers run at construction, so it exists
     * before onViewCreated uses it.
     */
    private val inputListener = object : InputListener {
        override fun onMapTap(map: Map, point: Point) {
            moveMapAndSetupIcon(map, point)

            if (defaultPoint != point) {
                pickAddressViewModel.onAddressPicked(point.latitude, point.longitude)
            }

        }

        override fun onMapLongTap(map: Map, point: Point) {}
    }

    /**
     * Clears earlier placemarks, adds one pin at the point and centres the camera there at zoom
     * 15, so repeated taps never leave stale pins.
     */
    private fun moveMapAndSetupIcon(map: Map, point: Point) {
        removePlacemarks()

        val styleFstPlacemark = IconStyle().apply {
            // Anchor (0.5, 1.0) is the horizontal centre and bottom edge of the icon, so the pin's
            // tip sits on the point.
            setAnchor(PointF(0.5f, 1.0f))
        }

        val placemark = map.mapObjects.addPlacemark(
            point,
            ImageProvider.fromBitmap(
                AppCompatResources.getDrawable(requireContext(), R.drawable.ic_unnaplied_pin)?.toBitmap()
            ),
            styleFstPlacemark
        )

        placemarks.add(placemark)

        binding.mapView.map.move(
            CameraPosition(
                point,
                15f,
                0f,
                0f,
            )
        )
    }

    // True unless one of the location permissions is explicitly denied
    private fun checkLocationPermissions(): Boolean {
        val permissions = arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
        // A null context yields null entries, and those are not counted as denied.
        return permissions.map { permission ->
            context?.let { ContextCompat.checkSelfPermission(it, permission) }
        }.none { it == PackageManager.PERMISSION_DENIED }
    }

    /**
     * Allow launches the permission request again; Cancel does nothing.
     */
    private fun showLocationErrorDialog() {
        WarningWithTwoActionsBottomSheet.show(
            childFragmentManager,
            WarningInfo(
                R.string.location_warning_title,
                R.string.location_warning_subtitle,
                R.string.allow,
                R.string.cancel
            ),
            { permissionLauncher.launch() },
            {}
        )
    }

    private fun onPermissionsGranted() {
        pickAddressViewModel.onPermissionsGranted()
    }

    private fun onPermissionDenied() {
        pickAddressViewModel.onPermissionsDenied()
    }

    /**
     * Never-ask is handled like a plain denial, so the same warning sheet appears.
     */
    private fun onPermissionNeverAsk() {
        pickAddressViewModel.onPermissionsDenied()
    }

    private fun removePlacemarks() {
        placemarks.forEach {
            binding.mapView.map.mapObjects.remove(it)
        }

        placemarks.clear()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

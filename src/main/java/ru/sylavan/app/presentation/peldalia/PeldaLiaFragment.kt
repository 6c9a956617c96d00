/*
 * Runs the map screen where the user picks how to receive an order: delivery to an address, a
 * pick-up point, or a hypermarket. It keeps the map's placemarks (saved addresses, the
 * delivery-price pin, pick-up points, hypermarkets and the user's location) in step with an
 * activity-scoped view model, and it rebuilds the bottom card for the chosen method with
 * ConstraintSet. Click listeners and map taps forward user actions to the view model. LiveData
 * observers registered in onViewCreated hand results back to pin and UI methods here or to small
 * handler classes. mapObjects is created in onBindUi, and every pin method reads it, so those
 * methods can run only after onBindUi. Because the view model outlives the fragment, onCreate,
 * onDestroyView and onDestroy each reset part of its state, and an error handler turns "errors"
 * codes from the server into map pins and error texts.
 */
package ru.sylavan.app.presentation.peldalia

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.location.Location
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.peldalia.AddressTapListener
import app.peldalia.AddressInputErrorLambda
import app.peldalia.DismissUnavailableProductsAction
import app.peldalia.MultiActionLambda
import app.peldalia.PeldaLiaEventHandler
import app.peldalia.PeldaLiaMultiHandler
import app.peldalia.PurchaseMethodSelectedLambda
import app.peldalia.ScreenOpenTracker
import app.peldalia.SecondaryInputErrorLambda
import onlineorder.MultiActionHandler
import onlineorder.NonReplaceabilityLambda
import ru.sylavan.app.presentation.model.toStore
import app.peldalia.PeldaLiaCallback
import app.peldalia.ContextAddressAltClickListener
import app.peldalia.ContextAddressClickListener
import app.peldalia.ContinueAttentionAction
import app.peldalia.DeliveryAddressTextLambda
import app.peldalia.DeliveryPolygonsLambda
import app.peldalia.FragmentClickListener
import app.peldalia.HypermarketClickListener
import app.peldalia.HypermarketTapListener
import app.peldalia.LocationDeniedHandler
import app.peldalia.MainFlowNavigationLambda
import app.peldalia.MapZoomObserver
import app.peldalia.ModalAlertLambda
import app.peldalia.NavigateBackLambda
import app.peldalia.NavigateClickListener
import app.peldalia.NavigationClickListener
import app.peldalia.OrderSummaryBindLambda
import app.peldalia.OutOfDeliveryLambda
import app.peldalia.PickupPointTapListener
import app.peldalia.SavedAddressesObserver
import app.peldalia.SelectStoreClickListener
import app.peldalia.SyncSelectedItemTypeObserver
import app.presentation.util.ClickListener
import com.yandex.mapkit.Animation
import com.yandex.mapkit.geometry.BoundingBox
import com.yandex.mapkit.geometry.Geo
import com.yandex.mapkit.geometry.Geometry
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.logo.Alignment
import com.yandex.mapkit.logo.HorizontalAlignment
import com.yandex.mapkit.logo.Padding
import com.yandex.mapkit.logo.VerticalAlignment
import com.yandex.mapkit.map.CameraPosition
import com.yandex.mapkit.map.InputListener
import com.yandex.mapkit.map.Map
import com.yandex.mapkit.map.MapObject
import com.yandex.mapkit.map.MapObjectCollection
import com.yandex.mapkit.map.PlacemarkMapObject
import com.yandex.mapkit.map.PolygonMapObject
import com.yandex.runtime.image.ImageProvider
import com.yandex.runtime.ui_view.ViewProvider
import app.pickaddress.support.DialogDismissAction
import java.math.BigDecimal
import location.LocationProvider
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import ru.sylavan.app.AppDelegate
import ru.sylavan.app.R
import ru.sylavan.app.data.model.response.NotificationModel
import ru.sylavan.app.databinding.FrPeldaLiaBinding
import ru.sylavan.app.databinding.PinDeliveryBinding
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.LkContext
import ru.sylavan.app.domain.model.context.Address
import ru.sylavan.app.domain.model.context.Store
import ru.sylavan.app.domain.model.order.AddressDetails
import ru.sylavan.app.domain.model.order.copyModel
import ru.sylavan.app.extension.addOnBackPressedCallback
import ru.sylavan.app.extension.android.content.hasSelfPermissions
import ru.sylavan.app.extension.androidx.fragment.app.registerForMultiplePermissionsResult
import ru.sylavan.app.extension.androidx.lifecycle.EventObserver
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.base.LoadingObserver
import ru.sylavan.app.presentation.base.error.ErrorHandler
import ru.sylavan.app.presentation.base.error.SnackbarErrorView
import ru.sylavan.app.presentation.base.fragment.BaseFragment
import ru.sylavan.app.presentation.peldalia.jallaren.ChangingContext
import ru.sylavan.app.presentation.peldalia.jallaren.ds.JallaRenBottomSheetDS
import ru.sylavan.app.presentation.peldalia.permissionnotgrantedwarning.WarningInfo
import ru.sylavan.app.presentation.peldalia.permissionnotgrantedwarning.WarningWithTwoActionsBottomSheet
import ru.sylavan.app.presentation.peldalia.saved_addresses.SavedAddressesAdapter
import ru.sylavan.app.presentation.custom.view.DeliveryPin
import ru.sylavan.app.presentation.modalalert.ModalAlertViewModel
import ru.sylavan.app.presentation.model.SelectedReceivingMethod
import ru.sylavan.app.presentation.snackbar.LinkNavigationParamsWithDestination
import ru.sylavan.app.util.CrashReporter
import ru.sylavan.app.util.applyBottomWindowInsets
import ru.sylavan.app.util.applyRootWindowInsets
import ru.sylavan.app.util.permissions.PermissionsResultLauncherWrapper
import onlineorder.ScreenActionRunner
import app.peldalia.SuggestionLambda
import timber.log.Timber

/**
 * Binds FrPeldaLiaBinding through BaseFragment, which supplies binding, appViewModel,
 * bottomNavViewModel and snackLinkNavigationParams used throughout this class.
 */
class PeldaLiaFragment :
    BaseFragment<FrPeldaLiaBinding>() {

    companion object {
        const val ARG_SELECTED_METHOD = "selectedReceivingMethod"
        const val ARG_SHOW_ORDER = "openFromCheckout"
        const val ARG_NAVIGATE_TO_MAIN = "navigateToMain"
    }

    /**
     * Stays null until createErrorObserver runs; that method's init block sets it, and
     * obtainSnackbarErrorView returns it.
     */
    private var snackbarErrorView: SnackbarErrorView? = null
    /**
     * A child collection of the map's objects, created in onBindUi. Every placemark this screen
     * adds goes into it. Reading it before onBindUi throws UninitializedPropertyAccessException.
     */
    internal lateinit var mapObjects: MapObjectCollection
    /**
     * The placemark that shows the delivery price or the delivery status, paired with the point it
     * was placed at. updateAddressPinsVisibility compares that point with saved addresses. Null
     * when no such pin is on the map.
     */
    internal var deliveryPinMarker: Pair<PlacemarkMapObject, Point>? = null
    /**
     * The saved-address placemark drawn as the selected one, paired with its address.
     * placeSavedAddressesPins reads it to keep the same address selected when it redraws.
     * refreshAddressPin turns it back into a plain pin and sets this to null.
     */
    internal var addressPinMarker: Pair<MapObject, Address>? = null
    /**
     * Injected through Koin. onBindUi asks it for one location, and onDestroy stops its updates.
     */
    internal val locationProvider: LocationProvider by inject()

    /**
     * Activity-scoped and looked up under the Koin qualifier "modalAlert", so it is shared with
     * other screens of the same activity.
     */
    private val modalAlertViewModel: ModalAlertViewModel by activityViewModel(named("modalAlert"))
    /**
     * Activity-scoped, with appViewModel and bottomNavViewModel passed as Koin parameters. Because
     * it survives this fragment, lifecycle methods below clear its fields by hand.
     */
    internal val viewModel: PeldaLiaViewModel by activityViewModel(parameters = {
        parametersOf(
            appViewModel,
            bottomNavViewModel
        )
    })
    /**
     * Maps each saved-address placemark to its address. placeSavedAddressesPins rebuilds it,
     * refreshAddressPin swaps one key for a new placemark, and onDestroyView empties it.
     */
    internal val placemarkAddresses = mutableMapOf<MapObject, Address>()
    private val hypermarketTapListener = HypermarketTapListener(this)
    /**
     * Added to the map in onViewCreated and removed in onDestroyView. Taps are handled only while
     * the delivery method is selected.
     */
    private val mapInputListener = object : InputListener {
        override fun onMapTap(map: Map, point: Point) {
            if (viewModel.selectedItemType.value == SelectedReceivingMethod.DELIVERY) {
                viewModel.bigZoom = true
                // The pair is built longitude first, then latitude, which is the same order used
                // for RED_SQUARE_LOCATION in showDeliveryUi. dontSetAddress is cleared just after
                // the request, and showDeliveryUi sets it to true for its own fallback request.
                viewModel.getSuggestions(point.longitude to point.latitude)
                viewModel.dontSetAddress = false
                // Clears the out-of-delivery flag that the error handler sets for
                // "address_outside_of_delivery", so a new tap starts without it.
                viewModel.isOutsideOfDelivery.value = false
            }
        }

        // Long taps are ignored in every mode.
        override fun onMapLongTap(map: Map, point: Point) {
            // do nothing
        }
    }

    private val pvzTapListener = PickupPointTapListener(this)
    private val addressTapListener = AddressTapListener(this)
    /**
     * Delivery-zone polygons. showDeliveryUi shows them, uncheckAllItems hides them, and onDestroy
     * clears the list.
     */
    val deliveryPolygons: MutableList<PolygonMapObject> = ArrayList()
    /**
     * Created once by setupMyLocationPin after a location is known. onDestroyView sets it to null
     * so that the next view makes a new placemark.
     */
    var myLocationPin: PlacemarkMapObject? = null
    /**
     * Reset to false in onDestroy, together with the view model's context fields.
     */
    var polygonsWasSet = false
    /**
     * Once true, showChanceDeliveryToDeliveryWarningMessage stops showing its sheet.
     * showJallaRenDialog sets it as well.
     */
    internal var changeWarningShown = false

    /**
     * Supplies selectedReceivingMethod, which is passed to viewModel.start, and openFromCheckout,
     * which switches insets, the toolbar, the hypermarket option and the sheets' mode.
     */
    internal val navArgs: PeldaLiaFragmentArgs by navArgs()

    /**
     * Asks for coarse and fine location together. A grant goes to permissionsGranted, a denial to
     * onPermissionsDenied, and a permanent refusal to onLocationPermissionNeverAsk. It is created
     * as a property initializer, so it is set up before the fragment starts.
     * showLocationErrorDialog launches it again.
     */
    internal val permissionsLauncher: PermissionsResultLauncherWrapper = registerForMultiplePermissionsResult(
        arrayOf(
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"
        ),
        ::permissionsGranted,
        ::onPermissionsDenied,
        ::onLocationPermissionNeverAsk
    )

    /**
     * Checks the same two permissions that permissionsLauncher requests.
     */
    internal fun hasLocationPermission(): Boolean {
        return requireContext().hasSelfPermissions(
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION"
        )
    }

    /**
     * Needs both the permission and the view model's isLocationEnabled flag. onBindUi uses the
     * same pair of conditions before it requests a location.
     */
    internal fun checkLocationAndPermission(): Boolean {
        return hasLocationPermission() && viewModel.isLocationEnabled
    }

    /**
     * Only raises a flag. The onPermissionsGranted observer in onViewCreated does the follow-up
     * work.
     */
    internal fun permissionsGranted() {
        viewModel.onPermissionsGranted.value = true
    }

    /**
     * Sets the same flag as onLocationPermissionNeverAsk, so a one-time denial and a permanent
     * refusal reach the same observer.
     */
    internal fun onPermissionsDenied() {
        viewModel.onPermissionsDenied.value = true
    }

    internal fun onLocationPermissionNeverAsk() {
        viewModel.onPermissionsDenied.value = true
    }

    /**
     * Draws a saved address that is not selected. The drawable is scaled to pin_width by
     * pin_height. Point takes latitude first. The !! throws if the drawable cannot be loaded.
     */
    private fun createUnappliedPlacemark(
        collection: MapObjectCollection,
        address: Address
    ): PlacemarkMapObject {
        val drawable: Drawable = AppCompatResources.getDrawable(
            requireContext(),
            R.drawable.ic_unnaplied_pin
        )!!
        return collection.addPlacemark(
            Point(address.latitude, address.longitude),
            ImageProvider.fromBitmap(
                drawable.toBitmap(
                    resources.getDimensionPixelSize(R.dimen.pin_width),
                    resources.getDimensionPixelSize(R.dimen.pin_height)
                )
            )
        )
    }

    /**
     * Turns the selected saved-address pin back into a plain pin. The old placemark leaves both
     * the map and placemarkAddresses, and a fresh unapplied placemark with the tap listener takes
     * its place under a new key. setDeliveryPrice and setOutOfDelivery call this after placing the
     * delivery pin.
     */
    private fun refreshAddressPin() {
        try {
            val tempCollection = mapObjects
            val tempPlacemarkAddresses = placemarkAddresses
            val tempAddressPinMarker = addressPinMarker
            if (tempAddressPinMarker != null) {
                val addressToRemove = tempAddressPinMarker.second
                val markToRemove = tempAddressPinMarker.first

                // The entry is dropped from the map of addresses before the placemark is removed
                // from the map, so it goes even if the removal below throws.
                tempPlacemarkAddresses.remove(markToRemove)

                // The inner catch only logs, so a placemark that cannot be removed still gets a
                // replacement. Any other failure reaches the outer catch and is posted to
                // viewModel.error.
                try {
                    tempCollection.remove(markToRemove)
                } catch (e: Exception) {
                    logError(e)
                }
                val newPlacemarkMapObject =
                    createUnappliedPlacemark(tempCollection, addressToRemove)
                newPlacemarkMapObject.addTapListener(addressTapListener)
                tempPlacemarkAddresses[newPlacemarkMapObject] =
                    addressToRemove
                // Once this is null, placeSavedAddressesPins falls back to each address's applied
                // flag to decide which pin is selected.
                addressPinMarker = null
            }
        } catch (e: Exception) {
            viewModel.error.postValue(e)
        }
    }

    /**
     * Builds the bubble drawable for a price or status pin. This class passes color 0 with the
     * out-of-bounds text, 1 with a price and 2 with the set-house-number text.
     */
    private fun createDeliveryPin(color: Int): DeliveryPin {
        val pin = DeliveryPin(1)
        val resources = resources
        pin.setCornerRadius(resources.getDimension(R.dimen.primary_corner_radius))
        pin.setColor(color)
        pin.setPointerHeight(resources.getDimension(R.dimen.margin_small_2).toInt())
        pin.setPadding(resources.getDimension(R.dimen.margin_small_2).toInt())
        return pin
    }

    /**
     * Inflates a new pin layout on each call, so every placemark gets its own view. The
     * DeliveryPin drawable becomes the frame's background, under the text.
     */
    private fun createPinViewProvider(pin: DeliveryPin, text: String): ViewProvider {
        val view = PinDeliveryBinding.inflate(layoutInflater)
        view.frameLayout.background = pin
        view.deliveryPinText.text = text
        return ViewProvider(view.root, true)
    }

    /**
     * Draws a saved address as the selected one, as a text bubble instead of an icon. A null price
     * gets the out-of-bounds text with color 0.
     */
    private fun createSavedAddressPlacemark(
        collection: MapObjectCollection,
        address: Address,
        deliveryPrice: Double?
    ): PlacemarkMapObject {
        return if (deliveryPrice == null) {
            val resultPin: DeliveryPin = createDeliveryPin(0)
            val viewProvider: ViewProvider = createPinViewProvider(
                resultPin,
                resources.getString(R.string.address_out_of_bounds)
            )
            collection.addPlacemark(
                Point(address.latitude, address.longitude),
                viewProvider
            )
        } else {
            // toLong() truncates the price, so 199.9 is shown as "199". setDeliveryPrice instead
            // prints the BigDecimal as it is.
            val resultPin: DeliveryPin = createDeliveryPin(1)
            val viewProvider: ViewProvider = createPinViewProvider(
                resultPin,
                resources.getString(
                    R.string.delivery_price,
                    deliveryPrice.toLong().toString()
                )
            )
            collection.addPlacemark(
                Point(address.latitude, address.longitude),
                viewProvider
            )
        }
    }

    /**
     * Hands empty extras to view-model creation instead of the fragment's defaults.
     */
    override val defaultViewModelCreationExtras: CreationExtras get() {
        return CreationExtras.Empty
    }

    /**
     * Counts the placeholder text add_delivery_address as unfilled. For example, a field that
     * shows exactly that string returns false, the same as an empty field.
     */
    internal fun isDeliveryAddressFilled(): Boolean {
        val addressEditText = binding.addressDetailsEditText
        return addressEditText.getText().isNotEmpty() &&
                addressEditText.getText() != binding.root.context.resources.getString(R.string.add_delivery_address)
    }

    /**
     * Every camera move on this screen goes through here with a smooth one-second animation and no
     * completion callback. Nothing happens when the map is null.
     */
    internal fun moveCamera(position: CameraPosition) {
        binding.mapView.map?.move(
            position,
            Animation(Animation.Type.SMOOTH, 1F),
            null
        )
    }

    /**
     * The same screen value is passed by trackChangeMethodBSEvent when it logs bottom-sheet
     * events.
     */
    override val screenId: EcomScreen
        get() = EcomScreen.CHOICE_PURCHASE

    /**
     * Places a status pin at viewModel.requestCameraPosition, not at the address details'
     * coordinates. It does not remove an earlier placemark, so callers call removeDeliveryPin
     * first.
     */
    private fun addDeliveryPin(pin: DeliveryPin, text: String): PlacemarkMapObject? {
        // Cleared before the early return, so when there is no camera position it returns null and
        // no pin is recorded.
        deliveryPinMarker = null
        val cameraPosition = viewModel.requestCameraPosition ?: return null
        val viewProvider: ViewProvider = createPinViewProvider(
            pin,
            text
        )
        val resultPlacemarkMapObject = mapObjects.addPlacemark(cameraPosition, viewProvider)
        deliveryPinMarker = resultPlacemarkMapObject to cameraPosition

        // Re-runs the hiding of saved-address pins, because the new pin's point may match one of
        // them.
        updateAddressPinsVisibility(viewModel.selectedItemType.value == SelectedReceivingMethod.DELIVERY)
        return resultPlacemarkMapObject
    }

    /**
     * Does nothing when no delivery pin is recorded. Otherwise it removes the placemark from the
     * map and forgets it.
     */
    internal fun removeDeliveryPin() {
        val pin = deliveryPinMarker ?: return
        mapObjects.remove(pin.first)
        deliveryPinMarker = null
    }

    /**
     * Outside delivery mode, every saved-address pin is hidden. In delivery mode they are all
     * shown except one that sits exactly on the delivery pin's point.
     */
    internal fun updateAddressPinsVisibility(isDeliveryMode: Boolean) {
        val currentDeliveryPoint = deliveryPinMarker?.second

        placemarkAddresses.forEach { (mapObject, address) ->
            mapObject.isVisible = if (isDeliveryMode) {
                val addressLocation = Point(address.latitude, address.longitude)
                // Compares doubles exactly. For example, an address at (55.75, 37.61) is hidden
                // only if the pin was placed at that very point. With no delivery pin, nothing is
                // hidden.
                val isDeliveryPoint = currentDeliveryPoint?.let {
                    addressLocation.latitude == it.latitude &&
                            addressLocation.longitude == it.longitude
                } ?: false

                !isDeliveryPoint
            } else {
                false
            }
        }
    }

    /**
     * Redraws all saved-address pins from lkContext. Existing placemarks are removed, the map is
     * cleared, and one placemark is added per saved address.
     */
    internal fun placeSavedAddressesPins(lkContext: LkContext, deliveryPrice: Double?) {
        // A failed removal is only logged, and clear() still runs, so any placemark that was not
        // removed stays on the map without an entry.
        try {
            for (mapObject in placemarkAddresses.keys) {
                mapObjects.remove(mapObject)
            }
        } catch (e: Exception) {
            logError(e)
        }
        placemarkAddresses.clear()
        for (address in lkContext.saved_addresses) {
            val pinMarker = addressPinMarker
            // While a selected pin is recorded, selection follows that address by Address
            // equality. Otherwise it follows each address's applied flag. If several addresses
            // match, each gets a price pin and addressPinMarker ends on the last one.
            val isSelected = if (pinMarker != null) {
                pinMarker.second == address
            } else {
                address.applied
            }
            val mapObject: MapObject = try {
                if (isSelected) {
                    createSavedAddressPlacemark(mapObjects, address, deliveryPrice)
                } else {
                    createUnappliedPlacemark(mapObjects, address)
                }
            } catch (e: Exception) {
                // Stops at the first placemark that fails. Addresses after it get no pin in this
                // pass.
                viewModel.error.postValue(e)
                return
            }
            mapObject.addTapListener(addressTapListener)
            placemarkAddresses[mapObject] = address
            if (isSelected) {
                addressPinMarker = mapObject to address
            }
        }
    }

    /**
     * Works only when the list's adapter is a SavedAddressesAdapter. Scrolls only when the adapter
     * returns a checked position.
     */
    internal fun selectSavedAddressInList(details: AddressDetails?) {
        val adapter = binding.recyclerView.adapter as? SavedAddressesAdapter
        adapter?.uncheckNotSelectedAddressAndGetCheckedPosition(details)?.let { position ->
            binding.recyclerView.smoothScrollToPosition(position.toInt())
        }
    }

    /**
     * Shows the delivery price for the current address details. The pin is placed at their
     * coordinates, and the selected saved-address pin is reset to a plain one.
     */
    internal fun setDeliveryPrice(price: BigDecimal) {
        // These flags are changed on the object the LiveData holds. No new value is set.
        viewModel.addressDetailsLiveData.value?.outOfDelivery = false
        viewModel.addressDetailsLiveData.value?.restrictAddressError = false
        val resources = binding.root.context.resources
        val pin = DeliveryPin(1).apply {
            setCornerRadius(resources.getDimension(R.dimen.primary_corner_radius))
            setPointerAlignment(1)
            setColor(1)
            setPointerHeight(resources.getDimension(R.dimen.margin_small_2).toInt())
            setPadding(resources.getDimension(R.dimen.margin_small_2).toInt())
        }
        // Returns before removeDeliveryPin when there are no address details, so any earlier pin
        // stays on the map.
        val addressDetails = viewModel.addressDetailsLiveData.value ?: return
        removeDeliveryPin()
        val point = Point(addressDetails.latitude, addressDetails.longitude)
        val viewProvider = createPinViewProvider(
            pin,
            this.resources.getString(R.string.delivery_price, price.toString())
        )
        val placemark = mapObjects.addPlacemark(point, viewProvider)
        deliveryPinMarker = placemark to point
        refreshAddressPin()
        updateAddressPinsVisibility(viewModel.selectedItemType.value == SelectedReceivingMethod.DELIVERY)
        // The pin is added in every mode, but it is visible only while delivery is selected.
        // showDeliveryUi shows it later.
        placemark.isVisible = viewModel.selectedItemType.value == SelectedReceivingMethod.DELIVERY
    }

    /**
     * Marks the current address as outside delivery and places a color-0 out-of-bounds pin at the
     * requested camera position.
     */
    internal fun setOutOfDelivery() {
        viewModel.addressDetailsLiveData.value?.outOfDelivery = true
        viewModel.addressDetailsLiveData.value?.restrictAddressError = false
        val resources = binding.root.context.resources
        val pin = DeliveryPin(1).apply {
            setCornerRadius(resources.getDimension(R.dimen.primary_corner_radius))
            setPointerAlignment(1)
            setColor(0)
            setPointerHeight(resources.getDimension(R.dimen.margin_small_2).toInt())
            setPadding(resources.getDimension(R.dimen.margin_small_2).toInt())
        }
        removeDeliveryPin()
        val placemark = addDeliveryPin(pin, this.resources.getString(R.string.address_out_of_bounds))
        // Runs even when addDeliveryPin returned null, so the selected saved-address pin is reset
        // in either case.
        refreshAddressPin()
        placemark ?: return
        placemark.isVisible = viewModel.selectedItemType.value == SelectedReceivingMethod.DELIVERY
    }

    /**
     * Flags the address as needing a house number. The error handler calls this for
     * "ValidationError". Unlike the two methods above, it leaves the selected saved-address pin as
     * it is.
     */
    internal fun setSelectHouse() {
        viewModel.addressDetailsLiveData.value?.outOfDelivery = false
        viewModel.addressDetailsLiveData.value?.restrictAddressError = true
        val resources = binding.root.context.resources
        val pin = DeliveryPin(1).apply {
            setCornerRadius(resources.getDimension(R.dimen.primary_corner_radius))
            setPointerAlignment(1)
            setColor(2)
            setPointerHeight(resources.getDimension(R.dimen.margin_small_2).toInt())
            setPadding(resources.getDimension(R.dimen.margin_small_2).toInt())
        }
        removeDeliveryPin()
        val placemark = addDeliveryPin(pin, this.resources.getString(R.string.set_home_number)) ?: return
        placemark.isVisible = viewModel.selectedItemType.value == SelectedReceivingMethod.DELIVERY
    }

    /**
     * Creates the location placemark once, and only after viewModel.userLocation is known. Its
     * visibility is updated on every call.
     */
    internal fun setupMyLocationPin() {
        if (myLocationPin == null) {
            val userLocation = viewModel.userLocation
            if (userLocation != null) {
                val drawable = AppCompatResources.getDrawable(
                    binding.root.context,
                    R.drawable.ic_my_location_pin
                )
                myLocationPin = mapObjects.addPlacemark(
                    userLocation,
                    ImageProvider.fromBitmap(
                        drawable?.toBitmap(
                            binding.root.context.resources.getDimensionPixelSize(R.dimen.pin_width),
                            binding.root.context.resources.getDimensionPixelSize(R.dimen.pin_height)
                        )
                    )
                )
            }
        }
        // Visible in pick-up, in hypermarket and while no method is selected. Hidden only while
        // delivery is selected.
        myLocationPin?.isVisible =
            viewModel.selectedItemType.value != SelectedReceivingMethod.DELIVERY
    }

    /**
     * The first call records the current address details as the baseline. Later calls show the
     * change warning once when the given address differs from it. For example, with baseline "A",
     * "B" opens the sheet and "A" does nothing.
     */
    internal fun showChanceDeliveryToDeliveryWarningMessage(address: String) {
        if (viewModel.previousAddressDetailsLiveData.value != null
            && viewModel.previousAddressDetailsLiveData.value?.fullAddress != address
            && !changeWarningShown
        ) {
            changeWarningShown = true
            JallaRenBottomSheetDS.show(
                childFragmentManager,
                ChangingContext.FROM_DELIVERY_TO_DELIVERY,
                navArgs.openFromCheckout,
                ContinueAttentionAction(this),
                MultiActionHandler(2, this),
                onBSClosed = ScreenOpenTracker(this)
            )
            // Returns right after showing the sheet, so the baseline is not replaced here.
            return
        }
        if (viewModel.previousAddressDetailsLiveData.value == null) {
            // copyModel keeps a separate baseline, so later edits to the live address details do
            // not change it.
            viewModel.previousAddressDetailsLiveData.value =
                viewModel.addressDetailsLiveData.value?.copyModel()
        }
    }

    /**
     * Shows the sheet for the given context change. Continuing logs "delivery_attention_continue",
     * and setting changeWarningShown also stops the delivery-to-delivery warning.
     */
    internal fun showJallaRenDialog(changingContext: ChangingContext) {
        changeWarningShown = true
        JallaRenBottomSheetDS.show(
            childFragmentManager,
            changingContext,
            navArgs.openFromCheckout,
            { trackChangeMethodBSEvent("delivery_attention_continue") },
            ChangeMethodEventTrackerCallback(this),
            true,
            onDismissUnavailableBottomSheet = DismissUnavailableProductsAction(this),
            onBSClosed = ScreenOpenAndResetSkipAction(this)
        )
    }

    /**
     * Switches the map and card to hypermarket mode. All hypermarket placemarks and the location
     * pin are shown, the option is checked, and the continue button is placed under either the
     * select field or the chosen-hypermarket row.
     */
    internal fun showHypermarket() {
        viewModel.hypermarkets.forEach { placemark, _ ->
            placemark.isVisible = true
        }

        myLocationPin?.isVisible = true

        val toggleGroup = binding.itemHypermarket
        val selectedHypermarket = binding.selectedHypermarket
        val continueButton = binding.continueButton
        val selectHypermarketEditText = binding.selectHypermarketEditText
        val bottomCardLayout = binding.bottomCardLayout

        toggleGroup.check(true)

        // With no hypermarket chosen, the select field is shown. Otherwise the row for the chosen
        // one is shown. The continue button is tied to whichever is shown.
        if (viewModel.selectedHypermarket.value == null) {
            selectHypermarketEditText.isVisible = true

            val mapPosition = ConstraintSet().apply {
                clone(bottomCardLayout)
                connect(
                    continueButton.id,
                    TOP,
                    selectHypermarketEditText.id,
                    BOTTOM
                )
                // ConstraintSet.setMargin takes pixels, so 20 is not a dp value.
                setMargin(bottomCardLayout.id, TOP, 20)
            }
            mapPosition.applyTo(bottomCardLayout)
        } else {
            selectedHypermarket.isVisible = true

            val mapPosition = ConstraintSet().apply {
                clone(bottomCardLayout)
                connect(
                    continueButton.id,
                    TOP,
                    selectedHypermarket.id,
                    BOTTOM
                )
                setMargin(bottomCardLayout.id, TOP, 20)
            }
            mapPosition.applyTo(bottomCardLayout)
        }

        // Redraws the markers from the last loaded list, which can also choose a hypermarket and
        // move the camera.
        viewModel.hypermarketsPoints.value?.stores?.let {
            setupHypermarketMarkers(it)
        }
    }

    /**
     * Shows the location warning. Its allow action launches the permission request again.
     */
    internal fun showLocationErrorDialog() {
        WarningWithTwoActionsBottomSheet.show(
            childFragmentManager,
            WarningInfo(
                R.string.location_warning_title,
                R.string.location_warning_subtitle,
                R.string.allow,
                R.string.btn_cancel
            ),
            { permissionsLauncher.launch() },
            PeldaLiaFragmentShowLocationErrorDialog2(this),
            DialogDismissAction
        )
    }

    /**
     * Logs every event under the CHOICE_PURCHASE screen, whichever method is shown.
     */
    internal fun trackChangeMethodBSEvent(event: String) {
        viewModel.trackPeldaLiaEvent(event, EcomScreen.CHOICE_PURCHASE)
    }

    /**
     * Resets the card and the map for all three methods: toggles are unchecked, pick-up and
     * hypermarket placemarks, the location pin, the delivery pin and the polygons are hidden, and
     * the method-specific fields and saved-address list are removed from layout.
     */
    internal fun uncheckAllItems() {
        binding.itemPickup.check(false)
        // Each placemark is hidden inside runCatching, so one that throws is logged and the rest
        // are still hidden.
        viewModel.pvz.forEach { (mapObject, _) ->
            runCatching {
                mapObject.isVisible = false
            }.onFailure {
                Timber.d(it)
                CrashReporter.logException(it)
            }
        }
        myLocationPin?.isVisible = false
        binding.selectPickupPointEditText.isGone = true
        binding.selectedPvz.isGone = true

        binding.selectDeliveryAddressEditText.isGone = true
        binding.recyclerView.isGone = true
        binding.addressDetailsEditText.isGone = true
        deliveryPinMarker?.first?.isVisible = false
        // Clears the delivery error text by setting an empty string on deliveryError, which
        // DeliveryAddressTextLambda observes.
        viewModel.deliveryError.value = ""
        deliveryPolygons.forEach {
            it.isVisible = false
        }
        binding.itemDelivery.check(false)

        binding.itemHypermarket.check(false)
        viewModel.hypermarkets.forEach { (mapObject, _) ->
            runCatching {
                mapObject.isVisible = false
            }.onFailure {
                Timber.d(it)
                CrashReporter.logException(it)
            }
        }
        myLocationPin?.isVisible = false
        binding.selectHypermarketEditText.isGone = true
        binding.selectedHypermarket.isGone = true

        viewModel.hypermarkets.forEach { (mapObject, _) ->
            runCatching {
                mapObject.isVisible = false
            }.onFailure {
                Timber.d(it)
            }
        }
        viewModel.pvz.forEach { (mapObject, _) ->
            runCatching {
                mapObject.isVisible = false
            }.onFailure {
                Timber.d(it)
            }
        }
    }

    /**
     * Shows the delivery card and, when setupPosition is true, picks a camera target. Priority
     * goes to the shared context address at zoom 15, then the current address details at zoom 8,
     * then the user's location at zoom 15, and last RED_SQUARE_LOCATION at zoom 15.
     */
    internal fun showDeliveryUi(setupPosition: Boolean) {
        val tempViewBinding = binding
        val tempDeliveryAddressInput = tempViewBinding.selectDeliveryAddressEditText
        val tempContinueButton = tempViewBinding.continueButton
        val tempBottomCardLayout = tempViewBinding.bottomCardLayout

        tempDeliveryAddressInput.isVisible = true

        tempViewBinding.recyclerView.apply {
            // The saved-address list is shown only when its adapter has at least one item. A
            // missing adapter counts as zero.
            if ((adapter?.itemCount ?: 0) > 0) {
                isVisible = true
            } else {
                isGone = true
            }
        }

        tempViewBinding.addressDetailsEditText.isVisible = true

        deliveryPolygons.forEach {
            it.isVisible = true
        }

        deliveryPinMarker?.first?.apply {
            isVisible = true
        }

        tempViewBinding.itemDelivery.check(true)
        val mapPosition = ConstraintSet().apply {
            clone(tempBottomCardLayout)
            // Reads the visibility that was just set above, so the continue button goes under the
            // list when it is shown and under the address input when it is not.
            if (tempViewBinding.recyclerView.isVisible) {
                connect(
                    tempContinueButton.id,
                    TOP,
                    tempViewBinding.recyclerView.id,
                    BOTTOM
                )
            } else {
                connect(
                    tempContinueButton.id,
                    TOP,
                    tempViewBinding.selectDeliveryAddressEditText.id,
                    BOTTOM
                )
            }

            // The margin value is in pixels and is larger than the 20 used for the other two
            // methods.
            setMargin(tempBottomCardLayout.id, TOP, 24)
        }
        mapPosition.applyTo(tempBottomCardLayout)

        if (setupPosition) {

            val sharedLkContext = appViewModel.sharedLkContext.value

            if (sharedLkContext?.address != null) {
                appViewModel.sharedLkContext.value?.address?.let { address: Address ->

                    val point = Point(address.latitude, address.longitude)

                    val cameraPosition = CameraPosition(
                        point, 15f,
                        0f, 0f
                    )
                    moveCamera(cameraPosition)
                }
            } else if (viewModel.addressDetailsLiveData.value != null) {
                // The 0.0 fallbacks apply only if the value became null after the check above.
                val currentPoint = Point(
                    viewModel.addressDetailsLiveData.value?.latitude ?: 0.0,
                    viewModel.addressDetailsLiveData.value?.longitude ?: 0.0
                )
                moveCamera(CameraPosition(
                    currentPoint,
                    8f,
                    0f,
                    0f
                ))
            } else if (viewModel.userLocation != null) {
                val point: Point = viewModel.userLocation!!
                val cameraPosition = CameraPosition(
                    point, 15f,
                    0f, 0f
                )
                moveCamera(cameraPosition)
            } else {
                // With no address and no location, it asks for suggestions at RED_SQUARE_LOCATION.
                // dontSetAddress is set to true for this request. redSquareError tells the error
                // handler not to show an out-of-delivery text for this request.
                viewModel.apply {
                    dontSetAddress = true
                    redSquareError = true
                    getSuggestions(
                        PeldaLiaViewModel
                            .RED_SQUARE_LOCATION.longitude to PeldaLiaViewModel
                            .RED_SQUARE_LOCATION
                            .latitude
                    )
                }
                val cameraPosition =
                    CameraPosition(
                        PeldaLiaViewModel.RED_SQUARE_LOCATION,
                        15.0f,
                        0f,
                        0.0f
                    )
                moveCamera(cameraPosition)
            }
        }
    }

    /**
     * Mirror of showHypermarket for pick-up points. It also passes setupPosition on to
     * updatePvzMarkers.
     */
    internal fun showPickUpUi(setupPosition: Boolean) {
        viewModel.pvz.forEach { (mapObject, _) ->
            runCatching {
                mapObject.isVisible = true
            }.onFailure {
                Timber.d(it)
                CrashReporter.logException(it)
            }
        }

        myLocationPin?.isVisible = true

        val toggleGroup = binding.itemPickup
        val selectedPickupPoint = binding.selectedPvz
        val continueButton = binding.continueButton
        val selectPickupPointEditText = binding.selectPickupPointEditText
        val bottomCardLayout = binding.bottomCardLayout

        toggleGroup.check(true)

        if (viewModel.selectedPvz.value == null) {
            selectPickupPointEditText.isVisible = true

            val mapPosition = ConstraintSet().apply {
                clone(bottomCardLayout)

                connect(
                    continueButton.id,
                    TOP,
                    selectPickupPointEditText.id,
                    BOTTOM
                )
                setMargin(bottomCardLayout.id, TOP, 20)
            }
            mapPosition.applyTo(bottomCardLayout)
        } else {
            selectedPickupPoint.isVisible = true

            val mapPosition = ConstraintSet().apply {
                clone(bottomCardLayout)
                connect(
                    continueButton.id,
                    TOP,
                    selectedPickupPoint.id,
                    BOTTOM
                )
                setMargin(bottomCardLayout.id, TOP, 20)
            }
            mapPosition.applyTo(bottomCardLayout)
        }

        // Redraws from the last loaded pick-up list. With setupPosition true, a point can be
        // chosen automatically there.
        viewModel.pvzPoints.value?.stores?.apply {
            updatePvzMarkers(this, setupPosition)
        }
    }

    /**
     * Syncs pick-up placemarks with the given stores and picks a store to focus on. Placemarks
     * whose store is missing from the list are removed, stores without a placemark get one, and
     * the camera is moved. Nothing happens while skipStore is set.
     */
    internal fun updatePvzMarkers(list: List<Store>, setupPosition: Boolean) {
        val pvzMarks = list
        if (viewModel.skipStore) {
            return
        }
        var selectedStore: Store? = null
        // -1.0 means no store has been picked yet. A store that is applied while a method is
        // selected takes minimumDistance 0.00001, so only a store closer than that can replace it.
        var minimumDistance = -1.0
        pvzMarks.forEach { store ->
            val pointsToRemove = mutableListOf<PlacemarkMapObject>()
            var saved = false
            // Runs in list order. For example, with B at 300 before an applied A at 500, B is
            // taken first, then A overrides it, and A's own distance of 500 is not below 0.00001,
            // so A stays.
            if (store.applied && viewModel.receivingMethodSelected) {
                selectedStore = store
                minimumDistance = 0.00001
            }
            // With no user location and no applied store, selectedStore stays null. An empty list
            // also leaves old placemarks in place, because the loop body never runs.
            viewModel.userLocation?.let { point ->
                val distance =
                    Geo.distance(point, Point(store.latitude, store.longitude))
                if (minimumDistance == -1.0 || distance < minimumDistance) {
                    minimumDistance = distance
                    selectedStore = store
                }
            }

            // This scan repeats for every store. Removals happen on the first pass. Later passes
            // only check whether this store already has a placemark.
            viewModel.pvz.forEach {
                if (!pvzMarks.any { newStore -> it.value == newStore }) {
                    runCatching {
                        mapObjects.remove(it.key)
                        pointsToRemove.add(it.key)
                    }.onFailure {
                        Timber.d(it)
                        logError(it)
                    }
                }
                if (store == it.value) {
                    saved = true
                }
            }
            // Keys are collected during the scan and removed afterwards, so viewModel.pvz is not
            // changed while it is being iterated.
            pointsToRemove.forEach {
                viewModel.pvz.remove(it)
            }
            // A store that already has a placemark keeps it, including its icon. New placemarks
            // use the selected icon when the store is applied.
            if (!saved) {
                val newPoint =
                    mapObjects.addPlacemark(
                        Point(store.latitude, store.longitude),
                        ImageProvider.fromBitmap(
                            AppCompatResources.getDrawable(
                                binding.root.context,
                                if (store.applied) R.drawable.ic_selected_hypermarket_pin else R.drawable.ic_hypermarket_pin
                            )
                                ?.toBitmap(
                                    binding.root.context.resources.getDimensionPixelSize(R.dimen.pin_width),
                                    binding.root.context.resources.getDimensionPixelSize(R.dimen.pin_height)
                                )
                        )
                    )
                // New placemarks are visible only while pick-up is selected. showPickUpUi and
                // uncheckAllItems change this later.
                newPoint.isVisible =
                    viewModel.selectedItemType.value == SelectedReceivingMethod.PICK_UP
                viewModel.pvz[newPoint] = store
                newPoint.addTapListener(pvzTapListener)
            }
        }
        if (viewModel.userLocation != null) {
            selectedStore?.let {
                // A store is chosen automatically only when none is chosen and setupPosition is
                // true. The pvzPoints observer passes false, so a list update by itself does not
                // choose one.
                if (viewModel.selectedPvz.value == null && setupPosition) {
                    it.dontChange = false
                    viewModel.selectedPvz.value = it
                    viewModel.onContinueClicked(false)
                }
                val startPoint: Point = viewModel.userLocation!!
                val stopPoint = Point(it.latitude, it.longitude)
                val bounds = BoundingBox(startPoint, stopPoint)
                // Fits the user's location and the chosen store in view, then zooms out by 0.8 so
                // that both sit away from the screen's edges.
                val tempCamera =
                    binding.mapView.map.cameraPosition(
                        Geometry.fromBoundingBox(
                            bounds
                        )
                    )
                val cameraPosition = CameraPosition(
                    tempCamera.target,
                    tempCamera.zoom - 0.8f,
                    tempCamera.azimuth,
                    tempCamera.tilt
                )
                moveCamera(cameraPosition)
            }
        } else if (viewModel.receivingMethodSelected && (!viewModel.isLocationDenied || hasLocationPermission())) {
            // Without a user location, the camera centres on the chosen store only if a method is
            // selected and location was not denied or permission is held. Otherwise it falls back
            // to the default view.
            selectedStore?.let {
                val point = Point(it.latitude, it.longitude)
                val cameraPosition = CameraPosition(
                    point, 15f,
                    0f, 0f
                )
                moveCamera(cameraPosition)
            }
        } else {
            moveCameraToDefault()
        }
    }

    /**
     * Same flow as updatePvzMarkers, for hypermarkets. Differences: a hypermarket is chosen
     * whenever none is chosen, with no setupPosition check; onContinueClicked is not called; a
     * null map falls back to fixed camera values; and the no-location branch does not check
     * denial.
     */
    internal fun setupHypermarketMarkers(list: List<Store>) {
        if (viewModel.skipStore) {
            return
        }
        val hypermarketMarks = list
        var selectedStore: Store? = null
        var minimumDistance = -1.0
        hypermarketMarks.forEach { store ->
            val pointsToRemove = mutableListOf<PlacemarkMapObject>()
            var saved = false
            if (store.applied && viewModel.receivingMethodSelected) {
                selectedStore = store
                minimumDistance = 0.00001
            }
            viewModel.userLocation?.let { point ->
                val distance =
                    Geo.distance(point, Point(store.latitude, store.longitude))
                if (minimumDistance == -1.0 || distance < minimumDistance) {
                    minimumDistance = distance
                    selectedStore = store
                }
            }

            viewModel.hypermarkets.forEach {
                // Keys to remove are gathered during iteration and removed after it, as in
                // updatePvzMarkers.
                if (!hypermarketMarks.any { newStore -> it.value == newStore }) {
                    runCatching {
                        mapObjects.remove(it.key)
                        pointsToRemove.add(it.key)
                    }.onFailure {
                        Timber.d(it)
                        logError(it)
                    }
                }
                if (store == it.value) {
                    saved = true
                }
            }
            pointsToRemove.forEach {
                viewModel.hypermarkets.remove(it)
            }

            if (!saved) {
                val newPoint =
                    mapObjects.addPlacemark(
                        Point(store.latitude, store.longitude),
                        ImageProvider.fromBitmap(
                            AppCompatResources.getDrawable(
                                binding.root.context,
                                if (store.applied) R.drawable.ic_selected_hypermarket_pin else R.drawable.ic_hypermarket_pin
                            )
                                ?.toBitmap(
                                    binding.root.context.resources.getDimensionPixelSize(R.dimen.pin_width),
                                    binding.root.context.resources.getDimensionPixelSize(R.dimen.pin_height)
                                )
                        )
                    )
                newPoint.isVisible =
                    viewModel.selectedItemType.value == SelectedReceivingMethod.HYPERMARKET
                viewModel.hypermarkets[newPoint] = store
                newPoint.addTapListener(hypermarketTapListener)
            }
        }

        if (viewModel.userLocation != null) {
            selectedStore?.let {
                if (viewModel.selectedHypermarket.value == null) {
                    it.dontChange = false
                    viewModel.selectedHypermarket.value = it
                }
                val startPoint: Point = viewModel.userLocation!!
                val stopPoint = Point(it.latitude, it.longitude)
                val bounds = BoundingBox(startPoint, stopPoint)

                // Unlike updatePvzMarkers, a null map is allowed here. The camera then falls back
                // to Point(0.0, 0.0) at zoom 1.
                val tempCamera =
                    binding.mapView.map?.cameraPosition(
                        Geometry.fromBoundingBox(
                            bounds
                        )
                    )
                val cameraPosition = CameraPosition(
                    tempCamera?.target ?: Point(0.0, 0.0),
                    tempCamera?.let { camera -> camera.zoom - 0.8f } ?: 1f,
                    tempCamera?.azimuth ?: 1f,
                    tempCamera?.tilt ?: 1f
                )
                moveCamera(cameraPosition)
            }
        } else if (viewModel.receivingMethodSelected) {
            selectedStore?.let {
                val point = Point(it.latitude, it.longitude)
                val cameraPosition = CameraPosition(
                    point, 15f,
                    0f, 0f
                )
                moveCamera(cameraPosition)
            }
        } else {
            moveCameraToDefault()
        }
    }

    /**
     * Wide view of RED_SQUARE_LOCATION at zoom 8. The fallback in showDeliveryUi uses the same
     * point at zoom 15.
     */
    private fun moveCameraToDefault() {
        val cameraPosition =
            CameraPosition(
                PeldaLiaViewModel.RED_SQUARE_LOCATION,
                8.0f,
                0f,
                0.0f
            )
        moveCamera(cameraPosition)
    }

    /**
     * Wires the card: the method toggles go to selectReceivingMethod, and the continue button
     * calls onContinueClicked with true, while the automatic paths in this class pass false.
     */
    override fun onBindUi() {
        super.onBindUi()

        // Must come before anything that places a placemark, since every pin method reads
        // mapObjects.
        mapObjects = binding.mapView.map.mapObjects.addCollection()

        viewModel.start(navArgs.selectedReceivingMethod)

        binding.apply {
            itemDelivery.setOnClickListener { viewModel.selectReceivingMethod(SelectedReceivingMethod.DELIVERY) }
            itemPickup.setOnClickListener { viewModel.selectReceivingMethod(SelectedReceivingMethod.PICK_UP) }
            itemHypermarket.setOnClickListener { viewModel.selectReceivingMethod(SelectedReceivingMethod.HYPERMARKET) }
            continueButton.setOnClickListener { viewModel.onContinueClicked(true) }
            navigateMeButton.setOnClickListener(ClickListener(this@PeldaLiaFragment, 1))
            // Taps on the card are consumed so they do not reach the map below it.
            bottomCardLayout.setOnClickListener {}
        }
        binding.apply {
            selectedHypermarketLayout.root.setOnClickListener(
                HypermarketClickListener(
                    this@PeldaLiaFragment,
                    0
                )
            )
            selectedPvzLayout.root.setOnClickListener(
                NavigateClickListener(this@PeldaLiaFragment, 0)
            )
            // The row's toolbar takes every touch on it, so a tap on the row reaches its listener there.
            selectedHypermarketLayout.toolbar.setOnClickListener(HypermarketClickListener(this@PeldaLiaFragment, 0))
            selectedPvzLayout.toolbar.setOnClickListener(NavigateClickListener(this@PeldaLiaFragment, 0))
            selectHypermarketEditText.setOnClickListener(NavigationClickListener(this@PeldaLiaFragment, 0))
            selectPickupPointEditText.setOnClickListener(
                SelectStoreClickListener(
                    this@PeldaLiaFragment
                )
            )
            addressDetailsEditText.setOnClickListener(
                ContextAddressClickListener(
                    this@PeldaLiaFragment
                )
            )
            selectDeliveryAddressEditText.setOnClickListener(ContextAddressAltClickListener(this@PeldaLiaFragment))
        }
        // The view model gets its error texts from the fragment's resources.
        viewModel.restrictAddressString =
            binding.root.context.getString(R.string.set_delivery_address_error)

        viewModel.deliveryErrorString =
            binding.root.context.getString(R.string.address_is_out_of_delivery)

        // With no method selected, this triggers the navigate-me flow once, unless skipSelection
        // asked to skip it.
        if (!viewModel.receivingMethodSelected && !viewModel.skipSelection) {
            viewModel.onNavigateMeClicked.call()
        }

        // Reset after each bind, so skipSelection skips the flow only once.
        viewModel.skipSelection = false

        // From checkout, the hypermarket option is hidden and the pick-up item gets an end margin
        // of margin_medium. Otherwise the hypermarket option is shown and that margin is 0.
        if (navArgs.openFromCheckout) {
            binding.itemHypermarket.isGone = true
            val mapPosition = ConstraintSet().apply {
                clone(binding.bottomCardLayout)

                setMargin(
                    binding.itemPickup.id,
                    END,
                    binding.root.context.resources
                        .getDimensionPixelSize(R.dimen.margin_medium)
                )
            }
            mapPosition.applyTo(binding.bottomCardLayout)
        } else {
            with(binding.itemHypermarket) {
                isVisible = true
            }

            val mapPosition = ConstraintSet().apply {
                clone(binding.bottomCardLayout)

                setMargin(binding.itemPickup.id, END, 0)
            }
            mapPosition.applyTo(binding.bottomCardLayout)
        }

        // Asks for the location only when permission is held and location is enabled. A null
        // location and the failure callback are both ignored.
        if (hasLocationPermission() && viewModel.isLocationEnabled) {
            locationProvider.requestLocation(
                { location: Location? ->
                    if (location != null) {
                        viewModel.userLocation = Point(
                            location.latitude,
                            location.longitude
                        )
                        // Once the location is known, the location pin is made and the current
                        // method's UI is built again with camera placement, so nearest-store
                        // selection can use the new location.
                        setupMyLocationPin()
                        when (viewModel.selectedItemType.value) {
                            SelectedReceivingMethod.PICK_UP -> showPickUpUi(true)
                            SelectedReceivingMethod.HYPERMARKET -> showHypermarket()
                            SelectedReceivingMethod.DELIVERY -> showDeliveryUi(true)
                            else -> Unit
                        }
                    }
                },
                {}
            )
        }

        binding.apply {
            selectPickupPointEditText.setBackground(true)
            selectHypermarketEditText.setBackground(true)
            selectDeliveryAddressEditText.setBackground(true)
        }

        // The clear icon's margin and icon are set up now, but it starts hidden.
        binding.addressDetailsEditText.apply {
            setEndIcon(R.drawable.ic_clear)
            setEndIconMargin(
                binding.root.context.resources.getDimensionPixelSize(
                    R.dimen.margin_medium_2
                ),
                true
            )
            setEndIconVisibility(false)
        }
    }

    /**
     * Clears view-model state left over from an earlier visit, since the activity-scoped view
     * model outlives this fragment. pvz is emptied here too, so old pick-up entries are not
     * reused.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.apply {
            previousAddressDetailsLiveData.value = null
            addressDetailsLiveData.value = null
            lkContextLiveData.value = null
            selectedItemType.value = null
            pvz.clear()
        }
    }

    /**
     * Asks appViewModel to update the context, then resets the view model's selection and context
     * fields and stops location updates.
     */
    override fun onDestroy() {
        super.onDestroy()

        appViewModel.updateContext()
        deliveryPolygons.clear()
        viewModel.savedAddressDetails = null
        viewModel.purchaseMethodSolution = null
        viewModel.selectContextResponse.setValue(null)
        polygonsWasSet = false
        viewModel.contextIsSelected = false
        viewModel.addressDetailsLiveData.value = null
        viewModel.previousAddressDetailsLiveData.value = null
        viewModel.lkContextLiveData.value = null
        viewModel.firstAddressDetails = null
        locationProvider.stopLocationUpdates()
    }

    /**
     * Removes everything this view put on the map and clears the view model's placemark maps, so
     * the next view builds new placemarks. Each removal catches its own failure, so one bad
     * placemark does not stop the rest.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        binding.mapView.map?.removeInputListener(mapInputListener)
        viewModel.suggestionsLiveData.value = null
        removeDeliveryPin()
        // Cleared so that setupMyLocationPin creates a new placemark for the next view.
        myLocationPin = null

        viewModel.hypermarkets.forEach { placemark, _ ->
            runCatching {
                mapObjects.remove(placemark)
            }.onFailure {
                Timber.d(it)
                logMapObjectRemovalError(it)
            }
        }
        // The map is emptied after the loop, not inside it, so it is not changed while being
        // iterated.
        viewModel.hypermarkets.clear()

        viewModel.pvz.forEach { placemark, _ ->
            runCatching {
                mapObjects.remove(placemark)
            }.onFailure {
                Timber.d(it)
                logMapObjectRemovalError(it)
            }
        }
        viewModel.pvz.clear()

        try {
            addressPinMarker?.let { address ->
                mapObjects.remove(address.first)
            }
        } catch (e: Exception) {
            Timber.d(e)
            logError(e)
        }
        // Set to null outside the try, so it is cleared even when the removal failed.
        addressPinMarker = null

        val tempPlacemarkAddresses = placemarkAddresses
        for (mapObject in tempPlacemarkAddresses.keys) {
            try {
                mapObjects.remove(mapObject)
            } catch (e: Exception) {
                Timber.d(e)
                logError(e)
            }
        }
        tempPlacemarkAddresses.clear()
    }

    /**
     * Assigning the current value back makes the LiveData dispatch it again, so the
     * selectedItemType observer runs each time the screen resumes.
     */
    override fun onResume() {
        super.onResume()
        viewModel.selectedItemType.value = viewModel.selectedItemType.value
    }

    /**
     * The MapKit MapView has to get onStart and onStop to start and stop drawing, so both are
     * forwarded here.
     */
    override fun onStart() {
        super.onStart()
        binding.mapView.onStart()
    }

    override fun onStop() {
        super.onStop()
        binding.mapView.onStop()
    }

    /**
     * Sets up insets, back navigation and the map, then registers every view-model observer on
     * viewLifecycleOwner, so they are dropped with the view.
     */
    @SuppressLint("RestrictedApi")
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // From checkout, root insets are applied. Otherwise only bottom insets are applied.
        // Because of this, useDefaultSystemInsets returns false.
        if (navArgs.openFromCheckout){
            binding.root.applyRootWindowInsets()
        } else {
            binding.root.applyBottomWindowInsets()
        }

        addOnBackPressedCallback {
            // Clears the selected method before leaving, so the activity-scoped view model does
            // not keep it.
            viewModel.selectedItemType.value = null
            findNavController().navigateUp()
        }

        binding.mapView.apply {
            // With a null map, the logo, tap listener and night mode are all skipped, and only a
            // log line is written.
            if (map == null) {
                CrashReporter.log("map is null")
            } else {
                val alignment = Alignment(
                    HorizontalAlignment.RIGHT,
                    VerticalAlignment.TOP
                )
                map.logo.setAlignment(alignment)
                // Moves the map logo to the top-right with extra padding.
                map.logo.setPadding(Padding(0, 100))
                map.addInputListener(mapInputListener)
                // Follows the app's theme, not the map's own setting.
                map.isNightModeEnabled =
                    AppDelegate.isDarkThemeEnabled(context)
            }
        }

        viewModel.run {
            purchaseMethodSolutionRefreshEvent.observe(viewLifecycleOwner) {
                OrderSummaryBindLambda(this@PeldaLiaFragment, 0)(it)
            }
            mapPolygonsLiveData.observeSafe(
                viewLifecycleOwner,
                DeliveryPolygonsLambda(this@PeldaLiaFragment)
            )

            selectContextResponse.observeSafe(
                viewLifecycleOwner, PurchaseMethodSelectedLambda(this@PeldaLiaFragment)
            )

            outsideOfDeliveryEvent.observe(viewLifecycleOwner) {
                OutOfDeliveryLambda(this@PeldaLiaFragment)(it)
            }

            suggestionsLiveData.observeSafe(viewLifecycleOwner) {
                SuggestionLambda(this@PeldaLiaFragment, 0)(it)
            }

            suggestionsByQueryLiveData.observeSafe(
                viewLifecycleOwner,
                NonReplaceabilityLambda(this@PeldaLiaFragment, 1)
            )

            lkContextLiveData.observeSafe(
                viewLifecycleOwner,
                SavedAddressesObserver(
                    this@PeldaLiaFragment
                )
            )

            // EventObserver wraps the handler. Each event runs ScreenActionRunner with mode 2 on
            // this fragment.
            selectedPinAddressAndDeliveryPrice.observe(
                viewLifecycleOwner,
                EventObserver<Unit> { ScreenActionRunner(2, this@PeldaLiaFragment)() }
            )

            selectedItemType.observeSafe(
                viewLifecycleOwner,
                PeldaLiaFragmentSetupObservers9(this@PeldaLiaFragment)
            )

            showWarningEvent.observeSafe(
                viewLifecycleOwner,
                PeldaLiaFragmentSetupObservers10(this@PeldaLiaFragment)
            )

            moveCamera.observe(viewLifecycleOwner) {
                MapZoomObserver(this@PeldaLiaFragment)(it)
            }

            // Cancelling the change warning puts back the last applied method.
            cancelSelectOfflineMethod.observe(viewLifecycleOwner) {
                SyncSelectedItemTypeObserver(this@PeldaLiaFragment)(it)
            }

            onNavigateMeClicked.observe(viewLifecycleOwner) {
                PeldaLiaMultiHandler(this@PeldaLiaFragment, 0)(it)
            }

            onPermissionsGranted.observeSafe(
                viewLifecycleOwner,
                PeldaLiaEventHandler(this@PeldaLiaFragment, 0)
            )
            onPermissionsDenied.observeSafe(
                viewLifecycleOwner,
                LocationDeniedHandler(this@PeldaLiaFragment)
            )

            // The callback runs first, then the markers are redrawn from the new list.
            hypermarketsPoints.observeSafe(viewLifecycleOwner) {
                PeldaLiaCallback(this@PeldaLiaFragment, 0)(it)
                setupHypermarketMarkers(it.stores)
            }

            pvzPoints.observeSafe(viewLifecycleOwner) {
                // Passes false, so a new list never chooses a pick-up point by itself.
                updatePvzMarkers(it.stores, false)
            }

            hypermarketError.observeSafe(
                viewLifecycleOwner,
                AddressInputErrorLambda(this@PeldaLiaFragment)
            )

            pickUpPointError.observeSafe(
                viewLifecycleOwner,
                SecondaryInputErrorLambda(this@PeldaLiaFragment)
            )

            deliveryError.observeSafe(
                viewLifecycleOwner,
                DeliveryAddressTextLambda(this@PeldaLiaFragment)
            )

            // A store chosen on the select-store screen is applied like a chosen pick-up point.
            appViewModel.sharedSelectedStore.observeSafe(viewLifecycleOwner) { shortStore ->
                selectedHypermarket.value = shortStore.toStore().also { it.dontChange = true }
                // The store is marked dontChange = true, while the automatic selection in
                // setupHypermarketMarkers sets false. onContinueClicked(false) then applies it.
                onContinueClicked(false)
            }

            appViewModel.sharedSelectedPvz.observeSafe(
                viewLifecycleOwner,
                MultiActionLambda(this@PeldaLiaFragment, 0)
            )

            selectedHypermarket.observeSafe(
                viewLifecycleOwner,
                PeldaLiaFragmentSetupObservers23(this@PeldaLiaFragment)
            )

            selectedPvz.observeSafe(
                viewLifecycleOwner,
                PeldaLiaFragmentSetupObservers24(this@PeldaLiaFragment)
            )

            addressDetailsLiveData.observeSafe(
                viewLifecycleOwner,
                AddressDetailsHandler(this@PeldaLiaFragment)
            )
        }

        // A dismissed modal alert and its status are both routed to handlers of this fragment.
        modalAlertViewModel.run {
            onDismissDialogEvent.observe(viewLifecycleOwner, NavigateBackLambda(this@PeldaLiaFragment))
            status.observeSafe(viewLifecycleOwner, ModalAlertLambda(this@PeldaLiaFragment))
        }

        // The loading view follows the view model's pin-data loading state.
        viewModel.isPinDataLoading().observe(viewLifecycleOwner, LoadingObserver(binding.loadingView))

        viewModel.finishEvent.observe(viewLifecycleOwner) {
            MainFlowNavigationLambda(this@PeldaLiaFragment)(it)
        }

        // Only the checkout flow shows a toolbar, with a back arrow handled by
        // FragmentClickListener.
        if (navArgs.openFromCheckout) {
            binding.toolbarContainer.isVisible = true
            binding.rootToolbar.toolbar.apply {
                setNavigationIcon(
                    R.drawable.ic_arrow_back_orange
                )
                setNavigationOnClickListener(
                    FragmentClickListener(
                        this@PeldaLiaFragment,
                        0
                    )
                )
            }
        }

        binding.addressDetailsEditText.run {
            disableMaxTextLength()
            // Long addresses are cut at the start, so their end stays visible.
            setEllipsize(TextUtils.TruncateAt.START)
        }
    }

    private fun logError(throwable: Throwable) {
        CrashReporter.logException(throwable)
    }

    /**
     * Map-removal failures go to the same crash report as other errors.
     */
    private fun logMapObjectRemovalError(throwable: Throwable) {
        logError(throwable)
    }

    /**
     * Returns false because onViewCreated applies the window insets itself.
     */
    override fun useDefaultSystemInsets(): Boolean = false

    override fun obtainSnackbarErrorView(): SnackbarErrorView? {
        return snackbarErrorView
    }

    /**
     * Builds the error view on rootLayout and an ErrorHandler that takes over the
     * "non_field_errors" and "errors" keys. The base handler runs first for each error, then this
     * fragment adds its own handling.
     */
    override fun createErrorObserver(): ErrorHandler {
        val errorView = SnackbarErrorView(
            fragmentManager = childFragmentManager,
            view = binding.rootLayout,
            bottomNavViewModel = bottomNavViewModel
        )

        return object : ErrorHandler(
            appActivityViewModel = appViewModel,
            errorView = errorView,
            navParams = snackLinkNavigationParams
        ) {

            // Saves the handler's error view so obtainSnackbarErrorView can return it. The cast
            // expects the SnackbarErrorView created above.
            init {
                snackbarErrorView = this.errorView as SnackbarErrorView
            }

            override fun handleErrorCode(errorKey: String, error: NotificationModel) {
                super.handleErrorCode(errorKey, error)

                val fragmentViewModel = this@PeldaLiaFragment.viewModel
                when (errorKey) {
                    "non_field_errors" -> {
                        // A link is attached only when the error has one. A null message is shown
                        // as an empty string.
                        val linkNavigationParams = error.linkOrUrl?.let {
                            LinkNavigationParamsWithDestination(
                                it,
                                snackLinkNavigationParams
                            )
                        }
                        this.errorView.showErrorMessage(
                            error.message.orEmpty(),
                            linkNavigationParams
                        )
                    }

                    "errors" -> {
                        when (error.code) {
                            "address_outside_of_delivery" -> {
                                // The delivery price is cleared and waiting for it stops, then the
                                // event fires and the flag is set. The flag is cleared again on
                                // the next map tap.
                                fragmentViewModel.addressDetailsLiveData.value?.deliveryPrice = null
                                fragmentViewModel.waitForDeliveryPrice = false
                                fragmentViewModel.outsideOfDeliveryEvent.call()
                                fragmentViewModel.isOutsideOfDelivery.value = true
                                // The error text appears only in delivery mode and only when the
                                // request was not the RED_SQUARE_LOCATION fallback. The fallback
                                // flag is cleared afterwards, so it covers just one error.
                                if (fragmentViewModel.selectedItemType.value == SelectedReceivingMethod.DELIVERY
                                    && !fragmentViewModel.redSquareError
                                ) {
                                    fragmentViewModel.deliveryError.value =
                                        binding.root.context.getString(R.string.address_is_out_of_delivery)
                                }
                                fragmentViewModel.redSquareError = false
                            }

                            "ValidationError" -> {
                                // A validation error is shown as the set-house-number pin, not as
                                // a message.
                                setSelectHouse()
                            }

                            else -> {
                                // Any other code is shown as a message, with a link when there is
                                // one.
                                val linkNavigationParams = error.linkOrUrl?.let {
                                    LinkNavigationParamsWithDestination(
                                        it,
                                        snackLinkNavigationParams
                                    )
                                }
                                this.errorView.showErrorMessage(
                                    error.message.orEmpty(),
                                    linkNavigationParams
                                )
                            }
                        }
                    }
                }
            }

            // Only errors under these two keys reach handleErrorCode above.
            override fun keysToIntercept(): Collection<String> {
                return setOf(
                    "non_field_errors",
                    "errors"
                )
            }
        }
    }

    /**
     * Gives BaseFragment the same activity-scoped instance that this class uses.
     */
    override fun obtainViewModel(): PeldaLiaViewModel {
        return viewModel
    }
}

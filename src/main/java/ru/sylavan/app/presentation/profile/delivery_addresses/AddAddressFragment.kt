/*
 * Shows a screen for adding or editing a delivery address: an optional Address from the fragment
 * arguments goes to an activity-scoped view model, and the view model's addressLiveData fills the
 * text fields and a static map preview. Edits in the text fields are written straight into the
 * Address object already held in that live data; no new value is posted. Back, save and recognize
 * clicks go to the view model, and its addressAdded and backPressed events close the screen. Taps
 * on the map and the address field open selection screens. Errors appear in a snackbar through the
 * handler created here.
 */
package ru.sylavan.app.presentation.profile.delivery_addresses

import android.os.Build
import android.os.Bundle
import android.view.View

import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.map.CameraPosition

import androidx.core.widget.doAfterTextChanged

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel

import ru.sylavan.app.AppDelegate
import ru.sylavan.app.R
import ru.sylavan.app.databinding.FrAddAddressBinding
import ru.sylavan.app.data.model.response.NotificationModel
import ru.sylavan.app.domain.model.context.Address
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.base.LoadingObserver
import ru.sylavan.app.presentation.base.error.ErrorHandler
import ru.sylavan.app.presentation.base.error.ErrorView
import ru.sylavan.app.presentation.base.error.SnackbarErrorView
import ru.sylavan.app.presentation.base.fragment.BaseFragment
import ru.sylavan.app.presentation.navigation.ProfileNavigator

class AddAddressFragment : BaseFragment<FrAddAddressBinding>() {

    /**
     * Scoped to the activity, so the address outlives this fragment and is shared with the
     * selection screens it opens. This is why onDestroy clears it.
     */
    val viewModel: AddAddressViewModel by activityViewModel()
    /**
     * Assigned in AddAddressErrorHandler's init, which lets obtainSnackbarErrorView return it. It
     * stays null until createErrorObserver has run.
     */
    var snackbarErrorView: SnackbarErrorView? = null

    val profileNavigator: ProfileNavigator by inject()

    /**
     * Gives false when there are no arguments or the key is absent.
     */
    val isNavigateFromAddressEditing: Boolean
        get() = arguments?.getBoolean("isNavigateFromAddressEditing") ?: false

    override fun obtainViewModel(): AddAddressViewModel = viewModel

    override fun obtainSnackbarErrorView(): SnackbarErrorView? = snackbarErrorView

    /**
     * Reads binding, so it can only work once the view exists.
     */
    override fun createErrorObserver() = AddAddressErrorHandler(
        SnackbarErrorView(
            childFragmentManager, binding.root, bottomNavViewModel = bottomNavViewModel
        )
    )

    override fun createLoadingObserver() = LoadingObserver(binding.loadingView)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // From API 33 the typed getParcelable overload is used; older versions fall back to the
        // untyped one.
        val address = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("address", Address::class.java)
        } else {
            arguments?.getParcelable<Address>("address")
        }
        // Only a passed address is forwarded. Without one, the view model keeps any address it
        // already holds, such as one picked on a selection screen.
        address?.let {
            viewModel.onAddressReceived(it)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared address so the next time this screen opens it does not show the
        // previous address.
        viewModel.addressLiveData.value = null
    }

    override fun onStart() {
        super.onStart()
        // MapKit is started and stopped together with the fragment's own start and stop.
        MapKitFactory.getInstance().onStart()
    }

    override fun onStop() {
        super.onStop()
        MapKitFactory.getInstance().onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With every gesture disabled, the map is a fixed preview and taps reach the click
        // listener below.
        binding.mapView.map.apply {
            isRotateGesturesEnabled = false
            isScrollGesturesEnabled = false
            isTiltGesturesEnabled = false
            isZoomGesturesEnabled = false
            isNightModeEnabled = AppDelegate.isDarkThemeEnabled(this@AddAddressFragment.context ?: requireContext())

        }

        // When the editing flag is set, the title is always "change". Otherwise a null or empty id
        // counts as a new address.
        if (!isNavigateFromAddressEditing) {
            if (viewModel.addressLiveData.value?.id.isNullOrEmpty()) {
                binding.tvTitle.setText(R.string.new_address)
            } else {
                binding.tvTitle.setText(R.string.change_address)
            }
        } else binding.tvTitle.setText(R.string.change_address)

        binding.ivClear.setOnClickListener { binding.etAddress.text = "" }
        binding.ivBack.setOnClickListener { viewModel.onBackPressed() }
        binding.btnSave.setOnClickListener { viewModel.onSaveClick() }
        binding.mapView.setOnClickListener { profileNavigator.navigateToDeliveryProvince() }
        binding.etAddress.setOnClickListener { profileNavigator.navigateToSelectAddress() }
        binding.nextIv.setOnClickListener { viewModel.recognizeAddress() }
        // Both events close the screen through the activity's back handling.
        viewModel.addressAdded.observe(viewLifecycleOwner) { requireActivity().onBackPressed() }
        viewModel.backPressed.observe(viewLifecycleOwner) { requireActivity().onBackPressed() }
        viewModel.addressLiveData.observeSafe(viewLifecycleOwner) {
            setupAddress(it)
        }
        // The hasFocus check keeps text set by setupAddress from being written back, so only
        // typing updates the model. If the live data holds null, the edit is dropped.
        binding.etAddressName.doAfterTextChanged {
            if (binding.etAddressName.hasFocus()) viewModel.addressLiveData.value?.name = it.toString()
        }
        binding.etApartment.doAfterTextChanged {
            if (binding.etApartment.hasFocus()) viewModel.addressLiveData.value?.apartment = it.toString()
        }
        binding.etFloor.doAfterTextChanged {
            if (binding.etFloor.hasFocus()) viewModel.addressLiveData.value?.floor = it.toString()
        }
        binding.etEntrance.doAfterTextChanged {
            if (binding.etEntrance.hasFocus()) viewModel.addressLiveData.value?.porch =
                it.toString()
        }
        binding.etIntercom.doAfterTextChanged {
            if (binding.etIntercom.hasFocus()) viewModel.addressLiveData.value?.intercom = it.toString()
        }
        binding.etComment.doAfterTextChanged {
            if (binding.etComment.hasFocus()) viewModel.addressLiveData.value?.comment = it.toString()
        }
    }

    /**
     * Called on every non-null addressLiveData emission and overwrites all field text with the
     * address values.
     */
    private fun setupAddress(address: Address) {
        binding.etAddressName.setText(address.name)
        // Short line: street and house when editing, otherwise every filled-in part of the address
        binding.tvAddress.text = if (isNavigateFromAddressEditing) {
            "${address.street}, ${address.house}"
        } else {
            // Location is always appended and each non-blank part follows after a comma. For
            // example, location "Moscow", street "Lenina" and house "5" with everything else blank
            // give "Moscow, Lenina, 5".
            StringBuilder().apply {
                this.append(address.location)
                if (address.street.isNotBlank()) {
                    this.append(", ${address.street}")
                }
                if (address.house.isNotBlank()) {
                    this.append(", ${address.house}")
                }
                if (address.building.isNotBlank()) {
                    this.append(", ${address.building}")
                }
                if (address.apartment.isNotBlank()) {
                    this.append(", ${address.apartment}")
                }
                if (address.floor.isNotBlank()) {
                    this.append(", ${address.floor}")
                }
                if (address.porch.isNotBlank()) {
                    this.append(", ${address.porch}")
                }
                if (address.comment.isNotBlank()) {
                    this.append(", ${address.comment}")
                }
                if (address.intercom.isNotBlank()) {
                    this.append(", ${address.intercom}")
                }
            }.toString()
        }
        binding.tvAddressInfo.text = address.fullAddress
        binding.etApartment.setText(address.apartment)
        binding.etEntrance.setText(address.porch)
        binding.etFloor.setText(address.floor)
        binding.etIntercom.setText(address.intercom)
        binding.etComment.setText(address.comment)
        // Centers the camera on the address coordinates with zoom 15 and zero azimuth and tilt.
        binding.mapView.map.move(
            CameraPosition(Point(address.latitude, address.longitude), 15f, 0f, 0f)
        )
    }

    /**
     * The init casts the error view to SnackbarErrorView and stores it in the fragment's field.
     * Passing any other ErrorView type throws.
     */
    inner class AddAddressErrorHandler(
        errorView: ErrorView,
    ) : ErrorHandler(appViewModel, errorView, navParams = snackLinkNavigationParams) {
        init {
            snackbarErrorView = errorView as SnackbarErrorView
        }

        /**
         * Error responses under these two keys are routed to handleErrorCode.
         */
        override fun keysToIntercept(): Collection<String> =
            listOf("errors", "non_field_errors")

        override fun handleErrorCode(errorKey: String, error: NotificationModel) {
            super.handleErrorCode(errorKey, error)
            // After the base handling, the message is shown in the snackbar; a null message
            // becomes an empty string.
            errorView.showErrorMessage(error.message.orEmpty(), null)
        }
    }

}

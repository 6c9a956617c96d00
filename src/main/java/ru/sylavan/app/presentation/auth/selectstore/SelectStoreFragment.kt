/*
 * Shows a list of stores or, when the navigation args set isForPvz, pickup points, and lets the
 * user pick one. SelectStoreViewModel loads the list and holds the choice; the fragment forwards
 * each selected store to the activity-scoped AuthFlowViewModel and to appViewModel. Loading starts
 * twice: at once in onViewCreated with the current permission state, and again when the location
 * permission request launched in onCreate returns. Tapping a row either applies it and closes the
 * screen, or first asks for confirmation in JallaRenBottomSheetDS when a store or pickup point is
 * already set.
 */
package ru.sylavan.app.presentation.auth.selectstore

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import location.LocationProvider
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sylavan.app.R
import ru.sylavan.app.databinding.FrSelectStoreBinding
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.extension.addOnBackPressedCallback
import ru.sylavan.app.extension.android.content.hasSelfPermissions
import ru.sylavan.app.extension.androidx.fragment.app.registerForMultiplePermissionsResult
import ru.sylavan.app.extension.androidx.lifecycle.EventObserver
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.auth.AuthFlowViewModel
import ru.sylavan.app.presentation.auth.selectstore.adapter.ShortStoreAdapter
import ru.sylavan.app.presentation.base.LoadingObserver
import ru.sylavan.app.presentation.base.fragment.BaseFragment
import ru.sylavan.app.presentation.peldalia.PeldaLiaViewModel
import ru.sylavan.app.presentation.peldalia.jallaren.ChangingContext
import ru.sylavan.app.presentation.peldalia.jallaren.ds.JallaRenBottomSheetDS
import ru.sylavan.app.presentation.model.ShortStoreItem
import ru.sylavan.app.presentation.navigation.AppNavigator

/**
 * Row-tap callback handed to ShortStoreAdapter.
 */
typealias OnStoreClick = (ShortStoreItem) -> Unit

class SelectStoreFragment: BaseFragment<FrSelectStoreBinding>() {
    /**
     * Activity-scoped, so other screens of the auth flow see the same instance and the store
     * chosen here.
     */
    private val flowViewModel by activityViewModel<AuthFlowViewModel>()
    private val locationProvider by inject<LocationProvider>()
    /**
     * The parameter lambda runs on first access, which is in onCreate, after every property below
     * is set. fromSelectFlow is fixed at true, so the initial id comes from
     * navArgs.selectedStoreId.
     */
    internal val storeViewModel by viewModel<SelectStoreViewModel> {
        parametersOf(
            appViewModel,
            true,
            if (fromSelectFlow) {
                navArgs.selectedStoreId
            } else {
                selectedStoreId
            },
        )
    }

    override fun obtainViewModel(): SelectStoreViewModel = storeViewModel

    private val navArgs by navArgs<SelectStoreFragmentArgs>()
    /**
     * False until onCreate copies navArgs.isForPvz; the click handler, back handler and setupView
     * read it.
     */
    private var forPvz = false

    private val selectedStoreId: String? = null

    private val peldaLiaViewModel by activityViewModel<PeldaLiaViewModel>(parameters = {
        parametersOf(appViewModel, bottomNavViewModel)
    })

    private val navigator by inject<AppNavigator>()

    /**
     * Lazy, so it is built on first use in setupRecycler. An eager initializer would run before
     * onStoreClick, declared below, is set.
     */
    private val adapter by lazy { ShortStoreAdapter(onStoreClick) }
    private val fromSelectFlow = true
    /**
     * Picks one of two branches from forPvz. In each, a null id in the view model's cached context
     * snapshot means nothing was chosen yet, so the tapped item is applied directly. Otherwise the
     * confirmation sheet is shown, unless the screen was opened for a result.
     */
    private val onStoreClick: OnStoreClick = {
        if (!forPvz) {
            val selectedStoreId = storeViewModel.cachedContextSnapshot?.storeId
            if (selectedStoreId == null) {
                it.fromSelectPurchaseMethod = true
                // The observer set up in onCreate copies this value into both shared view models
                // before the pop takes effect.
                storeViewModel.selectedStore.postValue(it)
                findNavController().popBackStack()
            } else {
                // If reading isForResult throws, the catch shows the same confirmation sheet,
                // using the alternative callback classes.
                try {
                    if (!navArgs.isForResult) {
                        // Confirming applies the tapped store and closes the screen; the cancel
                        // button's event is tracked, and closing the sheet re-tracks the screen.
                        JallaRenBottomSheetDS.show(
                            childFragmentManager,
                            ChangingContext.FROM_OFFLINE_TO_OFFLINE,
                            false,
                            SelectStoreDismissLambda(it, this),
                            TrackChangeMethodLambda(this),
                            onBSClosed = ManualScreenOpenLambda(this),
                        )
                    } else {
                        // Opened for a result: the new store replaces the old one without
                        // confirmation.
                        it.fromSelectPurchaseMethod = true
                        storeViewModel.selectedStore.postValue(it)
                        findNavController().popBackStack()
                    }
                } catch (e: Exception) {
                    JallaRenBottomSheetDS.show(
                        childFragmentManager,
                        ChangingContext.FROM_OFFLINE_TO_OFFLINE,
                        false,
                        SelectStoreDismissAltLambda(it, this),
                        TrackChangeMethodAltLambda(this),
                        onBSClosed = ManualScreenOpenAltLambda(this),
                    )
                }
            }
        } else {
            // Pickup points go through onSelectPvz instead of selectedStore, and no pop happens
            // here. The screen closes when the view model raises pvzHasBeenSelected.
            val selectedPvzId = storeViewModel.cachedContextSnapshot?.pvzId
            if (selectedPvzId == null) {
                it.fromSelectPurchaseMethod = true
                storeViewModel.onSelectPvz(it)
            } else {
                try {
                    if (!navArgs.isForResult) {
                        JallaRenBottomSheetDS.show(
                            childFragmentManager,
                            ChangingContext.FROM_PICK_UP_TO_PICK_UP,
                            false,
                            SelectPvzLambda(it, this),
                            TrackChangeMethodThirdLambda(this),
                            onBSClosed = ManualScreenOpenThirdLambda(this),
                        )
                    } else {
                        it.fromSelectPurchaseMethod = true
                        storeViewModel.onSelectPvz(it)
                    }
                } catch (e: Exception) {
                    // Unlike the store branch, the fallback uses the same callbacks as the normal
                    // path.
                    JallaRenBottomSheetDS.show(
                        childFragmentManager,
                        ChangingContext.FROM_PICK_UP_TO_PICK_UP,
                        false,
                        SelectPvzLambda(it, this),
                        TrackChangeMethodThirdLambda(this),
                        onBSClosed = ManualScreenOpenThirdLambda(this),
                    )
                }
            }
        }
    }

    /**
     * Runs only when every requested location permission is granted.
     */
    private fun fetchStoresWithLocation() {
        storeViewModel.fetchStoresWithLocationCheck(true)
    }

    /**
     * Launcher that launches the location settings
     */
    private val locationSettingsLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
        // Refetches with whatever permission state holds after the settings screen returns,
        // whatever its result code.
        storeViewModel.fetchStores(haveAccessToLocation())
    }

    // View models of this fragment are created without default creation extras
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * Reads navArgs directly rather than forPvz, so the value is right even before onCreate runs.
     */
    override val screenId: EcomScreen
        get() = if (navArgs.isForPvz) {
            EcomScreen.CHOICE_PURCHASE_MODAL_PICKUP_POINTS
        } else {
            EcomScreen.CHOICE_PURCHASE_MODAL_HYPERMARKET
        }


    /**
     * Registered as a property initializer, so registration happens before the fragment is
     * created, as the Activity Result API requires.
     */
    private val locationPermissionsLauncher = registerForMultiplePermissionsResult(
        arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
        ),
        onAllPermissionsGranted = ::fetchStoresWithLocation,
        onPermissionDenied = ::onLocationPermissionDenied,
        onNeverAskAgain = ::onLocationPermissionNeverAsk,
    )

    /**
     * Used by every refetch in this class.
     */
    internal fun haveAccessToLocation() = requireContext().hasSelfPermissions(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
    )

    /**
     * Denial and never-ask-again are handled alike: stores are fetched with the location check
     * flag set to false.
     */
    private fun onLocationPermissionDenied() {
        storeViewModel.fetchStoresWithLocationCheck(false)
    }

    private fun onLocationPermissionNeverAsk() {
        storeViewModel.fetchStoresWithLocationCheck(false)
    }

    /**
     * forPvz must be copied here, before the view exists and before any tap reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        forPvz = navArgs.isForPvz
        storeViewModel.isForPvz = forPvz
        // Runs on every onCreate, including recreation, so the permission result triggers a fresh
        // fetch each time.
        locationPermissionsLauncher.launch()
        // Bound to the fragment's lifecycle, not the view's, so forwarding keeps working while the
        // view is destroyed.
        storeViewModel.selectedStore.observeSafe(this) { store ->
            flowViewModel.sharedSelectedStore.postValue(store)
            appViewModel.sharedSelectedStore.postValue(store)
        }
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Before leaving a pickup-point screen via back, appViewModel is told that store selection
        // was skipped.
        addOnBackPressedCallback {
            if (forPvz) {
                appViewModel.callSkipStoreSelectionSignal()
            }
            findNavController().popBackStack()
        }


        setupRecycler()

        // The error action retries the fetch with the current permission state; errors are shown
        // full screen while no store is listed.
        setupDualErrorHandling(
            binding.infoView,
            binding.recycler,
            { storeViewModel.fetchStores(haveAccessToLocation()) },
            { storeViewModel.storeItems.value.isNullOrEmpty() },
        )

        // Each emission replaces the adapter's whole data set.
        storeViewModel.storeItems.observeSafe(viewLifecycleOwner) {
            adapter.setData(it)
        }

        storeViewModel.redirectToSettingsEvent.observe(viewLifecycleOwner) {
            // The trailing lambda passed to the provider also refetches with the current
            // permission state.
            locationProvider.requestLocationSettings(locationSettingsLauncher) {
                storeViewModel.fetchStores(haveAccessToLocation())
            }
        }

        storeViewModel.pvzHasBeenSelected.observe(viewLifecycleOwner, EventObserver {
            findNavController().popBackStack()
        })

        // This fetch does not wait for the permission result from onCreate; that result triggers
        // its own fetch later.
        storeViewModel.fetchStores(haveAccessToLocation())
        setupView()
    }

    fun setupRecycler() {
        binding.recycler.adapter = adapter
        binding.recycler.layoutManager = LinearLayoutManager(context)
    }

    override fun createLoadingObserver(): LoadingObserver {
        return LoadingObserver(binding.loadingView)
    }

    /**
     * The title changes only for pickup points; otherwise the layout's own title stays.
     */
    fun setupView() {
        binding.closeButton.setOnClickListener {
            findNavController().popBackStack()
        }
        if (forPvz) {
            binding.titleTextView.setText(R.string.pick_up_points)
        }
    }
}

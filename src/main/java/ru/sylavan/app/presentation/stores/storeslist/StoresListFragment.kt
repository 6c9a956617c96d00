/*
 * Shows the store list in a recycler whose rows StoresListController builds from view model data,
 * a spacer and an optional geolocation alert. While the view model's isLocationPermissionAsked
 * flag is false, onStart asks for coarse and fine location. The result sets whether the alert is
 * shown and whether stores are requested with location. LiveData from the view model drives the
 * rows, the swipe-refresh spinner and a fullscreen loading overlay that disables the toolbar's
 * children. The error retry reads that disabled state to choose between leaving the screen and
 * requesting stores again.
 */
package ru.sylavan.app.presentation.stores.storeslist

import android.Manifest
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.navigation.fragment.findNavController
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sylavan.app.R
import ru.sylavan.app.databinding.FrStandardListBinding
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.ShortStore
import ru.sylavan.app.extension.android.content.hasSelfPermissions
import ru.sylavan.app.extension.android.content.openPermissionsSettings
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.extension.androidx.fragment.app.registerForMultiplePermissionsResult
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.base.dialog.MessageDialog
import ru.sylavan.app.presentation.base.fragment.BaseRecyclerFragment
import ru.sylavan.app.presentation.base.list.DividerDecorator
import ru.sylavan.app.presentation.model.ActionsAlertItem
import ru.sylavan.app.presentation.model.SpaceItem
import ru.sylavan.app.presentation.navigation.StoresNavigator
import ru.sylavan.app.presentation.stores.storeslist.adapter.StoresListAdapter
import ru.sylavan.app.presentation.stores.storeslist.adapter.StoresListController

class StoresListFragment : BaseRecyclerFragment<FrStandardListBinding>() {

    /**
     * The view model is built with appViewModel as its Koin parameter.
     */
    val viewModel by viewModel<StoresListViewModel> { parametersOf(appViewModel) }
    private val navigator: StoresNavigator by inject()

    /**
     * The store id is passed as a string, with EcomScreen.HYPERMARKETS as the screen argument.
     */
    private val onStoreClick = { store: ShortStore ->
        navigator.navigateToStoreDetailed(findNavController(), store.id.toString(), EcomScreen.HYPERMARKETS)
    }
    /**
     * Action button of the geolocation alert. Here the alert is switched on only after "never ask
     * again", so the dialog offers the system settings instead of launching the permission prompt.
     */
    private val onAllowLocationClick = {
        with(viewModel) {
            trackLocationAllow()
            showLocationPermissionRationale()
        }
    }
    /**
     * Only hides the alert and rebuilds the rows; stores are not requested again.
     */
    private val onLaterLocationClick = {
        viewModel.trackLocationLater()
        controller.showLocationAlert = false
        controller.buildList()
    }

    /**
     * Both are assigned in onCreate, and the click lambdas above reach controller only when
     * called.
     */
    lateinit var controller: StoresListController
    lateinit var adapter: StoresListAdapter

    /**
     * Registered as a property initializer, during construction. Granting all permissions loads
     * stores with location, and the other two outcomes load them without.
     */
    private val permissionLauncher = registerForMultiplePermissionsResult(
        arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
        onAllPermissionsGranted = ::requestStoresWithLocation,
        onPermissionDenied = ::onLocationPermissionDenied,
        onNeverAskAgain = ::onLocationPermissionNeverAsk
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.trackStoresOpen()
        adapter = StoresListAdapter(
            storeClickListener = onStoreClick,
            actionClickListener = onAllowLocationClick,
            dismissClickListener = onLaterLocationClick
        )
        // The spacer and alert items are built here from resources; whether the alert is shown is
        // set later by the permission callbacks.
        controller = StoresListController(adapter).apply {
            spaceItem = SpaceItem(
                heightPixels = resources.getDimensionPixelSize(R.dimen.margin_medium),
                backgroundColorRes = R.color.ultralight_grey
            )
            geolocationAlert = ActionsAlertItem(
                message = getString(R.string.geolocation_access_message),
                actionButtonTitle = getString(R.string.allow),
                dismissButtonTitle = getString(R.string.not_now)
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // The location permission is requested only once
        if (!viewModel.isLocationPermissionAsked) {
            // The flag is set before launching, so a later onStart does not prompt again, for
            // example after returning from the settings screen.
            viewModel.isLocationPermissionAsked = true
            permissionLauncher.launch()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.standardListToolbar.toolbarTitle.setText(R.string.stores)
        binding.standardListToolbar.toolbar.apply {
            setNavigationIcon(R.drawable.ic_arrow_back_orange)
            setNavigationOnClickListener { findNavController().navigateUp() }
        }

        // A null list clears the controller's items without calling buildList. isFullscreenHanding
        // below also treats null as "nothing loaded yet".
        viewModel.storeItems.observeSafe(viewLifecycleOwner) { items ->
            if (items == null) {
                controller.storeItems = emptyList()
            } else {
                controller.apply { storeItems = items; buildList() }
            }
        }
        viewModel.loading.observeSafe(viewLifecycleOwner) { loading ->
            binding.mainRecycler.swipeRefresh.isRefreshing = loading
        }
        viewModel.fullscreenLoading.observeSafe(viewLifecycleOwner) { loading ->
            binding.standardListToolbar.root.setDisabledChildren(loading, excluding = binding.standardListToolbar.root)
            setVisible(containerLoading, loading)
        }
        // On retry, a toolbar that is still disabled means the error came during fullscreen
        // loading, so the screen is left. Otherwise stores are requested again with the current
        // permission state.
        setupDualErrorHandling(
            infoView = binding.infoView,
            viewForSnack = binding.mainRecycler.recycler,
            buttonClickListener = {
                viewModel.hideError()
                if (binding.standardListToolbar.root.isDisabled()) {
                    findNavController().popBackStack()
                } else {
                    viewModel.requestStores(haveLocationPermission = hasLocationPermission())
                }
            },
            isFullscreenHanding = { viewModel.storeItems.value == null }
        )
    }

    override fun setupRecycler(view: View, savedInstanceState: Bundle?) {
        super.setupRecycler(view, savedInstanceState)
        binding.mainRecycler.recycler.addItemDecoration(DividerDecorator(context = requireContext()))
        binding.mainRecycler.swipeRefresh.apply {
            // Read only once, at setup: pull-to-refresh is available only if stores had already
            // loaded by then.
            isEnabled = viewModel.storeItems.value != null
            setOnRefreshListener {
                viewModel.requestStores(haveLocationPermission = hasLocationPermission())
            }
        }
    }

    override fun obtainViewModel(): StoresListViewModel = viewModel
    override fun createAdapter(): StoresListAdapter = adapter

    /**
     * True only when both location permissions are granted.
     */
    fun hasLocationPermission() = requireContext().hasSelfPermissions(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    private fun requestStoresWithLocation() {
        controller.showLocationAlert = false
        controller.buildList()
        viewModel.requestStores(haveLocationPermission = true)
    }

    private fun onLocationPermissionDenied() {
        controller.showLocationAlert = false
        controller.buildList()
        viewModel.requestStores(haveLocationPermission = false)
    }

    private fun onLocationPermissionNeverAsk() {
        // Only this outcome shows the alert, since the system prompt can no longer appear and the
        // user must go to settings.
        controller.showLocationAlert = true
        controller.buildList()
        viewModel.requestStores(haveLocationPermission = false)
    }

    private fun showLocationPermissionRationale() {
        MessageDialog.show(
            childFragmentManager,
            MessageDialog.Params(
                title = null,
                message = getString(R.string.location_permission_rationale),
                primary = getString(R.string.settings),
                secondary = getString(R.string.btn_cancel),
                primaryButtonCallback = { requireContext().openPermissionsSettings() },
                cancelable = true
            )
        )
    }

    /**
     * The overlay shown by the fullscreenLoading observer.
     */
    private val containerLoading: View get() = binding.loadingView

    private fun setVisible(view: View, visible: Boolean) = view.visibleOrGone(visible)

    /**
     * Enables or disables every view under this one except [excluding]; isDisabled tells whether
     * they are disabled.
     */
    private fun View.setDisabledChildren(disabled: Boolean, excluding: View) {
        // Identity check: only the excluding view keeps its state. Each child is visited
        // recursively. Example: a root holding a title and a toolbar, called with disabled = true
        // and excluding = root, leaves the root enabled and disables the title, the toolbar and
        // all their descendants.
        if (this !== excluding) isEnabled = !disabled
        (this as? ViewGroup)?.children?.forEach { it.setDisabledChildren(disabled, excluding) }
    }

    /**
     * For a ViewGroup this checks only its direct children and ignores its own flag: with one
     * disabled child it returns true. A plain view returns the inverse of its own isEnabled.
     */
    private fun View.isDisabled(): Boolean = (this as? ViewGroup)?.children?.any { !it.isEnabled } ?: !isEnabled
}

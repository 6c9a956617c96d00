/*
 * Shows the tenants of one store, taken from the parent fragment's shared StoresFlowViewModel
 * rather than loaded here. The adapter and controller are built in onCreate, handed to the base
 * class through createAdapter, and filled in onViewCreated. Tapping a row logs analytics through
 * CalriVexViewModel, then navigates with the storeId from the navigation arguments. Errors arrive
 * two ways: the base class's dual handler, whose snackbar view is kept in errorView, and the view
 * model's fullscreenErrorEvent, drawn into the info view.
 */
package ru.sylavan.app.presentation.stores.calrivex

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sylavan.app.R
import ru.sylavan.app.databinding.FrStandardListBinding
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.stores.TenantDomain
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.base.LoadingObserver
import ru.sylavan.app.presentation.base.error.ErrorHandler
import ru.sylavan.app.presentation.base.error.FullScreenErrorView
import ru.sylavan.app.presentation.base.error.SnackbarErrorView
import ru.sylavan.app.presentation.base.fragment.BaseRecyclerFragment
import ru.sylavan.app.presentation.base.list.DividerDecorator
import ru.sylavan.app.presentation.model.ErrorEvent
import ru.sylavan.app.presentation.navigation.StoresNavigator
import ru.sylavan.app.presentation.stores.StoresFlowViewModel
import ru.sylavan.app.presentation.stores.calrivex.adapter.CalriVexAdapter
import ru.sylavan.app.presentation.stores.calrivex.adapter.CalriVexController

/**
 * Экран Галерея бутиков в магазине
 */
class CalriVexFragment : BaseRecyclerFragment<FrStandardListBinding>() {

    private val safeArgs: CalriVexFragmentArgs by navArgs()

    /**
     * Resolved lazily from the parent fragment, so this fragment must sit inside one that provides
     * StoresFlowViewModel; requireParentFragment throws otherwise.
     */
    private val flowViewModel: StoresFlowViewModel by lazy { requireParentFragment().getViewModel<StoresFlowViewModel>() }

    private val viewModel: CalriVexViewModel by viewModel()

    private val navigator: StoresNavigator by inject()

    lateinit var adapter: CalriVexAdapter

    lateinit var controller: CalriVexController

    private var errorView: SnackbarErrorView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // onTenantClick is initialized at construction, so it is already set here although
        // declared further down.
        adapter = CalriVexAdapter(onTenantClick)
        // Built in onCreate, not onViewCreated, so one adapter and controller outlive view
        // recreation and createAdapter returns that instance.
        controller = CalriVexController(adapter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.standardListToolbar.toolbarTitle.setText(R.string.shopping_gallery)

        binding.standardListToolbar.toolbar.apply {
            setNavigationIcon(R.drawable.ic_arrow_back_orange)
            setNavigationOnClickListener { findNavController().popBackStack() }
        }

        // The controller builds rows from whatever calriVex holds at this moment.
        controller.apply { tenants = flowViewModel.calriVex; buildList() }

        viewModel.fullscreenErrorEvent.observe(viewLifecycleOwner) { errorEvent ->
            when (errorEvent) {
                ErrorEvent.NETWORK_ERROR -> showNetworkError()
                ErrorEvent.UNEXPECTED_ERROR -> showUnexpectedError()
                ErrorEvent.EMPTY_RESULT -> showEmptyResult()
                else -> showUnexpectedError()
            }
        }
    }

    override fun setupRecycler(view: View, savedInstanceState: Bundle?) {
        super.setupRecycler(view, savedInstanceState)

        binding.mainRecycler.recycler.apply {
            addItemDecoration(DividerDecorator(requireContext()))
        }

        // Swipe-to-refresh is off; the list is only filled from flowViewModel in onViewCreated.
        binding.mainRecycler.swipeRefresh.apply { isEnabled = false }
    }

    override fun obtainViewModel(): CalriVexViewModel = viewModel

    /**
     * Stays null until the factory passed to getDualErrorHandler runs, the only place errorView is
     * assigned.
     */
    override fun obtainSnackbarErrorView(): SnackbarErrorView? = errorView

    override fun createAdapter(): CalriVexAdapter {
        return adapter
    }

    override fun createErrorObserver(): ErrorHandler {
        return getDualErrorHandler {
            SnackbarErrorView(
                childFragmentManager,
                binding.mainRecycler.recycler, bottomNavViewModel = bottomNavViewModel
            ).apply { errorView = this }
        }
    }

    override fun createLoadingObserver(): LoadingObserver {
        return LoadingObserver(binding.loadingView)
    }

    /**
     * The analytics call comes before navigation and uses the tenant's id with this screen's
     * storeId.
     */
    private val onTenantClick: (TenantDomain) -> Unit = { tenant ->
        viewModel.trackTenantOpen(tenant.id, safeArgs.storeId)

        navigator.navigateToTenant(findNavController(), tenant, safeArgs.storeId, EcomScreen.TENANTS_LIST)
    }

    companion object {
        const val initialValue = 0
    }


    // The full-screen states of the list, shown in its info view.
    private val fullScreenErrorView by lazy {
        // Lazy, so it is created on the first error shown and bound to the infoView of the binding
        // at that time.
        FullScreenErrorView(childFragmentManager, binding.infoView) { manuallyTrackScreenOpen(it) }
    }

    private fun showNetworkError() = fullScreenErrorView.showNetworkError()

    private fun showUnexpectedError() = fullScreenErrorView.showUnexpectedError()

    /**
     * The empty state shows the info view directly instead of going through fullScreenErrorView.
     */
    private fun showEmptyResult() = binding.infoView.show(true)
}

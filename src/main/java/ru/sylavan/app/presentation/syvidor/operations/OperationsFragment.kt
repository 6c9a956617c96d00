/*
 * Shows the user's operation history as a paged list with a row of category filter chips above it.
 * The view model's LiveData streams drive the screen: operation lists and page-progress flags go
 * to OperationsController, which rebuilds the adapter's items with buildList. Loading, fullscreen
 * error and empty events switch between the list, the loader and the info view. Filters applied
 * through appViewModel mark the matching chip as selected and request filtered operations. The
 * list is requested again on pull-to-refresh, on error retry, and when the screen comes back after
 * 30 or more minutes.
 */
package ru.sylavan.app.presentation.syvidor.operations

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import java.time.temporal.ChronoUnit
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sylavan.app.R
import ru.sylavan.app.databinding.FrOperationsListBinding
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.AppliedFilterData
import ru.sylavan.app.domain.model.BaseFilterItem
import ru.sylavan.app.extension.addOnBackPressedCallback
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.adapter.delegation.BaseViewBindAdapter
import ru.sylavan.app.presentation.adapter.delegation.view.type.BaseViewType
import ru.sylavan.app.presentation.base.LoadingObserver
import ru.sylavan.app.presentation.base.error.ErrorHandler
import ru.sylavan.app.presentation.base.error.SnackbarErrorView
import ru.sylavan.app.presentation.base.fragment.BaseRecyclerFragment
import ru.sylavan.app.presentation.base.list.DividerDecorator
import ru.sylavan.app.presentation.base.list.OffsetsDecorator
import ru.sylavan.app.presentation.base.list.ScrollStateHolder
import ru.sylavan.app.presentation.extensions.getPixelFromDp
import ru.sylavan.app.presentation.model.ErrorEventWithWAF
import ru.sylavan.app.presentation.model.SimpleTextItem
import ru.sylavan.app.presentation.model.trackFullscreenError
import ru.sylavan.app.presentation.navigation.MoreNavigator
import ru.sylavan.app.presentation.syvidor.filter.OperationCategoryEnum
import ru.sylavan.app.presentation.syvidor.operations.adapter.OperationsAdapter
import ru.sylavan.app.presentation.syvidor.operations.adapter.OperationsController
import ru.sylavan.app.util.CurrentDateProvider
import ru.sylavan.app.util.applyRootWindowInsets
import ru.sylavan.app.util.applyTopWindowInsets

/**
 * Фрагмент истории операций.
 * */
class OperationsFragment : BaseRecyclerFragment<FrOperationsListBinding>() {

    /**
     * Koin passes appViewModel to the view model as a construction parameter.
     */
    internal val viewModel: OperationsViewModel by viewModel {
        parametersOf(appViewModel)
    }
    private val args by navArgs<OperationsFragmentArgs>()
    private val navigator by inject<MoreNavigator>()
    private val currentDateProvider by inject<CurrentDateProvider>()

    /**
     * Receives an order id from the adapter and opens the online order details. The current
     * screenId is passed as the source screen.
     */
    private val onlineOrderClick: (String) -> Unit = { orderId ->
        navigator.navigateFromMoreToOnlineOrderDetailInfo(findNavController(), orderId, screenId)
    }

    private val offlineOrderClick: (String) -> Unit = { orderId ->
        navigator.navigateFromMoreToOfflineOrderDetailInfo(
            findNavController(),
            orderId,
            screenId
        )
    }

    /**
     * Forwards the string the adapter supplies to onShowMore, so the view model can request the
     * next page.
     */
    private val showMoreClick: (String) -> Unit = { lastOperationDate ->
        viewModel.onShowMore(lastOperationDate)
    }

    private lateinit var adapter: OperationsAdapter
    /**
     * Holds the current operations and the progress and load-more flags, and rebuilds the
     * adapter's item list from them on buildList.
     */
    internal lateinit var controller: OperationsController

    /**
     * Stays null until createErrorObserver runs. obtainSnackbarErrorView returns whatever this
     * field holds at that moment.
     */
    private var snackbarErrorView: SnackbarErrorView? = null

    /**
     * The view model is built without the fragment's default creation extras, and its input comes
     * through the parametersOf call above.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * Builds the snackbar on the recycler and stores it in snackbarErrorView, so
     * obtainSnackbarErrorView hands out the same instance. The !! reads the field assigned just
     * above.
     */
    override fun createErrorObserver(): ErrorHandler? {
        snackbarErrorView = SnackbarErrorView(
            childFragmentManager,
            binding.mainRecyclerBinding.recycler,
            bottomNavViewModel = bottomNavViewModel
        )
        return ErrorHandler(
            appViewModel,
            errorView = snackbarErrorView!!,
            navParams = snackLinkNavigationParams
        )
    }

    override fun obtainSnackbarErrorView() = snackbarErrorView

    override fun onBindUi() {
        super.onBindUi()
        binding.apply {
            backButton.setOnClickListener { findNavController().popBackStack() }
            // The filter sheet opens only once operationHistory holds filterData. Before that, a
            // tap does nothing.
            filtersImageView.setOnClickListener {
                viewModel.operationHistory.value?.filterData?.let { appNavigator.navigateToOperationsFilterBottomSheetFragment(it, screenId) }
            }
        }
    }

    /**
     * Returns the adapter built in onCreate. Because adapter is lateinit, this must not be called
     * before onCreate.
     */
    override fun createAdapter(): OperationsAdapter {
        return adapter
    }

    /**
     * The adapter and controller are created here, before any view exists, so they survive view
     * recreation. The observers in onViewCreated use them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScrollStateHolder(savedInstanceState)
        adapter = OperationsAdapter(onlineOrderClick, offlineOrderClick, showMoreClick)
        controller = OperationsController(adapter)
        controller.noMoreOperationsItem =
            SimpleTextItem(getString(R.string.no_more_operations))
    }

    override fun obtainViewModel() = viewModel

    override val screenId: EcomScreen
        get() = EcomScreen.ORDERS_LIST

    override fun onResume() {
        super.onResume()
        appViewModel.updateTabBarCounters()
    }

    override fun onStart() {
        super.onStart()
        // lastFetchTimestamp is set only in onStop, so the first start does nothing.
        // ChronoUnit.MINUTES counts whole minutes: stopped at 10:00:00 and restarted at 10:29:59
        // gives 29, so there is no reload. Restarted at 10:30:00 gives 30, so the last query is
        // restarted.
        viewModel.lastFetchTimestamp?.also { timeStamp ->
            if (ChronoUnit.MINUTES.between(timeStamp, currentDateProvider.localDateTime()) >= 30)
                viewModel.restartLastQuery()
        }
    }

    override fun onStop() {
        super.onStop()
        // Records when the screen left view, so onStart can measure the time away.
        viewModel.lastFetchTimestamp = currentDateProvider.localDateTime()
    }

    private fun handleLoading(isLoading: Boolean) {
        // A pull to refresh ends with the load it started.
        if (!isLoading) binding.mainRecyclerBinding.swipeRefresh.isRefreshing = false
        LoadingObserver(binding.loadingView).onChanged(isLoading)
    }

    /**
     * Insets are applied by hand in onViewCreated instead.
     */
    override fun useDefaultSystemInsets(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Insets are applied only on the first launch. With the bottom navigation visible only the
        // top inset is applied; otherwise the root insets are.
        if (isFirstLaunch) {
            binding.apply {
                if (isBottomNavigationViewIsVisible) {
                    root.applyTopWindowInsets()
                } else {
                    root.applyRootWindowInsets()
                }
            }
        }
        // The system back press pops the back stack, the same as the toolbar back button.
        addOnBackPressedCallback {
            findNavController().popBackStack()
        }
        viewModel.apply {
            operationHistory.observeSafe(viewLifecycleOwner) { operationList ->
                // по умолчанию, если данных нет, не делаем ничего;
                // Если же данные по заявкам присутствуют, значит, нужно их добавить/обновить
                // (the category chips read them from operationHistory)
                operationList?.also { binding.filterRecyclerView.adapter?.notifyDataSetChanged() }
            }
            // The filter icon and its applied-indicator dot are each shown or hidden
            // independently, from the two flags of the state.
            filterBtnState.observe(viewLifecycleOwner) {
                binding.filtersImageView.visibleOrGone(it.isVisible)
                binding.filterAppliedIndicator.visibleOrGone(it.isApplied)
            }
            // A new list replaces the controller's operations and clears the page loader before
            // the rebuild.
            operationsEvent.observeSafe(viewLifecycleOwner) { operations ->
                controller.operations = operations
                controller.isNeedShowProgress = false
                controller.buildList()
            }
            loading.observeSafe(viewLifecycleOwner, ::handleLoading)
            // Uses plain observe, so a null value reaches showFullscreenError and hides the info
            // view.
            fullscreenErrorEvent.observe(viewLifecycleOwner) {
                showFullscreenError(it)
            }
            fullscreenEmptyViewEvent.observeSafe(viewLifecycleOwner) {
                showFullscreenEmpty(it)
            }
            filteredEmptyViewEvent.observeSafe(viewLifecycleOwner) { }

            // A page in progress shows the loader item at the end of the list.
            newPageProgress.observeSafe(viewLifecycleOwner) {
                controller.isNeedShowProgress = it
                controller.buildList()
            }
            // есть ли что-то, что загружать можно
            isNeedLoadMore.observeSafe(viewLifecycleOwner) {
                // Only stores the flag; the list is not rebuilt until the next operations or
                // progress event.
                controller.loadMore = it
            }
        }
        // LiveData delivers the latest applied filters to each new view's observer. So
        // renderAppliedFilters also runs after view recreation, not only when the filters change.
        appViewModel.appliedOperationFiltersLiveData.observeSafe(viewLifecycleOwner) { filtersData ->
            renderAppliedFilters(filtersData)
        }
    }

    override fun setupRecycler(view: View, savedInstanceState: Bundle?) {
        super.setupRecycler(view, savedInstanceState)
        val mainRecyclerBinding = binding.mainRecyclerBinding
        mainRecyclerBinding.recycler.addItemDecoration(DividerDecorator(requireContext(), 1, 1))
        // Pull-to-refresh repeats the last query. handleLoading stops the spinner once loading
        // turns false.
        mainRecyclerBinding.swipeRefresh.setOnRefreshListener {
            viewModel.restartLastQuery()
        }

        // The chip adapter keeps no copy of its items. It reads operationHistory's current value
        // on every bind, so each change to that data or to chip selection needs
        // notifyDataSetChanged. The operationHistory observer and renderAppliedFilters both call
        // it. With no filterData the count is 0 and no chips are shown.
        val filterAdapter = BaseViewBindAdapter().apply {
            register(BaseViewType.FILTER)
            dataSource = object : BaseViewBindAdapter.AdapterDataSource {
                override fun getItemByPosition(position: Int): Any =
                    viewModel.operationHistory.value?.filterData?.operationCategory?.get(position) ?: 0

                override fun getItemCount(): Int =
                    viewModel.operationHistory.value?.filterData?.operationCategory?.size ?: 0
            }
            interactionListener = object : BaseViewBindAdapter.AdapterInteractionListener {
                override fun onItemClick(boundItem: Any) {
                    with(viewModel) {
                        // Bound items are cast to BaseFilterItem. The callback puts the controller
                        // into its filtered-loading state.
                        onCategoryClicked(boundItem as BaseFilterItem) {
                            controller.buildFilteredLoading()
                        }
                    }
                }
            }
        }
        binding.filterRecyclerView.adapter = filterAdapter
        // Adds 8dp between chips and 16dp before the first one, along the horizontal axis.
        binding.filterRecyclerView.addItemDecoration(
            OffsetsDecorator(
                offsetPixels = requireView().getPixelFromDp(8).toInt(),
                edgeStartOffsetPixels = requireView().getPixelFromDp(16).toInt(),
                isHorizontal = true
            )
        )

    }

    /**
     * Marks exactly the chips whose code equals data.categoryCode as selected and clears all
     * others. It then saves data as the view model's currentFilters.
     */
    internal fun renderAppliedFilters(data: AppliedFilterData) {
        viewModel.operationHistory.value?.filterData?.operationCategory?.forEach { item ->
            item.selected = item.code == data.categoryCode
        }
        binding.filterRecyclerView.adapter?.notifyDataSetChanged()
        viewModel.currentFilters = data
        with(controller) {
            // без фильтров возвращаем ранее загруженный список
            if (viewModel.oldOperations.isNotEmpty() && !viewModel.isFiltersApplied()) {
                operations = viewModel.oldOperations
                isNeedShowProgress = false
                buildList()
            }
            // Requests run only when the controller already holds a list. Before the first load
            // arrives, applied filters only update the chips and currentFilters.
            if (operations != null) {
                buildFilteredLoading()
                viewModel.requestOperations(data)
            }
        }
    }

    /**
     * false hides the info view and changes nothing else. true picks its texts by the applied
     * category code. Any other code, including no filter at all, gets the generic empty text and
     * the only visible button.
     */
    private fun showFullscreenEmpty(isVisible: Boolean) {
        binding.infoView.visibleOrGone(isVisible)
        if (isVisible) {
            binding.infoView.apply {
                when (appViewModel.appliedOperationFiltersLiveData.value?.categoryCode) {
                    OperationCategoryEnum.ONLINE.code -> {
                        bindTitle(R.string.empty_online_order_title)
                        bindSubtitle(R.string.empty_online_order_subtitle)
                        showButton(false)
                    }
                    OperationCategoryEnum.BUY_IN_GM.code -> {
                        bindTitle(R.string.empty_gm_order_title)
                        bindSubtitle("")
                        showButton(false)
                    }
                    OperationCategoryEnum.NO_CHECK.code -> {
                        bindTitle(R.string.favorites_empty_error_title)
                        bindSubtitle("")
                        showButton(false)
                    }
                    else -> {
                        bindTitle(R.string.empty_operation_history)
                        bindButtonText(R.string.empty_cart_go_to_catalog)
                        bindSubtitle("")
                        showButton(true)
                    }
                }
                setTitleTextStyle(Typeface.DEFAULT_BOLD)
                bindIcon(R.drawable.ic_empty_basket)
                // Whatever text was chosen, the click listener switches the bottom navigation to
                // the catalog tab.
                setOnClickListener { bottomNavViewModel.onTabClick(R.id.catalog) }
            }
        }
    }

    /**
     * A null event hides the info view. Any other event fills the info view with the texts, icon
     * and refresh button for that error.
     */
    private fun showFullscreenError(waf: ErrorEventWithWAF?) {
        binding.infoView.visibleOrGone(waf != null)
        if (waf != null) {
            val onRetry = { viewModel.restartLastQuery() }
            trackFullscreenError(waf)
            // ic_error_big is the icon unless the branch below replaces it; only the network and
            // VPN errors do.
            var iconRes = R.drawable.ic_error_big
            val titleRes: Int
            val subtitleRes: Int
            // titleRes and subtitleRes are assigned only inside the branches. So every
            // ErrorEventWithWAF constant must be listed here, or the code stops compiling.
            when (waf) {
                ErrorEventWithWAF.NETWORK_ERROR -> {
                    titleRes = R.string.error_network_title
                    subtitleRes = R.string.error_network_subtitle
                    iconRes = R.drawable.ic_network_error
                }
                ErrorEventWithWAF.UNEXPECTED_ERROR, ErrorEventWithWAF.EMPTY_RESULT -> {
                    titleRes = R.string.error_unexpected_title
                    subtitleRes = R.string.error_unexpected_subtitle_new
                }
                ErrorEventWithWAF.CF_VPN -> {
                    titleRes = R.string.error_cf_vpn_title
                    subtitleRes = R.string.error_cf_vpn_subtitle
                    iconRes = R.drawable.ic_vpn_big
                }
                ErrorEventWithWAF.WAF_INCORRECT_REQUEST -> {
                    titleRes = R.string.error_waf_incorrect_request_title
                    subtitleRes = R.string.error_waf_incorrect_request_subtitle
                }
                ErrorEventWithWAF.CF_INCORRECT_REQUEST -> {
                    titleRes = R.string.error_cf_incorrect_request_title
                    subtitleRes = R.string.error_cf_incorrect_request_subtitle
                }
            }
            binding.infoView.apply {
                bindTitle(titleRes)
                bindSubtitle(subtitleRes)
                bindButtonText(R.string.refresh)
                showButton(true)
                // Every error kind shows the refresh button, and it repeats the last query like
                // pull-to-refresh.
                setOnClickListener { onRetry() }
                bindIcon(iconRes)
            }
        }
    }

    companion object
}

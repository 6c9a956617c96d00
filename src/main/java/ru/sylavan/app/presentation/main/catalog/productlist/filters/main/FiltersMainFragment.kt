/*
 * Shows the filter screen of a product list as a recycler of range, checkbox-list and switch items
 * plus sort options, fed by the filters that FiltersMainViewModel publishes. The fragment reads a
 * Koin scope id and two flags from its arguments. In onCreate it binds the view model to the
 * ProductListBridge found in that scope, or to a fresh one, passes the flags on, and wires the
 * parent flow's shared filters state to that bridge. onViewCreated subscribes to the filters and
 * asks for them. Each delivery goes through buildFilters, which restores saved range values,
 * tracks checkbox-list items in the bridge and hands everything to FiltersController.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.filters.main

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.error.ScopeNotCreatedException
import org.koin.core.parameter.parametersOf
import ru.sylavan.app.R
import ru.sylavan.app.databinding.FrFiltersBinding
import ru.sylavan.app.domain.declension.DeclensionInteractor
import ru.sylavan.app.domain.model.Filter
import ru.sylavan.app.domain.model.FilterEvent
import ru.sylavan.app.domain.model.FilterRange
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.base.LoadingObserver
import ru.sylavan.app.presentation.base.error.ErrorHandler
import ru.sylavan.app.presentation.base.error.SnackbarErrorView
import ru.sylavan.app.presentation.base.fragment.BaseRecyclerFragment
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.delegates.BundleExtractorDelegate
import ru.sylavan.app.presentation.main.catalog.productlist.ProductListBridge
import ru.sylavan.app.presentation.main.filters.FiltersFlowFragment
import ru.sylavan.app.presentation.main.catalog.productlist.filters.FiltersFlowViewModel
import ru.sylavan.app.presentation.main.catalog.productlist.filters.main.adapter.FiltersController
import ru.sylavan.app.presentation.main.catalog.productlist.filters.main.adapter.FiltersMainAdapter
import ru.sylavan.app.presentation.main.catalog.productlist.filters.model.CheckBoxListItem
import ru.sylavan.app.presentation.main.catalog.productlist.filters.model.FilterRangeItem
import ru.sylavan.app.presentation.main.catalog.productlist.filters.model.toCheckBoxListItem
import ru.sylavan.app.presentation.main.catalog.productlist.filters.model.toCheckableFilterItem
import ru.sylavan.app.presentation.main.catalog.productlist.filters.model.toRangeItem

/**
 * Supplies BaseRecyclerFragment with the adapter, view model, loading observer and error handler
 * it asks for through the overrides below.
 */
class FiltersMainFragment : BaseRecyclerFragment<FrFiltersBinding>() {

    /**
     * Read from the arguments through BundleExtractorDelegate. A value of another type throws
     * ClassCastException naming the key. A missing key also fails at the final cast, because null
     * is not a String.
     */
    private val scopeId: String by BundleExtractorDelegate { thisRef: Fragment ->
        val result = thisRef.arguments?.get(KEY_SCOPE_ID)
        if (result != null && result !is String) {
            throw ClassCastException("Property $KEY_SCOPE_ID has different class type")
        }
        result as String
    }

    /**
     * Same check as scopeId, so a missing key fails at the cast to Boolean. Arguments should
     * therefore come from createInstance.
     */
    private val isFavorite: Boolean by BundleExtractorDelegate { thisRef: Fragment ->
        val result = thisRef.arguments?.get(KEY_IS_FAVORITE)
        if (result != null && result !is Boolean) {
            throw ClassCastException("Property $KEY_IS_FAVORITE has different class type")
        }
        result as Boolean
    }

    private val alreadyBought: Boolean by BundleExtractorDelegate { thisRef: Fragment ->
        val result = thisRef.arguments?.get(KEY_ALREADY_BOUGHT)
        if (result != null && result !is Boolean) {
            throw ClassCastException("Property $KEY_ALREADY_BOUGHT has different class type")
        }
        result as Boolean
    }

    /**
     * Resolved from the parent fragment, so this screen shares the flow's view model and its
     * filtersState. requireParentFragment throws if the fragment is not nested.
     */
    private val filterFlowViewModel: FiltersFlowViewModel by lazy {
        requireParentFragment().getViewModel<FiltersFlowViewModel>()
    }

    /**
     * The flow view model is passed as a Koin parameter, so creating mainViewModel first creates
     * filterFlowViewModel.
     */
    private val mainViewModel: FiltersMainViewModel by viewModel {
        parametersOf(filterFlowViewModel)
    }

    /**
     * Built lazily, after construction, so the callback properties declared below are already
     * initialized when this block runs. onCreate forces it when it creates the controller.
     */
    private val filtersAdapter: FiltersMainAdapter by lazy {
        FiltersMainAdapter(
            onSortSelected = mainViewModel::onSortSelected,
            switchChangedListener = mainViewModel.onSwitchChanged(),
            checkBoxListClickListener = checkBoxListClickListener(),
            onRangeFilterChanged = onRangeChanged,
            onRangeFilterApply = onRangeApply,
            filerRangeItem = onRangeItemChanged,
            focusEventListener = trackRangeEvent
        )
    }

    /**
     * Applies the flow's filters state and leaves the flow. Only if the checkbox selection changed
     * and nothing was saved yet does it store the selection read before applying and clear the
     * change flag.
     */
    private val onApplyClick: () -> Unit = {
        val selected = mainViewModel.bridge.checkBoxListItem.value

        mainViewModel.applyFilters(filterFlowViewModel.filtersState)
        filterFlowFragment.navigateUp()

        if (mainViewModel.bridge.isCheckBoxChanged && mainViewModel.bridge.savedCheckBoxListItem.value == null) {
            // postValue delivers on the main thread later, so observers of savedCheckBoxListItem
            // see the value after this lambda returns.
            mainViewModel.bridge.savedCheckBoxListItem.postValue(selected)
            mainViewModel.bridge.isCheckBoxChanged = false
        }
    }

    private val onRangeChanged: (FilterRange) -> Unit = {
        mainViewModel.onRangeFilterChanged(it)
    }

    private val onRangeApply: () -> Unit = {
        mainViewModel.onRangeFilterApply()
    }

    /**
     * Keeps the user's range values in the bridge so buildFilters can put them back when the list
     * is rebuilt.
     */
    private val onRangeItemChanged: (FilterRangeItem) -> Unit = {
        mainViewModel.bridge.filterRangeItem.postValue(it)
    }

    private val trackRangeEvent: (FilterRangeItem, FilterEvent) -> Unit = { range, event ->
        mainViewModel.trackFilterEvent(range, event)
    }

    /**
     * Checkbox-list items recorded on the first build. Later builds put these ahead of newly
     * arrived items when the bridge reports a changed selection.
     */
    private val selectedCheckBoxItems = mutableListOf<CheckBoxListItem>()

    private fun checkBoxListClickListener(): (CheckBoxListItem) -> Unit {
        return { }
    }

    /**
     * Returns the no-products text for zero. Otherwise it fills show_products_pattern with the
     * count and the word form DeclensionInteractor picks for that count.
     */
    private fun getFiltersCountText(productsCount: Int): String {
        return when {
            productsCount == 0 -> getString(R.string.no_products)
            else -> {
                val declension = declensionInteractor.getDeclensionForCount(
                    productsCount, getString(R.string.products_declension)
                )
                getString(R.string.show_products_pattern, productsCount.toString(), declension)
            }
        }
    }

    /**
     * Creates a snackbar view anchored to the recycler and keeps it for obtainSnackbarErrorView.
     * That same view is then passed to getDualErrorHandler.
     */
    override fun createErrorObserver(): ErrorHandler = run {
        SnackbarErrorView(childFragmentManager, binding.recyclerView, bottomNavViewModel = bottomNavViewModel).let {
            snackbarErrorView = it
            getDualErrorHandler { it }
        }
    }

    override fun createLoadingObserver(): LoadingObserver = LoadingObserver(binding.loadingView)

    /**
     * The parent must be a FiltersFlowFragment; any other parent throws ClassCastException on
     * first access.
     */
    private val filterFlowFragment by lazy {
        parentFragment as FiltersFlowFragment
    }

    override fun createAdapter(): FiltersMainAdapter = filtersAdapter

    override fun obtainViewModel(): BaseViewModel = mainViewModel

    override fun obtainSnackbarErrorView() = snackbarErrorView

    /**
     * Null until createErrorObserver runs.
     */
    private var snackbarErrorView: SnackbarErrorView? = null

    /**
     * Relies on controller having been assigned in onCreate. Reaching this earlier would throw
     * UninitializedPropertyAccessException.
     */
    override fun onBindUi() {
        super.onBindUi()

        binding.iconView.setOnClickListener { }
        binding.iconView.setImageResource(R.drawable.ic_close_orange_rounded)
        binding.titleView.text = getString(R.string.filters)
        binding.resetView.setOnClickListener { }

        controller.setDefaultSortOption()
    }

    private val declensionInteractor: DeclensionInteractor by inject()

    lateinit var controller: FiltersController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Uses the bridge registered in the Koin scope named by scopeId, so state is shared with
        // whatever holds that scope. If the scope was never created, a fresh bridge keeps the
        // state for this screen alone.
        mainViewModel.bridge =
            try {
                getKoin().getScope(scopeId).get()
            } catch (e: ScopeNotCreatedException) {
                ProductListBridge()
            }
        mainViewModel.isFavorite = isFavorite
        mainViewModel.alreadyBought = alreadyBought

        // Must follow the bridge assignment, since setup receives the bridge just chosen.
        filterFlowViewModel.filtersState.setup(mainViewModel.bridge)

        // Creating the controller forces the lazy adapter, which reads mainViewModel and
        // filterFlowViewModel.
        controller = FiltersController(filtersAdapter)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to the view's lifetime; back presses navigate up in this fragment's nav controller
        // instead of using the activity's default handling.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().navigateUp()
        }

        mainViewModel.hideKeyboardEvent.observe(viewLifecycleOwner) { }
        mainViewModel.loading.observeSafe(viewLifecycleOwner) { }
        mainViewModel.buttonLoadingEvent.observeSafe(viewLifecycleOwner) { }
        // Each emission rebuilds the whole list through buildFilters.
        mainViewModel.filtersLiveData.observeSafe(viewLifecycleOwner) { buildFilters(it) }
        filterFlowViewModel.refreshProductsCountEvent.observe(
            viewLifecycleOwner
        ) { }
        // A retry from the flow's fullscreen error fetches the filters again.
        filterFlowViewModel.fullscreenErrorRetryEvent.observe(
            viewLifecycleOwner
        ) { mainViewModel.fetchFilters() }

        // Runs on every view creation; results arrive through filtersLiveData above.
        mainViewModel.fetchFilters()
    }

    /**
     * Maps filters by type: RANGE to range items; LIST to checkbox-list items, also collected in
     * checkBoxItems; SINGLE_SWITCH to checkable items. Any other type is dropped.
     */
    private fun buildFilters(filters: List<Filter>) {
        val items = ArrayList<Any>()
        val checkBoxItems = ArrayList<CheckBoxListItem>()

        // An empty list falls back to bridge.filterFirstInit when that holds filters. This
        // fallback does not restore saved range values.
        if (filters.isNotEmpty()) {
            filters.forEach {
                when (it.type) {
                    Filter.Type.RANGE -> {
                        // A range filter whose id matches the range saved in the bridge takes the
                        // saved min and max. The null check on the saved id stops two null ids
                        // from counting as a match.
                        if (it.toRangeItem().id == mainViewModel.bridge.filterRangeItem.value?.id &&
                            mainViewModel.bridge.filterRangeItem.value?.id != null
                        ) {
                            items.add(
                                it.toRangeItem()
                                    .apply {
                                        maxValue = mainViewModel.bridge.filterRangeItem.value?.maxValue!!
                                        minValue = mainViewModel.bridge.filterRangeItem.value?.minValue!!
                                    }
                            )
                        } else {
                            items.add(it.toRangeItem())
                        }
                    }
                    Filter.Type.LIST -> {
                        items.add(it.toCheckBoxListItem())
                        checkBoxItems.add(it.toCheckBoxListItem())
                    }
                    Filter.Type.SINGLE_SWITCH -> {
                        items.add(it.toCheckableFilterItem())
                    }
                    else -> {
                    }
                }
            }
        } else {
            if (!mainViewModel.bridge.filterFirstInit.value.isNullOrEmpty()) {
                mainViewModel.bridge.filterFirstInit.value?.forEach {
                    when (it.type) {
                        Filter.Type.RANGE -> {
                            items.add(it.toRangeItem())
                        }
                        Filter.Type.LIST -> {
                            items.add(it.toCheckBoxListItem())
                            checkBoxItems.add(it.toCheckBoxListItem())
                        }
                        Filter.Type.SINGLE_SWITCH -> {
                            items.add(it.toCheckableFilterItem())
                        }
                        else -> {
                        }
                    }
                }
            }
        }

        // First build: record every checkbox-list item in the bridge and in selectedCheckBoxItems.
        // Then clear the flag so later builds take the branch below.
        if (mainViewModel.bridge.isFirstInitFilter) {
            mainViewModel.bridge.checkBoxListItem.postValue(checkBoxItems)
            selectedCheckBoxItems.addAll(checkBoxItems)
            mainViewModel.bridge.isFirstInitFilter = false
        } else if (mainViewModel.bridge.isCheckBoxChanged) {
            // Incoming items equal by toString to a kept item are dropped, and kept items come
            // first. For example, kept [A, B] and incoming [B, C] post [A, B, C].
            selectedCheckBoxItems.forEach { listItem ->
                checkBoxItems.removeIf { item ->
                    listItem.toString() == item.toString()
                }
            }
            mainViewModel.bridge.checkBoxListItem.postValue(
                (selectedCheckBoxItems + checkBoxItems) as MutableList<CheckBoxListItem>
            )
        }

        // Called even when items is empty, with the flow's filters state and the bridge's sort
        // options.
        controller.buildList(items, filterFlowViewModel.filtersState, mainViewModel.bridge.sortOptions)
    }

    companion object {
        private const val KEY_SCOPE_ID = "KEY_SCOPE_ID"
        private const val KEY_IS_FAVORITE = "KEY_IS_FAVORITE"
        private const val KEY_ALREADY_BOUGHT = "KEY_ALREADY_BOUGHT"

        /**
         * Fills the three argument keys that the delegates above read back.
         */
        fun createInstance(scopeId: String, isFavorite: Boolean, alreadyBought: Boolean): FiltersMainFragment {
            val args = Bundle().apply {
                putString(KEY_SCOPE_ID, scopeId)
                putBoolean(KEY_IS_FAVORITE, isFavorite)
                putBoolean(KEY_ALREADY_BOUGHT, alreadyBought)
            }
            return FiltersMainFragment().apply { arguments = args }
        }
    }
}

/*
 * Shows one multiple-choice filter as a searchable checkbox list inside a parent
 * FiltersFlowFragment. It takes a ProductListBridge from the Koin scope named in its arguments and
 * observes the bridge's checkbox LiveData. It then marks the items already present in the flow
 * view model's filter state and hands the list to a controller that feeds the adapter. Search text
 * and checkbox toggles go to MultipleChoiceViewModel. The parent's button applies the filters and
 * opens the product list, while back press and the arrow icon return to the filter screen.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.filters.multiplechoice

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.error.ScopeNotCreatedException
import org.koin.core.parameter.parametersOf
import ru.sylavan.app.R
import ru.sylavan.app.databinding.FrFiltersBinding
import ru.sylavan.app.domain.model.FilterEntry
import ru.sylavan.app.extension.android.view.hideKeyboard
import ru.sylavan.app.extension.android.view.visibleOrGone
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.base.fragment.BaseRecyclerFragment
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.delegates.BundleExtractorDelegate
import ru.sylavan.app.presentation.main.catalog.productlist.ProductListBridge
import ru.sylavan.app.presentation.main.filters.FiltersFlowFragment
import ru.sylavan.app.presentation.main.catalog.productlist.filters.FiltersFlowViewModel
import ru.sylavan.app.presentation.main.catalog.productlist.filters.model.CheckBoxListItem
import ru.sylavan.app.presentation.main.catalog.productlist.filters.model.toCheckBoxItem
import ru.sylavan.app.presentation.main.catalog.productlist.filters.multiplechoice.adapter.MultipleChoiceAdapter
import ru.sylavan.app.presentation.main.catalog.productlist.filters.multiplechoice.adapter.MultipleChoiceController

class MultipleChoiceFragment : BaseRecyclerFragment<FrFiltersBinding>() {
    // Scope id passed through the fragment arguments in createInstance
    private val scopeId: String by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get("KEY_SCOPE_ID")
        // A missing key passes this check but makes the cast below throw, so the fragment needs
        // arguments set by createInstance.
        if (value != null && value !is String) {
            throw ClassCastException("Property KEY_SCOPE_ID has different class type")
        }
        value as String
    }

    private val flowViewModel: FiltersFlowViewModel by lazy {
        // Obtained from the parent fragment, so this screen works on the same view model instance
        // as the rest of the filter flow.
        requireParentFragment().getViewModel()
    }
    /**
     * Koin hands the flow view model to this view model as a parameter.
     */
    private val vm: MultipleChoiceViewModel by viewModel { parametersOf(flowViewModel) }

    private val parentFlowFragment: FiltersFlowFragment by lazy {
        parentFragment as FiltersFlowFragment
    }
    /**
     * Assigned in onCreate, before onViewCreated starts observing it.
     */
    lateinit var bridge: ProductListBridge
    override fun obtainViewModel(): BaseViewModel = vm

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                hideSearchKeyboard()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the scope, a new bridge is built here and is not the instance held by that
        // scope.
        bridge = try {
            getKoin().getScope(scopeId).get<ProductListBridge>()
        } catch (e: ScopeNotCreatedException) {
            ProductListBridge()
        }
    }

    override fun onStart() {
        super.onStart()
        binding.recyclerView.apply {
            // The listener is added in onStart and removed in onStop, so dragging hides the
            // keyboard only while the fragment is started.
            addOnScrollListener(scrollListener)
        }
    }

    override fun onStop() {
        super.onStop()
        hideSearchKeyboard()
        binding.recyclerView.apply {
            removeOnScrollListener(scrollListener)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            iconView.setImageResource(R.drawable.ic_arrow_back_orange)
            iconView.setOnClickListener { parentFlowFragment.navigateToFilter() }

            titleView.visibleOrGone(false)

            recyclerView.setBackgroundResource(R.color.day_ultralight_grey_and_night_lvl1)

            // The button belongs to the parent, so this screen replaces its label and click
            // handler each time its view is created.
            parentFlowFragment.filterButton.apply {
                isEnabled = true
                text = getString(R.string.apply)
                setOnClickListener {
                    // The selection is applied in the view model first, and only then does the
                    // flow show the product list.
                    vm.onApplyFilters()
                    flowViewModel.openProductList()
                }
            }

            bridge.checkBoxListItemLiveData.observeSafe(
                viewLifecycleOwner,
                ::setDataToUserInterface
            )

            // Back press returns to the filter screen rather than leaving the flow.
            requireActivity().onBackPressedDispatcher.addCallback(object :
                OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    parentFlowFragment.navigateToFilter()
                }
            })
        }
    }

    /**
     * The base class receives the same lazy adapter that the controller wraps.
     */
    override fun createAdapter(): MultipleChoiceAdapter = adapter

    /**
     * It is lazy because the controller field is initialised during construction and is the first
     * to read it.
     */
    private val adapter: MultipleChoiceAdapter by lazy {
        MultipleChoiceAdapter(
            onSearchQueryChanged(),
            onCheckBoxChanged()
        )
    }

    /**
     * Each query rebuilds the list from whatever items the view model returns for that text.
     */
    private fun onSearchQueryChanged(): (String) -> Unit = { query ->
        controller.buildList(vm.onSearchQueryChanged(query))
    }

    /**
     * Passes the toggled item, together with the bridge, to the view model.
     */
    private fun onCheckBoxChanged(): (String, String, Boolean) -> Unit = { id, title, isChecked ->
        vm.onCheckBoxChanged(id, title, isChecked, bridge)
    }

    /**
     * Looks up the search input in the current view; when there is no view, the receiver is null.
     */
    private fun hideSearchKeyboard() {
        (view?.findViewById<EditText>(R.id.etSearchInput)).hideKeyboard()
    }

    private val controller = MultipleChoiceController(adapter)

    private fun setDataToUserInterface(checkBoxListItem: CheckBoxListItem) {
        binding.resetView.text = checkBoxListItem.title

        val checkboxItems = checkBoxListItem.listOfValues.map { it.toCheckBoxItem() }

        // Restores checks from the already applied filter; second of each value pair is compared
        // to item id.
        flowViewModel.filtersState.filterEntries.filterIsInstance<FilterEntry.ListOfValuesFilterEntry>()
            .firstOrNull { it.id == checkBoxListItem.id }?.run {
                // Example: applied values ("Red","1") and ("Blue","3") check the items with id 1
                // and 3 and uncheck all others. If no applied entry has this filter's id, the
                // items keep the state given by toCheckBoxItem.
                checkboxItems.forEach { item ->
                    item.isChecked = this.values.map { it.second }.contains(item.id)
                }
            }

        vm.parentFilterId = checkBoxListItem.id
        vm.parentFilterName = checkBoxListItem.title
        // toList makes a separate list, but it holds the same item objects, so later changes to an
        // item's isChecked show in both lists.
        vm.originCheckBoxItems = checkboxItems.toList()
        controller.buildList(checkboxItems)

        // Runs on every emission from the LiveData.
        vm.trackMultiChoiceFragmentOpen()
    }

    companion object {
        /**
         * Stores the scope id under the same key that scopeId reads.
         */
        fun createInstance(
            scopeId: String
        ): MultipleChoiceFragment {
            val args = Bundle().apply {
                putString("KEY_SCOPE_ID", scopeId)
            }
            return MultipleChoiceFragment().apply {
                arguments = args
            }
        }
    }
}

/*
 * Shows operation filters and lets the user edit, clear and apply them. The view model is built
 * from the navigation argument's filterData and the shared appViewModel. It publishes the filter
 * items, which the fragment observes and pushes into a CommonFilterAdapter. Clicks go back to the
 * view model, and the period row opens a calendar picker whose chosen period is returned to it.
 */
package ru.sylavan.app.presentation.syvidor.filter

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sylavan.app.databinding.FrOperationsFilterBinding
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.extension.addOnBackPressedCallback
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.base.fragment.BaseFragment
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.calendarpicker.CalendarDatePickerFragment
import ru.sylavan.app.presentation.syvidor.filter.common_adapter.CommonFilterAdapter
import ru.sylavan.app.presentation.syvidor.filter.common_adapter.FilterAdapterData
import ru.sylavan.app.presentation.syvidor.filter.common_adapter.FilterItemType

class OperationsFilterFragment : BaseFragment<FrOperationsFilterBinding>() {

    private val safeArgs: OperationsFilterFragmentArgs by navArgs()

    /**
     * Koin supplies filterData and appViewModel as parameters on first access. Because safeArgs is
     * read lazily, the fragment's arguments must be set before then.
     */
    val viewModel: OperationsFilterViewModel by viewModel {
        parametersOf(safeArgs.filterData, appViewModel)
    }

    override val screenId: EcomScreen
        get() = EcomScreen.ORDERS_FILTERS

    override fun obtainViewModel(): BaseViewModel = viewModel

    /**
     * Returns empty creation extras, so the view model factory receives none of the default
     * extras.
     */
    override val defaultViewModelCreationExtras: androidx.lifecycle.viewmodel.CreationExtras get() {
        return androidx.lifecycle.viewmodel.CreationExtras.Empty
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addOnBackPressedCallback {
            findNavController().popBackStack()
        }

        binding.backButton.setOnClickListener { findNavController().popBackStack() }
        binding.clearButton.setOnClickListener { viewModel.clearFilter() }
        // createResultData runs before popBackStack, so the result is built before the screen is
        // left.
        binding.filterApplyButton.setOnClickListener {
            viewModel.createResultData()
            findNavController().popBackStack()
        }

        binding.recycler.adapter = filterAdapter

        viewModel.getSelectedFilterData().observeSafe(viewLifecycleOwner, ::setItemsList)
    }

    /**
     * Built when the fragment is constructed. Its lambdas only touch viewModel when invoked, so
     * the lazy view model is not created early.
     */
    private val filterAdapter: CommonFilterAdapter = CommonFilterAdapter(
        onCategoryItemClickListener = { item -> viewModel.onCategoryItemClick(item) },
        onFilterItemClickListener = { item -> viewModel.onFilterItemClick(item) },
        onOperationTypeItemClick = { item -> viewModel.onOperationTypeItemClick(item) },
        openDataPickerClickListener = { openDataPicker() }
    )

    private fun openDataPicker() {
        // Takes the period from the PERIOD item of the latest list. If there is no list yet or no
        // PERIOD item, dateRange is null.
        val dateRange =
            viewModel.getSelectedFilterData().value?.find { it.itemType == FilterItemType.PERIOD }?.dateRange
        // The callback is registered before navigating, so the picker's choice can reach
        // setNewPeriod.
        CalendarDatePickerFragment.setPeriodCallback(dateRange) { period ->
            viewModel.setNewPeriod(period)
        }
        appNavigator.navigateToCalendarDatePicker()
    }

    internal fun setItemsList(items: List<FilterAdapterData>) {
        filterAdapter.items = items
        filterAdapter.notifyDataSetChanged()
    }
}

/*
 * Shows one recipe filter's values as a checkbox list in a bottom sheet and writes the chosen
 * values back to the view model it shares with its parent fragment. show() passes the filter id as
 * an argument. onViewCreated looks that filter up in allFilters, pre-checks the values already in
 * appliedFilters and hands the items to the controller, which fills the adapter. Checkbox toggles
 * travel from the row delegate through handleFilterCheckboxChanged to the controller, which
 * changes the item objects in place. The clear and apply buttons then read those same objects.
 */
package ru.sylavan.app.presentation.recipes.main.filters

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.koin.androidx.viewmodel.ext.android.getViewModel
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.RecipeFilter
import ru.sylavan.app.domain.model.RecipeFilterValue
import ru.sylavan.app.extension.android.content.getScreenSize
import ru.sylavan.app.presentation.base.dialog.BaseBottomSheetFragment
import ru.sylavan.app.presentation.delegates.argument
import ru.sylavan.app.presentation.recipes.main.RecipesMainViewModel
import ru.sylavan.app.presentation.recipes.main.filters.adapter.RecipeFiltersAdapter
import ru.sylavan.app.presentation.recipes.main.filters.adapter.RecipeFiltersController
import ru.sylavan.app.presentation.recipes.main.filters.model.toFilterItem

class RecipeFiltersFragment : BaseBottomSheetFragment() {
    private val filterId by argument<String>(KEY_FILTER_ID)
    /**
     * Resolved from the parent fragment, so this sheet reads and changes the same filter state as
     * the screen that opened it.
     */
    private val viewModel by lazy { requireParentFragment().getViewModel<RecipesMainViewModel>() }
    private val adapter = RecipeFiltersAdapter(::handleFilterCheckboxChanged)
    private val controller = RecipeFiltersController(adapter)

    /**
     * Assigned in onViewCreated; when the id is unknown the sheet dismisses before any listener
     * that reads it is wired.
     */
    private lateinit var filter: RecipeFilter

    companion object {
        private const val KEY_FILTER_ID = "KEY_FILTER_ID"

        fun show(
            fm: FragmentManager,
            filterId: String,
            tag: String = RecipeFiltersFragment::class.java.name,
        ) {
            RecipeFiltersFragment().apply {
                arguments = Bundle().apply { putString(KEY_FILTER_ID, filterId) }
            }.show(fm, tag)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = inflater.inflate(R.layout.fr_filters_recipe, container)

    override fun onDestroyView() {
        super.onDestroyView()
        view?.let {
            // The adapter is a fragment field that outlives the view, so it is detached here
            // rather than left attached to the destroyed RecyclerView.
            it.findViewById<RecyclerView>(R.id.recycler)!!.apply {
                adapter = null
                layoutManager = null
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An id that matches no filter dismisses the sheet and returns before any view is set up.
        filter = viewModel.allFilters.find {
            it.id == filterId
        } ?: run { dismiss();return }

        view.findViewById<TextView>(R.id.toolbarTitle)!!.text = filter.name
        view.findViewById<RecyclerView>(R.id.recycler)!!.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = this@RecipeFiltersFragment.adapter
        }

        val appliedFilter = viewModel.appliedFilters.find {
            it.id == filterId
        }

        // A value starts checked only if the applied filter with the same id holds a value with
        // the same id. For example, applied {a} and values {a, b} give a checked and b unchecked.
        // With no applied filter, every value starts unchecked.
        val models = filter.values.map { value ->
            value.toFilterItem(
                isChecked = appliedFilter?.values?.firstOrNull {
                    it.id == value.id
                } != null
            )
        }

        controller.filterItems = models
        controller.buildList()

        view.findViewById<View>(R.id.toolbarIcon)!!.setOnClickListener { dismiss() }

        view.findViewById<View>(R.id.toolbarClearButton)!!.setOnClickListener {
            // Clearing unchecks every row and immediately applies an empty list for this filter,
            // but leaves the sheet open.
            controller.filterItems.forEach { it.isChecked = false }
            controller.buildList()
            viewModel.applyFilter(filter, emptyList())
        }

        view.findViewById<View>(R.id.applyFilterBtn)!!.setOnClickListener {
            // Only checked items are sent, rebuilt from their id and name, and then the sheet
            // closes.
            viewModel.applyFilter(
                filter = filter,
                values = controller.filterItems.asSequence()
                    .filter { it.isChecked }
                    .map {
                        RecipeFilterValue(
                            id = it.id,
                            name = it.name
                        )
                    }.toList()
            )
            dismiss()
        }
    }

    /**
     * Peek height and content height both equal the screen height minus the top padding, so the
     * sheet opens at full size. For example, 2000px minus 100px gives 1900px. The view is removed
     * from its current parent first, because a view that already has a parent cannot be set as the
     * dialog's content.
     */
    override fun setupBottomSheet(view: View) {
        // The sheet takes the whole screen height except the top padding
        val bottomSheetResizedHeight = requireContext().getScreenSize().y -
                resources.getDimensionPixelSize(R.dimen.bottom_sheet_top_padding)
        val sheetBehavior = (dialog as BottomSheetDialog).behavior
        sheetBehavior.peekHeight = bottomSheetResizedHeight
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            bottomSheetResizedHeight
        )
        (view.parent as ViewGroup).removeView(view)
        dialog?.setContentView(view, layoutParams)
    }

    /**
     * This changes only the local item state; nothing reaches the view model until apply or clear
     * is pressed.
     */
    private fun handleFilterCheckboxChanged(itemId: String, checked: Boolean) {
        controller.updateItem(itemId, checked)
    }

}

/*
 * Bottom sheet listing four sort options and marking the one currently applied, as held by the
 * parent fragment's ProductListViewModel. show() creates the dialog, stores the caller's callback
 * and displays it. onViewCreated then wires a SortAdapter and rebuilds its rows whenever
 * appliedSortIdLiveData emits. A tap dismisses the sheet and forwards the chosen id. The view
 * model comes from requireParentFragment(), so the dialog must be hosted by a fragment or that
 * lookup throws.
 */
package ru.sylavan.app.presentation.main.catalog.productlist.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import org.koin.androidx.viewmodel.ext.android.getViewModel

import ru.sylavan.app.R
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.base.dialog.BaseBottomSheetFragment
import ru.sylavan.app.presentation.main.catalog.model.SortItem
import ru.sylavan.app.presentation.main.catalog.productlist.ProductListViewModel

class SortingDialog : BaseBottomSheetFragment() {

    // The view model is shared with the parent fragment
    private val viewModel: ProductListViewModel by lazy { requireParentFragment().getViewModel<ProductListViewModel>() }
    /**
     * Set only by show(); reading it while unset throws, which is why the click handler checks
     * isInitialized.
     */
    lateinit var itemClickListener: (String) -> Unit

    lateinit var adapter: SortAdapter

    /**
     * Looked up anew on every access through requireView(), so it is usable only while the view
     * exists.
     */
    private val recycler: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.recycler)!!

    companion object {
        fun show(
            fm: FragmentManager,
            itemClickListener: (String) -> Unit,
            tag: String = SortingDialog::class.java.name
        ) = SortingDialog()
            .apply {
                this.itemClickListener = itemClickListener
            }
            .show(fm, tag)
    }

    /**
     * Builds a new list on each call, with selected true only where the id matches. For example,
     * "price_asc" marks just the third item, and an unknown id marks none.
     */
    private fun getSortItems(appliedSortId: String): List<SortItem> = listOf(
        SortItem("default", R.string.by_popularity, R.drawable.ic_popular, appliedSortId == "default"),
        SortItem("discount_desc", R.string.by_discount_amount, R.drawable.ic_tab_promotions, appliedSortId == "discount_desc"),
        SortItem("price_asc", R.string.by_price_asc, R.drawable.ic_low_to_high, appliedSortId == "price_asc"),
        SortItem("price_desc", R.string.by_price_desc, R.drawable.ic_high_to_low, appliedSortId == "price_desc")
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.w_sort_dialog, container, false)

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter field outlives the view, so detaching it here drops the link to the
        // destroyed RecyclerView.
        recycler.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Dismisses first, then passes the chosen sort id to the caller; a dialog recreated
        // without show() hands it to the shared view model instead.
        adapter = SortAdapter {
            dismiss()
            if (::itemClickListener.isInitialized) itemClickListener(it) else viewModel.onSortItemClick(it)
        }

        recycler.apply {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            adapter = this@SortingDialog.adapter
        }

        // Bound to viewLifecycleOwner, so updates stop with the view. Each emitted id rebuilds
        // every row, letting the mark follow the view model.
        viewModel.appliedSortIdLiveData.observeSafe(viewLifecycleOwner) { appliedSortId ->
            (adapter.items as MutableList<Any>).apply {
                clear()
                addAll(getSortItems(appliedSortId))
            }
            // Refreshes everything because the selected flag can move to any row.
            adapter.notifyDataSetChanged()
        }
    }
}

/*
 * Shows a non-cancelable, fully expanded bottom sheet that lists products under group headers and
 * closes only when the user presses submit. show() creates the fragment, then stores the model
 * list and finish callback on it. onViewCreated passes that list to the view model. The view
 * model's productsGrouped event feeds the controller, which rebuilds the adapter. Its finishDialog
 * event dismisses the sheet and runs the callback.
 */
package ru.sylavan.app.presentation.main.shoppinglist.basketsolution.bratavex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.domain.model.context.BrataVexModel
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.main.shoppinglist.basketsolution.bratavex.adapter.BasketChangesAdapter
import ru.sylavan.app.presentation.main.shoppinglist.basketsolution.bratavex.adapter.BasketChangesController

class BasketChangesDialog : BottomSheetDialogFragment() {

    companion object {
        fun show(
            fm: FragmentManager,
            tag: String = BasketChangesDialog::class.java.name,
            brataVexModel: List<BrataVexModel>,
            onFinishListener: (() -> Unit)? = null
        ) {
            // FragmentManager.show only commits a transaction, so the view is created later and
            // the two fields assigned below are set before onViewCreated reads them.
            val bottomSheet = BasketChangesDialog()
            bottomSheet.show(fm, tag)
            bottomSheet.brataVexModel = brataVexModel
            bottomSheet.onFinishListener = onFinishListener
        }
    }

    private val adapter by lazy { BasketChangesAdapter() }

    private val controller by lazy { BasketChangesController(adapter) }

    private val viewModel: BasketChangesViewModel by viewModel()

    /**
     * Null here reaches the view model's start() and gives an empty list.
     */
    var brataVexModel: List<BrataVexModel>? = null

    private var onFinishListener: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.basket_changes_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast depends on BottomSheetDialogFragment building a BottomSheetDialog. Opening
        // fully expanded, with no collapsed state, no dragging and no cancel on back or outside
        // touch, leaves the submit button as the only way to close the sheet.
        val behavior = (dialog as BottomSheetDialog).behavior
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.skipCollapsed = true
        behavior.isDraggable = false
        isCancelable = false
        requireView().findViewById<AppCompatButton>(R.id.submit_button)!!.setOnClickListener(SubmitButtonListener(this))
        view.findViewById<RecyclerView>(R.id.goods_recycler)!!.isNestedScrollingEnabled = false
        view.findViewById<RecyclerView>(R.id.goods_recycler)!!.adapter = adapter
        view.findViewById<RecyclerView>(R.id.goods_recycler)!!.layoutManager = LinearLayoutManager(context)

        // Both observers are tied to the view lifecycle and are registered before start() posts
        // the grouped list.
        viewModel.productsGrouped.observe(viewLifecycleOwner, ProductsGroupedObserver(this))
        viewModel.finishDialog.observe(viewLifecycleOwner, FinishDialogObserver(this))
        viewModel.start(brataVexModel)
    }

    // region ================= Listeners ==================

    private class SubmitButtonListener(private val fragment: BasketChangesDialog) : View.OnClickListener {
        override fun onClick(view: View) {
            fragment.viewModel.onSubmitClicked()
        }
    }

    // endregion

    // region ================= Observers ==================

    private class ProductsGroupedObserver(private val fragment: BasketChangesDialog) : Observer<List<Pair<String, List<LocalProduct>>>?> {
        override fun onChanged(productsGrouped: List<Pair<String, List<LocalProduct>>>?) {
            // Each emission replaces the whole grouped list and rebuilds the adapter from it.
            fragment.controller.groupedProducts = productsGrouped
            fragment.controller.buildList()
        }
    }

    private class FinishDialogObserver(private val fragment: BasketChangesDialog) : Observer<Unit?> {
        override fun onChanged(value: Unit?) {
            // The sheet is dismissed first, then the optional callback runs; when it is null, only
            // the dismiss happens.
            fragment.dismiss()
            fragment.onFinishListener?.invoke()
        }
    }

    // endregion
}

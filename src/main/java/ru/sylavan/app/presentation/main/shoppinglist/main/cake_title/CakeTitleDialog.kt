/*
 * Shows a bottom sheet where the user enters one inscription for each cake in a LocalProduct. The
 * companion's show sets the product and callback before the fragment appears. onViewCreated then
 * resizes the product's inscriptions to match its quantity and hands that same list to the
 * adapter. Row edits write straight into the list, and the continue button returns the product to
 * onItemChanged and dismisses the sheet.
 */
package ru.sylavan.app.presentation.main.shoppinglist.main.cake_title

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import ru.sylavan.app.R
import ru.sylavan.app.domain.model.LocalProduct
import ru.sylavan.app.presentation.base.dialog.BaseScrollHiddenBottomSheetDialogFragment
import com.google.android.material.button.MaterialButton

class CakeTitleDialog : BaseScrollHiddenBottomSheetDialogFragment() {

    /**
     * Receives the edited product when the user presses continue.
     */
    var onItemChanged: ((LocalProduct) -> Unit)? = null
    var item: LocalProduct? = null
    /**
     * Edits are stored in the product's own list only when it is a MutableList; otherwise the cast
     * yields null and the edit is not kept.
     */
    val adapter = CakeTitleAdapter { position, text ->
        (item?.inscriptions as? MutableList<String>)?.set(position, text)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.cake_title_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        continueButton.setOnClickListener{animate(closeOnFinish = true)}
        cakeTitleRecyclerView.adapter = adapter
        cakeTitleRecyclerView.layoutManager = LinearLayoutManager(context)
        // The list is rebuilt only when its size differs from the quantity.
        if (item?.inscriptions?.size != item?.quantity?.toInt()) {
            // Empty entries are dropped, then the list is cut to the quantity. For example,
            // quantity 3 with ["A", "", "B", "C", "D"] becomes ["A", "B", "C"]. The result is a
            // fresh mutable list, so the adapter callback can write into it.
            val oldList = mutableListOf<String>().apply { addAll(item?.inscriptions?.filter { it.isNotEmpty() }?.take(item?.quantity?.toInt() ?: 0) ?: mutableListOf<String>()) }

            // One inscription per cake: pad with empty ones up to the quantity
            for (i in oldList.size until (item?.quantity?.toInt() ?: 0)) {
                // For example, quantity 3 with only ["A"] becomes ["A", "", ""].
                oldList.add(String())
            }
            item?.inscriptions = oldList
        }
        // The adapter and the product share one list instance, so each row edit is already in the
        // product when continue is pressed.
        adapter.setItems(item?.inscriptions)
        adapter.notifyDataSetChanged()
    }

    /**
     * Hands the edited inscriptions back to the cart and, when asked, closes the sheet.
     */
    private fun animate(closeOnFinish: Boolean) {
        // Passes the same product instance the rows edited, not a copy.
        item?.let { onItemChanged?.invoke(it) }
        if (closeOnFinish) dismiss()
    }

    companion object {
        /**
         * The fields are set before show, so they are in place when onViewCreated reads them.
         */
        fun show(
                fm: FragmentManager,
                product: LocalProduct,
                scrollHiddenCallback: ((String) -> Unit)? = null,
                onItemChanged: ((LocalProduct) -> Unit)? = null
        ) {
            val fragment = CakeTitleDialog()
            fragment.item = product
            fragment.onItemChanged = onItemChanged
            fragment.scrollHiddenCallback = scrollHiddenCallback
            fragment.show(fm, CakeTitleDialog::class.java.name)
        }
    }
}

// The views of cake_title_dialog, looked up by id
private val CakeTitleDialog.continueButton get() = requireView().findViewById<MaterialButton>(R.id.continueButton)!!
private val CakeTitleDialog.cakeTitleRecyclerView get() = requireView().findViewById<RecyclerView>(R.id.cakeTitleRecyclerView)!!

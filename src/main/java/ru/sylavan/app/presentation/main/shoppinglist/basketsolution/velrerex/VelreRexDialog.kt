/*
 * Shows a bottom sheet that lists the products of a basket solution with its total quantity and
 * price, and lets the user accept or decline it. The sheet is kept fully expanded and cannot be
 * cancelled. The companion show() creates the dialog and then sets basketSolution and the listener
 * on it. The buttons only call the view model. The dialog observes the view model's finishDialog
 * event, then dismisses itself and hands the chosen BasketSolutionParam to onFinishListener.
 */
package ru.sylavan.app.presentation.main.shoppinglist.basketsolution.velrerex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import java.math.BigDecimal
import java.math.RoundingMode

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.sylavan.app.R
import ru.sylavan.app.data.model.request.BasketSolutionParam
import ru.sylavan.app.domain.model.context.BasketSolutionModel
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.welvanex.adapter.BasketProductPreviewAdapter
import ru.sylavan.app.util.NumbersFormatter

class VelreRexDialog : BottomSheetDialogFragment() {

    var onFinishListener: ((BasketSolutionParam) -> Unit)? = null
    var adultDelivery = false

    private val viewModel: VelreRexViewModel by viewModel()
    var basketSolution: BasketSolutionModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.basket_combination_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as BottomSheetDialog).behavior.state = STATE_EXPANDED
        // With cancelling turned off, back presses and outside taps do nothing, so closing goes
        // through the two buttons and the view model.
        isCancelable = false

        submit_button.setOnClickListener { viewModel.onSubmitClicked() }
        cancel_button.setOnClickListener { viewModel.onCancelClicked() }
        // When basketSolution is null, nothing is filled in, and the total text and product list
        // stay as the layout defines them.
        basketSolution?.let { basket ->
            val price = BigDecimal.valueOf(basket.tariffingBasketCost)
            // tariffingBasketCost is taken in hundredths: a cost of 12345 is scaled to 12345.00
            // and divided by 100 to give 123.45 for the price text.
            val buyersPrice = price
                .setScale(2, RoundingMode.HALF_UP)
                ?.divide(BigDecimal(100.0.toString()))
            val formattedPrice = if (buyersPrice != null) {
                resources.getString(
                    R.string.price_with_currency_pattern,
                    NumbersFormatter.formatPrice(buyersPrice.toDouble())
                )
            } else {
                ""
            }
            // The total pattern is filled with the quantity, its quantityText and the formatted
            // price, in that order.
            textView_totalValue.text = getString(
                R.string.basket_combination_total_value,
                basket.quantity.toString(),
                basket.quantityText,
                formattedPrice
            )
        }
        val adapter = BasketProductPreviewAdapter(needToShowQuantity = true)

        goods_recycler.adapter = adapter
        goods_recycler.layoutManager = LinearLayoutManager(context)
        basketSolution?.products?.let {
            adapter.setItems(arrayListOf<Any>().apply { addAll(it) })
        }
        adapter.notifyDataSetChanged()
        // When the view model posts a result, the sheet is dismissed first, then the listener
        // receives UNITE or REFRESH.
        viewModel.finishDialog.observeSafe(viewLifecycleOwner) { result ->
            dismiss()
            invokeFinishListener(result)
        }
    }

    private fun invokeFinishListener(param: BasketSolutionParam) {
        onFinishListener?.invoke(param)
    }

    companion object {

        fun show(
            fm: FragmentManager,
            tag: String = VelreRexDialog::class.java.name,
            basketSolution: BasketSolutionModel,
            fromCatalog: Boolean = false,
            onFinishListener: ((BasketSolutionParam) -> Unit)? = null
        ) {
            // show() only schedules the fragment transaction, so the fields assigned right after
            // it are in place before onViewCreated reads basketSolution.
            VelreRexDialog().apply {
                show(fm, tag)
                adultDelivery = fromCatalog
                this.basketSolution = basketSolution
                this.onFinishListener = onFinishListener
            }
        }
    }
}

// The views of basket_combination_bottom_sheet, looked up by id
private val VelreRexDialog.submit_button get() = requireView().findViewById<View>(R.id.submit_button)!!
/**
 * Each access looks the view up again through requireView(), so these work only while the view
 * exists, and the !! throws if an id is missing.
 */
private val VelreRexDialog.cancel_button get() = requireView().findViewById<View>(R.id.cancel_button)!!
private val VelreRexDialog.textView_totalValue get() = requireView().findViewById<TextView>(R.id.textView_totalValue)!!
private val VelreRexDialog.goods_recycler get() = requireView().findViewById<RecyclerView>(R.id.goods_recycler)!!

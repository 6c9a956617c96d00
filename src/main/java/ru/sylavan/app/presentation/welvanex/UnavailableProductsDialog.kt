/*
 * Shows a bottom sheet that cannot be cancelled and opens fully expanded, telling the user that
 * some basket products can't be bought as chosen, in one of two modes picked by adultDelivery. The
 * companion show() creates the dialog and commits it. It then sets the mode, the solution list and
 * the callbacks, which onViewCreated reads to fill the layout. In one mode the first solution's
 * heading, description and products are listed. In the other, an adult-delivery notice is shown
 * and the button is relabelled. Each button closes the sheet through dismissDialog, which runs the
 * caller's dismiss callback before dismissing.
 */
package ru.sylavan.app.presentation.welvanex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.parameter.parametersOf

import ru.sylavan.app.R
import ru.sylavan.app.data.model.request.PurchaseMethodSolutionParam
import ru.sylavan.app.domain.model.context.PurchaseMethodSolution
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.navigation.AppNavigator
import ru.sylavan.app.presentation.peldalia.PeldaLiaViewModel
import ru.sylavan.app.presentation.welvanex.adapter.BasketProductPreviewAdapter
import ru.sylavan.app.presentation.welvanex.adapter.UnavailableProductsAdapter

class UnavailableProductsDialog : BottomSheetDialogFragment() {

    private val appViewModel by activityViewModel<AppActivityViewModel>()
    /**
     * The view model is built with appViewModel as its parameter, so first reading it also
     * resolves the activity-scoped AppActivityViewModel.
     */
    private val peldaLiaViewModel by activityViewModel<PeldaLiaViewModel> {
        parametersOf(appViewModel)
    }
    private val appNavigator by inject<AppNavigator>()
    val adapter = UnavailableProductsAdapter()
    var adultDelivery: Boolean = false
    private var onDismissListener : (() -> Unit)? = null
    var purchaseMethodSolution: List<PurchaseMethodSolution>? = null
    var onFinishListener : ((PurchaseMethodSolutionParam, String, String) -> Unit)? = null

    companion object {
        fun show(
            fm: FragmentManager,
            tag: String = UnavailableProductsDialog::class.java.name,
            purchaseMethodSolution: List<PurchaseMethodSolution>,
            fromCatalog: Boolean = false,
            onFinishListener: ((PurchaseMethodSolutionParam, String, String) -> Unit)? = null,
            onDismiss: (() -> Unit)? = null
        ): UnavailableProductsDialog {
            val dialog = UnavailableProductsDialog()
            // DialogFragment.show commits its transaction asynchronously, so the assignments below
            // still land before onViewCreated reads them.
            dialog.show(fm, tag)
            dialog.adultDelivery = fromCatalog
            dialog.purchaseMethodSolution = purchaseMethodSolution
            dialog.onFinishListener = onFinishListener
            dialog.onDismissListener = onDismiss
            return dialog
        }
    }

    /**
     * Runs the dismiss callback first and then closes the sheet; both buttons close through here.
     */
    fun dismissDialog() {
        onDismissListener?.invoke()
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.welvanex_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // With cancelling off, back presses and outside touches leave the sheet open, so the two
        // buttons are the way out.
        isCancelable = false
        setupRecyclerView()
        requireView().findViewById<MaterialButton>(R.id.cancelButton)!!.setOnClickListener { dismissDialog() }
        // Both notification blocks use the same inner text id, so each lookup is scoped to its own
        // container to reach the right TextView.
        requireView().findViewById<FrameLayout>(R.id.notificationLayout)!!.findViewById<TextView>(R.id.notificationText)!!.text = getString(R.string.adult_delivery_informer)
        requireView().findViewById<FrameLayout>(R.id.notificationLayout2)!!.findViewById<TextView>(R.id.notificationText)!!.text = getString(R.string.adult_delivery_informer)

        if (!adultDelivery) {
            requireView().findViewById<MaterialButton>(R.id.chooseDeliveryButton)!!.setOnClickListener {
                dismissDialog()
            }
            requireView().findViewById<ConstraintLayout>(R.id.adultDeliveryConstraintLayout)!!.visibility = View.GONE
            requireView().findViewById<ConstraintLayout>(R.id.unavailableProductsConstraintLayout)!!.visibility = View.VISIBLE

            // Only the first solution is shown; with a null list the header and description get
            // null text.
            val purchaseMethodSolution = purchaseMethodSolution?.first()
            requireView().findViewById<TextView>(R.id.unavailableProductsHeader)!!.text = purchaseMethodSolution?.heading
            requireView().findViewById<TextView>(R.id.unavailableProductsDescription)!!.text = purchaseMethodSolution?.description
            // This local adapter replaces the one set by setupRecyclerView on the same
            // RecyclerView, so in this mode the list shows product previews rather than solutions.
            val adapter = BasketProductPreviewAdapter(false)
            requireView().findViewById<RecyclerView>(R.id.unavailableProductsRecyclerView)!!.adapter = adapter
            requireView().findViewById<RecyclerView>(R.id.unavailableProductsRecyclerView)!!.layoutManager = LinearLayoutManager(context)
            adapter.setItems(purchaseMethodSolution?.products)
            adapter.notifyDataSetChanged()
            // Size the product list to show one, two or three rows
            val size = purchaseMethodSolution?.products?.size
            // Height follows the product count: 1 gives one_item, 2 gives two_items, and anything
            // else, including 0, null or 5, gives three_items.
            when (size) {
                1 -> requireView().findViewById<RecyclerView>(R.id.unavailableProductsRecyclerView)!!.layoutParams.height = resources.getDimensionPixelSize(R.dimen.one_item)
                2 -> requireView().findViewById<RecyclerView>(R.id.unavailableProductsRecyclerView)!!.layoutParams.height = resources.getDimensionPixelSize(R.dimen.two_items)
                else -> requireView().findViewById<RecyclerView>(R.id.unavailableProductsRecyclerView)!!.layoutParams.height = resources.getDimensionPixelSize(R.dimen.three_items)
            }
        } else {
            // In this mode the product container is hidden, so the UnavailableProductsAdapter
            // bound in setupRecyclerView stays on the list but is not seen.
            requireView().findViewById<MaterialButton>(R.id.chooseDeliveryButton)!!.text = getString(R.string.choose_pickup)
            requireView().findViewById<MaterialButton>(R.id.chooseDeliveryButton)!!.setOnClickListener {
                dismissDialog()
            }
            requireView().findViewById<ConstraintLayout>(R.id.adultDeliveryConstraintLayout)!!.visibility = View.VISIBLE
            requireView().findViewById<ConstraintLayout>(R.id.unavailableProductsConstraintLayout)!!.visibility = View.GONE
        }
    }

    /**
     * Binds the field adapter to the solution list; it runs in onViewCreated before the mode
     * branch, which may rebind the same RecyclerView.
     */
    fun setupRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.unavailableProductsRecyclerView)!!.layoutManager = LinearLayoutManager(context)
        requireView().findViewById<RecyclerView>(R.id.unavailableProductsRecyclerView)!!.adapter = adapter
        // The adapter takes a MutableList, so the stored solution list is cast to one here.
        adapter.setItems(purchaseMethodSolution as MutableList<PurchaseMethodSolution>)
        adapter.notifyDataSetChanged()
    }
}

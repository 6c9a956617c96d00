/*
 * Shows a product's store availability in a bottom sheet. show packs the product id and name into
 * the arguments. The view model is built with that id and starts loading in onCreate, and
 * onViewCreated wires up the list, the optional toolbar and the name label. Each list the view
 * model posts replaces the adapter's items and redraws the whole list for as long as the current
 * view lives.
 */
package ru.sylavan.app.presentation.product.availability

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import ru.sylavan.app.R
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.base.dialog.BaseBottomSheetFragment
import ru.sylavan.app.presentation.product.availability.adapter.AvailabilityAdapter

class AvailabilityFragment : BaseBottomSheetFragment() {

    /**
     * The id is read from the arguments only when the view model is first requested, so the
     * arguments must be set before then; show sets them before the sheet is shown.
     */
    private val viewModel: AvailabilityViewModel by viewModel {
        parametersOf(requireArguments().getString(KEY_PRODUCT_ID))
    }
    private val adapter = AvailabilityAdapter()

    // The sheet's views, looked up by their ids in fr_product_availability (which has no toolbar).
    private val recycler: RecyclerView get() = requireView().findViewById(R.id.recycler)!!
    private val toolbar: Toolbar? get() = requireView().findViewById(R.id.toolbar)
    private val textView_name: TextView get() = requireView().findViewById(R.id.textView_name)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs once per fragment instance rather than once per view, so recreating the view
        // sends no new request. The view model also ignores calls while a load is still running.
        viewModel.fetchAvailability()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fr_product_availability, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recycler.adapter = adapter
        recycler.layoutManager = LinearLayoutManager(context)
        // This block is skipped entirely when the inflated layout has no view with the toolbar id.
        toolbar?.apply {
            title = getString(R.string.availability_in_stores)
            setNavigationIcon(R.drawable.ic_arrow_back_orange)
            setNavigationOnClickListener {
                findNavController().popBackStack()
            }
        }
        // The observer is tied to viewLifecycleOwner, so it is dropped when the view is destroyed
        // and added again with the next view.
        viewModel.availabilitiesEvent.observeSafe(viewLifecycleOwner) {
            adapter.items = it
            // The whole list is redrawn because the new list replaces the old one without
            // computing a diff.
            adapter.notifyDataSetChanged()
        }
        // If the name key is missing, getString returns null and the label shows empty text.
        textView_name.text = requireArguments().getString(KEY_PRODUCT_NAME)
    }

    companion object {
        const val KEY_13 = 400712338

        private const val KEY_PRODUCT_ID = "KEY_PRODUCT_ID"
        private const val KEY_PRODUCT_NAME = "KEY_PRODUCT_NAME"

        /**
         * The class name serves as the fragment tag.
         */
        fun show(fm: FragmentManager, productId: String, productName: String) {
            val bundle = Bundle().apply {
                putString(KEY_PRODUCT_ID, productId)
                putString(KEY_PRODUCT_NAME, productName)
            }
            AvailabilityFragment().apply {
                arguments = bundle
            }.show(fm, AvailabilityFragment::class.java.name)
        }
    }
}

/*
 * Bottom sheet telling the user that cart products could not be added to an order. It inflates its
 * layout, fills the notification text from a string resource and closes when the button is tapped,
 * opening fully expanded rather than at peek height.
 */
package ru.sylavan.app.presentation.add_to_order

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import ru.sylavan.app.R

class ProductsCantBeAddToOrderDialog : BottomSheetDialogFragment() {

    companion object {
        fun show(fm: FragmentManager, tag: String = ProductsCantBeAddToOrderDialog::class.java.name) {
            // Creates a fresh instance on each call; the tag defaults to the class name.
            ProductsCantBeAddToOrderDialog().apply { show(fm, tag) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.cart_products_cant_be_added_to_order, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The button only dismisses; the sheet offers no other action.
        requireView().findViewById<MaterialButton>(R.id.select_button)!!.setOnClickListener {
            dismiss()
        }

        requireView().findViewById<TextView>(R.id.notificationText)!!.text =
            getString(R.string.add_to_cart_error_notification)

        (dialog as BottomSheetDialog).behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

}

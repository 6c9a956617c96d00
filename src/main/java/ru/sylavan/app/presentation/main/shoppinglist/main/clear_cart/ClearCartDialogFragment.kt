/*
 * Shows a bottom sheet asking the user to confirm clearing the cart. The confirm button runs
 * onClickListener and then dismisses the sheet. The cancel button only dismisses it. The
 * companion's show builds the fragment and wires clearCartDialogEvent in as the scroll-hidden
 * callback.
 */
package ru.sylavan.app.presentation.main.shoppinglist.main.clear_cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.button.MaterialButton
import androidx.fragment.app.FragmentManager
import ru.sylavan.app.R
import ru.sylavan.app.presentation.base.dialog.BaseScrollHiddenBottomSheetDialogFragment

class ClearCartDialogFragment : BaseScrollHiddenBottomSheetDialogFragment() {

    /**
     * The same lambda is also assigned to scrollHiddenCallback by show.
     */
    var clearCartDialogEvent: ((String) -> Unit)? = null
    var onClickListener: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.clear_cart_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener runs before dismiss, so its work starts while the sheet is still attached.
        requireView().findViewById<MaterialButton>(R.id.select_button)!!.setOnClickListener {
            onClickListener?.invoke()
            dismiss()
        }
        // Cancel closes the sheet without calling onClickListener.
        requireView().findViewById<MaterialButton>(R.id.cancel_button)!!.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        fun show(
            fm: FragmentManager,
            clearCartDialogEvent: ((String) -> (Unit)),
            onClickListener: (() -> (Unit))
        ) {
            val fragment = ClearCartDialogFragment()
            // The fields are assigned after show. This still works because the click handler reads
            // onClickListener only when the button is tapped.
            fragment.show(fm, ClearCartDialogFragment::class.java.name)
            fragment.clearCartDialogEvent = clearCartDialogEvent
            fragment.onClickListener = onClickListener
            fragment.scrollHiddenCallback = clearCartDialogEvent
        }
    }
}

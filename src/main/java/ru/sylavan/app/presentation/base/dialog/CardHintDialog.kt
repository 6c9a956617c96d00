/*
 * Bottom sheet that inflates the card hint layout and attaches a click and a long-click listener
 * to its call container, each given this dialog instance. The companion show creates a fresh
 * instance and displays it through the given fragment manager, tagged by default with the class
 * name.
 */
package ru.sylavan.app.presentation.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager

import ru.sylavan.app.R

class CardHintDialog : BaseBottomSheetFragment() {

    companion object {
        /**
         * JvmOverloads gives Java callers a show overload without the tag argument.
         */
        @JvmOverloads
        fun show(fm: FragmentManager, tag: String = CardHintDialog::class.java.name) = CardHintDialog()
            .show(fm, tag)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.d_globus_card, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireView returns the view passed in above; the non-null assertion throws if the
        // layout has no callContainer.
        requireView().findViewById<ConstraintLayout>(R.id.callContainer)!!.run {
            this.setOnClickListener(CardHintCallClickListener(this@CardHintDialog))
            this.setOnLongClickListener(CardHintCallLongClickListener(this@CardHintDialog))
        }
    }
}

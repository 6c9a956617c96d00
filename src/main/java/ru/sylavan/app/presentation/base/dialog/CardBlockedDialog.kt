/*
 * Bottom sheet built from DCardBlockedBinding, whose call row starts a phone call to a number
 * fixed in code and whose continue button dismisses the sheet.
 */
package ru.sylavan.app.presentation.base.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import ru.sylavan.app.databinding.DCardBlockedBinding
import ru.sylavan.app.extension.viewLifecycle
import ru.sylavan.app.extension.androidx.fragment.app.makeCall

class CardBlockedDialog : BaseBottomSheetFragment() {

    private var binding: DCardBlockedBinding by viewLifecycle()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DCardBlockedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.callContainer.setOnClickListener {
            makeCall("+70000000000")
        }
        binding.continueButton.setOnClickListener {
            dismiss()
        }
    }

    companion object {

        @JvmOverloads
        fun show(fm: FragmentManager, tag: String = CardBlockedDialog::class.java.name) {
            CardBlockedDialog().show(fm, tag)
        }
    }
}

/*
 * A bottom sheet with two choices, storage and camera, whose callback is set by show before the
 * sheet is displayed. The buttons are wired in onViewCreated from a binding made on the inflated
 * root.
 */
package ru.sylavan.app.presentation.feedback.message.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.clicklisteners.ClickActionListener
import app.ui.listeners.MultiActionClickListener
import ru.sylavan.app.databinding.WChooseSourceDialogBinding
import ru.sylavan.app.presentation.base.dialog.BaseBottomSheetFragment
import ru.sylavan.app.presentation.feedback.model.SourceType

/**
 * Sheet that lets the user pick a photo from storage or take one with the camera; the choice goes
 * to [onSourceSelected] and the sheet closes.
 */
class ChooseSourceDialog : BaseBottomSheetFragment() {

    var onSourceSelected: ((SourceType) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = WChooseSourceDialogBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is recreated from the view, and no binding field is kept on the fragment.
        val binding = WChooseSourceDialogBinding.bind(view)
        // Each button gets a listener built with this dialog and an integer code; what each code
        // selects is decided inside those listener classes.
        binding.selectFromStorage.setOnClickListener(ClickActionListener(this, 0))
        binding.takePhoto.setOnClickListener(MultiActionClickListener(this, 4))
    }

    companion object {
        /**
         * Creates a new dialog each time, assigns the callback before showing it, and uses the
         * class name as the FragmentManager tag.
         */
        fun show(manager: FragmentManager, onSourceSelectedListener: ((SourceType) -> Unit)?) {
            ChooseSourceDialog().apply {
                onSourceSelected = onSourceSelectedListener
            }.show(manager, ChooseSourceDialog::class.java.name)
        }
    }
}

/*
 * Shows a two-button warning described by a WarningInfo. show() creates the sheet, stores the info
 * and callbacks on the instance, and wraps the button callbacks so a missing one still closes the
 * sheet. onViewCreated picks the horizontal or vertical button bar and fills the title, subtitle,
 * optional picture and button texts. It then wires the buttons and runs onShow. onDismiss runs the
 * caller's dismiss callback before the base dismissal.
 */
package ru.sylavan.app.presentation.peldalia.permissionnotgrantedwarning

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import app.velritor.VelriTorClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ru.sylavan.app.databinding.FrWarningWithTwoActionsBinding
import ru.sylavan.app.presentation.base.dialog.BaseBottomSheetFragment

/**
 * A warning with a primary and a secondary button (e.g. the location permission request). Each
 * button runs its callback with this sheet, then the sheet closes.
 */
class WarningWithTwoActionsBottomSheet : BaseBottomSheetFragment() {

    /**
     * Set only by show(); an instance created any other way closes itself in onViewCreated.
     */
    private var warningInfo: WarningInfo? = null

    // Primary (continue) button callback.
    var onActionClick: ((BottomSheetDialogFragment) -> Unit)? = null

    // Secondary (cancel) button callback.
    var actionListener: ((BottomSheetDialogFragment) -> Unit)? = null
    /**
     * Runs on every dismissal, including those caused by the buttons.
     */
    private var onDismiss: ((BottomSheetDialogFragment) -> Unit)? = null
    private var onShow: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FrWarningWithTwoActionsBinding.inflate(inflater, container, false).root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val info = warningInfo ?: return dismiss()
        // Binds to the view inflated in onCreateView; the binding is not kept in a field.
        val binding = FrWarningWithTwoActionsBinding.bind(view)
        binding.title.setText(info.titleRes)
        binding.subtitle.setText(info.subtitleRes)
        // The picture view shows only when backgroundRes is given.
        binding.locationItem.isVisible = info.backgroundRes != null
        info.backgroundRes?.let { binding.locationItem.setImageResource(it) }
        val vertical = info.buttonsOrientation == ButtonOrientation.VERTICAL
        // Exactly one of the two bars is visible, and both buttons are taken from that bar.
        binding.buttonBottomViewVertical.isVisible = vertical
        binding.buttonBottomViewHorizontal.isVisible = !vertical
        val continueButton = if (vertical) binding.continueButtonVertical else binding.continueButtonHorizontal
        val cancelButton = if (vertical) binding.cancelButtonVertical else binding.cancelButtonHorizontal
        continueButton.setText(info.primaryButtonRes)
        cancelButton.setText(info.secondaryButtonRes)
        continueButton.setOnClickListener(VelriTorClickListener(this))
        // Calls actionListener directly; when it is null the click does nothing.
        cancelButton.setOnClickListener { actionListener?.invoke(this) }
        // Runs after everything is bound, each time the view is created.
        onShow?.invoke()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The caller's callback runs before the base class dismissal.
        onDismiss?.invoke(this)
        super.onDismiss(dialog)
    }

    companion object {
        fun show(
            parentFragmentManager: FragmentManager,
            warningInfo: WarningInfo,
            primaryButtonClicked: ((BottomSheetDialogFragment) -> Unit)? = null,
            secondaryButtonClicked: ((BottomSheetDialogFragment) -> Unit)? = null,
            onDismiss: ((BottomSheetDialogFragment) -> Unit)? = null,
            onShow: (() -> Unit)? = null,
        ) {
            // The tag is always the class name.
            WarningWithTwoActionsBottomSheet().apply {
                this.warningInfo = warningInfo
                // Each wrapper dismisses the sheet even when the caller passed no callback.
                this.onActionClick = { sheet -> primaryButtonClicked?.invoke(sheet); sheet.dismiss() }
                this.actionListener = { sheet -> secondaryButtonClicked?.invoke(sheet); sheet.dismiss() }
                this.onDismiss = onDismiss
                this.onShow = onShow
            }.show(parentFragmentManager, WarningWithTwoActionsBottomSheet::class.java.name)
        }
    }
}

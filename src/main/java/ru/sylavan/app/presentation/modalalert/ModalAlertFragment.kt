/*
 * Shows an alert as a bottom sheet as tall as the display, filling its title, subtitle, logo and
 * button from an activity-scoped view model. That view model is resolved with the "modalAlert"
 * qualifier from the host activity, so the fragment shares it with the activity instead of owning
 * it. The fragment only observes info and never loads it. Its content therefore appears only after
 * something sets info, such as fetchAlertInfo. Every dismissal that reaches onDismiss is reported
 * back through the view model's dismiss event.
 */
package ru.sylavan.app.presentation.modalalert

import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewmodel.CreationExtras
import clicklisteners.SocialBannerClickListener
import app.modal.click.DismissClickListener
import coil.load
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.qualifier.named
import ru.sylavan.app.R
import ru.sylavan.app.databinding.FrModalAlertBinding
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.base.dialog.BaseBottomSheetFragment

class ModalAlertFragment : BaseBottomSheetFragment() {

    // ================================================== Data ==================================================================================

    private val viewModel: ModalAlertViewModel by activityViewModel(named("modalAlert"))

    /**
     * Assigned in onCreateView; any read before that throws, so view access belongs in
     * onViewCreated or later.
     */
    private lateinit var binding: FrModalAlertBinding

    // ================================================== Lifecycle =============================================================================

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * The sheet is configured in onAttachedToWindow, because the design_bottom_sheet container is
     * only found once the dialog's window content is in place.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?) = object: BottomSheetDialog(requireContext(), theme) {
        override fun onAttachedToWindow() {
            super.onAttachedToWindow()

            // A dim amount of zero leaves whatever is behind the sheet undimmed.
            window?.setDimAmount(0.0F)


            // Without the sheet container there is no behavior to configure, so this fails fast
            // instead of showing an unconfigured sheet.
            val design = findViewById<View>(R.id.design_bottom_sheet) ?:
                throw IllegalStateException("bottom sheet design not found")

            val behavior = BottomSheetBehavior.from(design)
            // Peek height is the full display height in pixels from system resources, so even the
            // peeked sheet covers the screen. skipCollapsed lets a hideable sheet go from expanded
            // straight to hidden.
            behavior.peekHeight = Resources.getSystem().displayMetrics.heightPixels
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
            // With fit-to-contents off, the expanded state fills the parent rather than wrapping
            // the content's height.
            behavior.isFitToContents = false


            // Keeps the sheet content clear of the navigation bar
            ViewCompat.setOnApplyWindowInsetsListener(design) { _, insets ->
                design.setPadding(0, 0, 0, insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom)

                // The insets are returned unconsumed so child views still receive them after the
                // bottom padding is applied.
                insets
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the dialog fragment attaches the returned view itself.
        binding = FrModalAlertBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The event is fired before super so observers hear about every dismissal that reaches
        // onDismiss, whatever started it.
        viewModel.onDismissDialogEvent.call()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The minimum height matches the display height, so short content still fills the
        // full-height sheet instead of leaving empty space.
        binding.root.minimumHeight = Resources.getSystem().displayMetrics.heightPixels

        // The observer is bound to the view lifecycle and stops with the view. Each new info value
        // rebinds the texts, image and listeners.
        viewModel.info.observe(viewLifecycleOwner) { info ->
            binding.titleView.text = info.header
            binding.subtitleView.text = info.text
            // The same ellipse drawable shows while loading, when loading fails, and when the
            // image data is null.
            binding.logoView.load(info.image) {
                error(R.drawable.bg_ellipse)
                placeholder(R.drawable.bg_ellipse)
                fallback(R.drawable.bg_ellipse)
            }

            // A new listener is built for each emission, so a click always carries the latest info
            // value.
            binding.updateButton.setOnClickListener(SocialBannerClickListener(2, this, info))
            binding.toolbar.apply {
                setNavigationIcon(R.drawable.ic_close_orange_rounded)
                // this@ModalAlertFragment is needed because inside apply a bare this is the
                // toolbar.
                setNavigationOnClickListener(DismissClickListener(this@ModalAlertFragment))
            }
        }
    }

    // ================================================== Static ================================================================================

    override val screenId = EcomScreen.STUB_ENGINEERING

    companion object {

        /**
         * The default tag is the class name, so the sheet can be found by tag. Each call adds a
         * new instance without checking for one already shown.
         */
        fun show(fm: FragmentManager, tag: String = ModalAlertFragment::class.java.name) {
            ModalAlertFragment().show(fm, tag)
        }
    }
}

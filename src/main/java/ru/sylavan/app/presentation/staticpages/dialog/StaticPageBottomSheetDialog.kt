/*
 * Shows a static page in a full-height, undimmed bottom sheet, chosen by a StaticPageParameter
 * passed through the fragment arguments. show builds the fragment and its arguments, and onStart
 * reads the parameter back and asks StaticPageDialogViewModel to fetch it. onViewCreated connects
 * the view model's LiveData to the loading view, an error snackbar, the toolbar title and the
 * content view. The snackbar reference is the one piece of shared state: the error observer sets
 * it and onStop dismisses it.
 */
package ru.sylavan.app.presentation.staticpages.dialog

import android.app.Dialog
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar

import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.sylavan.app.R
import ru.sylavan.app.databinding.FrStaticPageDialogBinding
import ru.sylavan.app.extension.android.view.showSnackMessage
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.base.LoadingObserver

/**
 * Used as the window dim amount, so the area behind the sheet is not darkened.
 */
private const val DEFAULT_VALUE = 0
private const val STATIC_PAGE_PARAMETER = "StaticPageParameter"

class StaticPageBottomSheetDialog : BottomSheetDialogFragment() {

    companion object {
        /**
         * Creates the fragment with the parameter in its arguments and shows it, with the tag
         * defaulting to the class name.
         */
        fun show(
            parameter: StaticPageParameter,
            fm: FragmentManager,
            tag: String = StaticPageBottomSheetDialog::class.java.name,
        ) = StaticPageBottomSheetDialog().apply {
            arguments = bundleOf(STATIC_PAGE_PARAMETER to parameter)
        }.show(fm, tag)
    }

    private val viewModel by viewModel<StaticPageDialogViewModel>()
    private lateinit var binding: FrStaticPageDialogBinding
    /**
     * Holds the last error snackbar so onStop can dismiss it.
     */
    private var snackbar: Snackbar? = null

    private fun showTitle(title: String) {
        binding.toolbarTitle.text = title
        binding.toolbar.apply {
            setNavigationIcon(R.drawable.ic_close_orange_rounded)
            setNavigationOnClickListener {
                dismiss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : BottomSheetDialog(requireContext(), theme) {
            override fun onAttachedToWindow() {
                super.onAttachedToWindow()
                window?.setDimAmount(DEFAULT_VALUE.toFloat())
                // Throws IllegalStateException when the sheet container view is absent.
                val sheet = (findViewById<View>(R.id.design_bottom_sheet)
                    ?: error("bottom sheet design not found"))
                BottomSheetBehavior.from(sheet).apply {
                    // Peek height equals the screen height, and with skipCollapsed set and
                    // isFitToContents off, the sheet opens and stays at full height.
                    peekHeight = Resources.getSystem().displayMetrics.heightPixels
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                    isFitToContents = false
                }
                // Keeps the sheet content above the navigation bar
                ViewCompat.setOnApplyWindowInsetsListener(sheet) { _, insets ->
                    sheet.updatePadding(
                        bottom = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom,
                    )
                    // Insets are returned unconsumed so child views still receive them.
                    insets
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FrStaticPageDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // From API 33 the typed getParcelable overload is used, and older levels fall back to the
        // deprecated one.
        val data = when {
            Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU -> {
                @Suppress("DEPRECATION")
                arguments?.getParcelable<StaticPageParameter>(STATIC_PAGE_PARAMETER)
            }

            else -> {
                arguments?.getParcelable(STATIC_PAGE_PARAMETER, StaticPageParameter::class.java)
            }
        }

        // Without the argument nothing is fetched.
        data ?: return

        // Runs on every start, so the page is fetched again each time the dialog returns to the
        // foreground.
        viewModel.fetch(pageData = data)
    }

    override fun onStop() {
        super.onStop()
        snackbar?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Content is at least one screen tall, so the sheet fills the display even for short
        // pages.
        binding.root.minimumHeight = Resources.getSystem().displayMetrics.heightPixels

        viewModel.fullscreenLoadingEvent.observe(viewLifecycleOwner, LoadingObserver(binding.fullscreenLoadingView))
        viewModel.error.observeSafe(viewLifecycleOwner) {
            snackbar = view.showSnackMessage(R.string.error_unexpected)
        }
        viewModel.page.observe(viewLifecycleOwner) {
            showTitle(it.pageName)
            binding.content.onPageReceived(it)
        }
    }
}

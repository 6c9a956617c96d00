/*
 * Shows one image, given by URL, in a bottom sheet dialog with a transparent background. Callers
 * go through show, which stores the URL in the arguments bundle. onCreateView inflates the
 * binding. onViewCreated then reads the URL back, enqueues a Coil load into the content image and
 * makes the toolbar's navigation button dismiss the dialog.
 */
package ru.sylavan.app.presentation.staticpages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import coil.Coil
import coil.request.ImageRequest
import ru.sylavan.app.R
import ru.sylavan.app.databinding.ImageViewerDialogBinding
import ru.sylavan.app.presentation.base.dialog.BaseBottomSheetFragment
import ru.sylavan.app.util.CrashReporter

class SingleImageViewerFragment : BaseBottomSheetFragment(-1) {

    override val skipCollapsed: Boolean = true
    override fun isBackgroundTransparent(): Boolean = true
    private lateinit var binding: ImageViewerDialogBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ImageViewerDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the URL is missing, it is logged and the dialog is dismissed, and the early return
        // stops onViewCreated before any image request is made; the elvis only gives the value a
        // non-null type.
        val imageUrl: String = requireArguments().getString(KEY_ARGS).also {
            if (it == null) {
                CrashReporter.log("arguments are null")
                dismiss()
                return
            }
        } ?: return

        // The placeholder drawable stays in the image view until the request delivers the loaded
        // image.
        Coil.imageLoader(binding.contentImage.context).enqueue(
            ImageRequest.Builder(binding.contentImage.context)
                .data(imageUrl)
                .target(binding.contentImage)
                .placeholder(R.drawable.ic_product_placeholder)
                .build()
        )

        binding.toolbar.setNavigationOnClickListener { dismiss() }
    }

    companion object {
        private const val KEY_ARGS = "KEY_ARGS"

        /**
         * The tag defaults to the class name, so callers that don't pass one all use the same tag.
         */
        fun show(url: String, fm: FragmentManager, tag: String = SingleImageViewerFragment::class.java.name) {
            SingleImageViewerFragment().apply {
                arguments = bundleOf(KEY_ARGS to url)
            }.show(fm, tag)
        }
    }
}

/*
 * Shows a bottom sheet that loads a disclaimer for the type string passed in its arguments and
 * displays it as plain text. show() builds the fragment and stores the type in the arguments
 * bundle. onCreate uses that type to start the fetch in DisclaimerViewModel before any view
 * exists. onViewCreated then wires up the loading indicator, error handling with a retry, and the
 * text observer; the OK button closes the sheet.
 */
package ru.sylavan.app.presentation.disclaimer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sylavan.app.databinding.FrDisclaimerBinding
import ru.sylavan.app.extension.android.text.parseToPlainText
import ru.sylavan.app.presentation.base.LoadingObserver
import ru.sylavan.app.presentation.base.dialog.BaseBottomSheetFragment

class DisclaimerBottomSheet : BaseBottomSheetFragment(ViewGroup.LayoutParams.WRAP_CONTENT){

    private val viewModel: DisclaimerViewModel by viewModel()

    private lateinit var binding: FrDisclaimerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the arguments or the key are missing, this passes null, which the view model turns
        // into an empty type.
        viewModel.getDisclaimerInfo(arguments?.getString(ARG_DISCLAIMER_TYPE))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FrDisclaimerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.loading.observe(viewLifecycleOwner, LoadingObserver(binding.loadingView))
        // The retry re-reads the same argument. The fullscreen check is true only while no info
        // has been published yet, so it depends on whether text is already on screen.
        setupDualErrorHandling(
            infoView = binding.viewInfo,
            viewForSnack = binding.root,
            buttonClickListener = {
                viewModel.getDisclaimerInfo(arguments?.getString(ARG_DISCLAIMER_TYPE))
            },
            isFullscreenHanding = { viewModel.infoLiveData.value == null },
            viewModel = viewModel
        )
        viewModel.infoLiveData.observe(viewLifecycleOwner) { info ->
            binding.run {
                // A null info or a null text clears the label to an empty string rather than
                // keeping old text.
                tvDisclaimerText.text = info?.text?.parseToPlainText() ?: ""
            }
        }
        binding.btnOk.setOnClickListener {
            // Allowing state loss lets the sheet be dismissed even after its state has been saved.
            dismissAllowingStateLoss()
        }
    }

    companion object {
        private const val ARG_DISCLAIMER_TYPE = "arg_disclaimer_type"

        /**
         * The tag defaults to the class name, so callers can find or replace an already shown
         * sheet by that tag.
         */
        fun show(fm: FragmentManager, type: String, tag: String = DisclaimerBottomSheet::class.java.name) {
            DisclaimerBottomSheet().apply {
                arguments = Bundle().apply { putString(ARG_DISCLAIMER_TYPE, type) }
            }.show(fm, tag)
        }
    }
}

/*
 * Builds the intro screen shown before the barcode scanner by wiring a toolbar and one button. The
 * toolbar's back arrow leaves through the injected ScannerNavigator. The button moves on to the
 * scanner through the same navigator. Views are found by id through the extension properties at
 * the bottom rather than through generated binding fields.
 */
package ru.sylavan.app.presentation.scanner.intro

import android.os.Bundle
import android.view.View

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import ru.sylavan.app.R
import ru.sylavan.app.databinding.FrScannerIntroBinding
import ru.sylavan.app.databinding.WToolbarBinding
import androidx.navigation.fragment.findNavController
import ru.sylavan.app.presentation.base.fragment.BaseFragment
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.navigation.ScannerNavigator

class ScannerIntroFragment : BaseFragment<FrScannerIntroBinding>() {

    private val viewModel: ScannerIntroViewModel by viewModel()
    /**
     * Hands the Koin-provided ScannerIntroViewModel to BaseFragment through obtainViewModel, typed
     * only as BaseViewModel.
     */
    override fun obtainViewModel(): BaseViewModel = viewModel
    private val navigator: ScannerNavigator by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            with(configSyncToolbar.toolbar) {
                setNavigationIcon(R.drawable.ic_arrow_back_orange)
                setNavigationOnClickListener {
                    navigator.backFromScanner()
                }
                setTitle(R.string.barcode_scanner)
            }

            btnOpenScanner.setOnClickListener {
                // findNavController() is resolved when the button is clicked and passed to the
                // navigator, while the back action needs no controller.
                navigator.navigateToScanner(findNavController())
            }
        }
    }

    // The intro's toolbar and its button (the info view's), looked up by their ids in fr_scanner_intro.
    private val FrScannerIntroBinding.configSyncToolbar: WToolbarBinding
        get() = WToolbarBinding.bind(root.findViewById(R.id.scannerFrToolbar)!!)
    /**
     * Like the toolbar getter above, this repeats findViewById on every access. The `!!` throws a
     * NullPointerException if the layout lacks the id.
     */
    private val FrScannerIntroBinding.btnOpenScanner: View get() = root.findViewById(R.id.infoView)!!

    private companion object {
        const val DEFAULT_VALUE = 0
    }
}

/*
 * Hosts the scanner's nested navigation flow by choosing the graph's start screen and deciding
 * what back does. onCreateGraph goes straight to the scanner in card-number detection mode, or
 * when ConfigInteractor reports the intro as already shown; otherwise it starts on the intro. Only
 * a scanner start gets a bundle carrying the detection flag. onBackPressed first pops the flow's
 * own stack and leaves the flow only when nothing was popped.
 */
package ru.sylavan.app.presentation.scanner

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavGraph
import androidx.navigation.fragment.navArgs
import org.koin.android.ext.android.inject
import ru.sylavan.app.R
import ru.sylavan.app.domain.config.ConfigInteractor
import ru.sylavan.app.presentation.base.fragment.BaseFlowFragment
import ru.sylavan.app.presentation.navigation.ScannerNavigator

class ScannerFlowFragment : BaseFlowFragment() {

    private val flowArgs by navArgs<ScannerFlowFragmentArgs>()

    private val configInteractorLazy = inject<ConfigInteractor>()

    private val navigatorLazy = inject<ScannerNavigator>()

    override val graphResId: Int
        get() = R.navigation.scanner_flow_graph

    override fun onBackPressed() {
        // popBackStack returns false when this controller has nothing left to pop, for example on
        // the start screen. Only then does the navigator leave the scanner flow.
        val poppedBackStack = navController.popBackStack()
        if (poppedBackStack) {
            return
        }

        navigatorLazy.value.backFromScanner()
    }

    override fun onCreateGraph(graph: NavGraph): Bundle? = graph.run {
        val args = flowArgs
        // Detection mode skips the intro regardless of the saved intro flag.
        if (args.isCardNumberDetection) {
            setStartDestination(R.id.scanner)
        } else {
            setStartDestination(
                when (configInteractorLazy.value.isScannerIntroShown) {
                    true -> R.id.scanner
                    false -> R.id.scanner_intro
                }
            )
        }

        // This reads back the destination chosen above. Example: with detection off and the intro
        // not yet shown, the start is scanner_intro, so null is returned.
        if (startDestinationId == R.id.scanner) {
            return@run bundleOf("isCardNumberDetection" to args.isCardNumberDetection)
        }
        return@run null
    }
}

/*
 * Hosts a five-step feedback flow inside a child NavHostFragment and keeps a step indicator and a
 * hint line in step with the inner navigation. onCreate requests the feedback config once.
 * onViewCreated takes the child nav controller and wires the back, title, close and error-retry
 * handlers. onStart and onStop add and remove the destination listener, so indicator updates
 * arrive only while the fragment is started. Back first pops the inner stack and leaves the flow
 * only when nothing is left to pop. The class also assembles the outgoing message with order
 * number, app version, device and rate-dialog origin.
 */
package ru.sylavan.app.presentation.feedback.flow.ds

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sylavan.app.R
import ru.sylavan.app.databinding.FrFeedbackFlowBinding
import ru.sylavan.app.extension.addOnBackPressedCallback
import ru.sylavan.app.extension.android.app.hideKeyboard
import ru.sylavan.app.presentation.base.LoadingObserver
import ru.sylavan.app.presentation.base.fragment.BaseFragment
import ru.sylavan.app.presentation.navigation.FeedbackNavigator

class FeedbackFlowFragmentDS : BaseFragment<FrFeedbackFlowBinding>() {
    private val viewModel: FeedbackFlowViewModelDS by viewModel()

    private val args: FeedbackFlowFragmentDSArgs by navArgs()
    private val navigator: FeedbackNavigator by inject()
    private lateinit var navController: NavController

    override fun obtainViewModel(): FeedbackFlowViewModelDS = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Placed in onCreate rather than onViewCreated, so the config is requested once per
        // fragment instance and not again each time the view is recreated.
        viewModel.requestFeedbackConfig()
    }

    override fun onStart() {
        super.onStart()
        // Relies on navController, which onViewCreated assigns; onViewCreated runs before onStart.
        navController.addOnDestinationChangedListener(destinationListener)
    }

    override fun onStop() {
        super.onStop()
        navController.removeOnDestinationChangedListener(destinationListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        addOnBackPressedCallback { onBackPressed() }

        // With no child fragments, setup stops here, before navController is assigned and before
        // the click handlers are set.
        if (childFragmentManager.fragments.isEmpty()) {
            return
        }
        // The first child fragment is taken to be the NavHostFragment; a different first child
        // would throw ClassCastException.
        navController = (childFragmentManager.fragments.first() as NavHostFragment).navController

        binding.title.setOnClickListener { onBackPressed() }
        binding.title.setText(R.string.write_to_us)

        binding.iconClose.setOnClickListener { navigator.backFromFeedback() }

        // Retry requests the config again, and the config counts as missing while
        // feedbackConfig.value is null.
        setupDualErrorHandling(binding.infoView, binding.infoView, { viewModel.requestFeedbackConfig() }, { viewModel.feedbackConfig.value == null })

        // Sets the indicator to the first step before the listener reports any destination.
        showStep(TYPE_STEP_NUMBER)
        binding.hintText.setOnClickListener { updateTitle() }
    }

    private fun updateTitle() {
        binding.hintText.text = if ("".isNotBlank()) {
            ""
        } else {
            // Joins the names from titleHintList with " • ", so names "A" and "B" become "A • B";
            // an empty list gives an empty string.
            viewModel.titleHintList.joinToString(" • ", transform = { it.name })
        }
    }

    private val destinationListener: NavController.OnDestinationChangedListener =
        object : NavController.OnDestinationChangedListener {
            override fun onDestinationChanged(
                controller: NavController,
                destination: NavDestination,
                arguments: Bundle?
            ) {
                updateTitle()
                // Any destination not listed here leaves the indicator unchanged.
                when (destination.id) {
                    R.id.destinationType -> showStep(TYPE_STEP_NUMBER)
                    R.id.destinationSubject -> showStep(SUBJECT_STEP_NUMBER)
                    R.id.destinationCategory -> showStep(CATEGORY_STEP_NUMBER)
                    R.id.destinationMessage -> showStep(MESSAGE_STEP_NUMBER)
                    R.id.destinationContacts -> showStep(CONTACTS_STEP_NUMBER)
                }
            }
        }

    private fun showStep(currentStep: Int) {
        binding.circleIndicator.createIndicators(STEPS_NUMBER, currentStep)
    }

    fun onBackPressed() {
        activity?.hideKeyboard()
        // popBackStack returns true when an inner step was popped; on the first step it returns
        // false and the whole flow is left.
        if (navController.popBackStack()) return

        navigator.backFromFeedback()
    }

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override fun createLoadingObserver(): LoadingObserver = LoadingObserver(binding.loadingView)

    /**
     * With order "42", the result is the order text, then "; Hi ", the version text, ", " and the
     * device text, plus ", " and the rate-dialog text when the argument is set; a blank order
     * keeps the leading space.
     */
    fun buildMessageWithAdditionalInfo(message: String, orderNumber: String): String {
        val sb = StringBuilder()

        if (orderNumber.isNotBlank()) {
            sb.append(getString(R.string.order_number, orderNumber))
            sb.append(";")
        }

        sb.append(" ")
        sb.append(message)
        sb.append(" ")
        sb.append(getString(R.string.app_version_placeholder, "6.20.0", "106020000"))
        sb.append(", ")
        sb.append(getString(R.string.device_info_pattern, Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE))
        if (args.isFromRateDialog) {
            sb.append(", ")
            sb.append(getString(R.string.from_rate_dialog))
        }

        return sb.toString()
    }

    /**
     * Indicator indices 0 to 4 out of five; category is index 1 and subject is index 2.
     */
    companion object {
        const val TYPE_STEP_NUMBER = 0
        const val CATEGORY_STEP_NUMBER = 1
        const val SUBJECT_STEP_NUMBER = 2
        const val MESSAGE_STEP_NUMBER = 3
        const val CONTACTS_STEP_NUMBER = 4
        const val STEPS_NUMBER = 5
    }
}

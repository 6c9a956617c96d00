/*
 * Runs a five-step feedback flow whose screens live in a nested NavHostFragment, and keeps a dot
 * indicator and a hint line matched to the screen shown. The nested NavController is taken in
 * onViewCreated, and the destination listener is attached only between onStart and onStop, so it
 * uses that controller after it has been assigned. Back presses pop the nested stack and leave the
 * flow through FeedbackNavigator once nothing is left to pop. Before the contacts step, version
 * and device details are appended to the typed message.
 */
package ru.sylavan.app.presentation.feedback.flow

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sylavan.app.R
import ru.sylavan.app.databinding.FrFeedbackFlowBinding
import ru.sylavan.app.extension.android.app.hideKeyboard
import ru.sylavan.app.presentation.base.LoadingObserver
import ru.sylavan.app.presentation.base.fragment.BaseFragment
import ru.sylavan.app.presentation.navigation.FeedbackNavigator

class FeedbackFlowFragment : BaseFragment<FrFeedbackFlowBinding>() {
    private val args: FeedbackFlowFragmentArgs by navArgs()
    private val viewModelDelegate by viewModel<FeedbackFlowViewModel>()
    private val navigatorDelegate by inject<FeedbackNavigator>()

    private val viewModel: FeedbackFlowViewModel
        get() = viewModelDelegate

    private lateinit var navController: NavController

    override fun createLoadingObserver(): LoadingObserver =
        LoadingObserver(binding.loadingView)

    override fun obtainViewModel(): FeedbackFlowViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle, so system back follows the same path as the back
        // arrow and the hint text only while this fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            onBackPressed()
        }
        // Requested in onCreate, so recreating only the view does not fetch it again; the retry
        // lambda below fetches it again while the config is still null.
        viewModel.requestFeedbackConfig()
    }

    override fun onStart() {
        super.onStart()
        navController.addOnDestinationChangedListener(backStackListener)
    }

    override fun onStop() {
        super.onStop()
        navController.removeOnDestinationChangedListener(backStackListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no child fragment there is no nested graph, so the controller lookup and all view
        // setup below are skipped.
        if (childFragmentManager.fragments.isEmpty()) {
            return
        }

        // Expects the first child to be the nested host; any other fragment type makes this cast
        // throw.
        val navHostFragment = childFragmentManager.fragments.first() as NavHostFragment
        navController = navHostFragment.navController

        binding.run {
            title.setText(R.string.write_to_us)
            iconClose.run {
                setImageResource(R.drawable.ic_arrow_back_orange)
                setOnClickListener { onBackPressed() }
            }
        }

        setupDualErrorHandling(
            binding.infoView,
            binding.infoView,
            { viewModel.requestFeedbackConfig() },
            { viewModel.feedbackConfig.value == null }
        )

        // Starts on the first of the five dots; later dots are chosen by backStackListener.
        setStep(TYPE_STEP_NUMBER)

        binding.hintText.setOnClickListener { onBackPressed() }
    }

    fun setStep(step: Int) {
        binding.circleIndicator.createIndicators(STEPS_NUMBER, step)
    }

    fun setTitleText(hint: String) {
        // A blank hint is replaced by the names in titleHintList joined with a bullet, e.g. names
        // A and B give "A • B".
        if (hint.isBlank()) {
            val formattedHint = viewModel.titleHintList.joinToString(" \u2022 ",
                transform = { it.name })
            binding.hintText.setText(formattedHint)
        } else {
            binding.hintText.setText(hint)
        }
    }

    fun onBackPressed() {
        activity?.hideKeyboard()
        // popBackStack returns false when the nested stack has nothing to pop, which is the point
        // where the whole flow is left.
        if (!navController.popBackStack()) {
            navigatorDelegate.backFromFeedback()
        }
    }

    /**
     * For "Hi" the result is "Hi ", then the version text, ", ", then the manufacturer, model and
     * OS release text, plus ", " and a rate-dialog note when the flow was opened from the rate
     * dialog.
     */
    fun buildMessageWithAdditionalInfo(message: String): String {
        val messageBuilder = StringBuilder(message)
        messageBuilder.run {
            append(" ")
            append(
                getString(
                    R.string.app_version_placeholder,
                    "6.4.8",
                    "106004008"
                )
            )
            append(", ")
            append(
                getString(
                    R.string.device_info_pattern,
                    Build.MANUFACTURER,
                    Build.MODEL,
                    Build.VERSION.RELEASE
                )
            )
            if (args.isFromRateDialog) {
                append(", ")
                append(getString(R.string.from_rate_dialog))
            }
        }
        return messageBuilder.toString()
    }

    // Keeps the step indicator and the title in sync with the current destination
    private val backStackListener =
        NavController.OnDestinationChangedListener { _, destination, _ ->
            val selectedCategory = viewModel.categoryItem.value
            // The category is read when the destination changes, so the subject hint shows the
            // category chosen before navigating; other destinations leave the indicator and the
            // hint unchanged.
            when (destination.id) {
                R.id.dialog_feedback_category -> {
                    binding.circleIndicator.createIndicators(STEPS_NUMBER, CATEGORY_STEP_NUMBER)
                    setTitleText("")
                }
                R.id.dialog_feedback_subject -> {
                    binding.circleIndicator.createIndicators(STEPS_NUMBER, SUBJECT_STEP_NUMBER)
                    setTitleText(selectedCategory?.name ?: "")
                }
                R.id.dialog_feedback_message -> {
                    binding.circleIndicator.createIndicators(STEPS_NUMBER, MESSAGE_STEP_NUMBER)
                    // A missing subject falls back to "", so setTitleText shows the joined hint
                    // list instead.
                    val subject = viewModel.subjectItem.value?.name
                    setTitleText(subject ?: "")
                }
                R.id.dialog_feedback_contacts -> {
                    binding.circleIndicator.createIndicators(STEPS_NUMBER, CONTACTS_STEP_NUMBER)
                    setTitleText("")
                }
                else -> {}
            }
        }

    /**
     * Step numbers are zero-based dot indexes, 0 to 4, for a total of STEPS_NUMBER dots.
     */
    companion object {
        const val STEPS_NUMBER = 5
        const val TYPE_STEP_NUMBER = 0
        const val CATEGORY_STEP_NUMBER = 1
        const val SUBJECT_STEP_NUMBER = 2
        const val MESSAGE_STEP_NUMBER = 3
        const val CONTACTS_STEP_NUMBER = 4
    }

    /**
     * Leaves the message step: the message goes into the request with the version and device
     * info, and the picked images are encoded, after which the view model signals the contacts
     * step.
     */
    fun onNextStage() {
        // The message must be stored before onMessageProceedClick, since that call carries the
        // request on to the contacts step.
        viewModel.feedbackMessage.themeMessage =
            buildMessageWithAdditionalInfo(viewModel.messageText.value.orEmpty())
        viewModel.onMessageProceedClick(requireActivity().contentResolver)
    }
}

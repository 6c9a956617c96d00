/*
 * Plays the onboarding as a sequence of seven inflated story layouts run by Momentz inside the
 * binding's container, pairing each layout with an EcomScreen for analytics. Momentz calls
 * onNextCalled with the current index, which looks up the paired screen, tracks a view and stores
 * it in currentScreen; on the last index a delayed job records that onboarding finished. Both the
 * close button and the done callback hand off to the view model, which commits onboarding and
 * navigates away. Playback pauses and resumes with the fragment, and the Momentz reference is
 * dropped with the view.
 */
package ru.sylavan.app.presentation.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sylavan.app.databinding.FrOnboardingStoriesBinding
import ru.sylavan.app.databinding.ProgressStoryImage1Binding
import ru.sylavan.app.databinding.ProgressStoryImage2Binding
import ru.sylavan.app.databinding.ProgressStoryImage3Binding
import ru.sylavan.app.databinding.ProgressStoryImage4Binding
import ru.sylavan.app.databinding.ProgressStoryImage5Binding
import ru.sylavan.app.databinding.ProgressStoryImage6Binding
import ru.sylavan.app.databinding.ProgressStoryImage7Binding
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.base.fragment.BaseFragment
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.util.momentz.Momentz
import ru.sylavan.app.util.momentz.MomentzCallback
import ru.sylavan.app.util.momentz.MomentzView

class OnboardingFragment : BaseFragment<FrOnboardingStoriesBinding>(),
    MomentzCallback {

    companion object

    private val viewModel by viewModel<OnboardingViewModel>()

    private var momentz: Momentz? = null
    private var finishJob: Job? = null
    /**
     * Filled in onViewCreated in the same order as the story views, so Momentz index i maps to
     * screenNames[i].
     */
    private lateinit var screenNames: List<EcomScreen>

    /**
     * Stays null until the first onNextCalled, so a close tap before then navigates without
     * tracking a close event.
     */
    val currentScreen = MutableLiveData<EcomScreen?>()

    override fun obtainViewModel(): BaseViewModel = viewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.ivClose.setOnClickListener {
            currentScreen.value?.let { viewModel.trackCloseOnboarding(it) }
            viewModel.navigateToReceivingMethodSelection()
        }

        val inflater = LayoutInflater.from(requireContext())
        val items = listOf(
            ProgressStoryImage1Binding.inflate(inflater).root to EcomScreen.ONBOARDING_WELCOME,
            ProgressStoryImage2Binding.inflate(inflater).root to EcomScreen.ONBOARDING_CHOICE_PURCHASE,
            ProgressStoryImage3Binding.inflate(inflater).root to EcomScreen.ONBOARDING_DELIVERY,
            ProgressStoryImage4Binding.inflate(inflater).root to EcomScreen.ONBOARDING_PICK_UP,
            ProgressStoryImage5Binding.inflate(inflater).root to EcomScreen.ONBOARDING_PROMO_CODE,
            ProgressStoryImage6Binding.inflate(inflater).root to EcomScreen.ONBOARDING_HYPERMARKET,
            ProgressStoryImage7Binding.inflate(inflater).root to EcomScreen.ONBOARDING_BONUS_CARD
        )

        val momentzViews = arrayListOf<MomentzView>()
        val screenNames = arrayListOf<EcomScreen>()
        items.forEach {
            momentzViews.add(MomentzView(it.first, 5))
            screenNames.add(it.second)
        }
        this.screenNames = screenNames
        // The fragment is passed as the MomentzCallback next to two lambdas that route to the same
        // abort and done methods, and start() begins playback right after construction.
        momentz = Momentz(
            requireContext(),
            momentzViews,
            binding.frContainer,
            this,
            { onAbortPlaying() },
            { done() },
        ).also { it.start() }
    }

    override fun onNextCalled(view: View, momentz: Momentz, currentIndex: Int) {
        // An index outside screenNames is logged and the callback returns, so nothing is tracked
        // or stored for it.
        val screenName: EcomScreen = try {
            screenNames[currentIndex]
        } catch (e: Exception) {
            viewModel.logException(e)
            return
        }
        viewModel.trackScreenViewEvent(screenName)
        currentScreen.value = screenName

        // The last story counts as finished after it has been shown for a while
        if (currentIndex == momentz.viewCount - 1) {
            // With seven stories, index 6 schedules the job; it runs in the view lifecycle scope,
            // so destroying the view within 2000 ms cancels it untracked.
            finishJob = viewLifecycleOwner.lifecycleScope.launch {
                delay(timeMillis = 2000)
                viewModel.trackFinishOnboarding(screenName)
            }
        }
    }

    override fun onAbortPlaying() {
        // Aborting playback while the finish job is still waiting drops that Onboarding_Finish
        // event.
        finishJob?.cancel()
    }

    override fun done() {
        viewModel.navigateToReceivingMethodSelection()
    }

    override fun onResume() {
        super.onResume()
        momentz?.resume()
    }

    override fun onPause() {
        super.onPause()
        momentz?.pause(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference keeps onResume and onPause from reaching a Momentz built on the
        // destroyed view's container.
        momentz = null
    }
}

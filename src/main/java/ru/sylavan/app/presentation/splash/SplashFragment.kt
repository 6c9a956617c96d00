/*
 * Shows the launch screen: it starts app startup through SplashViewModel each time the fragment
 * starts and turns each destination the view model emits into an AppNavigator call. In
 * onViewCreated the fragment subscribes to splashNavigationEvent and records the first-open
 * analytics event once. It also hands BaseFragment an error observer and a loading observer. On an
 * error, a registered user is sent to the main flow instead of seeing the full-screen error view,
 * whose retry action restarts startup.
 */
package ru.sylavan.app.presentation.splash

import android.os.Bundle
import android.view.View
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sylavan.app.databinding.FrSplashBinding
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.repository.ConfigRepository
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.base.LoadingObserver
import ru.sylavan.app.presentation.base.error.ErrorHandler
import ru.sylavan.app.presentation.base.error.FullScreenErrorViewWithEvent
import ru.sylavan.app.presentation.base.fragment.BaseFragment
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.model.SplashNavDestination
import ru.sylavan.app.presentation.navigation.AppNavigator
import ru.sylavan.app.util.applyRootWindowInsets

class SplashFragment : BaseFragment<FrSplashBinding>() {

    private val configRepository by inject<ConfigRepository>()
    /**
     * Built by Koin with appViewModel passed as its parameter.
     */
    private val viewModel by viewModel<SplashViewModel> { parametersOf(appViewModel) }
    private val navigator by inject<AppNavigator>()

    override val defaultViewModelCreationExtras: CreationExtras get() = CreationExtras.Empty

    override fun obtainViewModel(): BaseViewModel = viewModel

    override val screenId: EcomScreen get() = EcomScreen.SPLASH

    override fun useDefaultSystemInsets(): Boolean = false

    override fun onStart() {
        super.onStart()
        // Called on every onStart, so startup runs again each time the fragment becomes started,
        // not only on first creation.
        viewModel.onAppStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Because useDefaultSystemInsets returns false, the root view applies window insets itself
        // here.
        binding.root.applyRootWindowInsets()

        viewModel.splashNavigationEvent.observeSafe(viewLifecycleOwner) {
            with(it) {
                when (this) {

                    SplashNavDestination.TO_ONBOARDING_ON_FIRST_LAUNCH -> {
                        navigator.navigateToOnBoardingFragment()
                    }

                    SplashNavDestination.TO_MAIN_FLOW -> {
                        navigator.navigateToMainFlow(previousScreen = screenId)
                    }

                    SplashNavDestination.TO_RECEIVING_METHOD_SELECTION -> {
                        navigator.navigateToReceivingMethodSelection(screenId)
                    }

                    else -> {}
                }
            }
        }

        // Clearing the flag right after tracking means the first-open event is tracked only while
        // the repository still reports true.
        if (configRepository.getIsFirstOpenAppKey()) {
            viewModel.trackFirstOpenEvent()
            configRepository.setIsFirstOpenAppKey(false)
        }
    }

    override fun createErrorObserver() = object : ErrorHandler(
        appViewModel,
        FullScreenErrorViewWithEvent(
            childFragmentManager,
            binding.infoView,
            ::manuallyTrackScreenOpen,
            { eventName ->
                viewModel.run {
                    // Retry from the error view restarts startup and then tracks the event name
                    // that the view passes in.
                    onAppStart()
                    trackSplashEvent(eventName)
                }
            }
        ),
        navParams = snackLinkNavigationParams
    ) {
        override fun onChanged(t: Throwable?) {
            // A registered user goes on to the main flow despite the error
            when {
                // Posting TO_MAIN_FLOW reaches the observer set up in onViewCreated, which
                // navigates to the main flow; a null value or an unregistered user falls back to
                // default error handling.
                t != null && viewModel.isRegistered() -> viewModel.splashNavigationEvent.postValue(
                    SplashNavDestination.TO_MAIN_FLOW
                )
                else -> super.onChanged(t)
            }
        }
    }

    override fun createLoadingObserver() = LoadingObserver(binding.progressBar)

}

package ru.sylavan.app.presentation.splash

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import ru.sylavan.app.PlayServicesPresent
import ru.sylavan.app.ProvidersFirst
import ru.sylavan.app.presentation.AppActivityViewModel
import ru.sylavan.app.presentation.model.SplashNavDestination
import ru.sylavan.app.presentation.onboarding.ds.OnboardingViewModelDS
import ru.sylavan.app.runMainLooperUntil
import ru.sylavan.app.withApp

/** Job 2: on the first launch, with no store chosen yet, the splash leads to the onboarding stories, once. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PlayServicesPresent::class, ProvidersFirst::class])
@LazyApplication(LazyApplication.LazyLoad.ON)
class OnboardingOnFirstLaunchTest {

    @Test
    fun theSplashRoutesAFirstTimeUserToTheOnboardingOnce() = withApp {
        assertEquals(SplashNavDestination.TO_ONBOARDING_ON_FIRST_LAUNCH, splashDestination())
        // The stories' last button leads on to the receiving method; the splash then skips them.
        GlobalContext.get().get<OnboardingViewModelDS>().navigateToReceivingMethodSelection()
        assertEquals(SplashNavDestination.TO_RECEIVING_METHOD_SELECTION, splashDestination())
    }

    private fun splashDestination(): SplashNavDestination? {
        val koin = GlobalContext.get()
        val splash = koin.get<SplashViewModel> { parametersOf(koin.get<AppActivityViewModel>()) }
        val destinations = mutableListOf<SplashNavDestination?>()
        splash.splashNavigationEvent.observeForever { destinations.add(it) }
        splash.onAppStart()
        runMainLooperUntil { destinations.isNotEmpty() }
        return destinations.single()
    }
}

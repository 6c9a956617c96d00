/*
 * Runs the onboarding step that asks the user to turn on push notifications. Every button first
 * reports analytics events through EnablePushViewModel, which tags them with the onboarding-push
 * screen. It then either opens the permission settings or has AuthNavigator show the
 * registration-successful screen with the first name from the navigation args. onResume can also
 * skip the step by itself, so leaving the settings screen and coming back may move the user on.
 */
package ru.sylavan.app.presentation.auth.push

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sylavan.app.databinding.FrPushNotificationBinding
import ru.sylavan.app.domain.analytics.EcomEvents
import ru.sylavan.app.domain.analytics.EcomScreen
import app.deeplink.isDeepLinkSupported
import ru.sylavan.app.extension.android.content.openPermissionsSettings
import ru.sylavan.app.presentation.base.fragment.BaseFragment
import ru.sylavan.app.presentation.navigation.AuthNavigator

class EnablePushFragment : BaseFragment<FrPushNotificationBinding>() {

    private val pushViewModel by viewModel<EnablePushViewModel>()
    private val authNavigator: AuthNavigator by inject()

    /**
     * Read lazily from the fragment arguments through EnablePushFragmentArgs.fromBundle, so a
     * missing or null firstName throws on first access.
     */
    private val args: EnablePushFragmentArgs by navArgs()

    override fun onResume() {
        super.onResume()
        // This is checked on every resume, not just the first. The step is skipped whenever
        // isDeepLinkSupported() returns true as the screen comes back into view.
        if (requireContext().isDeepLinkSupported()) {
            authNavigator.navigateToRegistrationSuccessful(
                findNavController(),
                args.firstName,
                EcomScreen.ONBOARDING_PUSH
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.run {
            enableButton.setOnClickListener {
                pushViewModel.trackPushEvent(EcomEvents.ENABLE_PUSH_BUTTON_CLICK)
                requireContext().openPermissionsSettings()
            }

            cancelButton.setOnClickListener {
                pushViewModel.trackPushEvent(EcomEvents.ENABLE_PUSH_SKIP_BUTTON_CLICK)
                // Skip logs two events and close logs three, but all three exits that navigate go
                // to the same screen.
                pushViewModel.trackPushEvent(EcomEvents.ENABLE_PUSH_SKIP_SUBSCRIPTION)
                authNavigator.navigateToRegistrationSuccessful(
                    findNavController(),
                    args.firstName,
                    EcomScreen.ONBOARDING_PUSH
                )
            }

            ivClose.setOnClickListener {
                pushViewModel.trackPushEvent(EcomEvents.ENABLE_PUSH_CANCEL_BUTTON_CLICK)
                pushViewModel.trackPushEvent(EcomEvents.ENABLE_PUSH_CANCEL_SUBSCRIPTION)
                pushViewModel.trackPushEvent(EcomEvents.CANCEL_PUSH)
                authNavigator.navigateToRegistrationSuccessful(
                    findNavController(),
                    args.firstName,
                    EcomScreen.ONBOARDING_PUSH
                )
            }
        }
    }

    override fun obtainViewModel() = pushViewModel
}

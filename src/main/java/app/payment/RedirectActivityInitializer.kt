/*
 * Sets up a RedirectActivity by calling its static hooks in a fixed order and filling in
 * dependencies from the SDK component when one exists. If the activity then has b set, it starts
 * four collectors for screen state, actions, progress and dialogs. Each collector runs in the
 * activity's lifecycleScope under repeatOnLifecycle(STARTED), so it is cancelled when the activity
 * stops and restarted when it starts again.
 */
package app.payment

import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import flows.FlowAdapters

import kk.h0_2

import kotlinx.coroutines.launch

import spay.sdk.RedirectActivity

class RedirectActivityInitializer(
    private val activity: RedirectActivity,
    private val bundle: Bundle?
) {
    suspend fun initialize() {
        RedirectActivity.a(activity)

        // Dependencies are filled in by hand from the SDK component, when one exists
        SdkComponentHolder.component?.let {
            with(it.core) {
                activity.a = it.redirectHandlerProvider.get() as RedirectHandler
                activity.c = RedirectViewModelFactory(
                    configProvider.get() as SdkConfig,
                    deviceInfo(),
                    it.repositoryProvider.get() as PaymentRepository,
                    analyticsProvider.get() as AnalyticsTracker,
                    it.navigatorProvider.get() as Navigator,
                    it.storageProvider.get() as SessionStorage,
                    ErrorMapper(),
                )
                activity.d = configProvider.get() as SdkConfig
                ResourceHelper(context)
                activity.e = it.createSession()
                loggerProvider.get() as Logger
                activity.f = themeProvider.get() as ThemeManager
            }
        }

        RedirectActivity.c(activity)

        // The bundle may be null, and it is handed to the activity as given.
        RedirectActivity.a(activity, bundle)

        // b is checked only after the calls above. When it is null, no collectors start and the
        // method goes straight to the final hook.
        if (activity.b != null) {
            activity.a()
            val state = Lifecycle.State.STARTED

            val screenState = FlowAdapters.adapt(activity.b.screenState)
            activity.lifecycleScope.launch {
                // repeatOnLifecycle suspends until the scope ends, so each collector needs its own
                // launch. Calling them one after another in a single coroutine would block the
                // later ones.
                activity.repeatOnLifecycle(state) {
                    screenState.collect { activity.onScreenState(it) }
                }
            }

            val actions = h0_2(activity.b.actions)
            activity.lifecycleScope.launch {
                activity.repeatOnLifecycle(state) {
                    actions.collect { activity.onAction(it) }
                }
            }

            val progress = FlowAdapters.adapt(activity.b.progress)
            activity.lifecycleScope.launch {
                activity.repeatOnLifecycle(state) {
                    progress.collect { activity.onProgress(it) }
                }
            }

            val dialogs = h0_2(FlowAdapters.adapt(activity.b.dialogs))
            activity.lifecycleScope.launch {
                activity.repeatOnLifecycle(state) {
                    dialogs.collect { activity.onDialog(it) }
                }
            }
        }

        RedirectActivity.b(activity)
    }
}

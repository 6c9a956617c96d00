/*
 * Shows a fullscreen prompt to turn on push notifications and then moves on through
 * AuthNavigator.navigateToRegistrationSuccessful, passing the required firstName nav argument and
 * this screen's id. Close, skip, a failed attempt to open system settings, and any resume while
 * isDeepLinkSupported is true all lead to that same navigation. Skip and turn-on clicks are first
 * reported to the view model for analytics. The turn-on button opens the system notification
 * settings for this app's package.
 */
package ru.sylavan.app.presentation.auth.push

import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.deeplink.AppError
import app.deeplink.isDeepLinkSupported
import kotlinx.coroutines.flow.Flow
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sylavan.app.designsystem.base.BaseComposeFragmentDS
import ru.sylavan.app.designsystem.helpers.FullscreenPushSettings
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.navigation.AuthNavigator
import theme.AppTheme

class EnablePushFragmentDS : BaseComposeFragmentDS() {

    public override val viewModel: EnablePushViewModelDS by viewModel()

    private val authNavigator: AuthNavigator by inject()

    /**
     * Read lazily from the fragment arguments; fromBundle throws IllegalArgumentException if
     * firstName is absent or null, so the first access fails then.
     */
    private val safeArgs: EnablePushFragmentDSArgs by navArgs()

    override val screenId: EcomScreen
        get() = EcomScreen.ONBOARDING_PUSH

    /**
     * Supplies no creation extras, so the view model factory gets no default arguments or
     * SavedStateHandle source from this fragment.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * Runs on first display and again each time the user returns, for example from the settings
     * activity started below.
     */
    public override fun onResume() {
        super.onResume()

        // While this check passes, the prompt is skipped on every resume.
        if (requireContext().isDeepLinkSupported()) {
            authNavigator.navigateToRegistrationSuccessful(
                findNavController(),
                safeArgs.firstName,
                screenId,
            )
        }
    }

    @Composable
    override fun FragmentContent(
        isFullscreenError: Boolean,
        fullscreenError: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
    ) {
        AppTheme(false) {
            PushSettingsScreen(
                onCloseClick = {
                    authNavigator.navigateToRegistrationSuccessful(
                        findNavController(),
                        safeArgs.firstName,
                        screenId,
                    )
                },
                onCancelClick = {
                    viewModel.trackSkipClick(screenId)
                    authNavigator.navigateToRegistrationSuccessful(
                        findNavController(),
                        safeArgs.firstName,
                        screenId,
                    )
                },
                onSettingsClick = {
                    viewModel.trackTurnOnClick(screenId)
                    val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, context?.packageName)

                    try {
                        // If the fragment is detached, context is null and nothing starts or
                        // navigates; after a successful start the user comes back to this
                        // fragment.
                        context?.startActivity(intent)
                    } catch (e: Exception) {
                        // Reached when starting the activity throws, such as when no activity
                        // handles this settings action; the user is moved on instead of staying
                        // stuck.
                        authNavigator.navigateToRegistrationSuccessful(
                            findNavController(),
                            safeArgs.firstName,
                            screenId,
                        )
                    }
                },
            )
        }
    }

    @Composable
    fun PushSettingsScreen(
        onCloseClick: () -> Unit,
        onCancelClick: () -> Unit,
        onSettingsClick: () -> Unit,
    ) {
        // systemBarsPadding keeps the fullscreen content clear of the status and navigation bars.
        FullscreenPushSettings(
            modifier = Modifier.systemBarsPadding(),
            onCloseClick = onCloseClick,
            onCancelClick = onCancelClick,
            onSettingsClick = onSettingsClick,
        )
    }

    /**
     * Design-time preview with no-op callbacks, so no navigation or analytics run.
     */
    @Preview
    @Composable
    fun RegistrationSuccessScreenPreview() {
        AppTheme(false) {
            PushSettingsScreen(
                onCloseClick = {},
                onCancelClick = {},
                onSettingsClick = {},
            )
        }
    }
}

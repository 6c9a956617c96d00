/*
 * Shows the registration-success screen, which greets the user by the first name taken from the
 * navigation arguments. When the user presses its button, it logs an analytics event and leaves
 * the auth flow. The view model comes from Koin. The navigator is resolved only on the first
 * click, and the arguments are parsed from the fragment's bundle on first composition. Where the
 * user goes depends on the parent auth flow fragment: destination MAIN leads to the main screen,
 * and anything else goes back from auth.
 */
package ru.sylavan.app.presentation.auth.solmetec

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavArgsLazy
import app.theme.AppPaddings
import theme.AppTheme
import app.theme.AppThemeLocal
import app.deeplink.AppError
import pridetec.ToolbarHeight
import kotlinx.coroutines.flow.Flow
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sylavan.app.designsystem.base.BaseComposeFragmentDS
import ru.sylavan.app.designsystem.helpers.FullscreenRegistrationSuccess
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.AppActivity
import ru.sylavan.app.presentation.auth.AuthDestination
import ru.sylavan.app.presentation.auth.AuthFlowFragment
import ru.sylavan.app.presentation.navigation.AuthNavigator

class ProfileRegistrationSuccessfulFragmentDS : BaseComposeFragmentDS() {

    private val viewModelLazy: Lazy<ProfileRegistrationSuccessfulViewModelDS> =
        viewModel<ProfileRegistrationSuccessfulViewModelDS>()

    override val viewModel: ProfileRegistrationSuccessfulViewModelDS by viewModelLazy

    /**
     * Resolved from Koin only when first read, which happens inside the button click handler.
     */
    private val authNavigatorLazy: Lazy<AuthNavigator> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get()
    }

    /**
     * Parsed on first access. A fragment created without arguments throws IllegalStateException at
     * that moment, during its first composition.
     */
    private val safeArgsLazy: NavArgsLazy<ProfileRegistrationSuccessfulFragmentDSArgs> = NavArgsLazy(
        ProfileRegistrationSuccessfulFragmentDSArgs::class
    ) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    /**
     * Returns no extras, replacing the fragment's default ones for view model creation.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * Also passed to analytics and to the navigator as the previous screen.
     */
    override val screenId: EcomScreen
        get() = EcomScreen.PROFILE_REGISTRATION_SUCCESSFUL

    @Composable
    override fun FragmentContent(
        isVisible: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit
    ) {
        AppTheme(false) {
            RegistrationSuccessScreen(firstName = safeArgsLazy.value.firstName) {
                viewModel.trackToShoppingClick(screen = screenId)
                // Because both casts are safe, a null parent or a parent that is not an
                // AuthFlowFragment falls into the else branch.
                if ((parentFragment as? AuthFlowFragment)?.destination == AuthDestination.MAIN) {
                    // The activity is cast safely, so a host that is not an AppActivity passes
                    // null.
                    authNavigatorLazy.value.fromAuthToMain(
                        previousScreen = screenId,
                        appActivity = activity as? AppActivity
                    )
                } else {
                    authNavigatorLazy.value.backFromAuth()
                }
            }
        }
    }

    @Composable
    fun RegistrationSuccessScreen(
        firstName: String,
        onNextButton: () -> Unit
    ) {
        // Background comes first so it also covers the padding areas. The screen padding, the
        // toolbar-height top padding and the system bar insets then shrink only the content inside
        // it.
        FullscreenRegistrationSuccess(
            modifier = Modifier
                .background(AppThemeLocal.AppColorsKey.current.primaryLvl1)
                .padding(AppPaddings.screen)
                .padding(top = ToolbarHeight)
                .fillMaxWidth()
                .fillMaxHeight()
                .systemBarsPadding(),
            userName = firstName,
            onPrimaryBtnClick = onNextButton
        )
    }

    /**
     * Design-time preview whose button does nothing.
     */
    @Composable
    @Preview
    fun RegistrationSuccessScreenPreview() {
        AppTheme(false) {
            RegistrationSuccessScreen(
                firstName = "awff",
                onNextButton = {}
            )
        }
    }
}

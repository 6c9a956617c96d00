package ru.sylavan.app.presentation.scanner.intro.ds

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.navigation.fragment.findNavController
import app.deeplink.AppError
import app.theme.AppPaddings
import theme.AppTheme
import camera.computeInsetPadding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sylavan.app.designsystem.base.BaseComposeFragmentDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.extension.addOnBackPressedCallback
import ru.sylavan.app.presentation.navigation.ScannerNavigator
import ru.sylavan.app.presentation.scanner.ScannerFlowFragment

/**
 * Intro screen shown before the scanner when the intro has not been seen yet.
 */
class ScannerIntroFragmentDS : BaseComposeFragmentDS() {
    private val viewModelLazy = viewModel<ScannerIntroViewModelDS>()

    private val navigatorLazy = inject<ScannerNavigator>()

    /**
     * Lazy and cast to the parent because this fragment only lives inside ScannerFlowFragment's
     * graph; the cast fails if hosted anywhere else.
     */
    private val flowFragmentLazy = lazy {
        parentFragment as ScannerFlowFragment
    }

    @Composable
    override fun FragmentContent(
        isLoading: Boolean,
        appError: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
    ) {
        // Insets depend on whether the bottom navigation bar is visible, so padding follows its
        // state.
        val paddings = computeInsetPadding(isBottomNavigationViewIsVisible.value)

        AppTheme(false) {
            ScannerIntroScreen(
                isLoading = isLoading,
                error = appError,
                sideEffect = sideEffect,
                onNavigate = onNavigate,
                onRefresh = onRefresh,
                onAddCardClicked = viewModel::onStartScanClick,
                paddings = paddings,
            )
        }
    }

    /**
     * Renders the screen with fixed values and no-op callbacks, with no view model involved.
     */
    @Composable
    fun ScannerIntroScreenPreview() {
        AppTheme(false) {
            ScannerIntroScreen(
                isLoading = false,
                error = null,
                sideEffect = emptyFlow(),
                onNavigate = {},
                onRefresh = {},
                onAddCardClicked = {},
                paddings = AppPaddings.defaultPadding,
            )
        }
    }

    override val screenId: EcomScreen
        get() = EcomScreen.SCANNER

    override val viewModel: ScannerIntroViewModelDS
        get() = viewModelLazy.value

    /**
     * Returns true only for the scanner destination; every other destination is left to the base
     * class to handle.
     */
    override fun handleLocalNavigation(destination: CommonNavigation): Boolean {
        return when (destination) {
            ScannerIntroNavigation.ToScanner -> {
                // Passes screenId so the navigator knows the scanner was opened from this screen.
                navigatorLazy.value.navigateToScanner(findNavController(), screenId)
                true
            }

            else -> false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back on the intro goes through the flow fragment so the flow pops its stack or exits the
        // scanner in one place.
        addOnBackPressedCallback {
            flowFragmentLazy.value.onBackPressed()
        }
    }
}

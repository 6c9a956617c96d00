/*
 * Compose intro screen shown inside the scanner flow before scanning begins. FragmentContent
 * renders ScannerIntroScreen with the loading, error and side-effect state supplied by the base
 * class, and routes the start-scan button to the view model's onStartScanClick. When the view
 * model emits ScannerIntroNavigation.ToScanner, handleLocalNavigation forwards it to
 * ScannerNavigator. Back presses are passed to the parent ScannerFlowFragment, so the intro
 * follows the flow's pop-or-exit rule.
 */
package ru.sylavan.app.presentation.scanner.intro.ds

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.navigation.fragment.findNavController
import app.deeplink.AppError
import app.theme.AppPaddings
import theme.AppTheme
import app.ui.compose.bottomBarPadding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sylavan.app.designsystem.base.BaseComposeFragmentDS
import ru.sylavan.app.designsystem.base.BasicScreenDSNew
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.extension.addOnBackPressedCallback
import ru.sylavan.app.presentation.navigation.ScannerNavigator
import ru.sylavan.app.presentation.scanner.ScannerFlowFragment
import scanner.intro.ScannerIntroTopBar
import scanner.intro.SearchByBarcodeContent

class ScannerIntroFragmentDS : BaseComposeFragmentDS() {
    private val viewModelLazy = viewModel<ScannerIntroViewModelDS>()

    private val navigatorLazy = inject<ScannerNavigator>()

    /**
     * The cast runs on first use, which is the first back press. It throws ClassCastException if
     * the fragment is not hosted directly by ScannerFlowFragment.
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
        // Bottom padding is derived from whether the bottom navigation view is currently visible.
        val paddings = bottomBarPadding(isBottomNavigationViewIsVisible.value)

        AppTheme(false) {
            // onAddCardClicked is bound to the view model's onStartScanClick.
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
     * Renders the same screen with fixed inputs: no loading, no error, an empty side-effect flow
     * and no-op callbacks. The view model is not touched.
     */
    @Composable
    fun ScannerIntroScreenPreview() {
        AppTheme(false) {
            ScannerIntroScreen(
                isLoading = false,
                error = null,
                sideEffect = emptyFlow<CommonSideEffect>(),
                onNavigate = {},
                onRefresh = {},
                onAddCardClicked = {},
                paddings = AppPaddings.defaultPadding,
            )
        }
    }

    override val screenId: EcomScreen
        get() = EcomScreen.SCANNER

    /**
     * Resolving the view model through viewModelLazy creates it on first access.
     */
    override val viewModel: ScannerIntroViewModelDS
        get() = viewModelLazy.value

    override fun handleLocalNavigation(destination: CommonNavigation): Boolean {
        // Returning true marks the destination as handled here; false leaves every other
        // destination to the caller.
        return when (destination) {
            ScannerIntroNavigation.ToScanner -> {
                // findNavController() resolves the controller from this fragment's position in the
                // flow graph.
                navigatorLazy.value.navigateToScanner(findNavController(), screenId)
                true
            }

            else -> false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The callback is registered after super.onViewCreated, and delegates back handling to the
        // flow fragment.
        addOnBackPressedCallback {
            flowFragmentLazy.value.onBackPressed()
        }
    }
}

/**
 * Stateless layout: all data and actions arrive as parameters, so the fragment and the preview can
 * share it.
 */
@Composable
private fun ScannerIntroScreen(
    isLoading: Boolean,
    error: AppError?,
    sideEffect: Flow<CommonSideEffect>,
    onNavigate: (CommonNavigation) -> Unit,
    onRefresh: () -> Unit,
    onAddCardClicked: () -> Unit,
    paddings: Dp,
) {
    BasicScreenDSNew(
        topBar = { ScannerIntroTopBar(onNavigate = onNavigate) },
        modifier = Modifier.padding(bottom = paddings).navigationBarsPadding().statusBarsPadding(),
        error = error,
        isLoading = isLoading,
        sideEffect = sideEffect,
        onRefreshClick = onRefresh,
        onNavigate = onNavigate,
    ) {
        // Pressing start scan in SearchByBarcodeContent calls onAddCardClicked.
        Column { SearchByBarcodeContent(onStartScan = onAddCardClicked) }
    }
}

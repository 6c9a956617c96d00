/*
 * Hosts a Compose screen that shows the details of a single banner. The view model is created
 * through Koin with the `bannerDetails` navigation argument as its parameter. `FragmentContent`
 * observes the view model's `detailBannerData` and passes it into `WelroRioScreen`, together with
 * the loading flag, error, side-effect flow and callbacks it receives as its own parameters.
 * `WelroRioScreen` then lays out `BasicScreenDS` with a top bar and the banner body. Link clicks
 * are routed through `CallAndHandleUrl`, bound to this fragment and to the navigation callback.
 */
package ru.sylavan.app.presentation.main.promotions.welrorio.ds

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.navArgs
import app.deeplink.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ui.compose.generateWords
import app.welrorio.ui.BannerBodyContent
import app.welrorio.ui.TopBarContent
import ru.sylavan.app.designsystem.base.BaseComposeFragmentDS
import ru.sylavan.app.designsystem.base.BasicScreenDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import theme.AppTheme

class WelroRioFragmentDS : BaseComposeFragmentDS() {
    /**
     * The first access to `viewModel` reads `safeArgs`, which parses the arguments Bundle; a
     * missing or null `bannerDetails` throws there, before any view model exists.
     */
    override val viewModel: WelroRioViewModelDS by viewModel<WelroRioViewModelDS> {
        parametersOf(safeArgs.bannerDetails)
    }

    private val safeArgs by navArgs<WelroRioFragmentDSArgs>()

    /**
     * This composable is stateless. `flag` becomes `isLoading` for `BasicScreenDS`, and `details`
     * may be null, for example before the first load finishes, in which case `BannerBodyContent`
     * receives null.
     */
    @Composable
    internal fun WelroRioScreen(
        modifier: Modifier = Modifier,
        details: BannerDetails?,
        onLinkClick: (String) -> Unit,
        flag: Boolean,
        error: AppError?,
        sideEffects: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit
    ) {
        BasicScreenDS(
            modifier = modifier,
            topBar = { TopBarContent(onNavigate) },
            error = error,
            isLoading = flag,
            sideEffect = sideEffects,
            onRefreshClick = onRefresh,
            onNavigate = onNavigate,
            block = { innerPadding ->
                BannerBodyContent(details = details, innerPadding = innerPadding, onLinkClick = onLinkClick)
            }
        )
    }


    /**
     * Renders the screen with fixed sample details, no-op callbacks and an empty side-effect flow,
     * so no side effect is ever emitted.
     */
    @Composable
    fun WelroRioScreenPreview() {
        AppTheme(false) {
            val details = BannerDetails(
                title = generateWords(100),
                text = generateWords(100),
                image = "image",
                htmlContent = "html"
            )
            WelroRioScreen(
                details = details,
                onLinkClick = {},
                flag = false,
                error = null,
                sideEffects = emptyFlow(),
                onNavigate = {},
                onRefresh = {}
            )
        }
    }

    @Composable
    override fun FragmentContent(
        flag: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit
    ) {
        // `observeAsState` has no initial value, so `detailBannerData` is null until the view
        // model first posts a result.
        val detailBannerData by viewModel.detailBannerData.observeAsState()
        AppTheme(false) {
            WelroRioScreen(
                details = detailBannerData,
                onLinkClick = CallAndHandleUrl(this@WelroRioFragmentDS, onNavigate),
                flag = flag,
                error = error,
                sideEffects = sideEffect,
                onNavigate = onNavigate,
                onRefresh = onRefresh
            )
        }
    }

    /**
     * Supplies empty creation extras instead of the fragment's defaults. The view model receives
     * its argument through Koin parameters rather than a `SavedStateHandle` built from these
     * extras.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * This is the same screen whose name `WelroRioViewModelDS.trackEvent` attaches to analytics
     * events.
     */
    override val screenId: EcomScreen
        get() = EcomScreen.INDIVIDUAL_PAGE

    companion object
}

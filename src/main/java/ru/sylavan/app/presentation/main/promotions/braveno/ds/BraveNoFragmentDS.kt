/*
 * Shows a list of personal promotion banners inside a fragment whose base class supplies the list
 * state, refresh flag, error and side-effect flow. FragmentListContent reads the banners from the
 * view model's LiveData and passes them, with those inputs, to BraveNoScreen. BraveNoScreen wraps
 * a pull-to-refresh LazyColumn in BasicScreenDS, which gets the toolbar, loading flag, error and
 * side effects. Each banner is drawn by BannerItem, and a click passes the whole banner to
 * BannerNavigationHandler. Two preview functions render the same composables with fixed data.
 */
package ru.sylavan.app.presentation.main.promotions.braveno.ds

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.CreationExtras
import app.deeplink.AppError
import app.ui.ClickableCard
import search.ui.ToolbarWithIcons
import theme.AppTheme
import theme.LocalAppColors
import app.ui.compose.ShadowType
import app.ui.compose.showGShadow
import app.ui.compose.generateWords
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sylavan.app.designsystem.base.BaseLazyListComposeFragmentDS
import ru.sylavan.app.designsystem.base.BasicScreenDS
import ru.sylavan.app.designsystem.imageloading.GlobusAsyncImage
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.IndividualBanner
import ru.sylavan.app.presentation.navigation.GeneralNavigator

/**
 * Overrides the base class's view model, screen id, view model creation extras and list content.
 */
class BraveNoFragmentDS : BaseLazyListComposeFragmentDS() {

    /**
     * Resolved lazily from Koin the first time it is read.
     */
    internal val navigator: GeneralNavigator by inject()

    /**
     * Created lazily by Koin's viewModel delegate and scoped to this fragment.
     */
    override val viewModel: BraveNoViewModelDS by viewModel()

    /**
     * Screen identifier of the analytics EcomScreen type, handed to the base class.
     */
    override val screenId: EcomScreen
        get() = EcomScreen.INDIVIDUAL_PRODUCT

    // Empty extras instead of the fragment's default ones
    override val defaultViewModelCreationExtras: CreationExtras get() {
        // CreationExtras.Empty holds no keys, so a factory that reads saved state or arguments
        // from the extras finds nothing here.
        return CreationExtras.Empty
    }

    @Composable
    override fun FragmentListContent(
        listState: LazyListState,
        isRefreshing: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
    ) {
        // Starts as an empty persistent list, so the LazyColumn shows no items until the LiveData
        // emits.
        val banners by viewModel.bannerData.observeAsState(initial = persistentListOf())
        // Used only for the retry action on the error state: it first runs the base refresh, then
        // tracks "error_update", so a pull-to-refresh is not counted as an error retry.
        val onRefreshTracking: () -> Unit = {
            onRefresh.invoke()
            viewModel.trackEvent("error_update")
        }
        // Passes false to AppTheme for this whole screen, as the previews below also do, so
        // the screen and its previews render with the same theme.
        AppTheme(false) {
            // The plain onRefresh goes to the pull gesture and the tracking wrapper goes to the
            // error retry. The click handler is built from this fragment.
            BraveNoScreen(
                modifier = Modifier,
                listState = listState,
                banners = banners,
                onBannerClick = BannerNavigationHandler(this),
                onRefresh = onRefresh,
                onErrorRefresh = onRefreshTracking,
                onNavigate = onNavigate,
                sideEffect = sideEffect,
                isRefreshing = isRefreshing,
                error = error,
            )
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    internal fun BraveNoScreen(
        modifier: Modifier = Modifier,
        listState: LazyListState,
        banners: ImmutableList<IndividualBanner>,
        onBannerClick: (IndividualBanner) -> Unit,
        onRefresh: () -> Unit,
        onErrorRefresh: () -> Unit,
        onNavigate: (CommonNavigation) -> Unit,
        sideEffect: Flow<CommonSideEffect>,
        isRefreshing: Boolean,
        error: AppError?,
    ) {
        // The same isRefreshing value drives both BasicScreenDS's isLoading and the
        // pull-to-refresh indicator below.
        BasicScreenDS(
            modifier = modifier,
            topBar = {
                ToolbarWithIcons(
                    title = arguments?.getString("title").orEmpty(),
                    onLeftIconClick = { onNavigate(CommonNavigation.Back) },
                )
            },
            isLoading = isRefreshing,
            error = error,
            sideEffect = sideEffect,
            onNavigate = onNavigate,
            onRefreshClick = onErrorRefresh,
        ) {
            // A pull calls onRefresh directly, with no analytics event, unlike the error retry.
            PullToRefreshBox(
                isRefreshing = isRefreshing,
                onRefresh = onRefresh,
            ) {
                LazyColumn(
                    state = listState,
                ) {
                    // Items have no key, so they are tracked by position. The banner's image,
                    // title and text fields map to the card's URL, title and subtitle, and a click
                    // hands the whole banner to onBannerClick.
                    items(
                        items = banners,
                    ) { item ->
                        BannerItem(
                            bannerImageUrl = item.image,
                            promoTitle = item.title,
                            promoSubtitle = item.text,
                            onBannerClick = { onBannerClick(item) }
                        )
                    }
                }
            }
        }
    }

    @Composable
    internal fun BannerItem(
        modifier: Modifier = Modifier,
        bannerImageUrl: String,
        promoTitle: String,
        promoSubtitle: String,
        onBannerClick: () -> Unit
    ) {
        // Fixed height of 171 dp, so long titles or subtitles are clipped rather than growing the
        // card. The banner's image fills the card's height at its start, square.
        ClickableCard(
            modifier = modifier
                .showGShadow(ShadowType.Hard)
                .fillMaxWidth()
                .height(171.dp),
            backgroundColor = LocalAppColors.current.cardBackground,
            title = promoTitle,
            subtitle = promoSubtitle,
            iconContent = {
                GlobusAsyncImage(modifier = Modifier.fillMaxHeight().aspectRatio(1f), url = bannerImageUrl)
                Modifier
            },
            onClick = onBannerClick,
        )
    }

    // Preview для баннера
    @Composable
    fun BannerItemPreview() {
        // Renders one card with an empty image URL, an empty subtitle and a title from
        // generateWords(100), to check how the fixed-height card handles its title.
        AppTheme(false) {
            BannerItem(
                bannerImageUrl = "",
                promoTitle = generateWords(100),
                promoSubtitle = "",
                onBannerClick = {}
            )
        }
    }

    @Composable
    fun BraveNoScreenPreview() {
        AppTheme(false) {
            // Uses a fresh LazyListState, an empty side-effect flow, no refreshing and no error,
            // so the screen is idle and error-free. The two banners differ only in actionId, and
            // all callbacks do nothing.
            BraveNoScreen(
                listState = LazyListState(),
                banners = persistentListOf(
                    IndividualBanner(
                        link = "shopapp://promotions/personal?userId=0123456789ABCDEF0123456789ABCDEF&actionId=800000256&promoId=14_FF920C0029284E041900760043727D8C",
                        url = "",
                        image = "https://image.shop.example/pers_promo/mob/receipt_disc_sorry_mob2.png",
                        title = "Скидка -10% на покупку по карте",
                        text = "Предложение действует по 06.05",
                        actionId = "800000256",
                        promoId = "14_FF920C0029284E041900760043727D8C",
                        header = "",
                        description = ""
                    ),
                    IndividualBanner(
                        link = "shopapp://promotions/personal?userId=0123456789ABCDEF0123456789ABCDEF&actionId=800000256&promoId=14_FF920C0029284E041900760043727D8C",
                        url = "",
                        image = "https://image.shop.example/pers_promo/mob/receipt_disc_sorry_mob2.png",
                        title = "Скидка -10% на покупку по карте",
                        text = "Предложение действует по 06.05",
                        actionId = "8000002562",
                        promoId = "14_FF920C0029284E041900760043727D8C",
                        header = "",
                        description = ""
                    )
                ),
                onBannerClick = {},
                onRefresh = {},
                onErrorRefresh = {},
                onNavigate = {},
                sideEffect = emptyFlow(),
                isRefreshing = false,
                error = null,
            )
        }
    }

    companion object
}

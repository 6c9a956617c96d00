/*
 * Shows a static page either as HTML in a WebView or as a list of pickup points, picked by the
 * runtime type of the page given in the navigation arguments. The fragment builds its view model
 * from args.page, reports analytics from the HTML page's id and name, and feeds the view model's
 * page LiveData into PageScreen. PageScreen picks a toolbar title, wraps the content in
 * BasicScreenDS with a close button, and hands off to WebViewScreen or PointListViewScreen. In the
 * pickup view, a row of cards and a horizontal pager share one pickups list. Pager page changes
 * scroll the row, and card clicks go to ScrollToPointAction with the pager state.
 */
package ru.sylavan.app.presentation.staticpages.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.navArgs
import app.deeplink.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BaseComposeFragmentDS
import ru.sylavan.app.designsystem.base.BasicScreenDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.analytics.convertToAnalyticsParam
import ru.sylavan.app.presentation.staticpages.model.HTMLPageVO
import ru.sylavan.app.presentation.staticpages.model.MapPageVO
import ru.sylavan.app.presentation.staticpages.model.PageVO
import ru.sylavan.app.presentation.staticpages.model.PickupPointVO
import theme.AppTheme
import theme.LocalAppColors
import theme.LocalAppTypography
import search.ui.ToolbarWithIcons
import app.ui.compose.withTestTag
import app.staticpages.PickupUrlAction
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import kotlinx.coroutines.launch
import ru.sylavan.app.designsystem.imageloading.GlobusAsyncImage
import ru.sylavan.app.designsystem.wevview.WebViewCompose
import ru.sylavan.app.designsystem.wevview.createClientForStaticPages
import app.theme.AppDimens
import app.theme.AppPaddings
import app.ui.compose.paddedSpacer
import app.ui.compose.VerticalSpacer

class PageFragmentDS : BaseComposeFragmentDS() {
    /**
     * The delegate is lazy, so args.page is read only on first access, after the fragment has its
     * navigation arguments. Koin hands that page to the view model as its parameter.
     */
    override val viewModel: PageViewModelDS by viewModel { parametersOf(args.page) }
    private val args by navArgs<PageFragmentDSArgs>()
    override val screenId: EcomScreen
        get() = EcomScreen.STATIC_PAGE

    /**
     * The safe casts give null for every value when the page is not an HTMLPageVO, for example a
     * MapPageVO. The section keys and the page keys carry the same id and name.
     */
    override val screenParamsInitial: Map<String, String>
        get() {
        return mapOf(
            "section_id" to convertToAnalyticsParam((args.page as? HTMLPageVO)?.id),
            "section_name" to convertToAnalyticsParam((args.page as? HTMLPageVO)?.name),
            "page_id" to convertToAnalyticsParam((args.page as? HTMLPageVO)?.id),
            "page_name" to convertToAnalyticsParam((args.page as? HTMLPageVO)?.name)
        )
    }

    /**
     * Replaces the fragment's default creation extras with an empty set. The page reaches the view
     * model through parametersOf instead.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    @Composable
    override fun FragmentContent(
        loading: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit
    ) {
        val pageState by viewModel.page.observeAsState()
        // Seeded from loading only on first composition; remember has no key, so later changes to
        // loading do not reset it. After that, only the WebView start and finish callbacks below
        // change it. It becomes borderVisible, which BasicScreenDS uses as isLoading.
        val visible = remember { mutableStateOf(loading) }

        AppTheme(false) {
            // openUrl is remembered per onNavigate, so its instance stays the same across
            // recompositions, while the image viewer action is rebuilt on each one. onPageFinished
            // is keyed on loading as well, so a new action with the current loading value is built
            // whenever loading changes.
            PageScreen(
                page = pageState,
                openUrl = remember(onNavigate) { UrlNavigationAction(onNavigate) },
                openImageViewer = ShowImageAction(this@PageFragmentDS),
                borderVisible = visible.value,
                error = error,
                sideEffect = sideEffect,
                onNavigate = onNavigate,
                onRefresh = onRefresh,
                onPageStarted = remember(visible) { SetVisibleTrueAction(visible) },
                onPageFinished = remember(visible, loading) { SetFlagAction(state = visible, flag = loading) }
            )
        }
    }

    /**
     * Uses fakeData and no-op callbacks; LocalInspectionMode makes the title the literal
     * placeholder.
     */
    @Preview
    @Composable
    fun PageFragmentScreenPreview() {
        AppTheme(false) {
            PageScreen(
                page = fakeData(),
                openUrl = {},
                openImageViewer = {},
                borderVisible = false,
                error = null,
                sideEffect = emptyFlow(),
                onNavigate = {},
                onRefresh = {},
                onPageStarted = {},
                onPageFinished = {}
            )
        }
    }

    @Composable
    fun PageScreen(
        page: PageVO?,
        openUrl: (String) -> Unit,
        openImageViewer: (String) -> Unit,
        borderVisible: Boolean = false,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
        onPageStarted: () -> Unit,
        onPageFinished: () -> Unit
    ) {
        // The preview shows a placeholder; otherwise the section name wins over the page name
        val title = when {
            LocalInspectionMode.current -> "title"
            args.sectionName.isNotBlank() -> args.sectionName
            page is HTMLPageVO -> page.pageName
            // If sectionName is blank and the page is null or another type, the else branch still
            // returns that blank sectionName, so the toolbar shows an empty title.
            page is MapPageVO -> page.pageName
            else -> args.sectionName
        }

        // The loading indicator follows borderVisible, which the WebView callbacks drive, rather
        // than the loading flag passed to FragmentContent.
        BasicScreenDS(
            topBar = {
                ToolbarWithIcons(
                    title = title,
                    leftIcon = ImageVector.vectorResource(id = R.drawable.ic_close_orange_rounded),
                    onLeftIconClick = remember(onNavigate) { CloseNavigationAction(onNavigate) }
                )
            },
            error = error,
            isLoading = borderVisible,
            sideEffect = sideEffect,
            onRefreshClick = onRefresh,
            onNavigate = onNavigate
        ) { padding ->
            Column(
                modifier = Modifier
                    .padding(padding)
                    .background(LocalAppColors.current.background, RectangleShape)
            ) {
                // Until the LiveData emits, page is null and the column stays empty.
                when (page) {
                    is HTMLPageVO -> {
                        // The heading is drawn only for a non-blank name; the WebView is shown
                        // either way.
                        if (page.name.isNotBlank()) {
                            Text(
                                text = page.name,
                                modifier = Modifier
                                    .padding(AppPaddings.defaultPadding)
                                    .withTestTag("htmlTitle"),
                                style = LocalAppTypography.current.title
                            )
                        }
                        // Every clicked URL goes to openUrl, and the lambda always reports true
                        // back to the WebView client.
                        WebViewScreen(
                            page = page,
                            onClick = { openUrl(it); true },
                            onPageStarted = onPageStarted,
                            onPageFinished = onPageFinished
                        )
                    }
                    is MapPageVO -> PointListViewScreen(
                        page = page,
                        onClick = { openImageViewer(it) }
                    )
                    else -> Unit
                }
            }
        }
    }

    /**
     * Preview data only. The four pickups have distinct ids because the card row and the pager
     * both key items by id, and LazyRow throws on duplicate keys.
     */
    private fun fakeData(): PageVO {
        return MapPageVO(
            9148,
            "Name",
            listOf(
                PickupPointVO(
                    2,
                    "zzzzzz",
                    "Moscawe",
                    "9 00 999 8 88 88 ",
                    "google.ru",
                    true
                ),
                PickupPointVO(
                    21,
                    "awfwafwafawfawfawfwa",
                    "Moscawe",
                    "9 00 999 8 88 88 ",
                    "google.ru",
                    true
                ),
                PickupPointVO(
                    222,
                    "l,l,l,l,l,",
                    "Moscawe",
                    "9 00 999 8 88 88 ",
                    "google.ru",
                    true
                ),
                PickupPointVO(
                    2444,
                    "plplplplpl",
                    "Moscawe",
                    "9 00 999 8 88 88 ",
                    "google.ru",
                    true
                )
            )
        )
    }


}

/**
 * Cards and pager pages share the order of page.pickups, so the card at index i matches pager page
 * i. An empty list gives zero pages and an empty row.
 */
@Composable
fun PointListViewScreen(modifier: Modifier = Modifier, page: MapPageVO, onClick: (String) -> Unit) {
    val coroutineScope = rememberCoroutineScope()
    // The pageCount lambda reads page.pickups.size each time it is asked, so the count follows the
    // current page object.
    val pagerState = rememberPagerState(pageCount = { page.pickups.size })
    val listState = rememberLazyListState()
    val pickups = page.pickups
    // Keeps the card row scrolled to the page shown in the pager.
    LaunchedEffect(pagerState.currentPage) {
        // Runs in the composable's scope, not the effect's own, so a restart of the effect does
        // not cancel the scroll. A newer animateScrollToItem on the same list interrupts the older
        // one. Example: swiping to page 2 scrolls the row to item index 2.
        coroutineScope.launch {
            listState.animateScrollToItem(pagerState.currentPage)
        }
    }

    Column(
        modifier.fillMaxSize().background(AppTheme.colors.background, RectangleShape),
    ) {
        Text(
            text = "Получение заказа",
            modifier = Modifier.fillMaxWidth().padding(AppPaddings.contentPadding).withTestTag("htmlTitle"),
            style = AppTheme.typography.titleH1,
        )
        LazyRow(
            Modifier.background(AppTheme.colors.background, RectangleShape),
            state = listState,
            contentPadding = PaddingValues(AppPaddings.itemSpacing),
            horizontalArrangement = Arrangement.spacedBy(AppPaddings.itemSpacing),
        ) {
            // Keys are pickup ids, so ids must be unique within the list.
            items(
                pickups,
                key = { it.id },
            ) { vo ->
                val isSelected by remember(pagerState.currentPage) {
                    derivedStateOf(IsSelectedPointCheck(vo, pickups, pagerState))
                }
                // The remembered coroutine scope is passed so the pager scroll started by a click
                // outlives the click handler.
                Card(
                    onClick = ScrollToPointAction(coroutineScope, pagerState, pickups, vo),
                    shape = AppTheme.shapes.cards,
                    colors = CardColors(
                        containerColor = AppTheme.colors.background,
                        contentColor = AppTheme.colors.background,
                        disabledContainerColor = AppTheme.colors.background,
                        disabledContentColor = AppTheme.colors.background,
                    ),
                ) { PickupPointCard(vo, isSelected) }
            }
        }
        // Pages are keyed by pickup id, matching the row, so page state stays tied to a pickup
        // even if the list changes.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .background(AppTheme.colors.background, RectangleShape)
                .fillMaxWidth()
                .wrapContentSize(),
            key = {
                pickups[it].id
            },
        ) { PickupView(pickups[it], onClick) }
    }
}

@Composable
fun WebViewScreen(
    modifier: Modifier = Modifier,
    page: HTMLPageVO,
    onClick: (String) -> Boolean,
    onPageStarted: () -> Unit,
    onPageFinished: () -> Unit,
) {
    // Strips the page's inline white background so the host background shows through, and turns
    // each U+2028 line separator into "&nbsp". Only that exact declaration text is removed; other
    // spellings of the colour stay.
    val html = page.content.replace("background-color: #ffffff;", "").replace("\u2028", "&nbsp")
    // The three callbacks are packed into one client. The start and finish callbacks are what move
    // the loading indicator in PageFragmentDS.
    WebViewCompose(
        modifier,
        html,
        webViewClient = createClientForStaticPages(onClick, onPageStarted, onPageFinished),
    )
}

/**
 * One pager page. The whole column is clickable and calls PickupUrlAction with onUrlSelected and
 * the pickup; on the map screen onUrlSelected opens the image viewer.
 */
@Composable
internal fun PickupView(vo: PickupPointVO, onUrlSelected: (String) -> Unit) {
    Column(
        Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(AppTheme.colors.background, RectangleShape)
            .padding(horizontal = AppPaddings.contentPadding)
            .clickable(onClick = PickupUrlAction(onUrlSelected, vo)),
    ) {
        paddedSpacer(size = AppDimens.iconSize)
        Text(
            vo.name,
            Modifier.fillMaxWidth(),
            style = AppTheme.typography.titleH3,
        )
        paddedSpacer(size = AppDimens.spacingSmall)
        Row(
            Modifier.fillMaxWidth().padding(vertical = AppDimens.spacingExtraSmall),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon has a null content description, so only the text next to it is announced.
            Icon(
                painterResource(R.drawable.ic_location),
                null,
                Modifier.size(AppDimens.iconSize),
                AppTheme.colors.textSecondary,
            )
            VerticalSpacer(AppDimens.spacingSmall)
            Text(
                vo.address,
                Modifier.fillMaxWidth(),
                style = AppTheme.typography.titleMedium,
            )
        }
        Row(
            Modifier.fillMaxWidth().padding(vertical = AppDimens.spacingExtraSmall),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                painterResource(R.drawable.ic_time),
                null,
                Modifier.size(AppDimens.iconSize),
                AppTheme.colors.textSecondary,
            )
            VerticalSpacer(AppDimens.spacingSmall)
            Text(
                vo.schedule,
                Modifier.fillMaxWidth(),
                style = AppTheme.typography.titleMedium,
            )
        }
        // The image is drawn only when url is non-null and non-blank; a null or blank url leaves
        // the page without an image.
        vo.url
            ?.takeIf { it.isNotBlank() }
            ?.let { GlobusAsyncImage(Modifier.clip(AppTheme.shapes.smallButtons).fillMaxWidth(), vo.url) }
    }
}

package ru.sylavan.app.presentation.staticpages.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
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
import theme.DefaultPadding
import theme.LocalAppColors
import theme.LocalAppTypography
import search.ui.ProtoToolbar
import app.ui.compose.withTestTag

class PageFragmentDS : BaseComposeFragmentDS() {
    /**
     * The lambda runs when the view model is first created, and args reads the navigation
     * arguments at that time, so this is safe even though args is declared after it.
     */
    override val viewModel: PageViewModelDS by viewModel { parametersOf(args.page) }
    private val args by navArgs<PageFragmentDSArgs>()
    override val screenId: EcomScreen
        get() = EcomScreen.STATIC_PAGE

    /**
     * For an HTMLPageVO the section and page keys get the same id and name. For any other page
     * type every value is built from null.
     */
    override fun getScreenParamsInitial(): Map<String, String> {
        return mapOf(
            "section_id" to convertToAnalyticsParam((args.page as? HTMLPageVO)?.id),
            "section_name" to convertToAnalyticsParam((args.page as? HTMLPageVO)?.name),
            "page_id" to convertToAnalyticsParam((args.page as? HTMLPageVO)?.id),
            "page_name" to convertToAnalyticsParam((args.page as? HTMLPageVO)?.name)
        )
    }

    /**
     * Replaces the default extras with an empty set, so the view model receives only what
     * parametersOf passes it.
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
        val pageState by viewModel.page.collectAsState()
        // Seeded from the first loading value only; later changes to loading do not reset it, so
        // it changes only through onPageStarted and onPageFinished.
        val visible = remember { mutableStateOf(loading) }

        AppTheme(false) {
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
                onPageFinished = remember(visible, loading) { SetFlagAction(loading = loading, visible = visible) }
            )
        }
    }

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
            // LocalInspectionMode is true only in previews, where args would fail because the
            // fragment has no navigation arguments.
            LocalInspectionMode.current -> "title"
            args.sectionName.isNotBlank() -> args.sectionName
            page is HTMLPageVO -> page.pageName
            page is MapPageVO -> page.pageName
            else -> args.sectionName
        }

        BasicScreenDS(
            topBar = {
                ProtoToolbar(
                    title = title,
                    navigationIcon = ImageVector.vectorResource(id = R.drawable.ic_close_orange_rounded),
                    onNavigationClick = remember(onNavigate) { CloseNavigationAction(onNavigate) }
                )
            },
            error = error,
            isLoading = borderVisible,
            sideEffect = sideEffect,
            onRefresh = onRefresh,
            onNavigate = onNavigate
        ) { padding ->
            Column(
                modifier = Modifier
                    .padding(padding)
                    .background(LocalAppColors.current.background, RectangleShape)
            ) {
                // A null page or any other page type leaves the content area empty below the
                // toolbar.
                when (page) {
                    is HTMLPageVO -> {
                        // The heading row is dropped when name is blank, and the WebView then
                        // starts at the top of the content area.
                        if (page.name.isNotBlank()) {
                            Text(
                                text = page.name,
                                modifier = Modifier
                                    .padding(DefaultPadding)
                                    .withTestTag("htmlTitle"),
                                style = LocalAppTypography.current.title
                            )
                        }
                        // The WebView is also created for pages whose name is blank.
                        WebViewScreen(
                            page = page,
                            openUrl = { openUrl(it) },
                            onPageStarted = onPageStarted,
                            onPageFinished = onPageFinished
                        )
                    }
                    is MapPageVO -> PointListViewScreen(
                        page = page,
                        openImageViewer = { openImageViewer(it) }
                    )
                    else -> Unit
                }
            }
        }
    }

    /**
     * Preview-only data. The map page is used because it renders without a WebView.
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

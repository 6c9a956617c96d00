/*
 * Shows one section of static pages as a list screen. Loading state, errors and side effects come
 * from an activity-wide shared view model, while the section itself is read from this fragment's
 * own view model. An observer on the shared staticPages LiveData is registered while the view
 * lifecycle is started. Every new section value is sent to analytics and passed to the top bar and
 * the content through BasicScreenDS. A preview renders the same screen with fixed sample data.
 */
package ru.sylavan.app.presentation.staticpages.ds

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.LifecycleStartEffect
import androidx.lifecycle.viewmodel.CreationExtras
import app.deeplink.AppError
import app.staticpages.SectionScreenContent
import app.staticpages.SectionTopBarContent
import app.ui.titledItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.core.qualifier.named
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BaseComposeFragmentDS
import ru.sylavan.app.designsystem.base.BasicScreenDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.analytics.convertToAnalyticsParam
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe
import ru.sylavan.app.presentation.navigation.StaticPagesNavigator
import ru.sylavan.app.presentation.staticpages.StaticPagesViewModel
import ru.sylavan.app.presentation.staticpages.model.HTMLPageVO
import ru.sylavan.app.presentation.staticpages.model.MapPageVO
import ru.sylavan.app.presentation.staticpages.model.PageVO
import ru.sylavan.app.presentation.staticpages.model.PickupPointVO
import ru.sylavan.app.presentation.staticpages.model.SectionVO
import theme.AppTheme
import app.theme.AppThemeLocal

class SectionFragmentDS : BaseComposeFragmentDS() {

    /**
     * This is scoped to the fragment through viewModels() and is handed to the base class by the
     * viewModel override below.
     */
    private val viewModelHolder: SectionViewModelDS by viewModels()
    /**
     * This one is scoped to the activity and picked by the "static" qualifier, so its loading,
     * error, side effects and pages are shared with other screens of that activity.
     */
    internal val flowVm: StaticPagesViewModel by activityViewModel(qualifier = named("static"))
    internal val navigator: StaticPagesNavigator by inject()

    override val viewModel: SectionViewModelDS
        get() = viewModelHolder

    /**
     * Returning empty extras means view models built by the default factory get none of the
     * fragment's default creation extras, such as its arguments.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    /**
     * This screen's real analytics event is sent by hand in FragmentContent under
     * STATIC_PAGE_SECTION.
     */
    override val screenId: EcomScreen
        get() = EcomScreen.SCREEN_WILL_BE_LATER

    @Composable
    override fun FragmentContent(
        isMatchParentHeight: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit
    ) {
        // The shared static pages data hands its first section to this screen while the view
        // lifecycle is started.
        LifecycleStartEffect(Unit) {
            // The effect block runs on every start of the lifecycle, so observeSafe is called
            // again after each stop and start, and the stop callback does nothing.
            flowVm.staticPages.observeSafe(viewLifecycleOwner, UpdateSectionsAction(this@SectionFragmentDS))
            onStopOrDispose { }
        }

        // Loading reads as false until the shared LiveData emits, and the error stays null until
        // it has a value.
        val isFullscreenLoading by flowVm.loading.observeAsState(false)
        val errorType by flowVm.error.observeAsState()
        // The section is null until updateSection first stores one, and the top bar and content
        // get that null as is.
        val section by viewModel.run { section }.observeAsState()

        // The effect is keyed on the section, so it fires on first composition, possibly with null
        // id and name passed through convertToAnalyticsParam, and again whenever a different
        // section arrives.
        LaunchedEffect(section) {
            mapOf(
                "section_id" to section?.id.convertToAnalyticsParam(),
                "section_name" to section?.name.convertToAnalyticsParam()
            ).run { manuallyTrackScreenOpen(EcomScreen.STATIC_PAGE_SECTION, this) }
        }

        AppTheme(false) {
            SectionScreen(
                isLoading = isFullscreenLoading,
                error = errorType,
                sideEffects = flowVm.sideEffect,
                onNavigate = onNavigate,
                onRefresh = onRefresh,
                section = section,
                onPageClick = NavigateToPageAction(this@SectionFragmentDS)
            )
        }
    }

    @Composable
    internal fun SectionScreen(
        isLoading: Boolean,
        error: AppError?,
        sideEffects: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
        section: SectionVO?,
        onPageClick: (PageVO) -> Unit
    ) {
        // SectionTopBarContent and SectionScreenContent each return a composable that is called at
        // once, and the content receives the scaffold padding and this fragment.
        BasicScreenDS(
            topBar = { SectionTopBarContent(section, onNavigate)() },
            error = error,
            isLoading = isLoading,
            sideEffect = sideEffects,
            onRefreshClick = onRefresh,
            onNavigate = onNavigate
        ) { padding ->
            SectionScreenContent(section, this@SectionFragmentDS, onPageClick)(padding)
        }
    }

    /**
     * The preview uses the sample section and no-op callbacks, with no loading and no error.
     */
    @Preview
    @Composable
    internal fun SectionScreenPreview() {
        AppTheme(false) {
            SectionScreen(
                isLoading = false,
                error = null,
                sideEffects = emptyFlow(),
                onNavigate = {},
                onRefresh = {},
                section = getFakeData(),
                onPageClick = {}
            )
        }
    }

    /**
     * The result is section 111 holding two pages, an HTML page with id 11 and a map page with id
     * 11 whose pickup list has two points.
     */
    internal fun getFakeData(): SectionVO {

        val html = HTMLPageVO(11, "aowfjoafwj", "oawjfowajfowaf")
        val  pickup = listOf(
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
            )
        )
        val map = MapPageVO(11, "aowfjoafwj", pickup)
        return SectionVO(111, "SectionVO", listOf(html, map))
    }

    /**
     * This is one clickable row for a page, with the page name as title and a chevron at the end.
     * The theme's primaryLvl1 background is added on top of the caller's modifier.
     */
    @Composable
    internal fun SectionPageView(modifier:Modifier = Modifier, page: PageVO, onClick: () -> Unit) {
        val theme = AppThemeLocal.current

        titledItem(
            modifier = modifier.background(theme.primaryLvl1, RectangleShape),
            endIcon = R.drawable.ic_chevron_right,
            title = page.pageName,
            onClick = onClick
        )
    }

}

/*
 * Shows static page or section content in a non-draggable bottom sheet. The caller passes a
 * StaticPageParameter to show, which stores it in the arguments bundle. On start, the composable
 * reads it back, records a screen-open event keyed to its kind and asks the view model to fetch
 * the content. The view model's page LiveData then drives the screen, which shows loading until a
 * page arrives. Link taps are routed to UrlNavigator and image taps to ImageViewerOpener.
 */
package ru.sylavan.app.presentation.staticpages.dialog.ds

import app.staticpages.ui.StaticPageContentLambda
import app.staticpages.ui.StaticPageTopBarLambda
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.compose.LifecycleStartEffect
import app.deeplink.AppError
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sylavan.app.designsystem.base.BaseBottomSheetFragmentDS
import ru.sylavan.app.designsystem.base.BasicScreenDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.analytics.convertToAnalyticsParam
import ru.sylavan.app.presentation.staticpages.dialog.StaticPageParameter
import ru.sylavan.app.presentation.staticpages.model.PageVO
import theme.AppTheme

/**
 * Bundle key shared by show, which writes the parameter, and FragmentContent, which reads it back.
 */
const val PARAMETER_KEY = "StaticPageParameter"

class StaticPageUniversaBottomSheetlDS : BaseBottomSheetFragmentDS() {

    override val viewModel by viewModel<StaticPageUniversalViewModelDS>()
    override val screenId = EcomScreen.SCREEN_WILL_BE_LATER

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isDraggable = { false }
        return super.onCreateDialog(savedInstanceState)
    }

    @Composable
    override fun FragmentContent(
        expanded: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
    ) {
        val page by viewModel.page.observeAsState()

        // Starts at the expanded value; setTrue forces it to true and setFlag resets it to
        // expanded.
        val scrolledToTop = remember { mutableStateOf(expanded) }

        LifecycleStartEffect(Unit) {
            // Below API 33 the untyped getParcelable is used and its result is cast; from API 33
            // the class-checked overload is used. Either way, a missing argument or bundle yields
            // null.
            val parameter = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                arguments?.getParcelable(PARAMETER_KEY) as StaticPageParameter?
            } else {
                arguments?.getParcelable(PARAMETER_KEY, StaticPageParameter::class.java)
            }

            // Picks the analytics screen and its id parameter from the parameter kind. For
            // example, PageData(5) gives STATIC_PAGE with page_id built from 5. With no parameter,
            // the screen is SCREEN_NOT_NEEDED and no params are sent.
            val (screen, params) = when (parameter) {
                is StaticPageParameter.PageData -> EcomScreen.STATIC_PAGE to mapOf(
                    "page_id" to parameter.page.convertToAnalyticsParam()
                )

                is StaticPageParameter.SectionData -> EcomScreen.STATIC_PAGE_SECTION to mapOf(
                    "section_id" to parameter.section.convertToAnalyticsParam()
                )

                null -> EcomScreen.SCREEN_NOT_NEEDED to emptyMap()
            }
            manuallyTrackScreenOpen(screen = screen, forcedParams = params)

            // Runs on every start, so each start issues a new fetch. With no parameter nothing is
            // fetched, the page can stay null and the screen keeps showing loading.
            parameter?.let(viewModel::fetch)

            // Nothing needs undoing on stop.
            onStopOrDispose { }
        }


        AppTheme(false) {
            // The UrlNavigator is remembered per onNavigate, so a new one is built only when that
            // callback changes.
            StaticPageUniversalScreen(
                vo = page,
                navigate = remember(onNavigate) { UrlNavigator(onNavigate) },
                openImage = ImageViewerOpener(this),
                expanded = expanded,
                error = error,
                sideEffect = sideEffect,
                onNavigate = onNavigate,
                onRefresh = onRefresh,
                setTrue = { scrolledToTop.value = true },
                setFlag = { scrolledToTop.value = expanded }
            )
        }
    }

    /**
     * Lays out the top bar and the page body. While vo is null, the screen is in its loading state
     * and the body draws nothing. Link taps are reported as handled by returning true after
     * navigate runs.
     */
    @Composable
    internal fun StaticPageUniversalScreen(
        vo: PageVO?,
        navigate: (String) -> Unit,
        openImage: (String) -> Unit,
        expanded: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
        setTrue: () -> Unit,
        setFlag: () -> Unit,
    ) {
        BasicScreenDS(
            topBar = { StaticPageTopBarLambda(vo, onNavigate)() },
            error = error,
            isLoading = vo == null,
            sideEffect = sideEffect,
            onNavigate = onNavigate,
            onRefreshClick = onRefresh,
            block = { padding ->
                vo?.let { page ->
                    StaticPageContentLambda(
                        page,
                        { url -> navigate(url); true },
                        setFlag,
                        setTrue,
                        openImage
                    )(this, padding)
                }
            },
        )
    }

    companion object {
        /**
         * Creates a fresh sheet, puts the parameter into its arguments, attaches the close
         * callback and shows it under tag, which defaults to the class name.
         */
        fun show(
            parameter: StaticPageParameter,
            fm: FragmentManager,
            tag: String = StaticPageUniversaBottomSheetlDS::class.java.name,
            onBSClosed: () -> Unit
        ) {
            val ds = StaticPageUniversaBottomSheetlDS().apply {
                arguments = bundleOf(PARAMETER_KEY to parameter)
                this.onBSClosed = onBSClosed
            }
            ds.show(fm, tag)
        }
    }
}

/*
 * Shows a four-page shopping list onboarding in a bottom sheet fragment, drawn with Compose.
 * FragmentContent creates the pager state, logs a screen view each time the current page changes,
 * and passes that state to ShoppingListOnboarding, which lays out the pager, the dot indicator, a
 * primary button and an optional dismiss link. The primary button scrolls to the next page through
 * a coroutine in the remembered scope, and on the last page it dismisses the sheet. Both when
 * blocks map pages 0 to 3 and throw for any other index, so onboardingItems and those blocks must
 * change together.
 */
package ru.sylavan.app.presentation.main.shoppinglist.onboarding.ds

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.fragment.app.FragmentManager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sylavan.app.designsystem.base.BaseBottomSheetFragmentDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.main.shoppinglist.onboarding.model.ShoppingListOnboardingItem
import app.counter.ButtonType
import app.counter.LabeledButton
import app.deeplink.AppError
import app.theme.AppDimens
import app.theme.AppPaddings
import app.theme.LocalAppTheme
import theme.AppTheme
import app.cake.ui.BottomSheetWithContent
import ru.sylavan.app.R
import ru.sylavan.app.presentation.auth.solmetec.step2.ComposeCircleIndicator
import kotlin.math.absoluteValue

/**
 * Open it through show in the companion object, which does nothing if a fragment with the same tag
 * is already attached.
 */
class ShoppingListOnboardingBottomSheetDS :
    BaseBottomSheetFragmentDS() {

    /**
     * Koin's viewModel delegate resolves this on first access, using the creation extras
     * overridden at the bottom of the class.
     */
    override val viewModel: ShoppingListOnboardingBottomSheetViewModelDS by viewModel()

    /**
     * The order here is the page order. Only the first entry sets showOnlineStoreButton.
     */
    private val onboardingItems = persistentListOf(
        ShoppingListOnboardingItem(
            image = R.drawable.img_shopping_list_ob_01,
            title = R.string.shopping_list_ob_title_1,
            subtitle = R.string.shopping_list_ob_subtitle_1,
            showOnlineStoreButton = true
        ),
        ShoppingListOnboardingItem(
            R.drawable.img_shopping_list_ob_02,
            R.string.shopping_list_ob_title_2,
            R.string.shopping_list_ob_subtitle_2
        ),
        ShoppingListOnboardingItem(
            R.drawable.img_shopping_list_ob_03,
            R.string.shopping_list_ob_title_3,
            R.string.shopping_list_ob_subtitle_3
        ),
        ShoppingListOnboardingItem(
            R.drawable.img_shopping_list_ob_04,
            R.string.shopping_list_ob_title_4,
            R.string.shopping_list_ob_subtitle_4
        )
    )

    @Composable
    override fun FragmentContent(
        isVisible: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit
    ) {
        // The pager reads pageCount through this lambda, which gives 4 for the current list.
        val pagerState = rememberPagerState(
            pageCount = { onboardingItems.size }
        )
        val scope = rememberCoroutineScope()
        // derivedStateOf recomputes on every page change, but readers recompose only when the
        // boolean result flips, for example when moving from page 0 to 1 but not from 1 to 2.
        val isFirst: Boolean by remember { derivedStateOf { pagerState.currentPage == 0 } }

        // Keyed on currentPage, so the effect is cancelled and relaunched each time the current
        // page changes, logging one screen view per change; the first run logs page 0 when the
        // content is composed.
        LaunchedEffect(pagerState.currentPage) {
            manuallyTrackCommittedScreenView(
                screen = when (pagerState.currentPage) {
                    0 -> EcomScreen.SHOPPING_LIST_ONBOARDING_1
                    1 -> EcomScreen.SHOPPING_LIST_ONBOARDING_2
                    2 -> EcomScreen.SHOPPING_LIST_ONBOARDING_3
                    3 -> EcomScreen.SHOPPING_LIST_ONBOARDING_4
                    else -> error("Wrong page number")
                },
                params = screenParamsInitial
            )
        }

        // Forces the light palette whatever the system setting.
        AppTheme(darkTheme = false) {
            ShoppingListOnboarding(
                pagerState = pagerState,
                items = onboardingItems,
                visible = isFirst,
                onIndexChanged = {
                    scope.launch {
                        // animateScrollToPage is a suspend call, so it needs this
                        // composition-bound scope; the animation is cancelled if the content
                        // leaves composition.
                        pagerState.animateScrollToPage(it)
                    }
                },
                onDismiss = {
                    dismiss()
                }
            )
        }
    }

    @Composable
    internal fun ShoppingListOnboarding(
        modifier: Modifier = Modifier,
        pagerState: PagerState,
        items: ImmutableList<ShoppingListOnboardingItem>,
        visible: Boolean,
        onIndexChanged: (Int) -> Unit,
        onDismiss: () -> Unit
    ) {
        BottomSheetWithContent {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // PageSize.Fill makes each page the pager width minus the content padding, and
                // beyondViewportPageCount keeps one neighbour composed on each side so its faded
                // alpha is already set when a drag begins.
                HorizontalPager(
                    modifier = Modifier,
                    contentPadding = PaddingValues(AppPaddings.screenHorizontal),
                    state = pagerState,
                    pageSpacing = AppPaddings.contentSpacing,
                    pageSize = PageSize.Fill,
                    beyondViewportPageCount = 1
                ) { index ->
                    ShoppingListOnboardingItem(
                        modifier = Modifier.alpha(
                            alpha = pageTransitionAlpha(
                                pagerState = pagerState,
                                pageIndex = index
                            )
                        ),
                        image = items[index].image,
                        title = items[index].title,
                        subtitle = items[index].subtitle
                    )
                }

                Spacer(modifier = Modifier.height(AppPaddings.contentSpacing))

                // The indicator gets the page counted from one: 1 on the first page, 4 on the
                // last.
                ComposeCircleIndicator(
                    dotsCount = pagerState.pageCount,
                    highlightedPosition = pagerState.currentPage + 1
                )

                Spacer(modifier = Modifier.height(AppPaddings.contentSpacing))

                PrimaryButton(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = AppPaddings.screenHorizontal),
                    index = pagerState.currentPage
                ) {
                    // With four items lastIndex is 3: a tap on page 3 dismisses the sheet, while a
                    // tap on page 1 scrolls to page 2.
                    if (it == items.lastIndex)
                        onDismiss()
                    else
                        onIndexChanged(it + 1)
                }

                Spacer(modifier = Modifier.height(AppPaddings.contentSpacing))

                // The link shows only when visible is false and the current page is not the last.
                // FragmentContent passes isFirst as visible, so with four pages the link appears
                // on pages 1 and 2.
                if (!visible && items.lastIndex != pagerState.currentPage) {
                    LabeledButton(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = AppPaddings.screenHorizontal),
                        labelRes = R.string.shopping_list_ob_button_link,
                        btnType = ButtonType.BtnText,
                        onClick = { onDismiss() }
                    )
                    // This spacer sits inside the if, so the bottom gap appears only together with
                    // the link.
                    Spacer(modifier = Modifier.height(AppPaddings.contentSpacing))
                }
            }
        }
    }

    @Composable
    internal fun ShoppingListOnboardingItem(
        modifier: Modifier = Modifier,
        image: Int,
        title: Int,
        subtitle: Int
    ) {
        // The caller's modifier, which carries the pager alpha, is applied before the horizontal
        // padding, so the whole padded page fades.
        Column(
            modifier = modifier
                .padding(
                    horizontal = AppPaddings.itemHorizontal
                ),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // contentDescription is null, so accessibility services treat the image as decorative
            // and skip it.
            Image(
                painter = painterResource(image),
                contentDescription = null,
                modifier = Modifier.size(AppDimens.onboardingImageSize),
                contentScale = ContentScale.Fit
            )

            Spacer(modifier = Modifier.height(AppPaddings.contentSpacing))

            // title and subtitle are string resource ids; stringResource resolves them in the
            // current locale on each composition.
            Text(
                text = stringResource(title),
                style = LocalAppTheme.current.titleH2,
                textAlign = TextAlign.Center
            )

            Spacer(modifier = Modifier.height(AppPaddings.textSpacing))

            Text(
                text = stringResource(subtitle),
                style = LocalAppTheme.current.bodyB2,
                textAlign = TextAlign.Center
            )
        }
    }

    @Composable
    internal fun PrimaryButton(
        modifier: Modifier = Modifier,
        index: Int,
        onIndexSelected: (Int) -> Unit
    ) {
        // The label comes from the page index and throws beyond index 3. The click lambda is
        // remembered with onIndexSelected and index as keys, so it is rebuilt only when one of
        // them changes, and it reports the index it was built with.
        LabeledButton(
            modifier = modifier,
            labelRes = when (index) {
                0 -> R.string.shopping_list_ob_button_1
                1 -> R.string.shopping_list_ob_button_2
                2 -> R.string.shopping_list_ob_button_3
                3 -> R.string.shopping_list_ob_button_4
                else -> error("Wrong page number")
            },
            btnType = ButtonType.Primary,
            onClick = remember(onIndexSelected, index) {
                { onIndexSelected(index) }
            }
        )
    }


    /**
     * Draws a single page with the first item's resources in the light theme.
     */
    @Composable
    fun ShoppingListOnboardingItemPreview() {
        AppTheme(darkTheme = false) {
            ShoppingListOnboardingItem(
                image = R.drawable.img_shopping_list_ob_01,
                title = R.string.shopping_list_ob_title_1,
                subtitle = R.string.shopping_list_ob_subtitle_1
            )
        }
    }

    /**
     * visible is true and both callbacks do nothing, so the dismiss link stays hidden and button
     * taps neither move the pager nor close anything.
     */
    @Composable
    fun ShoppingListOnboardingPreview() {
        val pagerState = rememberPagerState(
            pageCount = { onboardingItems.size }
        )
        AppTheme(darkTheme = false) {
            ShoppingListOnboarding(
                pagerState = pagerState,
                items = onboardingItems,
                visible = true,
                onIndexChanged = { },
                onDismiss = { }
            )
        }
    }

    companion object {
        /**
         * JvmOverloads generates Java overloads for the parameters that have defaults, tag and
         * scrollHiddenCallback.
         */
        @JvmOverloads
        fun show(
            fm: FragmentManager,
            tag: String = ShoppingListOnboardingBottomSheetDS::class.java.name,
            onBSClosed: () -> Unit,
            scrollHiddenCallback: ((String) -> Unit)? = null
        ) {
            // If a fragment with this tag is already present, the elvis returns it and show is not
            // called again, so a repeated call does not stack a second sheet. That existing
            // fragment also keeps its old callbacks.
            fm.findFragmentByTag(tag) ?: (ShoppingListOnboardingBottomSheetDS().apply {
                this.scrollHiddenCallback = scrollHiddenCallback
            }).also { bs ->
                bs.onBSClosed = onBSClosed
            }.show(fm, tag)
        }
    }

    /**
     * Replacing the default extras with an empty set means the view model factory gets none of the
     * fragment's default extras, such as its arguments.
     */
    override val defaultViewModelCreationExtras: CreationExtras get() = CreationExtras.Empty

    /**
     * The getter builds a new map on every read. FragmentContent sends it as the params of each
     * page's screen view.
     */
    override val screenParamsInitial: Map<String, String>? get() = mapOf(
        "main_screen" to EcomScreen.SHOPPING_LIST_MAIN.screenName
    )

    override val screenId: EcomScreen = EcomScreen.SCREEN_WILL_BE_LATER
}

/**
 * Fully opaque for the settled page, fading out as the page moves a whole page width away.
 */
private fun pageTransitionAlpha(pagerState: PagerState, pageIndex: Int): Float {
    // currentPageOffsetFraction is the signed fraction of a page by which the pager is away from
    // currentPage. For example, with currentPage 1 and fraction 0.3, page 1 gets offset 0.3 and
    // alpha 0.7, while page 2 gets |1 - 2 + 0.3| = 0.7 and alpha 0.3.
    val pageOffset = (pagerState.currentPage - pageIndex + pagerState.currentPageOffsetFraction).absoluteValue
    // Offsets of a page or more clamp to 1, so pages two or more away are fully transparent rather
    // than getting a negative alpha.
    return 1f - pageOffset.coerceIn(0f, 1f)
}

/*
 * Shows the profile's promo codes as a list of cards. On first composition the fragment asks the
 * activity-scoped ProfileReviewViewModelDS to fetch promo codes, then collects its state and hands
 * the list to PromoCodesScreen. PromoCodesScreen shows either an empty-state placeholder or a lazy
 * column of PromoCodeView cards. Tapping a card copies the code, logs a tracking event and shows a
 * snackbar, and clicks inside a card's HTML description go through PromoCodeNavigateCallback to
 * the navigation handler. Loading, error, retry and side effects come from the base fragment's
 * FragmentContent parameters, not from the profile view model.
 */
package ru.sylavan.app.presentation.profile.promocode.ds

import android.graphics.DashPathEffect
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.toComposePathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import app.deeplink.AppError
import app.event.InfoItem
import app.event.UniversalEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BaseComposeFragmentDS
import ru.sylavan.app.designsystem.base.BaseComposeViewModelDS
import ru.sylavan.app.designsystem.base.BasicScreenDS
import ru.sylavan.app.designsystem.base.StubComposeViewModel
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.designsystem.wevview.HtmlTextComposeDS
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.converters.LocalProductConverters
import ru.sylavan.app.domain.model.PromoCode
import ru.sylavan.app.presentation.profile.review.ds.ProfileReviewContractDS
import ru.sylavan.app.presentation.profile.review.ds.ProfileReviewViewModelDS
import ru.sylavan.app.util.GlobusDateFormatter
import ru.sylavan.app.util.copyToClipboard
import app.theme.AppDimens
import app.theme.AppPaddings
import theme.AppTheme
import app.promocode.ui.PromoCodesTopBarContent
import app.ui.compose.paddedSpacer
import java.time.LocalDateTime
class PromoCodesListFragmentDS : BaseComposeFragmentDS() {

    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override val screenId: EcomScreen
        get() = EcomScreen.PROFILE_PROMOCODES

    /**
     * This view model holds none of the promo code state; in this file it is used only to show the
     * copy snackbar.
     */
    override val viewModel: BaseComposeViewModelDS
        get() = StubComposeViewModel

    /**
     * Scoped to the activity, so this fragment works with the same ProfileReviewViewModelDS
     * instance as any other fragment in that activity, and sees the promocodes it already holds.
     */
    private val viewModelProfile by activityViewModel<ProfileReviewViewModelDS>()

    @Composable
    override fun FragmentContent(
        isLoaderVisible: Boolean,
        error: AppError?,
        sideEffects: Flow<CommonSideEffect>,
        onNavigationClick: (CommonNavigation) -> Unit,
        onRetryClick: () -> Unit
    ) {
        // The constant key means the fetch runs once each time this content enters composition,
        // not on every recomposition caused by a state change.
        LaunchedEffect(Unit) {
            viewModelProfile.onAction(ProfileReviewContractDS.UiAction.FetchPromocodes)
        }
        // Collection pauses while the lifecycle is below STARTED; a null promocodes value is
        // passed on as an empty list, which selects the empty-state screen.
        val state by viewModelProfile.uiState.collectAsStateWithLifecycle()
        AppTheme(darkTheme = false) {
            // remember keyed on onNavigationClick reuses one callback object until the navigation
            // handler itself changes, so recompositions don't hand PromoCodesScreen a new
            // instance.
            PromoCodesScreen(
                promoCodes = state.promocodes.orEmpty(),
                onPromoCodeClick = promoCodeCopiedCallback,
                onPromoCodeAction = remember(onNavigationClick) { PromoCodeNavigateCallback(onNavigationClick) },
                onRetry = onRetryClick,
                onNavigate = onNavigationClick,
                sideEffects = sideEffects,
                isLoading = isLoaderVisible,
                error = error,
            )
        }
    }

    /**
     * Created with the fragment, but requireContext runs only when the lambda is invoked from a
     * card click. The code is used both as the clipboard label and as the copied text, and is also
     * sent as the tracking event's value alongside screenId.
     */
    private val promoCodeCopiedCallback: (String) -> Unit = { promocode ->
        copyToClipboard(requireContext(), promocode, promocode)
        viewModelProfile.trackProfileEvent(
            "profile_coupon_copy",
            screenId,
            promocode,
        )
        viewModel.showSnackbar(
            CommonSideEffect.SnackBar.ok(R.string.promocode_was_copied)
        )
    }

    /**
     * Builds one card: a top spacer, a dashed clickable block with the uppercased code and an
     * optional usage counter, an optional date line, then the HTML description.
     */
    @Composable
    internal fun PromoCodeView(
        modifier: Modifier = Modifier,
        promoCode: PromoCode,
        onPromoCodeClick: (String) -> Unit,
        onPromoCodeAction: (String) -> Unit
    ) {
        Column(
            modifier = modifier.fillMaxWidth()
        ) {
            paddedSpacer(modifier = Modifier, AppDimens.extraLarge)
            // 6-pixel stroke with 20-pixel dashes and 20-pixel gaps starting at phase 0, converted
            // from the android.graphics effect to a Compose PathEffect.
            val stroke = Stroke(
                width = 6f,
                pathEffect = DashPathEffect(
                    floatArrayOf(20f, 20f),
                    0f
                ).toComposePathEffect()
            )
            // Read here because AppTheme.colors is read in composition, while the drawBehind
            // lambda runs in the draw phase.
            val borderColor = AppTheme.colors.outline
            // drawBehind sits before clip, so the border is not cut by the rounded clip; clickable
            // sits after clip, so the press indication stays inside the rounded shape.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .drawBehind {
                        drawRoundRect(color = borderColor, style = stroke)
                    }
                    .clip(RoundedCornerShape(AppDimens.large))
                    .clickable { onPromoCodeClick(promoCode.code) },
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = promoCode.code.uppercase(),
                    modifier = Modifier.padding(
                        horizontal = AppPaddings.large,
                        vertical = AppPaddings.medium
                    ),
                    color = AppTheme.colors.primary,
                    textAlign = TextAlign.Center,
                    style = AppTheme.typography.title
                )
                // The counter strip appears only when both counts are present; with countAvailable
                // 1 and countTotal 122 the string is formatted with arguments (1, 122), available
                // first.
                if (promoCode.countTotal != null && promoCode.countAvailable != null) {
                    Box(
                        Modifier
                            .fillMaxWidth()
                            .height(AppDimens.extraLarge)
                            .clip(
                                RoundedCornerShape(
                                    bottomEnd = AppDimens.large,
                                    bottomStart = AppDimens.large
                                )
                            )
                            .background(AppTheme.colors.primary)
                    ) {
                        // Centered white caption over the primary-colored strip, whose rounded
                        // bottom corners match the block's clip radius.
                        Text(
                            text = stringResource(
                                R.string.promocode_counter,
                                promoCode.countAvailable,
                                promoCode.countTotal
                            ),
                            modifier = Modifier
                                .wrapContentSize()
                                .align(Alignment.Center),
                            color = AppTheme.colors.regularWhite,
                            style = AppTheme.typography.caption
                        )
                    }
                }
            }

            // The date is a string parsed by LocalProductConverters; if the date is null or
            // parsing returns null, both the spacer and the date line are omitted.
            promoCode.date?.let { date ->
                LocalProductConverters().toLocalDateTime(date)?.let {
                    paddedSpacer(modifier = Modifier, AppDimens.medium)
                    // Passes the localized words for today and yesterday to the formatter, and the
                    // result is placed into the promocodes_date_format string.
                    val dateString = GlobusDateFormatter.formatDateTime(
                        dateTime = it,
                        todayString = stringResource(R.string.today),
                        yesterdayString = stringResource(R.string.yesterday)
                    )
                    Text(
                        text = stringResource(id = R.string.promocodes_date_format, dateString),
                        color = AppTheme.colors.textSecondary,
                        textAlign = TextAlign.Start,
                        style = AppTheme.typography.caption
                    )
                }

            }

            paddedSpacer(modifier = Modifier, AppDimens.small)
            // Renders promoCode.text as HTML; the String its onClick supplies is forwarded
            // unchanged to onPromoCodeAction.
            HtmlTextComposeDS(
                Modifier,
                promoCode.text,
                AppTheme.typography.body,
                AppTheme.colors.textSecondary,
                textAlign = TextAlign.Start,
                onClick = onPromoCodeAction
            )
        }
    }

    @Composable
    internal fun PromoCodesScreen(
        promoCodes: List<PromoCode>,
        onPromoCodeClick: (String) -> Unit,
        onPromoCodeAction: (String) -> Unit,
        onRetry: () -> Unit,
        onNavigate: (CommonNavigation) -> Unit,
        sideEffects: Flow<CommonSideEffect>,
        isLoading: Boolean,
        error: AppError?,
    ) {
        // Loading, error display, retry and side-effect handling are left to BasicScreenDS; this
        // function only chooses the body content.
        BasicScreenDS(
            topBar = { PromoCodesTopBarContent(onNavigate = onNavigate) },
            onNavigate = onNavigate,
            sideEffect = sideEffects,
            isLoading = isLoading,
            error = error,
            onRefreshClick = onRetry,
        ) { innerPadding ->
            if (promoCodes.isEmpty()) {
                // Reached whenever the list is empty, including when the view model's promocodes
                // was null.
                PromocodeEmptyScreen()
            } else {
                LazyColumn(Modifier.padding(innerPadding)) {
                    // Each card gets horizontal item padding; the click and action callbacks are
                    // shared by all cards.
                    items(promoCodes) { promoCode ->
                        PromoCodeView(
                            modifier = Modifier.padding(horizontal = AppPaddings.item),
                            promoCode = promoCode,
                            onPromoCodeClick = onPromoCodeClick,
                            onPromoCodeAction = onPromoCodeAction,
                        )
                    }
                }
            }
        }
    }

    @Composable
    internal fun PromocodeEmptyScreen() {
        // Full-screen info event with the no-promo-codes icon on a grey round background, plus a
        // title and description.
        InfoItem(
            event = UniversalEvent.FullscreenEvent(
                icon = R.drawable.ic_no_promocodes,
                needGreyRoundBg =  true,
                title = stringResource(R.string.promo_codes_empty),
                subtitle = stringResource(R.string.promo_codes_empy_description)
            )
        )
    }


    /**
     * Light-theme preview on a Pixel 4 frame using fake data, no-op callbacks, an empty
     * side-effect flow and no loading or error.
     */
    @Preview(
        name = "PromoCodesScreen Light",
        device = Devices.PIXEL_4,
        showBackground = true
    )
    @Composable
    fun PromoCodePreview() {
        AppTheme(darkTheme = false) {
            PromoCodesScreen(
                promoCodes = getFakeData(),
                onPromoCodeClick = {},
                onPromoCodeAction = {},
                onRetry = {},
                onNavigate = {},
                sideEffects = emptyFlow(),
                isLoading = false,
                error = null,
            )
        }
    }

}

/**
 * Returns three sample promo codes for the preview, with timestamps built from the current time
 * via LocalDateTime.toString, so the rendered dates depend on the day the preview is drawn.
 */
fun getFakeData(): List<PromoCode> {
    return listOf(
        PromoCode(
            "awawf",
            "someText",
            LocalDateTime.now().plusDays(2).toString(),
            null,
            null
        ),
        PromoCode(
            "awawf",
            "someText",
            LocalDateTime.now().minusDays(1).toString(),
            100,
            122
        ),
        PromoCode(
            "awawf",
            "someText",
            LocalDateTime.now().plusDays(2).toString(),
            1,
            1
        )
    )
}

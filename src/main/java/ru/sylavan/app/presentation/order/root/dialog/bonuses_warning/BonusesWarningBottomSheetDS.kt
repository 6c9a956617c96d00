/*
 * Shows a checkout bottom sheet explaining why bonuses cannot be spent, with one message chosen
 * from a serialized BonusesWarningVariant passed in the fragment arguments. The companion show
 * function stores the variant under ARG_VARIANT. The lazy variant property reads it back, and both
 * the analytics screen id and the composed content branch on it. For the "condition not met" case,
 * a link in the subtitle asks the view model for a URL. The fragment then observes urlEvent and
 * forwards each new URL to onNavigate as a HandleUrl navigation.
 */
package ru.sylavan.app.presentation.order.root.dialog.bonuses_warning

import android.os.Build
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewmodel.CreationExtras
import app.counter.SimpleButton
import app.cake.ui.BottomSheetWithContent
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.viewmodel.ext.android.viewModel
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BaseBottomSheetFragmentDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.util.CrashReporter
import theme.AppTheme
import app.theme.AppThemeLocal
import androidx.compose.runtime.livedata.observeAsState
import app.counter.ButtonType
import app.deeplink.AppError

/**
 * Dismissed only through the confirm button or the sheet's own dismissal; it holds no state
 * besides the lazily read variant.
 */
class BonusesWarningBottomSheetDS : BaseBottomSheetFragmentDS() {
    /**
     * View model instance
     * */
    override val viewModel: BonusesWarningViewModelDS by viewModel()

    /**
     * Variant of the [BonusesWarningVariant] cause to display
     * */
    private val variant: BonusesWarningVariant? by lazy {
        // requireArguments throws if the fragment was created without arguments, so instances
        // should come from show, which always sets them.
        val bundle = requireArguments()
        // From API 33 the typed getSerializable is used; it returns null when the key is absent,
        // which leads FragmentContent to its logging branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable(ARG_VARIANT, BonusesWarningVariant::class.java)
        } else {
            // Older APIs only have the untyped getter, so the result is cast to the variant type
            // here.
            @Suppress("DEPRECATION")
            bundle.getSerializable(ARG_VARIANT) as BonusesWarningVariant
        }
    }

    /**
     * Default view model creation extras
     * */
    override val defaultViewModelCreationExtras: CreationExtras get() = CreationExtras.Empty

    /**
     * Analytics screen identifier
     * */
    override val screenId: EcomScreen
        get() {
            // A null variant matches none of the three branches and reports SCREEN_NOT_NEEDED.
            return when (variant) {
                BonusesWarningVariant.BonusesConsumptionIsUnavailable -> {
                    EcomScreen.CHECKOUT_BONUSES_CONSUME_SWITCHED_OFF
                }

                BonusesWarningVariant.ConditionIsNotMet -> {
                    EcomScreen.CHECKOUT_BONUSES_CONSUME_OUT_CONDITIONED
                }

                BonusesWarningVariant.NoBonusIsAvailable -> {
                    EcomScreen.CHECKOUT_BONUSES_CONSUME_NO_BALANCE
                }

                else -> EcomScreen.SCREEN_NOT_NEEDED
            }
        }

    /**
     * Screen parameters
     */
    override val screenParamsInitial: Map<String, String>
        get() {
        // Tags the analytics event with the checkout screen as the parent screen; a new map is
        // built on each read.
        return mapOf(
            "main_screen" to EcomScreen.CHECKOUT.screenName
        )
    }

    @Composable
    override fun FragmentContent(
        isLoading: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
    ) {
        // Copies the lazy property into a local so the null check smart-casts it and the when
        // below needs no else branch.
        val currentVariant = variant
        if (currentVariant != null) {
            AppTheme(false) {
                // Each builder is composable and resolves string resources at composition, so the
                // texts follow the current locale and configuration.
                val (title, subtitle) = when (currentVariant) {
                    BonusesWarningVariant.BonusesConsumptionIsUnavailable -> {
                        buildTitleAndSubtitleForBonusesConsumptionIsUnavailable()
                    }

                    // The click does not navigate directly; viewModel.getLink produces the URL
                    // later through urlEvent, which the LaunchedEffect below consumes.
                    BonusesWarningVariant.ConditionIsNotMet -> {
                        buildTitleAndSubtitleForConditionIsNotMet(
                            onClick = {
                                viewModel.getLink()
                            }
                        )
                    }

                    BonusesWarningVariant.NoBonusIsAvailable -> {
                        buildTitleAndSubtitleForNoBonusIsAvailable()
                    }
                }

                // isLoading is forwarded as showWarning; the confirm button closes the sheet with
                // dismiss.
                BonusesWarningScreen(
                    showWarning = isLoading,
                    title = title,
                    subtitle = subtitle,
                    onConfirm = {
                        dismiss()
                    }
                )
            }

            // Opens each url emitted by the view model only once
            val urlEvent by viewModel.urlEvent.observeAsState()
            // Keyed on the observed event, so the effect restarts whenever LiveData delivers a new
            // event object.
            LaunchedEffect(urlEvent) {
                urlEvent?.getContentIfNotHandled()?.let { url ->
                    onNavigate(CommonNavigation.HandleUrl(url))
                }
            }
        } else {
            // With no variant, nothing is drawn and the problem is only recorded in the crash log.
            CrashReporter.log("BonusesWarningVariant is null")
        }
    }

    @Composable
    private fun buildTitleAndSubtitleForConditionIsNotMet(
        onClick: () -> Unit,
    ): Pair<AnnotatedString, AnnotatedString> {
        // Only the subtitle carries a link; the title stays plain text.
        val title = AnnotatedString(stringResource(R.string.bonuses_condition_is_not_met))
        val colors = AppThemeLocal.AppColorsKey.current
        // The subtitle is two resource strings joined without a separator: the first is plain, the
        // second is styled in the theme's regularOrange and is clickable.
        val subtitle = buildAnnotatedString {
            append(stringResource(R.string.bonuses_conditions_link_1))
            withLink(
                LinkAnnotation.Clickable(
                    tag = "",
                    styles = TextLinkStyles(style = SpanStyle(color = colors.regularOrange)),
                    linkInteractionListener = { onClick() }
                )
            ) {
                append(stringResource(R.string.bonuses_conditions_link_2))
            }
        }
        // The caller destructures this pair positionally as (title, subtitle).
        return title to subtitle
    }

    @Composable
    private fun buildTitleAndSubtitleForBonusesConsumptionIsUnavailable(): Pair<AnnotatedString, AnnotatedString> {
        return AnnotatedString(stringResource(R.string.bonuses_consumption_is_unavailable_title)) to
            AnnotatedString(stringResource(R.string.bonuses_consumption_is_unavailable_subtitle))
    }

    @Composable
    private fun buildTitleAndSubtitleForNoBonusIsAvailable(): Pair<AnnotatedString, AnnotatedString> {
        return AnnotatedString(stringResource(R.string.bonuses_no_bonus_is_available_title)) to
            AnnotatedString(stringResource(R.string.bonuses_no_bonus_is_available_subtitle))
    }

    /**
     * Draws the shared bottom sheet layout with the minus-bonus icon tinted regularOrange and a
     * single primary "understand" button wired to onConfirm.
     */
    @Composable
    internal fun BonusesWarningScreen(
        modifier: Modifier = Modifier,
        showWarning: Boolean,
        title: AnnotatedString,
        subtitle: AnnotatedString,
        onConfirm: () -> Unit,
    ) = BottomSheetWithContent(
        iconRes = R.drawable.ic_minus_bonus,
        iconColorFilter = ColorFilter.tint(AppThemeLocal.AppColorsKey.current.regularOrange),
        title = title,
        subtitle = subtitle,
        content = {
            SimpleButton(text = stringResource(R.string.understand), type = ButtonType.Primary, onClick = onConfirm)
        }
    )

    /**
     * Renders the screen with fixed sample texts and a no-op confirm action in the light theme.
     */
    @Composable
    fun BonusesWarningScreenPreview() = AppTheme(false) {
        BonusesWarningScreen(
            showWarning = false,
            title = AnnotatedString("123"),
            subtitle = AnnotatedString("2334"),
            onConfirm = {},
        )
    }


    companion object {
        /**
         * The same key is used for writing in show and for reading in the variant property, so
         * both must change together.
         */
        private const val ARG_VARIANT = "ARG_VARIANT"

        /**
         * Creates and shows a new instance of the [BonusesWarningBottomSheetDS] class
         * */
        fun show(
            fm: FragmentManager,
            variant: BonusesWarningVariant,
            tag: String = BonusesWarningBottomSheetDS::class.java.name,
        ) {
            // Arguments are attached before show(fm, tag) commits the fragment, so
            // requireArguments succeeds when the variant is first read. The default tag is the
            // class name.
            BonusesWarningBottomSheetDS().apply {
                arguments = Bundle().apply {
                    putSerializable(ARG_VARIANT, variant)
                }
            }.show(fm, tag)
        }
    }
}

package addcard.screen

import androidx.compose.foundation.layout.LayoutWeightElement
import app.ui.input.CardNumberField
import app.ui.input.renderCardCodeInput
import app.deeplink.AppError
import ru.sylavan.app.R
import ru.sylavan.app.presentation.auth.addcard.AddCardFragmentDS
import ru.sylavan.app.presentation.auth.addcard.`ComposableSingletons$AddCardFragmentDSKt`
import app.ui.compose.paddedSpacer
import app.ui.compose.sizedSpacer
import textinput.ModifierFormat
import app.theme.AppDimens
import app.theme.AppPaddings
import theme.LocalAppShapes as AppShapesLocal
import app.theme.AppThemeLocal
import app.theme.GlobusColors
import app.theme.GlobusShapes
import kotlin.jvm.internal.Lambda

// Content of the add-card ElevatedCard: card number row, hints and the CVV field.
class AddCardContentLambda(
    private val cvvValue: androidx.compose.runtime.MutableState<i4.n0_2>,
    private val onCardNumberChange: (String) -> Unit,
    private val changedBits: Int,
    private val enabled: Boolean,
    private val scrollTarget: AppError.MessageError,
    private val cardNumberValue: androidx.compose.runtime.MutableState<i4.n0_2>,
    private val focusRequester: androidx.compose.ui.focus.i_2,
    private val onImeDone: () -> Unit,
    private val numberError: androidx.compose.runtime.MutableState<String?>,
    private val bringIntoViewRequester: z2.i_2,
    private val onCvvFocused: () -> Unit,
    private val cvvError: androidx.compose.runtime.MutableState<String?>,
) : Lambda<Unit>(3), Function3<m1.s_2, androidx.compose.runtime.Composer, Int, Unit> {
    /**
     * Called with the ElevatedCard scope, the composer and the changed bitmask. Emits the card
     * number row, the CVV row and their error hints.
     */
    override fun invoke(
        elevatedCardScope: m1.s_2,
        composer: androidx.compose.runtime.Composer,
        changed: Int
    ) {
        // Skips the body when the changed bits mark no input as changed and the composer allows
        // skipping. The whole content is then reused from the previous composition.
        if ((changed and 0x51) == 16 && composer.k()) {
            composer.E()
            return
        }

        h2.s_2.a
        // Outer container node
        val modifier = androidx.compose.foundation.layout.g_2.c
        // The outer box uses the same layout pattern three times: build the measure policy, start
        // the node, then push policy, state, node reference and modifier into it. The order must
        // match for each nested node.
        val rememberedMeasurePolicy = m1.h_2.e(u2.b_2.a_2.b, false)
        val rememberedParam = composer.G()
        val rememberedState = composer.o()
        val composedModifier = androidx.compose.ui.c_2.c(modifier, composer)
        val materialThemeValue = t3.g_2.a_2.b_5
        // The node can only be emitted inside an applier, so this call is made when the composer
        // has none.
        if (!(composer.l() != null)) {
            ta.d_2.g()
        }
        composer.D()
        // While inserting, a new node is created. Otherwise the existing one is reused and only
        // its updated values are set.
        if (composer.h()) {
            composer.C(materialThemeValue)
        } else {
            composer.p()
        }
        val injectedParam = t3.g_2.a_2.f
        h2.m4_2.a(injectedParam, composer, rememberedMeasurePolicy)
        val injectedState = t3.g_2.a_2.e_4
        h2.m4_2.a(injectedState, composer, rememberedState)
        val injectedNodeRef = t3.g_2.a_2.g
        // The node reference is re-set only on insert or when the remembered key changed, so
        // recomposition does not rewrite it each time.
        if (composer.h() || composer.w() != rememberedParam) {
            unnamed.i0_2.d(rememberedParam, composer, rememberedParam, injectedNodeRef)
        }

        val injectedComposedModifier = t3.g_2.a_2.d_5
        h2.m4_2.a(injectedComposedModifier, composer, composedModifier)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        val imageAlignment = u2.b_2.a_2.j
        val baseModifier = androidx.compose.ui.d_2.a_2.a
        val imageModifier = boxScope.d(baseModifier, imageAlignment)
        h3.d_2.k
        // The decorative circles image is drawn first, so the padded input content is laid over it
        // in the box.
        h1.p1_2.b(
            y3.e_2.b(R.drawable.ic_circles_on_add_card, composer, 8),
            imageModifier,
            null,
            composer,
            48,
            120
        )
        // Padded node holding the input rows
        val paddedModifier = androidx.compose.foundation.layout.f_2.h(
            androidx.compose.foundation.layout.g_2.b,
            AppPaddings.contentPadding
        )
        val contentAlignment = m1.b_2.g
        val align = u2.b_2.a_2.n
        val materialTheme = m1.p_2.a(contentAlignment, align, composer, 6)
        val materialThemeParam = composer.G()
        val materialThemeState = composer.o()
        val materialContent = androidx.compose.ui.c_2.c(paddedModifier, composer)
        if (!(composer.l() != null)) {
            ta.d_2.g()
        }
        composer.D()
        if (composer.h()) {
            composer.C(materialThemeValue)
        } else {
            composer.p()
        }
        h2.m4_2.a(injectedParam, composer, materialTheme)
        h2.m4_2.a(injectedState, composer, materialThemeState)
        if (composer.h() || composer.w() != materialThemeParam) {
            unnamed.i0_2.d(materialThemeParam, composer, materialThemeParam, injectedNodeRef)
        }
        h2.m4_2.a(injectedComposedModifier, composer, materialContent)
        // Node holding the card number field and the side button
        val colContentModifier = androidx.compose.foundation.layout.d_2.a(
            androidx.compose.foundation.layout.g_2.a,
            m1.h1_2.Max
        )
        // The inner row holds the card number field and the side badge. Its intrinsic height is
        // Max, so both children share one height.
        val column = m1.y1_2.a(contentAlignment, u2.b_2.a_2.k, composer, 54)
        val columnParam = composer.G()
        val columnState = composer.o()
        val columnContent = androidx.compose.ui.c_2.c(colContentModifier, composer)
        if (!(composer.l() != null)) {
            ta.d_2.g()
        }
        composer.D()
        if (composer.h()) {
            composer.C(materialThemeValue)
        } else {
            composer.p()
        }
        h2.m4_2.a(injectedParam, composer, column)
        h2.m4_2.a(injectedState, composer, columnState)
        if (composer.h() || composer.w() != columnParam) {
            unnamed.i0_2.d(columnParam, composer, columnParam, injectedNodeRef)
        }
        h2.m4_2.a(injectedComposedModifier, composer, columnContent)
        // The focus flag starts as false the first time and is then remembered across
        // recompositions.
        var isCardNumberFocused = composer.w()
        if (isCardNumberFocused === androidx.compose.runtime.Composer.a_2.a) {
            isCardNumberFocused = h2.u3_2.e(false, h2.k4_2.a)
            composer.q(isCardNumberFocused)
        }
        val mutableIsCardNumberFocused = isCardNumberFocused as androidx.compose.runtime.MutableState<Boolean>
        val cardNumberVisualTransformation =
            AddCardFragmentDS.addCardScreenCardNumberVisualTransformation(composer, 0)
        val rememberedIsCardNumberFocused = mutableIsCardNumberFocused.value
        // The format effect is rebuilt when the focus state, the value or the visual
        // transformation changes. Any of these can change how the shown number should look.
        val dependencies =
            composer.L(mutableIsCardNumberFocused) or composer.L(cardNumberValue) or composer.L(
                cardNumberVisualTransformation
            )
        var effectState = composer.w()
        if (dependencies || effectState === androidx.compose.runtime.Composer.a_2.a) {
            val effect =
                CardNumberFormatEffect(
                    cardNumberVisualTransformation,
                    mutableIsCardNumberFocused,
                    cardNumberValue,
                    null
                )
            composer.q(effect)
            effectState = effect
        }
        // The effect is keyed on the focus value, so it runs again each time focus is gained or
        // lost.
        h2.t0_2.d(
            effectState as Function2<*, *, *>,
            composer,
            rememberedIsCardNumberFocused
        )
        // Inlined argument check of the weight modifier
        if (!(1.0f > 0.0)) {
            throw IllegalArgumentException("invalid weight ${1.0f}; must be greater than zero")
        }
        // The weight is clamped to Float.MAX_VALUE. For 1.0 it stays 1.0.
        val weight = if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE
        val cardNumberFocusRequestModifier = androidx.compose.ui.focus.j_2.a(
            LayoutWeightElement(weight, true),
            focusRequester
        )
        val cardNumberValueHolder = cardNumberValue
        val cardNumberValue = AddCardFragmentDS.addCardScreenLambda14(cardNumberValueHolder)
        t1.d2_2.h
        val keyboardType = i4.x_2.k
        val cardNumberKeyboardOptions =
            t1.d2_2(0, null, keyboardType, 0, null, null, null, 123, null)
        val cardNumberVisualTransformationUpdated =
            AddCardFragmentDS.addCardScreenCardNumberVisualTransformation(composer, 0)
        val numberErrorHolder = numberError
        val numberErrorState = AddCardFragmentDS.addCardScreenLambda17(numberErrorHolder)
        // The field shows an error only for a non-null, non-blank message. An empty string counts
        // as no error.
        val isCardNumberError =
            !(numberErrorState == null || numberErrorState.isBlank())
        val numberErrorMessage =
            AddCardFragmentDS.addCardScreenLambda17(numberErrorHolder)
        val cardNumberFormatDependencies =
            composer.L(cardNumberValueHolder) or composer.L(cardNumberVisualTransformation)
        var cardNumberFormatState = composer.w()
        if (cardNumberFormatDependencies || cardNumberFormatState === androidx.compose.runtime.Composer.a_2.a) {
            val format =
                ModifierFormat(
                    cardNumberVisualTransformation,
                    cardNumberValueHolder
                )
            composer.q(format)
            cardNumberFormatState = format
        }
        val activeModifier = cardNumberFormatState as (Any?) -> Unit
        val requestFocusOnChange = onCardNumberChange
        // The focus handler is recreated when either the change callback or the focus state holder
        // changes, so it never calls a stale callback.
        val requestFocusDependencies =
            composer.L(requestFocusOnChange) or composer.L(mutableIsCardNumberFocused)
        var requestFocusState = composer.w()
        if (requestFocusDependencies || requestFocusState === androidx.compose.runtime.Composer.a_2.a) {
            val requestFocus = NumberFocusChangeHandler(
                requestFocusOnChange,
                mutableIsCardNumberFocused
            )
            composer.q(requestFocus)
            requestFocusState = requestFocus
        }
        val focusChangeAction = requestFocusState as (Any?) -> Unit
        val imeAction = onImeDone
        val imeDependencies = composer.L(imeAction)
        var imeActionState = composer.w()
        if (imeDependencies || imeActionState === androidx.compose.runtime.Composer.a_2.a) {
            // The IME action is wrapped once and kept while onImeDone is the same instance.
            val imeForwarder = ClickForwarder(imeAction)
            composer.q(imeForwarder)
            imeActionState = imeForwarder
        }
        val imeActionLambda = imeActionState as () -> Unit
        CardNumberField(
            cardNumberFocusRequestModifier,
            false,
            cardNumberValue,
            "_\u202f_\u202f_ _\u202f_\u202f_ _\u202f_\u202f_ _\u202f_",
            numberErrorMessage,
            isCardNumberError,
            cardNumberKeyboardOptions,
            cardNumberVisualTransformationUpdated,
            null,
            null,
            activeModifier,
            focusChangeAction,
            imeActionLambda,
            null,
            enabled,
            composer,
            1575936,
            changedBits and 0xe000
        )
        sizedSpacer(null, AppDimens.fieldGap, composer, 0, 2)
        // The grouped reads of the theme colors and shapes come from composition locals, so a
        // theme change recomposes this part.
        composer.v(1551968104)
        val colorsCache = composer.y(AppThemeLocal.localColors) as GlobusColors
        composer.J()
        val cvvVisualTransformation = colorsCache.primaryUltraLightGrey
        composer.v(606308906)
        val shapesLocal = AppShapesLocal.localShapes
        val shapesContext = composer.y(shapesLocal) as GlobusShapes
        composer.J()
        val shape = shapesContext.bigBadges
        val cardPadding = AppPaddings.fieldSpacing
        val cvvBadgeModifier = androidx.compose.foundation.layout.g_2.k(
            androidx.compose.foundation.layout.f_2.j(baseModifier, 0.0f, cardPadding, 1),
            AppDimens.sideButtonWidth
        )
        val cvvWeightModifier = androidx.compose.foundation.layout.a_2.a(
            cvvBadgeModifier,
            1.0f,
            false
        )
        composer.v(606308906)
        val shapeTheme = composer.y(shapesLocal) as GlobusShapes
        composer.J()
        val cvvBorderModifier = y2.g_2.a(cvvWeightModifier, shapeTheme.bigBadges)
        // Focus on the CVV badge brings the content into view and notifies onCvvFocused.
        val cvvFocusable = androidx.compose.foundation.b_2.c(
            cvvBorderModifier,
            false,
            null,
            ShowAndRunAction(bringIntoViewRequester, onCvvFocused),
            7
        )
        val composableSingletons = `ComposableSingletons$AddCardFragmentDSKt`
        d2.d6_2.a(
            cvvFocusable,
            shape,
            cvvVisualTransformation,
            0L,
            0.0f,
            0.0f,
            null,
            composableSingletons.`getLambda_2$6_20_0_106020000__prodPlayGmsRelease`(),
            composer,
            12582912,
            120
        )
        composer.r()
        paddedSpacer(null, cardPadding, composer, 0, 2)
        val numberErrorVisibility =
            AddCardFragmentDS.addCardScreenLambda17(numberErrorHolder)
        val numberErrorVisibilityValue =
            numberErrorVisibility == null || numberErrorVisibility.isBlank()
        androidx.compose.animation.b_2.b(
            numberErrorVisibilityValue,
            null,
            null,
            null,
            null,
            composableSingletons.`getLambda_3$6_20_0_106020000__prodPlayGmsRelease`(),
            composer,
            1572870
        )
        paddedSpacer(null, AppPaddings.sectionSpacing, composer, 0, 2)
        // The CVV focus flag is separate from the card number flag, so each field formats on its
        // own focus.
        var isCvvFocused = composer.w()
        if (isCvvFocused === androidx.compose.runtime.Composer.a_2.a) {
            isCvvFocused = h2.u3_2.e(false, h2.k4_2.a)
            composer.q(isCvvFocused)
        }
        val mutableIsCvvFocused = isCvvFocused as androidx.compose.runtime.MutableState<Boolean>
        val cardCodeVisualTransformation =
            AddCardFragmentDS.addCardScreenCardCodeMaskVisualTransformation(composer, 0)
        val rememberedIsCvvFocused = mutableIsCvvFocused.value
        val cvvFormatDependencies =
            composer.L(mutableIsCvvFocused) or composer.L(cvvValue) or composer.L(
                cardCodeVisualTransformation
            )
        var cvvFormatState = composer.w()
        if (cvvFormatDependencies || cvvFormatState === androidx.compose.runtime.Composer.a_2.a) {
            val cvvFormat =
                CardExpiryFormatEffect(
                    cardCodeVisualTransformation,
                    mutableIsCvvFocused,
                    cvvValue,
                    null
                )
            composer.q(cvvFormat)
            cvvFormatState = cvvFormat
        }
        h2.t0_2.d(
            cvvFormatState as Function2<*, *, *>,
            composer,
            rememberedIsCvvFocused
        )
        val cvvValueHolder = cvvValue
        val cvvValue = AddCardFragmentDS.addCardScreenLambda8(cvvValueHolder)
        val cvvKeyboardOptions =
            t1.d2_2(0, null, keyboardType, 0, null, null, null, 123, null)
        val cvvErrorHolder = cvvError
        val cvvErrorState = AddCardFragmentDS.addCardScreenLambda11(cvvErrorHolder)
        val isCvvError =
            !(cvvErrorState == null || cvvErrorState.isBlank())
        val cvvErrorMessage =
            AddCardFragmentDS.addCardScreenLambda11(cvvErrorHolder)
        val cvvInputDependencies =
            composer.L(cvvValueHolder) or composer.L(cardCodeVisualTransformation)
        var cvvInputState = composer.w()
        if (cvvInputDependencies || cvvInputState === androidx.compose.runtime.Composer.a_2.a) {
            val cvvInput =
                CardNumberInputTransform(
                    cardCodeVisualTransformation,
                    cvvValueHolder
                )
            composer.q(cvvInput)
            cvvInputState = cvvInput
        }
        val cvvInputAction = cvvInputState as (Any?) -> Unit
        val cvvFocusChangeDependencies =
            composer.L(requestFocusOnChange) or composer.L(mutableIsCvvFocused)
        var cvvFocusChangeState = composer.w()
        if (cvvFocusChangeDependencies || cvvFocusChangeState === androidx.compose.runtime.Composer.a_2.a) {
            val cvvFocusChange =
                CvvFocusChangeHandler(
                    requestFocusOnChange,
                    mutableIsCvvFocused
                )
            composer.q(cvvFocusChange)
            cvvFocusChangeState = cvvFocusChange
        }
        renderCardCodeInput(
            false,
            cvvValue,
            "_\u202f_\u202f_",
            cvvErrorMessage,
            isCvvError,
            cvvKeyboardOptions,
            cardCodeVisualTransformation,
            null,
            null,
            cvvInputAction,
            cvvFocusChangeState as (Any?) -> Unit,
            null,
            enabled,
            composer,
            1575942,
            (changedBits shr 3) and 0x1c00
        )
        paddedSpacer(null, cardPadding, composer, 0, 2)
        val cvvErrorVisibility = AddCardFragmentDS.addCardScreenLambda11(cvvErrorHolder)
        val cvvErrorVisibilityValue =
            cvvErrorVisibility == null || cvvErrorVisibility.isBlank()
        androidx.compose.animation.b_2.b(
            cvvErrorVisibilityValue,
            null,
            null,
            null,
            null,
            composableSingletons.`getLambda_4$6_20_0_106020000__prodPlayGmsRelease`(),
            composer,
            1572870
        )
        // The effect is keyed on scrollTarget, so it runs again whenever a new error target
        // arrives. It reads both error holders at that time.
        h2.t0_2.d(
            ErrorMessageEffect(
                scrollTarget,
                cvvError,
                numberError,
                null
            ),
            composer,
            scrollTarget
        )
        // Closes the two outer nodes that are still open: the padded column and the outer box.
        composer.r()
        composer.r()
    }
}

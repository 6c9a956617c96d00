/*
 * Shows a bottom sheet where the user types an amount of bonuses to spend on an order. show stores
 * balance, max quantity and submitted quantity as Bundle arguments; the first two feed the Koin
 * view model, while FragmentContent reads the submitted quantity directly and renders
 * BonusesInputScreen. The screen builds a subtitle from balance and max plurals and hosts
 * BonusesInputField plus a save button. The field filters each keystroke with a regex, reformats
 * accepted text through the view model's appendIntegerGroups and reports it upward into textState,
 * which is handed to BonusesSubmitAction with limitsErrorState; every edit clears that error
 * state.
 */
package ru.sylavan.app.presentation.order.root.dialog.bonuses_input

import android.os.Bundle
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.fromHtml
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.tooling.preview.Preview
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewmodel.CreationExtras
import app.cake.ui.BottomSheetWithContent
import app.counter.SimpleButton
import app.counter.ButtonType
import kotlinx.coroutines.flow.Flow
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.deeplink.AppError
import androidx.compose.ui.graphics.ColorFilter
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BaseBottomSheetFragmentDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.presentation.order.root.ConsumeBonusesViewModel
import ru.sylavan.app.util.NumbersFormatter
import app.ui.input.InputTextClearableWithValue
import app.theme.AppDimens
import theme.AppTheme

class BonusesInputBottomSheetDS : BaseBottomSheetFragmentDS() {

    /**
     * Arguments go to the view model in the order max quantity, then balance, and must match the
     * order its Koin definition expects; a missing key arrives as null rather than 0.0.
     */
    override val viewModel: BonusesInputViewModelDS by viewModel(
        parameters = {
            val args = requireArguments()
            parametersOf(
                args.getDoubleOrNull(ARG_MAX_QUANTITY), args.getDoubleOrNull(ARG_BALANCE)
            )
        }
    )

    /**
     * Resolved lazily from the parent fragment, so the sheet has to be shown through a child
     * fragment manager; requireParentFragment throws on first access otherwise.
     */
    internal val bonusesInputViewModel: ConsumeBonusesViewModel by lazy {
        requireParentFragment().getViewModel<ConsumeBonusesViewModel>()
    }

    override val defaultViewModelCreationExtras: CreationExtras get() = CreationExtras.Empty

    /**
     * Bundle.getDouble returns 0.0 for a missing key, so containsKey is what separates "not given"
     * from a real zero.
     */
    private fun Bundle.getDoubleOrNull(key: String): Double? =
        if (containsKey(key)) getDouble(key) else null

    @Composable
    fun BonusesInputScreen(
        modifier: Modifier = Modifier,
        balance: Double?,
        maxQuantity: Double?,
        submittedQuantity: Double?,
        initialRawValue: String
    ) {
        val bottomSheetTitle = AnnotatedString.Builder(stringResource(id = R.string.bonuses)).toAnnotatedString()
        val bottomSheetImage = R.drawable.ic_minus_bonus
        // The first value of the pair, truncated by toInt, picks the plural form and the second is
        // the formatted number inserted into it, so 100500.5 selects the form for 100500.
        val filteredEntries: String? = balance?.let { balance ->
            val pair = NumbersFormatter.getQuantityAndFormattedValueFromBonuses(balance)
            pluralStringResource(
                R.plurals.order_bonuses_input_plural,
                pair.first.toInt(),
                pair.second
            )
        }
        val maxQuantityPluralString: String? = maxQuantity?.let { maxQuantity ->
            val pair = NumbersFormatter.getQuantityAndFormattedValueFromBonuses(maxQuantity)
            pluralStringResource(
                R.plurals.order_bonuses_max_quantity_plural,
                pair.first.toInt(),
                pair.second
            )
        }
        // Cases: both null gives no subtitle; only the balance gives its text with no trailing
        // period; only the max gives its text plus "."; both give "balance.\nmax.".
        val descriptionString: AnnotatedString? = if (filteredEntries == null && maxQuantityPluralString == null) {
            null
        } else {
            buildAnnotatedString {
                if (filteredEntries != null) {
                    append(filteredEntries)
                }
                if (maxQuantityPluralString != null) {
                    if (filteredEntries != null) {
                        append(".\n")
                    }
                    // the max quantity plural carries HTML markup
                    append(AnnotatedString.fromHtml(maxQuantityPluralString))
                    append(".")
                }
            }
        }
        // Both states survive recomposition; textState starts empty but BonusesInputField fills it
        // with the prefilled value on its first composition.
        val limitsErrorState = remember { mutableStateOf<LimitsError?>(null) }
        val textState = remember { mutableStateOf("") }
        val bottomSheetBody = @Composable {
            Spacer(Modifier.height(AppDimens.h1))
            // Any edit clears the limits error, so a stale message disappears as soon as the user
            // types.
            BonusesInputField(
                maxQuantity = maxQuantity,
                submittedQuantity = submittedQuantity,
                limitsError = limitsErrorState.value,
                onValueChange = { text ->
                    textState.value = text
                    limitsErrorState.value = null
                },
                formatRawValue = { rawValue -> viewModel.appendIntegerGroups(TextFieldValue(rawValue)).text },
                initialText = initialRawValue
            )
            Spacer(Modifier.height(AppDimens.h2))
            // The submit action receives the fragment and both shared states, so it sees the
            // latest text the field reported.
            SimpleButton(
                text = stringResource(id = R.string.save),
                type = ButtonType.Primary,
                onClick = BonusesSubmitAction(this@BonusesInputBottomSheetDS, textState, limitsErrorState)
            )
        }
        BottomSheetWithContent(
            iconColorFilter = ColorFilter.tint(AppTheme.colors.regularOrange),
            iconRes = bottomSheetImage,
            title = bottomSheetTitle,
            subtitle = descriptionString,
            content = bottomSheetBody
        )
    }

    @Composable
    internal fun BonusesInputField(
        modifier: Modifier = Modifier,
        maxQuantity: Double?,
        submittedQuantity: Double?,
        limitsError: LimitsError?,
        onValueChange: (String) -> Unit,
        formatRawValue: (String) -> String,
        initialText: String
    ) {
        val focusRequester = remember { FocusRequester() }
        // Keyed on Unit, focus is requested once when the field first enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            focusRequester.requestFocus()
        }
        val placeholder = stringResource(id = R.string.order_bonuses_input_placeholder)
        // The prefill prefers the submitted quantity over the max; with neither it is empty.
        val formattedValue = (submittedQuantity ?: maxQuantity)
            ?.let { NumbersFormatter.getFormattedValueFromBonuses(it) }
            ?: ""
        // Holds the last input that passed the pattern; it is only replaced inside onValueChange,
        // while the visible text starts from formattedValue.
        val rawTextState = remember { mutableStateOf(initialText) }
        // onValueChange runs inside remember so the parent's text is seeded once with the prefill,
        // and the cursor is placed after its last character.
        val textFieldValueState = remember {
            onValueChange(formattedValue)
            mutableStateOf(TextFieldValue(formattedValue, TextRange(formattedValue.length, formattedValue.length)))
        }
        // a number with an optional "." or "," separator and up to two fraction digits
        val inputPattern = remember { Regex("^\\d*((\\.{1})|(\\,{1}))?\\d{0,2}$") }
        // a number with exactly one fraction digit
        val singleFractionDigitPattern = remember { Regex("^\\d*((\\.{1})|(\\,{1}))\\d{1}$") }
        // A plural error is formatted from its numeric value and plural template via the resources
        // extension, a simple error is a plain string resource, and no error gives null, which
        // also turns isError off.
        val errorText: String? = when (limitsError) {
            is LimitsError.PluralError -> with(NumbersFormatter) {
                LocalContext.current.resources.formatBonusesToPlural(
                    limitsError.value,
                    limitsError.template
                )
            }
            is LimitsError.SimpleError -> stringResource(id = limitsError.template)
            null -> null
        }
        InputTextClearableWithValue(
            modifier = modifier.focusRequester(focusRequester),
            value = textFieldValueState.value,
            placeholder = placeholder,
            errorMessage = errorText,
            isError = !errorText.isNullOrBlank(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            onValueChange = { newValue ->
                val input = newValue.text
                if (inputPattern.matches(input)) {
                    // Input that fails the pattern is dropped and the field keeps its previous
                    // value, e.g. "12.345" or "1.2.3"; "12,5", "12." and an empty string pass.
                    rawTextState.value = input
                    // a single fraction digit is still being typed, so it is shown as entered
                    val formatted = if (singleFractionDigitPattern.matches(rawTextState.value)) {
                        rawTextState.value
                    } else {
                        // Integers, a trailing separator and two fraction digits all go through
                        // the view model's grouping.
                        formatRawValue(rawTextState.value)
                    }
                    // The cursor is moved to the end because grouping can change the text length,
                    // leaving the old position stale.
                    textFieldValueState.value = TextFieldValue(formatted, TextRange(formatted.length))
                    // The parent receives the formatted display text, not the raw input.
                    onValueChange(formatted)
                }
            },
            onClearClick = {
                textFieldValueState.value = TextFieldValue("")
                onValueChange("")
            }
        )
    }

    @Preview
    @Composable
    fun BonusesInputScreenPreview() {
        // Fixed values fill both subtitle lines and prefill the field from the submitted quantity.
        AppTheme(darkTheme = false) {
            BonusesInputScreen(
                balance = 100500.50,
                maxQuantity = 100500.50,
                submittedQuantity = 100500.0,
                initialRawValue = "100500.0"
            )
        }
    }

    @Composable
    override fun FragmentContent(
        isLoading: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigate: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit
    ) {
        // Balance and max come from the view model, which was built from these same arguments; the
        // submitted quantity is read here with the same containsKey check.
        val args = requireArguments()
        val balance = viewModel.balance
        val maxQuantity = viewModel.maxQuantity
        val submittedQuantity = when {
            args.containsKey(ARG_SUBMITTED_QUANTITY) -> args.getDouble(ARG_SUBMITTED_QUANTITY)
            else -> null
        }
        // Same precedence as the field's prefill: submitted quantity, then max, else an empty
        // string.
        val initialRawValue = (submittedQuantity ?: maxQuantity)
            ?.let { viewModel.getInitialRawBonusesValue(value = it) }
            .orEmpty()
        AppTheme(darkTheme = false) {
            BonusesInputScreen(
                balance = balance,
                maxQuantity = maxQuantity,
                submittedQuantity = submittedQuantity,
                initialRawValue = initialRawValue
            )
        }
    }

    companion object {

        private const val ARG_BALANCE = "ARG_BALANCE"
        private const val ARG_MAX_QUANTITY = "ARG_MAX_QUANTITY"
        private const val ARG_SUBMITTED_QUANTITY = "ARG_SUBMITTED_QUANTITY"
        /**
         * Key for the parent screen's name in the initial screen parameters.
         */
        private const val MAIN_SCREEN = "main_screen"

        fun show(
            fm: FragmentManager,
            balance: Double?,
            maxQuantity: Double?,
            submittedQuantity: Double?,
            tag: String = BonusesInputBottomSheetDS::class.java.name,
        ) {
            // Null values are left out of the Bundle, which is how getDoubleOrNull later reads
            // them back as null; the tag defaults to the class name.
            BonusesInputBottomSheetDS().apply {
                arguments = Bundle().apply {
                    balance?.let { putDouble(ARG_BALANCE, it) }
                    maxQuantity?.let { putDouble(ARG_MAX_QUANTITY, it) }
                    submittedQuantity?.let { putDouble(ARG_SUBMITTED_QUANTITY, it) }
                }
            }.show(fm, tag)
        }

    }

    /**
     * Screen identifier given to the base class, fixed to the checkout bonuses consume screen.
     */
    override val screenId: EcomScreen
        get() {
        return EcomScreen.CHECKOUT_BONUSES_CONSUME
    }

    override val screenParamsInitial: Map<String, String>
        get() {
        // One entry tying this sheet to the checkout screen's name under the main_screen key.
        return mapOf(MAIN_SCREEN to EcomScreen.CHECKOUT.screenName)
    }

}

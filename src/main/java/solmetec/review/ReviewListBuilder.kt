/*
 * Fills a lazy list with the review screen. The rows are four fixed header items, four text-field
 * items, a gender selector and a final column of agreement checkboxes. The class is a function
 * with a LazyListScope argument, so it can be passed as list content and runs when the list builds
 * its items. Every field item and agreement view receives the caller's MutableState objects
 * themselves rather than copies of their values. The agreement block renders only when config URLs
 * are present.
 */
package solmetec.review

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.AppDimens
import app.theme.AppPaddings
import app.ui.compose.VerticalSpacer
import ru.sylavan.app.presentation.auth.solmetec.step3.SelectGenderRow
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.wevview.AgreementsView
import ru.sylavan.app.domain.model.ConfigUrls
import ru.sylavan.app.presentation.auth.solmetec.step4.ReviewCheckDataTextLambda
import ru.sylavan.app.presentation.auth.solmetec.step4.ReviewDividerItemLambda
import ru.sylavan.app.presentation.auth.solmetec.step4.ReviewEditButtonLambda
import ru.sylavan.app.presentation.auth.solmetec.step4.ReviewUserRowItemLambda
import ru.sylavan.app.presentation.auth.solmetec.step4.SolmeTecReviewFragmentDS

class ReviewListBuilder(
    private val firstNameState: MutableState<TextFieldValue>,
    private val onFirstNameChange: Function1<String, Unit>,
    private val firstNameText: MutableState<String?>,
    private val fragment: SolmeTecReviewFragmentDS,
    private val onFieldValueChange: Function1<String, Unit>,
    private val lastNameState: MutableState<TextFieldValue>,
    private val lastNameText: MutableState<String?>,
    private val emailState: MutableState<TextFieldValue>,
    private val emailText: MutableState<String?>,
    private val birthdateState: MutableState<TextFieldValue>,
    private val birthdateText: MutableState<String?>,
    private val dropdownValue: MutableState<String>,
    private val onDropdownSelected: Function2<String, String, Unit>,
    private val urls: ConfigUrls?,
    private val onNavigate: Function1<CommonNavigation, Unit>,
    private val personalDataAccepted: MutableState<Boolean>,
    private val salesAccepted: MutableState<Boolean>,
    private val onSalesAcceptedChange: Function1<Boolean, Unit>
) : Function1<LazyListScope, Unit> {

    /**
     * Each scope.item call adds one row, so the order of these calls is the order of rows on
     * screen.
     */
    override fun invoke(scope: LazyListScope) {
        // The header objects take no arguments, and with(...) runs each one's invoke with that
        // object as receiver inside the item content.
        scope.item { with(ReviewUserRowItemLambda) { invoke() } }
        scope.item { with(ReviewDividerItemLambda) { invoke() } }
        scope.item { with(ReviewCheckDataTextLambda) { invoke() } }
        scope.item { with(ReviewEditButtonLambda) { invoke() } }

        // Each field item is built once per invoke, outside its item lambda, and is then called
        // with the LazyItemScope as its argument.
        val emailFieldItem = EmailFieldItem(firstNameState, onFirstNameChange, firstNameText, fragment, onFieldValueChange)
        scope.item { emailFieldItem(this) }

        val surnameFieldItem = SurnameFieldItem(lastNameState, onFirstNameChange, 0, lastNameText, fragment, onFieldValueChange)
        scope.item { surnameFieldItem(this) }

        val emailFieldItem2 = EmailFieldItem2(emailState, onFirstNameChange, 0, emailText, fragment, onFieldValueChange)
        scope.item { emailFieldItem2(this) }

        val birthdateFieldItem = BirthdateFieldItem(birthdateState, onFirstNameChange, 0, birthdateText, fragment, onFieldValueChange)
        scope.item { birthdateFieldItem(this) }

        // dropdownValue.value is read inside the item content, so a change to that state
        // recomposes this row.
        scope.item { SelectGenderRow(dropdownValue.value, onDropdownSelected) }

        scope.item {
            // This section spacing is used both as the column's horizontal padding and as the
            // spacer height above and below the agreements.
            val bottomPadding = AppDimens.sectionSpacing

            Column(
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = bottomPadding)
            ) {
                // With null urls the last row is still added, but its column has no children.
                if (urls != null) {
                    val topPadding = AppPaddings.agreementStart
                    val headlineBottomPadding = AppDimens.itemSpacing
                    // These fallback links take the place of a configured agreement URL that is
                    // blank.
                    val defaultPdUrl = "https://www.hypermarket.example/"
                    val defaultPlUrl = "https://www.hypermarket.example/"
                    val endPadding = AppPaddings.agreementEnd

                    VerticalSpacer(height = bottomPadding)

                    AgreementsView(
                        modifier = Modifier.padding(
                            start = topPadding,
                            end = endPadding
                        ),
                        text = stringResource(
                            ru.sylavan.app.R.string.allow_personal_data_disclaimer,
                            urls.agreementPd.takeIf { !it.isBlank() } ?: defaultPdUrl
                        ),
                        onUrlClick = SurnameNavigationForwarder(onNavigate),
                        checked = personalDataAccepted.value,
                        onCheckedChange = LoadingStateUpdater(personalDataAccepted),
                        tagSuffix = "registration_user_personal_data"
                    )

                    VerticalSpacer(height = headlineBottomPadding)

                    AgreementsView(
                        modifier = Modifier.padding(
                            start = topPadding,
                            end = endPadding
                        ),
                        text = stringResource(
                            ru.sylavan.app.R.string.allow_promotions,
                            urls.agreementPl.takeIf { !it.isBlank() } ?: defaultPlUrl
                        ),
                        onUrlClick = EmailNavigationForwarder(onNavigate),
                        checked = salesAccepted.value,
                        onCheckedChange = BooleanStateAndCallback(onSalesAcceptedChange, salesAccepted),
                        tagSuffix = "registration_sales"
                    )

                    VerticalSpacer(height = headlineBottomPadding)

                    AgreementsView(
                        modifier = Modifier.padding(
                            start = AppPaddings.userAgreementStart,
                            end = endPadding
                        ),
                        text = stringResource(
                            ru.sylavan.app.R.string.user_agreement_permission_register,
                            urls.agreementCl.takeIf { !it.isBlank() } ?: defaultPdUrl
                        ),
                        onUrlClick = BirthdateNavigationForwarder(onNavigate),
                        checked = false,
                        onCheckedChange = NoOpBooleanHandler.NO_OP,
                        tagSuffix = "registration_user_agreement"
                    )

                    // The closing spacer uses the same section spacing as the one above the first
                    // agreement.
                    VerticalSpacer(height = bottomPadding)
                }
            }
        }
    }
}

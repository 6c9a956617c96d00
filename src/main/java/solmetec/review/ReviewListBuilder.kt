package solmetec.review

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.AppDimens
import app.theme.AppPaddings
import app.ui.compose.paddedSpacer
import favorites.lambdas.FavoritesLambda
import i4.n0_2
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.wevview.AgreementsView
import ru.sylavan.app.domain.model.ConfigUrls
import ru.sylavan.app.presentation.auth.solmetec.step4.`ComposableSingletons$SolmeTecReviewFragmentDSKt`
import ru.sylavan.app.presentation.auth.solmetec.step4.SolmeTecReviewFragmentDS

/**
 * Builds the review step's lazy list content. Item order here is the on-screen order: four static
 * header items, four text fields, the dropdown, then the agreements block.
 */
class ReviewListBuilder(
    private val firstNameState: MutableState<n0_2>,
    private val onFirstNameChange: Function1<String?, Unit>,
    private val stepIndex: Int,
    private val firstNameText: MutableState<String?>,
    private val fragment: SolmeTecReviewFragmentDS,
    private val onFieldValueChange: Function1<String, Unit>,
    private val lastNameState: MutableState<n0_2>,
    private val lastNameText: MutableState<String?>,
    private val emailState: MutableState<n0_2>,
    private val emailText: MutableState<String?>,
    private val birthdateState: MutableState<n0_2>,
    private val birthdateText: MutableState<String?>,
    private val dropdownValue: MutableState<String?>,
    private val onDropdownSelected: Function2<String, String?, Unit>,
    private val urls: ConfigUrls?,
    private val onNavigate: Function1<CommonNavigation, Unit>,
    private val flags: Int,
    private val personalDataAccepted: MutableState<Boolean>,
    private val salesAccepted: MutableState<Boolean>,
    private val onSalesAcceptedChange: Function1<Boolean, Unit>
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        scope.item(content = `ComposableSingletons$SolmeTecReviewFragmentDSKt`.`lambda-2`)
        scope.item(content = `ComposableSingletons$SolmeTecReviewFragmentDSKt`.`lambda-3`)
        scope.item(content = `ComposableSingletons$SolmeTecReviewFragmentDSKt`.`lambda-4`)
        scope.item(content = `ComposableSingletons$SolmeTecReviewFragmentDSKt`.`lambda-5`)

        // The first name state and text are passed under the email-named parameters of this item
        // type. Every field item below is given onFirstNameChange as its change callback,
        // whichever field it shows.
        val emailFieldItem = EmailFieldItem(
            emailState = firstNameState,
            onEmailChange = onFirstNameChange,
            stepIndex = stepIndex,
            emailText = firstNameText,
            fragment = fragment,
            onFieldValueChange = onFieldValueChange
        )
        scope.item(content = emailFieldItem)

        val surnameFieldItem = SurnameFieldItem(
            emailState = lastNameState,
            onEmailChange = onFirstNameChange,
            stepIndex = stepIndex,
            emailText = lastNameText,
            fragment = fragment,
            onFieldValueChange = onFieldValueChange
        )
        scope.item(content = surnameFieldItem)

        val emailFieldItem2 = EmailFieldItem2(
            emailState = emailState,
            onEmailChange = onFirstNameChange,
            stepIndex = stepIndex,
            emailText = emailText,
            fragment = fragment,
            onFieldValueChange = onFieldValueChange
        )
        scope.item(content = emailFieldItem2)

        val birthdateFieldItem = BirthdateFieldItem(
            emailState = birthdateState,
            onEmailChange = onFirstNameChange,
            stepIndex = stepIndex,
            emailText = birthdateText,
            fragment = fragment,
            onFieldValueChange = onFieldValueChange
        )
        scope.item(content = birthdateFieldItem)

        // The dropdown receives stepIndex as its location index, the same value the text fields
        // get as their step.
        val favoritesLambda = FavoritesLambda(
            selectedFavorite = dropdownValue,
            onFavoriteSelected = onDropdownSelected,
            primaryLocationIndex = stepIndex
        )
        scope.item(content = favoritesLambda)

        // The agreements block is a single list item, so its three checkboxes scroll and recompose
        // together.
        scope.item {
            val bottomPadding = AppDimens.sectionSpacing

            Column(
                modifier = androidx.compose.foundation.layout.g_2.q(Modifier, null, 3)
                    .padding(horizontal = bottomPadding)
            ) {
                // Without config URLs the Column stays empty and no agreements are shown, so the
                // three checkboxes never appear.
                if (urls != null) {
                    val topPadding = AppPaddings.agreementStart
                    val headlineBottomPadding = AppDimens.itemSpacing
                    // Fallback used when a configured agreement URL is blank. A URL made only of
                    // spaces also counts as blank.
                    val defaultPdUrl = "https://www.hypermarket.example/"
                    val defaultPlUrl = "https://www.hypermarket.example/"
                    val endPadding = AppPaddings.agreementEnd

                    paddedSpacer(height = bottomPadding)

                    AgreementsView(
                        modifier = Modifier.padding(
                            start = topPadding,
                            end = endPadding
                        ),
                        text = stringResource(
                            ru.sylavan.app.R.string.allow_personal_data_disclaimer,
                            urls.agreementPd.takeIf { !it.isBlank() } ?: defaultPdUrl
                        ),
                        termsClick = SurnameNavigationForwarder(onNavigate),
                        checkedState = personalDataAccepted.value,
                        onCheckedChange = LoadingStateUpdater(personalDataAccepted),
                        analyticsName = "registration_user_personal_data"
                    )

                    paddedSpacer(height = headlineBottomPadding)

                    AgreementsView(
                        modifier = Modifier.padding(
                            start = topPadding,
                            end = endPadding
                        ),
                        text = stringResource(
                            ru.sylavan.app.R.string.allow_promotions,
                            urls.agreementPl.takeIf { !it.isBlank() } ?: defaultPlUrl
                        ),
                        termsClick = EmailNavigationForwarder(onNavigate),
                        checkedState = salesAccepted.value,
                        onCheckedChange = BooleanStateAndCallback(onSalesAcceptedChange, salesAccepted),
                        analyticsName = "registration_sales"
                    )

                    paddedSpacer(height = headlineBottomPadding)

                    // The user agreement row has its own start padding and is never checked or in
                    // error, and taps on the box do nothing. Only its terms link acts.
                    AgreementsView(
                        modifier = Modifier.padding(
                            start = AppPaddings.userAgreementStart,
                            end = endPadding
                        ),
                        text = stringResource(
                            ru.sylavan.app.R.string.user_agreement_permission_register,
                            urls.agreementCl.takeIf { !it.isBlank() } ?: defaultPdUrl
                        ),
                        termsClick = BirthdateNavigationForwarder(onNavigate),
                        isError = false,
                        checkedState = false,
                        onCheckedChange = NoOpBooleanHandler.NO_OP,
                        analyticsName = "registration_user_agreement"
                    )

                    paddedSpacer(height = bottomPadding)
                }
            }
        }
    }
}

/*
 * Renders the email step of a profile-filling flow as a Compose screen hosted in a fragment. Field
 * validation errors come from this fragment's own view model as LiveData, and the user being built
 * comes from an activity-scoped review view model. When the content requests navigation to the
 * birthday step, the trimmed email is written into that shared user before navigating. The file
 * also holds a dot-row indicator composable that marks one position as current.
 */
package ru.sylavan.app.presentation.auth.solmetec.step2

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.fragment.findNavController
import app.deeplink.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sylavan.app.designsystem.base.BaseComposeFragmentDS
import ru.sylavan.app.designsystem.base.BasicScreenDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.NewUser
import ru.sylavan.app.extension.addOnBackPressedCallback
import ru.sylavan.app.presentation.auth.enterphone.AuthNavigation
import ru.sylavan.app.extension.android.app.hideKeyboard
import oq.ProfileEmailFillingContent
import ru.sylavan.app.presentation.auth.solmetec.step4.SolmeTecReviewViewModelDS
import ru.sylavan.app.presentation.navigation.AuthNavigator
import ru.sylavan.app.presentation.presentation.ValidationViewModel
import theme.AppTheme
import theme.LocalAppColors
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.Alignment
import app.ui.compose.paddedSpacer
import app.theme.AppDimens
import app.theme.AppThemeLocal
class ProfileEmailFillingFragmentDS : BaseComposeFragmentDS() {

    override val viewModel: ProfileEmailFillingViewModelDS by viewModel<ProfileEmailFillingViewModelDS>()

    /**
     * Scoped to the activity, so other fragments in the same activity that ask for it get this
     * instance and the user state in it; appActivityViewModel is passed as its creation parameter.
     */
    val reviewViewModel: SolmeTecReviewViewModelDS by activityViewModel<SolmeTecReviewViewModelDS>(
        parameters = { parametersOf(appActivityViewModel) }
    )
    internal val validationViewModel: ValidationViewModel by viewModel<ValidationViewModel>()

    private val authNavigator by inject<AuthNavigator>()

    @Composable
    override fun FragmentContent(
        isLoading: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigation: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit
    ) {
        // Stays null until the LiveData holds a value, and null means no field error is shown.
        val fieldError by viewModel.fieldValidationErrorLiveData.observeAsState()
        // Collection is tied to the view lifecycle, so updates are not collected while the
        // lifecycle is below STARTED.
        val user by reviewViewModel.uiState.collectAsStateWithLifecycle()

        AppTheme(false) {
            ProfileEmailFillingScreen(
                user = user,
                onBack = BackNavigation(onNavigation),
                error = fieldError,
                onRefresh = onRefresh,
                onNavigate = onNavigation,
                sideEffect = sideEffect,
                isLoading = isLoading,
                appError = error,
            )
        }
    }

    @Composable
    private fun ProfileEmailFillingScreen(
        user: NewUser,
        onBack: () -> Unit,
        error: AppError.MessageError?,
        onRefresh: () -> Unit,
        onNavigate: (CommonNavigation) -> Unit,
        sideEffect: Flow<CommonSideEffect>,
        isLoading: Boolean,
        appError: AppError?,
    ) {
        BasicScreenDS(
            modifier = Modifier
                .background(
                    color = LocalAppColors.current.primaryLvl1,
                    shape = RectangleShape
                ),
            topBar = {
                IconButton(onClick = onBack) {
                    Image(
                        painter = painterResource(ru.sylavan.app.R.drawable.ic_arrow_back_orange),
                        contentDescription = null
                    )
                }
            },
            error = appError,
            isLoading = isLoading,
            sideEffect = sideEffect,
            onRefreshClick = onRefresh,
            onNavigate = onNavigate
        ) { containerSize ->
            ProfileEmailFillingContent(
                padding = containerSize,
                ds = this@ProfileEmailFillingFragmentDS,
                user = user,
                onHideKeyboard = { requireActivity().hideKeyboard() },
                onClearEmail = ClearEmailTracker(this@ProfileEmailFillingFragmentDS),
                onEmailValid = NextClickHandler(this@ProfileEmailFillingFragmentDS),
                onEmailError = InputErrorTracker(this@ProfileEmailFillingFragmentDS),
                errorState = error,
            )
        }
    }

    @Preview
    @Composable
    fun ProfileEmailFillingScreenPreview() {
        AppTheme(false) {
            ProfileEmailFillingScreen(
                user = NewUser(),
                onBack = {},
                error = null,
                onRefresh = {},
                onNavigate = {},
                sideEffect = emptyFlow(),
                isLoading = false,
                appError = null,
            )
        }
    }

    /**
     * Replaces the fragment's default extras with an empty set. View models created here through
     * the default factory therefore receive nothing from the fragment, such as its arguments.
     */
    override val defaultViewModelCreationExtras: CreationExtras
        get() = CreationExtras.Empty

    override val screenId: EcomScreen
        get() = EcomScreen.PROFILE_EMAIL_FILLING

    override fun handleLocalNavigation(
        destination: CommonNavigation
    ): Boolean {
        // Returning true marks the destination as handled here; false leaves it for the caller.
        return when (destination) {
            is AuthNavigation.NavigateToProfileBirthdayFilling -> {
                reviewViewModel.updateUser { it.copy(email = destination.email.trim()) }
                // previousScreen passes this screen's id to the navigator.
                authNavigator.navigateToProfileBirthdayFilling(findNavController(), NewUser(), previousScreen = screenId)
                true
            }

            else -> false
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A system back press pops this fragment from the navigation back stack.
        addOnBackPressedCallback {
            findNavController().popBackStack()
        }
    }
}

/**
 * Draws dotsCount circles in a row, and highlightedPosition is 1-based. With the defaults of 3
 * dots and position 1, index 0 matches because 0 + 1 == 1, so the first dot is orange and the
 * other two are grey. A position of 0 or one above dotsCount highlights no dot. A dotsCount of 0
 * or less draws nothing, because repeat runs no iterations.
 */
@Composable
fun ComposeCircleIndicator(
  modifier: Modifier = Modifier,
  dotsCount: Int = 3,
  highlightedPosition: Int = 1
) {
  val colors = AppThemeLocal.current

  Row(
    modifier = modifier,
    verticalAlignment = Alignment.CenterVertically
  ) {

    repeat(dotsCount) { position ->
      Box(
        modifier = Modifier
          .size(AppDimens.dotPadding)
          .align(Alignment.CenterVertically)
          .background(
            color = if (position + 1 == highlightedPosition) colors.regularOrange else colors.primaryUltraLightGrey,
            shape = CircleShape
          ),

        contentAlignment = Alignment.Center,
      ) {}
      // The spacer is added after every dot, including the last, so the row ends with trailing
      // space of dotSpacing.
      paddedSpacer(size = AppDimens.dotSpacing)
    }
  }
}

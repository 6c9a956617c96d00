/*
 * Runs the second sign-in step, where the SMS code sent to the phone is entered and checked. The
 * phone, the temporary token and the quick-registration flag come from the navigation arguments,
 * and the view model is built from the token. A typed code or a code read from an incoming SMS
 * both go through submit. Submit skips a code equal to the view model's previousCode, records the
 * code there, tracks the attempt and asks the view model to confirm it. The view model's
 * authNavigation events are routed by handleAuthNavigation, and its authEnded stream moves the app
 * from auth to main.
 */
package ru.sylavan.app.presentation.auth.confirm

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.deeplink.AppError
import app.theme.AppPaddings
import app.ui.compose.VerticalSpacer
import app.ui.input.InputTextClearable
import kotlinx.coroutines.flow.Flow
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import ru.sylavan.app.R
import ru.sylavan.app.designsystem.base.BaseComposeFragmentDS
import ru.sylavan.app.designsystem.base.BasicScreenDS
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.model.ConfirmationSuccessEvent
import ru.sylavan.app.domain.utils.NotificationsUtils
import ru.sylavan.app.domain.validation.ValidationInteractor
import ru.sylavan.app.presentation.AppActivity
import ru.sylavan.app.presentation.auth.solmetec.step1.CloseIconLambda
import ru.sylavan.app.presentation.navigation.AuthNavigator
import theme.AppTheme

/**
 * Second sign-in step: the SMS code sent to the phone of the first step. Written from the auth
 * nav graph (its arguments) and ConfirmPhoneViewModelDS (code check, resend timer, the events
 * after a successful check); the registration branches follow the SSO screen's.
 */
class ConfirmPhoneFragment : BaseComposeFragmentDS() {

    /**
     * Read when the view model is first built and on every later use, so the phone, token and flag
     * all come from the same navigation arguments.
     */
    private val args: ConfirmPhoneFragmentArgs by navArgs()

    /**
     * The Koin parameter lambda runs only on first access to viewModel, so it passes the token
     * from the navigation arguments and the activity-level view model that exist at that moment.
     */
    override val viewModel: ConfirmPhoneViewModelDS by viewModel<ConfirmPhoneViewModelDS> {
        parametersOf(args.tmpToken, appActivityViewModel)
    }

    private val authNavigator: AuthNavigator by inject()

    /**
     * Every tracking and navigation call in this class passes screenId, so this flag decides which
     * screen all of them report.
     */
    override val screenId: EcomScreen
        get() = if (args.isQuickRegistration) EcomScreen.CONFIRM_PHONE_QUICK else EcomScreen.CONFIRM_PHONE

    @Composable
    override fun FragmentContent(
        isLoading: Boolean,
        error: AppError?,
        sideEffect: Flow<CommonSideEffect>,
        onNavigation: (CommonNavigation) -> Unit,
        onRefresh: () -> Unit,
    ) {
        // uiState supplies the code read from an SMS (smsCode) and the resend countdown
        // (isFinished, seconds).
        val state by viewModel.uiState.collectAsStateWithLifecycle()
        // A null value or a blank message both leave the field without an error.
        val fieldError by viewModel.fieldValidationErrorLiveData.observeAsState()
        // The typed text is kept only in composition, and rememberSaveable restores it after
        // recreation; the view model sees only the codes passed to submit.
        var code by rememberSaveable { mutableStateOf("") }
        // A code from the SMS fills the field and is checked like a typed one.
        LaunchedEffect(state.smsCode) {
            // The effect restarts only when smsCode changes, and a null code does nothing; a
            // repeated non-null code is also stopped by the check in submit.
            state.smsCode?.let { received ->
                code = received
                submit(received, isAutoFilled = true)
            }
        }
        // The Unit key starts the collection once when this content enters composition, and the
        // collection is cancelled when the content leaves it.
        LaunchedEffect(Unit) {
            viewModel.authNavigation.collect { event -> handleAuthNavigation(event) }
        }
        LaunchedEffect(Unit) {
            // activity as? AppActivity gives null when the host is another activity, and that null
            // is passed on as it is.
            viewModel.authEnded.collect { authNavigator.fromAuthToMain(previousScreen = screenId, appActivity = activity as? AppActivity) }
        }
        AppTheme(false) {
            BasicScreenDS(
                topBar = {
                    IconButton(onClick = {
                        viewModel.trackBackClick(screenId)
                        onNavigation(CommonNavigation.Back)
                    }) { CloseIconLambda() }
                },
                error = error,
                isLoading = isLoading,
                sideEffect = sideEffect,
                onRefreshClick = onRefresh,
                onNavigate = onNavigation,
            ) { padding ->
                Column(modifier = Modifier.fillMaxSize().padding(padding).padding(AppPaddings.contentPadding)) {
                    // The phone from the navigation arguments is formatted into the heading text.
                    Text(
                        text = stringResource(R.string.confirm_phone_sent_to, args.phone),
                        style = AppTheme.typography.title,
                    )
                    VerticalSpacer(AppPaddings.contentPadding)
                    // On each edit, non-digits are dropped and the text is cut to CODE_LENGTH; for
                    // example "12a3" becomes "123". When the field reaches full length, the code
                    // is submitted at once without a button press.
                    InputTextClearable(
                        value = code,
                        placeholder = stringResource(R.string.code),
                        errorMessage = fieldError?.message,
                        isError = !fieldError?.message.isNullOrBlank(),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        onValueChange = { text ->
                            code = text.filter { it.isDigit() }.take(CODE_LENGTH)
                            // The code is checked as soon as all its digits are typed.
                            if (code.length == CODE_LENGTH) submit(code, isAutoFilled = false)
                        },
                        onClearClick = { code = "" },
                    )
                    VerticalSpacer(AppPaddings.contentPadding)
                    // The resend link shows once the cooldown is over; before that the seconds left.
                    if (state.isFinished) {
                        // The tap is tracked before a new code is requested for the same phone.
                        Text(
                            text = stringResource(R.string.confirm_phone_resend),
                            color = AppTheme.colors.accent,
                            style = AppTheme.typography.body,
                            modifier = Modifier.clickable {
                                viewModel.trackResendCode(screenId)
                                viewModel.requestCode(args.phone, resources)
                            },
                        )
                    } else {
                        // The remaining seconds are formatted as a whole number through toInt().
                        Text(
                            text = stringResource(R.string.confirm_phone_resend_in, state.seconds.toInt()),
                            color = AppTheme.colors.textSecondary,
                            style = AppTheme.typography.body,
                        )
                    }
                }
            }
        }
    }

    /**
     * The typing path and the SMS path share this method; isAutoFilled only tells the tracking
     * which path was used.
     */
    private fun submit(code: String, isAutoFilled: Boolean) {
        // The same code is not sent twice in a row.
        if (viewModel.previousCode == code) return
        // The code is stored before confirmPhone is called, so any later call with the same code
        // returns at the check above, whatever the result, until a different code is submitted.
        viewModel.previousCode = code
        viewModel.trackSubmit(isAutoFilled, screenId)
        viewModel.confirmPhone(args.phone, code)
    }

    /**
     * The when covers the three shown result types. For a complete profile this method only sends
     * the push token with the notification-enabled flag and does no navigation itself.
     */
    private fun handleAuthNavigation(event: ConfirmationSuccessEvent) {
        when (event.type) {
            ConfirmationSuccessEvent.Type.PROFILE_COMPLETE ->
                viewModel.sendPushToken(NotificationsUtils.isNotificationEnabled(requireActivity()), screenId)
            // The quick flow gets only the phone. The full flow also gets the token from the event
            // and needToRegister = true.
            ConfirmationSuccessEvent.Type.NEED_TO_REGISTER ->
                if (args.isQuickRegistration) {
                    authNavigator.navigateToQuickRegistration(
                        findNavController(),
                        phone = args.phone,
                        previousScreen = screenId,
                    )
                } else {
                    authNavigator.navigateToProfileNameFilling(
                        findNavController(),
                        token = event.token,
                        needToRegister = true,
                        phone = args.phone,
                        previousScreen = screenId,
                    )
                }
            // An incomplete profile goes to profile editing, with true as the second argument.
            ConfirmationSuccessEvent.Type.PROFILE_INCOMPLETE ->
                authNavigator.navigateToProfileEdit(findNavController(), true, screenId)
        }
    }

    /**
     * Taking the length from ValidationInteractor keeps the field's cut-off and the auto-submit
     * trigger equal to the length that validation expects.
     */
    private companion object {
        /** The length SmsCodePredicate checks. */
        const val CODE_LENGTH = ValidationInteractor.SMS_CODE_LENGTH
    }
}

/*
 * Bundles the birthday-filling step's user, error state, side-effect flow, loading flag and
 * callbacks. Invoking it renders ProfileBirthdayFillingFragmentDS.ProfileBirthdayFillingScreen
 * with these values. It is private to this file, and all behaviour lives in the screen it calls.
 */
package app.profile2

import androidx.compose.runtime.Composable
import app.deeplink.MessageError
import kotlinx.coroutines.flow.Flow
import ru.sylavan.app.designsystem.mvi.CommonNavigation
import ru.sylavan.app.designsystem.mvi.CommonSideEffect
import ru.sylavan.app.domain.model.NewUser
import ru.sylavan.app.presentation.auth.solmetec.step3.ProfileBirthdayFillingFragmentDS

/**
 * All fields are read-only snapshots, so showing a changed user, loading flag or error requires a
 * new instance.
 */
private class ProfileBirthdayFillingContent(
    private val screen: ProfileBirthdayFillingFragmentDS,
    private val user: NewUser,
    private val onBack: () -> Unit,
    private val onDateChange: (String) -> Unit,
    private val viewModel: MessageError.Field,
    private val onNext: () -> Unit,
    private val onNavigate: (CommonNavigation) -> Unit,
    private val sideEffects: Flow<CommonSideEffect>,
    private val isLoading: Boolean,
    private val stateHolder: MessageError,
    private val onFieldChange: (String) -> Unit,
    private val onPairChange: (String, String) -> Unit,
    private val onSubmit: () -> Unit,
    private val onTextChange: (String) -> Unit,
) : () -> Unit {
    /**
     * The thirteen arguments go by position in constructor order. onDateChange, onFieldChange and
     * onTextChange share one type, and onBack, onNext and onSubmit share another, so reordering
     * them would compile yet wire the wrong callback.
     */
    @Composable
    override fun invoke() =
        screen.ProfileBirthdayFillingScreen(
            user,
            onBack,
            onDateChange,
            viewModel,
            onNext,
            onNavigate,
            sideEffects,
            isLoading,
            stateHolder,
            onFieldChange,
            onPairChange,
            onSubmit,
            onTextChange
        )
}

package app.ui.presentation.profile.edit.listeners

import androidx.navigation.fragment.findNavController
import ru.sylavan.app.presentation.profile.edit.ProfileEditFragment
import ru.sylavan.app.presentation.snackbar.SnackBarMessageOptions

/**
 * Closes the screen once the profile is saved (true) or left unchanged (false): a save is
 * reported in the global snackbar; from auth the flow is left, otherwise the screen is popped.
 */
class CloseScreenObserver(private val fragment: ProfileEditFragment) : (Boolean) -> Unit {
    override fun invoke(isSaved: Boolean) {
        if (isSaved) fragment.appViewModel.showGlobalSnackBar(SnackBarMessageOptions.PROFILE_UPDATED)
        if (fragment.args.isFromAuth) fragment.authNavigator.backFromAuth() else fragment.findNavController().popBackStack()
    }
}

/*
 * Turns focus on the gender field into a gender chooser dialog and stores the chosen code,
 * together with its display title, in the view model's gender watcher.
 */
package ru.app.presentation.profile.edit.dialog.listener

import android.view.View
import ru.sylavan.app.R
import ru.sylavan.app.presentation.profile.edit.dialog.ProfileEditDialog
import ru.sylavan.app.presentation.profile.edit.ds.SelectGenderDialogDS

/** Focusing the gender field opens the gender choice; the choice goes to the gender watcher. */
class GenderFocusListener(private val dialog: ProfileEditDialog) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if (!hasFocus) return
        // Focus is dropped right away so the field can gain focus again and reopen the chooser on
        // the next tap.
        view.clearFocus()
        SelectGenderDialogDS.show(
            dialog.childFragmentManager,
            SelectGenderDialogDS.Params(
                onChoose = {
                    val title = when (it) {
                        // Any code other than MALE or FEMALE, GENDER_NOT_SELECTED included, gets
                        // the not-selected title.
                        ProfileEditDialog.MALE -> dialog.getString(R.string.male_select_gender)
                        ProfileEditDialog.FEMALE -> dialog.getString(R.string.female_select_gender)
                        else -> dialog.getString(R.string.not_selected)
                    }
                    dialog.viewModel.genderWatcher.value = Pair(it, title)
                },
                currentGender = dialog.viewModel.genderWatcher.value?.first ?: ProfileEditDialog.GENDER_NOT_SELECTED
            ),
            onBSClosed = {}
        )
    }
}

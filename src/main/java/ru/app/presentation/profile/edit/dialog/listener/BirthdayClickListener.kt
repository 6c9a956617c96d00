package ru.app.presentation.profile.edit.dialog.listener

import android.view.View
import androidx.fragment.app.Fragment
import java.time.ZoneId
import ru.sylavan.app.R
import ru.sylavan.app.presentation.base.dialog.DatePickerDialogFragment
import ru.sylavan.app.presentation.profile.edit.ProfileEditViewModel
import ru.sylavan.app.presentation.profile.edit.dialog.ProfileEditDialog

/**
 * The birthday field: opens the date picker within the view model's bounds, starting at the
 * selected birthday; a picked date goes back to the view model.
 */
class BirthdayClickListener(private val dialog: ProfileEditDialog) : View.OnClickListener {
    override fun onClick(view: View) = showBirthdayPicker(dialog, dialog.viewModel)
}

/** The birthday date picker of the profile edit forms, over the given fragment. */
fun showBirthdayPicker(fragment: Fragment, viewModel: ProfileEditViewModel) {
    DatePickerDialogFragment.show(
        fragment.childFragmentManager,
        DatePickerDialogFragment.Params(
            minDate = viewModel.minPickerDate,
            maxDate = viewModel.maxPickerDate,
            initialDate = viewModel.selectedBirthday.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(),
            submitCallback = { viewModel.onBirthdaySelect(it) },
            title = fragment.getString(R.string.birthday)
        )
    )
}

package ru.app.presentation.profile.edit.dialog.listener

import android.view.View
import java.time.ZoneId
import ru.sylavan.app.R
import ru.sylavan.app.presentation.base.dialog.DatePickerDialogFragment
import ru.sylavan.app.presentation.profile.edit.dialog.ProfileEditDialog

/**
 * The birthday field: opens the date picker within the view model's bounds, starting at the
 * selected birthday; a picked date goes back to the view model.
 */
class BirthdayClickListener(private val dialog: ProfileEditDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = dialog.viewModel
        DatePickerDialogFragment.show(
            dialog.childFragmentManager,
            DatePickerDialogFragment.Params(
                minDate = viewModel.minPickerDate,
                maxDate = viewModel.maxPickerDate,
                initialDate = viewModel.selectedBirthday.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(),
                submitCallback = { viewModel.onBirthdaySelect(it) },
                title = dialog.getString(R.string.birthday)
            )
        )
    }
}

package app.ui.presentation.profile.edit.listeners

import android.view.View
import java.time.ZoneId
import ru.sylavan.app.R
import ru.sylavan.app.presentation.base.dialog.DatePickerDialogFragment
import ru.sylavan.app.presentation.profile.edit.ProfileEditFragment

/**
 * The birthday field's end icon: opens the date picker within the view model's bounds, starting
 * at the selected birthday; a picked date goes back to the view model.
 */
class EndIconClickListener(private val fragment: ProfileEditFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = fragment.viewModel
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
}

/*
 * Returns a date callback that forwards each selected LocalDate to the fragment's
 * viewModel.onBirthdaySelect.
 */
package ru.sylavan.app.presentation.profile.edit.ds

import java.time.LocalDate

internal fun birthdaySelectHandler(fragment: ProfileEditFragmentDS): (LocalDate) -> Unit = { selectedDate ->
        fragment.viewModel.onBirthdaySelect(selectedDate)
    }

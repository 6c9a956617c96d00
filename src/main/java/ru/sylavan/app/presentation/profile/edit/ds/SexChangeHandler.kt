/*
 * Returns a callback passing each chosen sex string to viewModel.onSexChanged.
 */
package ru.sylavan.app.presentation.profile.edit.ds

internal fun sexChangeHandler(fragment: ProfileEditFragmentDS): (String) -> Unit = {
        fragment.viewModel.onSexChanged(it)
    }

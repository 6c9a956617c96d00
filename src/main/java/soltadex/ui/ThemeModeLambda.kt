/*
 * Function object that forwards each selected theme mode integer to the dialog's view model
 * through onModeChanged.
 */
package soltadex.ui

import ru.sylavan.app.presentation.settings.selecttheme.SelectThemeDialog

class ThemeModeLambda(private val dialog: SelectThemeDialog) : (Int) -> Unit {
    override fun invoke(value: Int) {
        dialog.viewModel.onModeChanged(value)
    }
}

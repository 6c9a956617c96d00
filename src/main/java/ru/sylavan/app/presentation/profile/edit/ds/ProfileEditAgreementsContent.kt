/*
 * Shows the agreements view with a fixed text, always checked, with check-change and link-click
 * handlers that do nothing.
 */
package ru.sylavan.app.presentation.profile.edit.ds

import androidx.compose.runtime.Composable
import ru.sylavan.app.designsystem.wevview.AgreementsView

@Composable
internal fun ProfileEditAgreementsContent() {
    return AgreementsView(
        text = "oawfjkowfjowafjowajfoa",
        checked = true,
        onCheckedChange = { },
        onUrlClick = { },
    )
}

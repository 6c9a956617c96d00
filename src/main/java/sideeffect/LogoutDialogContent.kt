/*
 * Shows the fragment's LogoutDialog with the fragment as receiver, passing onLogout through.
 */
package sideeffect

import androidx.compose.runtime.Composable
import ru.sylavan.app.designsystem.base.BaseComposeFragmentDS

@Composable
fun LogoutDialogContent(
    fragment: BaseComposeFragmentDS,
    onLogout: () -> Unit
) {
    with(fragment) { LogoutDialog(onLogout) }
}

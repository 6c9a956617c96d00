/*
 * Composes one of three previews chosen by kind: the add-address preview, the profile-edit
 * preview, or, for any other kind, the target itself shown as grey body text. The target is cast
 * to the type that kind expects, so a wrong pairing throws ClassCastException during composition.
 */
package app.ui.address

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.theme.AppThemeLocal
import app.theme.LocalAppTheme
import ru.sylavan.app.presentation.profile.delivery_addresses.ds.AddAddressFragmentDS
import ru.sylavan.app.presentation.profile.edit.ds.ProfileEditFragmentDS

class PreviewDispatcher(
    private val target: Any,
    private val flags: Int,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> (target as AddAddressFragmentDS).AddAddressScreenPreview()
            1 -> (target as ProfileEditFragmentDS).ProfileEditScreenPreview()
            else -> {
                val text = target as String
                // The text style comes from the app theme's bodyB2, and its colour is the
                // palette's regularGrey.
                val appTheme = LocalAppTheme.current
                Text(
                    text = text,
                    color = AppThemeLocal.AppColorsKey.current.regularGrey,
                    style = appTheme.bodyB2,
                )
            }
        }
    }
}

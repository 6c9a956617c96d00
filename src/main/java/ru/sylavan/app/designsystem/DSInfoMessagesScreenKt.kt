/*
 * Lays out a static showcase of informational components: spinners, a back button, an InfoBanner
 * and a TitledInfo message, separated by spacers in a padded scrolling column. Only the back
 * button reaches the caller, through onBackClick. The banner's tap and close handlers are empty
 * lambdas, so interacting with it does nothing.
 */
package ru.sylavan.app.designsystem

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.infobanner.InfoBanner
import app.infobanner.TitledInfo
import app.ui.compose.LoadingSpinner
import app.theme.AppPaddings
import theme.AppTheme
import app.theme.AppThemeLocal

@Composable
fun DSInfoMessagesScreen(onBackClick: () -> Unit) {
    AppTheme(false) {
        // sectionGap spacers separate the showcased components, while the smaller regular spacer
        // keeps the top spinner close to the back button.
        Column(
            modifier = Modifier.padding(AppPaddings.regular).verticalScroll(rememberScrollState()),
            content = {
                LoadingSpinner()
                Spacer(Modifier.height(AppPaddings.regular))
                IconButton(onClick = onBackClick) {
                    // A null contentDescription makes these icons decorative to accessibility
                    // services, so the back button gets no spoken label.
                    Icon(Icons.Filled.ArrowBack, contentDescription = null)
                }
                Spacer(Modifier.height(AppPaddings.sectionGap))

                InfoBanner(
                    backgroundColor = AppThemeLocal.colors.backgroundSecondary,
                    title = "Сохраним природу вместе",
                    contentText = "Вы можете получать электронные чеки вместо бумажных",
                    iconContent = { Icon(Icons.Filled.Info, contentDescription = null) },
                    onClick = {},
                    onCloseClick = {}
                )
                Spacer(Modifier.height(AppPaddings.sectionGap))
                TitledInfo(
                    title = "Типовое неотменяемое информационное сообщение"
                )
                Spacer(Modifier.height(AppPaddings.sectionGap))
                LoadingSpinner()
            }
        )
    }
}

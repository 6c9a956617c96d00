/*
 * Shows a menu of buttons that each switch the screen to one fullscreen state (loading or an error
 * or empty-result screen), then draws that state in place of the menu. One remembered value,
 * screen, holds the current state; the when block reads it, and any write to it recomposes into
 * another branch. The error screens' primary buttons write Home back, which shows the menu again.
 * Loading instead returns to the menu on its own, through a coroutine launched from the menu.
 */
package ru.sylavan.app.designsystem

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.counter.ButtonType
import app.counter.SimpleButton
import app.event.UniversalEvent.Dismissed
import app.event.InfoItem
import app.theme.AppPaddings
import theme.AppTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ru.sylavan.app.designsystem.helpers.FullscreenEmptyResultError
import ru.sylavan.app.designsystem.helpers.FullscreenFavoriteUnathorizedError
import ru.sylavan.app.designsystem.helpers.FullscreenHardUpdateError
import ru.sylavan.app.designsystem.helpers.FullscreenLostNetworkError
import ru.sylavan.app.designsystem.helpers.FullscreenUnexpectedError

@Composable
fun DSFullscreenScreen(onBackClick: () -> Unit) {
    AppTheme(false) {
        // Starts at Home, so the menu is drawn first; remember keeps the chosen state across
        // recompositions, but it is lost once this composable leaves the composition.
        val screen: MutableState<FullscreenDSType> = remember { mutableStateOf<FullscreenDSType>(FullscreenDSType.Home) }
        // Coroutines launched from this scope are cancelled when the composable leaves the
        // composition, so a pending Loading delay ends without resetting the state.
        val scope: CoroutineScope = rememberCoroutineScope()
        // Only one branch is drawn at a time, so choosing any state replaces the whole menu, back
        // button included.
        when (screen.value) {
            FullscreenDSType.Home -> {
                Column(
                    modifier = Modifier.padding(AppPaddings.medium)
                ) {
                    Spacer(modifier = Modifier.height(AppPaddings.medium))
                    // Back is handed straight to the caller; it does not change screen, so the
                    // caller decides where to go.
                    IconButton(onClick = onBackClick) {
                        Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                    Spacer(modifier = Modifier.height(AppPaddings.medium))
                    // Shows the loading state for three seconds, then returns to the menu
                    SimpleButton(text = "Loading 3 сек", type = ButtonType.Primary, onClick = {
                        scope.launch {
                            // Traced: tap at 0 ms sets Loading, and after 3000 ms the same
                            // coroutine sets Home. The menu is hidden during the wait, so this
                            // button cannot start a second overlapping timer.
                            screen.value = FullscreenDSType.Loading
                            delay(3000)
                            screen.value = FullscreenDSType.Home
                        }
                    })
                    Spacer(modifier = Modifier.height(AppPaddings.medium))
                    // remember(screen) keeps one lambda for as long as the same state object is
                    // passed, so recomposition does not build a new click handler each time.
                    SimpleButton(text = "UnexpectedError", type = ButtonType.Primary, onClick = remember(screen) { { screen.value = FullscreenDSType.UnexpectedError } })
                    Spacer(modifier = Modifier.height(AppPaddings.medium))
                    SimpleButton(text = "NetworkError", type = ButtonType.Primary, onClick = remember(screen) { { screen.value = FullscreenDSType.NetworkError } })
                    Spacer(modifier = Modifier.height(AppPaddings.medium))
                    SimpleButton(text = "HardUpdate", type = ButtonType.Primary, onClick = remember(screen) { { screen.value = FullscreenDSType.HardUpdate } })
                    Spacer(modifier = Modifier.height(AppPaddings.medium))
                    SimpleButton(text = "OrderSubmitted", type = ButtonType.Primary, onClick = remember(screen) { { screen.value = FullscreenDSType.OrderSubmitted } })
                    Spacer(modifier = Modifier.height(AppPaddings.medium))
                    SimpleButton(text = "AnathirizedFavorites", type = ButtonType.Primary, onClick = remember(screen) { { screen.value = FullscreenDSType.AnathirizedFavorites } })
                    Spacer(modifier = Modifier.height(AppPaddings.medium))
                    SimpleButton(text = "EmptyResult", type = ButtonType.Primary, onClick = remember(screen) { { screen.value = FullscreenDSType.EmptyResult } })
                }
            }
            // There is no button here; this state leaves only through the coroutine started from
            // the menu.
            FullscreenDSType.Loading -> {
                InfoItem(Modifier, Dismissed)
            }
            FullscreenDSType.OrderSubmitted -> {
            }
            FullscreenDSType.UnexpectedError -> {
                // Each error screen below returns to the menu the same way, by setting Home from
                // its primary button.
                FullscreenUnexpectedError(onPrimaryBtnClick = remember(screen) { { screen.value = FullscreenDSType.Home } })
            }
            FullscreenDSType.EmptyResult -> {
                FullscreenEmptyResultError( onPrimaryBtnClick = remember(screen) { { screen.value = FullscreenDSType.Home } })
            }
            FullscreenDSType.NetworkError -> {
                FullscreenLostNetworkError( onPrimaryBtnClick = remember(screen) { { screen.value = FullscreenDSType.Home } })
            }
            FullscreenDSType.AnathirizedFavorites -> {
                // This screen takes two callbacks, and both return to the menu.
                FullscreenFavoriteUnathorizedError(onPrimaryBtnClick = remember(screen) { { screen.value = FullscreenDSType.Home } }, onSecondaryBtnClick = remember(screen) { { screen.value = FullscreenDSType.Home } })
            }
            FullscreenDSType.HardUpdate -> {
                FullscreenHardUpdateError(onPrimaryBtnClick = remember(screen) { { screen.value = FullscreenDSType.Home } })
            }

        }

    }
}

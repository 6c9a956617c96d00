/*
 * Acts as an in-memory navigator for the design-system demo: a remembered DsScreens value chooses
 * which screen composable is shown. The home screen gets a callback that can set any target
 * screen, and every other screen gets a back callback that resets the value to Home. Changing the
 * state triggers recomposition, which reruns the when and swaps the displayed screen.
 */
package ru.sylavan.app.designsystem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

@Composable
fun DSDemoFragmentContent() {
    // Unlike rememberSaveable, remember does not write this value to saved instance state. It
    // survives recompositions only.
    var screen by remember {
        mutableStateOf(DsScreens.Home)
    }

    when (screen) {
        DsScreens.Home -> {
            DSHomeScreen(
                onNavigate = { screen = it },
            )
        }

        DsScreens.Inputs -> {
            DSInputsScreen(
                onBackClick = { screen = DsScreens.Home },
            )
        }

        DsScreens.Colors -> {
            DSColorsScreen(
                onBackClick = { screen = DsScreens.Home },
            )
        }

        DsScreens.Typography -> {
            DSTypographyScreen(
                onBackClick = { screen = DsScreens.Home },
            )
        }
        DsScreens.Shadows -> {
            DSShadowsScreen(
                onBackClick = { screen = DsScreens.Home },
            )
        }

        DsScreens.Buttons -> {
            DSButtonsScreen(
                onBackClick = { screen = DsScreens.Home },
            )
        }

        DsScreens.ListItems -> {
            DSListItemsScreen(
                onBackClick = { screen = DsScreens.Home },
            )
        }

        DsScreens.NavigationBottom -> {
            DSBottomNavigationScreen(
                onBackClick = { screen = DsScreens.Home },
            )
        }

        DsScreens.NavigationTop -> {
            DSTopNavigationScreen(
                onBackClick = { screen = DsScreens.Home },
            )
        }

        DsScreens.Snacks -> {
            DSSnackbarScreen(
                onBackClick = { screen = DsScreens.Home },
            )
        }

        DsScreens.Disclaimers -> {
            DSInfoMessagesScreen(
                onBackClick = { screen = DsScreens.Home },
            )
        }

        DsScreens.FullScreenEvents -> {
            DSFullscreenScreen(
                onBackClick = { screen = DsScreens.Home },
            )
        }

        DsScreens.CardBlocks -> {
            DSCardBlocksScreen(
                onBackClick = { screen = DsScreens.Home },
            )
        }
        else -> {
            // Any DsScreens value without its own branch falls back to Home. Writing state during
            // composition schedules another recomposition, which then takes the Home branch.
            screen = DsScreens.Home
        }
    }
}

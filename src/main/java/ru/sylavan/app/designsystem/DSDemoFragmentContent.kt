package ru.sylavan.app.designsystem

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

@Composable
fun DSDemoFragmentContent() {
    // Remembered state holding the visible demo screen; it starts on Home and survives
    // recomposition but not recreation, since remember is not rememberSaveable.
    var screen by remember {
        mutableStateOf(DsScreens.Home)
    }

    when (screen) {
        DsScreens.Home -> {
            // Home is the only screen whose callback picks the next screen from its argument.
            DSHomeScreen(
                onAction = { screen = it },
            )
        }

        DsScreens.Inputs -> {
            // Every other screen ignores the callback argument and always returns to Home.
            DSInputsScreen(
                onAction = { screen = DsScreens.Home },
            )
        }

        DsScreens.Colors -> {
            DSColorsScreen(
                onAction = { screen = DsScreens.Home },
            )
        }

        DsScreens.Typography -> {
            DSTypographyScreen(
                onAction = { screen = DsScreens.Home },
            )
        }
        DsScreens.Shadows -> {
            DSShadowsScreen(
                onAction = { screen = DsScreens.Home },
            )
        }

        DsScreens.Buttons -> {
            DSButtonsScreen(
                onAction = { screen = DsScreens.Home },
            )
        }

        DsScreens.ListItems -> {
            DSListItemsScreen(
                onAction = { screen = DsScreens.Home },
            )
        }

        DsScreens.NavigationBottom -> {
            DSBottomNavigationScreen(
                onAction = { screen = DsScreens.Home },
            )
        }

        DsScreens.NavigationTop -> {
            DSTopNavigationScreen(
                onAction = { screen = DsScreens.Home },
            )
        }

        DsScreens.Snacks -> {
            DSSnackbarScreen(
                onAction = { screen = DsScreens.Home },
            )
        }

        DsScreens.Disclaimers -> {
            DSInfoMessagesScreen(
                onAction = { screen = DsScreens.Home },
            )
        }

        DsScreens.FullScreenEvents -> {
            DSFullscreenScreen(
                onAction = { screen = DsScreens.Home },
            )
        }

        DsScreens.CardBlocks -> {
            DSCardBlocksScreen(
                onAction = { screen = DsScreens.Home },
            )
        }
        else -> {
            screen = DsScreens.Home
        }
    }
}

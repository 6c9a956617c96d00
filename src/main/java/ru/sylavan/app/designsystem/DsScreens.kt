package ru.sylavan.app.designsystem

/**
 * Screens of the design-system demo; the demo shows one at a time and returns to [Home].
 */
enum class DsScreens {
    Home,
    Inputs,
    Colors,
    Typography,
    Shadows,
    Buttons,
    ListItems,
    NavigationBottom,
    NavigationTop,
    Snacks,
    Disclaimers,
    FullScreenEvents,
    CardBlocks,
    Textfields,
    Modules,
    ModalSheets,
    Badges,
}

package ru.sylavan.app.designsystem

/**
 * States that the design-system demo's full-screen page switches between.
 */
enum class FullscreenDSType {
    Home,
    Loading,
    UnexpectedError,
    NetworkError,
    HardUpdate,
    OrderSubmitted,
    AnathirizedFavorites,
    EmptyResult,
}

package app.ui.input

/** Where the keyboard (IME) is in showing or hiding; [KeyboardDismissEffect] acts only while idle. */
enum class ImeTransitionState {
    IDLE,
}

package app.ui.input

/**
 * A shared action that does nothing when called.
 */
val EmptyAction: () -> Unit = object : () -> Unit {
    override fun invoke() {}
}

package ru.sylavan.app.presentation.scanner.main.ds

/**
 * Two-argument callback that ignores both integers.
 */
private object NoOpIntPairAction1 : (Int, Int) -> Unit {
    override fun invoke(p1: Int, p2: Int) = Unit
}

/*
 * Two-integer function object that ignores the width and height and does nothing.
 */
package ru.sylavan.app.presentation.scanner.main.ds

private object NoOpIntPairAction1 : (Int, Int) -> Unit {
    override fun invoke(width: Int, height: Int) = Unit
}

/*
 * A no-argument callback that does nothing when invoked.
 */
package ru.sylavan.app.presentation.scanner.intro.ds

private val UnitAction: () -> Unit = {}

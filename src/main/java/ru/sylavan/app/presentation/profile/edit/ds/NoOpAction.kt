/*
 * A shared no-argument action that does nothing, for optional callback parameters.
 */
package ru.sylavan.app.presentation.profile.edit.ds

internal val noOpAction: () -> Unit = { }

/*
 * Shared callback that does nothing, passed where an action is required.
 */
package ru.sylavan.app.presentation.base.dialog.promocode.ds

val NoOpAction: () -> Unit = {}

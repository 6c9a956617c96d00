/*
 * Shared dismiss callback that does nothing when it is invoked.
 */
package ru.sylavan.app.presentation.base.dialog.promocode.ds

val NoOpDismissAction: () -> Unit = {}

/*
 * Supplies a refresh callback that takes no arguments and does nothing.
 */
package ru.sylavan.app.presentation.profile.edit.ds

internal val EditProfileRefreshNoOp: () -> Unit = { }

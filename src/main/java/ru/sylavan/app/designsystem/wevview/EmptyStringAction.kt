/*
 * Callback that accepts any String, ignores it and returns Unit.
 */
package ru.sylavan.app.designsystem.wevview

val EmptyStringAction = { _: String -> }

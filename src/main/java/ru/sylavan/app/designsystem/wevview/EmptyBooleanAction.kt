/*
 * Callback that accepts any Boolean and does nothing with it.
 */
package ru.sylavan.app.designsystem.wevview

val EmptyBooleanAction = { _: Boolean -> }

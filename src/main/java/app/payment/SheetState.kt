/*
 * Immutable wrapper around one ScreenHost, where equality compares only that value.
 */
package app.payment

data class SheetState(val state: ScreenHost)

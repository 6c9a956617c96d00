/*
 * Maps a Boolean to the string "on" for true and "off" for false.
 */
package ru.sylavan.app.extension

fun Boolean.getAnalitycsStringValue(): String {
    return if (this) "on" else "off"
}

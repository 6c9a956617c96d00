/*
 * Declares a single shared integer constant equal to one.
 */
package ru.sylavan.app.util

const val INDEX_OFFSET = 1

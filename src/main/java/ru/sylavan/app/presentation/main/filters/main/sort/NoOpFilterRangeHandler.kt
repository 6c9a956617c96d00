/*
 * Holds a private range handler that ignores its range, flag and item.
 */
package ru.sylavan.app.presentation.main.filters.main.sort

private val NoOpFilterRangeHandler: NoOpFilterRangeHandler = { _, _, _ -> }

/*
 * Holds a link URL together with its start and end positions.
 */
package ru.sylavan.app.designsystem.wevview

internal data class LinkInfos(val url: String, val start: Int, val end: Int)

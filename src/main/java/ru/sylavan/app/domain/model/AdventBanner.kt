/*
 * Holds one advent-calendar banner; its link, url and image may each be null.
 */
package ru.sylavan.app.domain.model

data class AdventBanner constructor(
    val id: Int,
    val link: String?,
    val url: String?,
    val image: String?,
    val colspan: Int
)

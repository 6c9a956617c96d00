/*
 * Holds one link string for each of five social networks.
 */
package ru.sylavan.app.domain.model.more

data class MoreDataNetworks(
    val instagram: String,
    val youtube: String,
    val facebook: String,
    val vkontakte: String,
    val telegram: String
)

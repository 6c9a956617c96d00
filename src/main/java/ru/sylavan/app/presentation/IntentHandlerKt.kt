/*
 * Tells whether a URL is an https link to one of four listed hosts.
 */
package ru.sylavan.app.presentation

fun isSocialNetwork(url: String): Boolean {
    return Regex("^(https:\\/\\/(wa\\.me|t\\.me|new\\.vk\\.com|vk\\.com)).*\$").matches(url)
}

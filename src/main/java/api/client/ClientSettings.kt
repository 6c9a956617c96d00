/*
 * Holds an API client's fixed URL and key, plus a mutable 10,000 ms timeout and retry count.
 */
package api.client

import network.HttpStatusHandler

class ClientSettings(
    val url: String = "",
    val apiKey: String = ""
) {
    var timeoutMillis: Long = 1000 * 10
    var maxRetries: Int = 10
    val headers = HttpStatusHandler()
}

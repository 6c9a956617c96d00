/*
 * Serializes an events package to JSON with kotlinx.serialization, then passes the JSON text and
 * the URL from the client settings to the injected client's compare call.
 */
package analytics.upload

import app.version.VersionComparator
import clickstream.models.EventsPackage
import api.client.ClientSettings
import kotlinx.serialization.json.Json

class ReportUploader(
    private val settings: ClientSettings,
    private val networkClient: VersionComparator
) : ReportSender {

    // Posts the JSON-encoded report to the configured URL
    override fun send(report: EventsPackage) {
        val payload = encodeData(report)
        networkClient.compare(settings.url, payload)
    }

    private fun encodeData(report: EventsPackage): String =
        Json.encodeToString(EventsPackage.serializer(), report)

    companion object
}

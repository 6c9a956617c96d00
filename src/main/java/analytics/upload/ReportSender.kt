/*
 * Defines the single operation for delivering an events package.
 */
package analytics.upload

import clickstream.models.EventsPackage

interface ReportSender {
    fun send(report: EventsPackage)
}

/*
 * Scan outcomes carrying a result id; restricted ones need age confirmation before display.
 */
package ru.sylavan.app.presentation.scanner.main

sealed class ScanResult {
    class ReadyToShowProduct(
        val resultId: String
    ): ScanResult()

    class RestrictedProduct(
        val resultId: String
    ): ScanResult()
}

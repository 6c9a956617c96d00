package ru.sylavan.app.presentation.scanner.model

/**
 * Состояния сканнера
 */
enum class ScannerState {
    /**
     * Отсутствие активности
     */
    IDLE,

    /**
     * Scanner is actively looking for a barcode in the camera feed; the name is the only evidence
     * of this.
     */
    SEARCHING,

    FREEZING,

    NOT_STARTED
}

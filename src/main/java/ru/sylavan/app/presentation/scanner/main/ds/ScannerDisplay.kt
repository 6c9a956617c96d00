package ru.sylavan.app.presentation.scanner.main.ds

/**
 * What the scanner screen shows: a blank until the camera permission is answered, the camera, the
 * camera with the not-found message over it, or the go-to-settings message.
 */
enum class ScannerDisplay {
    PermissionPending,
    Camera,
    BarcodeNotFound,
    PermissionNeverAsk,
}

/*
 * Receipt data carrying a QR code as a string.
 */
package ru.sylavan.app.presentation.syvidor.model

data class ReceiptQRItem(val qrCode: String)

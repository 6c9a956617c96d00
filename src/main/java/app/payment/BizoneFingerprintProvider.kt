/*
 * Declares a FingerprintProvider that holds a fingerprint factory and system properties, with no
 * body of its own.
 */
package app.payment

class BizoneFingerprintProvider(
    private val bizoneFingerprintFactory: BizoneFingerprintFactory,
    private val systemProperties: SystemProperties
) : FingerprintProvider

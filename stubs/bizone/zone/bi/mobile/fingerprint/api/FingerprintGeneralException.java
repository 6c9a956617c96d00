// Stand-in for the BI.ZONE device-fingerprint SDK's exception (zone.bi.mobile.fingerprint), which no
// registry serves.
package zone.bi.mobile.fingerprint.api;

public class FingerprintGeneralException extends Exception {
    public FingerprintGeneralException(String message) {
        super(message);
    }
}

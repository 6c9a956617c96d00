/*
 * StateListener holding one mutable SPaySdkInitConfig field, null until assigned.
 */
package app.payment;

import spay.sdk.api.SPaySdkInitConfig;

public final class SdkInitConfigHolder implements StateListener {
    public SPaySdkInitConfig sdkInitConfig;
}

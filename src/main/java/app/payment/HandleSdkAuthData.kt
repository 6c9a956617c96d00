/*
 * Carries an SDK auth response body as a BaseState value.
 */
package app.payment

import spay.sdk.domain.model.response.SdkAuthResponseBody

data class HandleSdkAuthData(val sdkAuthResponseBody: SdkAuthResponseBody) : BaseState()

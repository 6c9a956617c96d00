/*
 * Screen event that carries the optional SID auth result and auth method.
 */
package app.payment

import spay.sdk.domain.model.request.SdkAuthRequestBody

internal data class StartSdkAuth(val sidAuthResultModel: SidAuthResultModel?, val authMethod: SdkAuthRequestBody.AuthMethod?) : ScreenEvent()

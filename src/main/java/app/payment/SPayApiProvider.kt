/*
 * Creates the SdkFlowSPayApi implementation from the Retrofit instance given by the provider on
 * every get call.
 */
package app.payment

import retrofit2.Retrofit

class SPayApiProvider(module: NetworkModule, val retrofitProvider: RetrofitProvider) : ag.d_2<SdkFlowSPayApi> {

    override fun get(): SdkFlowSPayApi {
        return (retrofitProvider.get() as Retrofit).create(SdkFlowSPayApi::class.java)
    }
}

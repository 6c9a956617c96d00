/*
 * Provider whose get builds an OkHttpClient on every call: it fetches a builder from
 * okHttpBuilderProvider and passes it to OkHttpModule.provideOkHttpClient.
 */
package app.payment

import okhttp3.OkHttpClient

internal class OkHttpClientProvider(
    private val okHttpModule: OkHttpModule,
    private val okHttpBuilderProvider: qg.a_2<OkHttpClient.Builder>
) : ag.d_2<OkHttpClient> {

    override fun get(): OkHttpClient {
        val okHttpBuilder = okHttpBuilderProvider.get()
        return okHttpModule.provideOkHttpClient(okHttpBuilder)
    }
}

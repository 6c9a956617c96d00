package clientsetup

import okhttp3.OkHttpClient
import ru.sylavan.app.data.provider.HttpClientProvider

/**
 * The setup OkHttpProvider gives the builders of its three backend clients (auth, main and old
 * API) before their own timeouts and interceptors, and the push workers give the clients they
 * build themselves; the chat and socket clients go without it. The tree holds nothing these
 * clients need beyond OkHttp's defaults but the backend that the backend.url setting names, which
 * the workers' clients reach through it as HttpClientProvider's do.
 */
object ClientBuilderSetup {

    fun configure(builder: OkHttpClient.Builder): OkHttpClient.Builder =
        builder.addInterceptor { chain -> HttpClientProvider.proceed(chain, chain.request()) }
}

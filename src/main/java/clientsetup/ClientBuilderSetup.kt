package clientsetup

import okhttp3.OkHttpClient

/**
 * The setup OkHttpProvider gives the builders of its three backend clients (auth, main and old
 * API) before their own timeouts and interceptors; the chat and socket clients go without it.
 * The tree holds nothing these clients need beyond OkHttp's defaults, so the builder is returned
 * as it came.
 */
object ClientBuilderSetup {

    fun configure(builder: OkHttpClient.Builder): OkHttpClient.Builder = builder
}

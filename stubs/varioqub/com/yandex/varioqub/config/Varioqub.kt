// Stand-in for the Varioqub remote-config SDK (com.yandex.varioqub), which no registry serves:
// fetches nothing, records nothing and gives back the defaults the caller passes.
package com.yandex.varioqub.config

import android.content.Context
import com.yandex.varioqub.appmetricaadapter.AppMetricaAdapter

object Varioqub {
    @JvmStatic
    fun init(settings: VarioqubSettings, adapter: AppMetricaAdapter, context: Context) {
    }

    /** There is no fetched config to activate: completes at once. */
    @JvmStatic
    fun activateConfig(onComplete: (() -> Unit)?) {
        onComplete?.invoke()
    }

    /** Nothing to fetch: reports success with the config unchanged. */
    @JvmStatic
    fun fetchConfig(listener: OnFetchCompleteListener) {
        listener.onSuccess()
    }

    @JvmStatic
    fun getString(key: String, defaultValue: String): String = defaultValue
}

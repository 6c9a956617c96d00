/*
 * Supplies an OkHttpClient for Koin by asking the resolved OkHttpProvider for its chat client,
 * always passing true; any supplied parameters are ignored.
 */
package ru.sylavan.app.di

import org.koin.core.parameter.ParametersHolder
import okhttp3.OkHttpClient
import org.koin.core.scope.Scope
import ru.sylavan.app.data.provider.OkHttpProvider

internal class OkHttpChatClientDefinition : (Scope, ParametersHolder) -> OkHttpClient {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): OkHttpClient = scope.get<OkHttpProvider>().acquireChatClient(true)

    companion object {
        val instance = OkHttpChatClientDefinition()
    }
}

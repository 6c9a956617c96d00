package app.payment

import android.content.Context

class TokenFlowCollector(
    private val flow: kk.g_2<Any?>,
    private val repository: TokenRepository,
    private val context: Context
) {
     /**
      * Suspends until the flow completes, passing each value to a UserInfoCollector.
      */
     suspend fun collectTokens() {
        flow.collect(UserInfoCollector(repository, context))
    }
}

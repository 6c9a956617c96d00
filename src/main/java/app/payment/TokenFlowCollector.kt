/*
 * Passes every value of the flow to a UserInfoCollector; collectTokens suspends until the flow
 * completes or fails.
 */
package app.payment

import android.content.Context

class TokenFlowCollector(
    private val flow: kotlinx.coroutines.flow.Flow<Any?>,
    private val repository: TokenRepository,
    private val context: Context
) {
     suspend fun collectTokens() {
        flow.collect(UserInfoCollector(repository, context))
    }
}

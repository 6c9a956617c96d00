/*
 * Suspends while collecting the session flow, feeding its values to an SPayConfigCollector built
 * from the params holder, the config and the context.
 */
package app.payment

import android.content.Context
import kk.g1_2

internal class ContextCollectCoroutine(
    private val sessionFlow: g1_2<Any?>,
    private val configHolder: SPayParams,
    private val config: SPayConfig,
    private val context: Context,
) {

    suspend fun execute() {
        sessionFlow.collect(
            SPayConfigCollector(configHolder, config, context),
        )
    }
}

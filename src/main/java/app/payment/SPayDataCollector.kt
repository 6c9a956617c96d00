/*
 * Collects the flow into a MessageTextUpdater built from the testing settings binding and the
 * context.
 */
package app.payment

import android.content.Context
import kotlinx.coroutines.flow.Flow

internal class SPayDataCollector(
    private val flow: Flow<*>,
    private val binding: SpaySdkTestingFolderSettingActivityBinding,
    private val context: Context,
) {
    suspend fun collect() = flow.collect(MessageTextUpdater(binding, context))
}

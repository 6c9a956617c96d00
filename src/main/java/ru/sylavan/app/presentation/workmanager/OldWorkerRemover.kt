/*
 * Cancels each listed work whose run attempt count is above a retry limit, and is a function so it
 * can be passed straight to an observer.
 */
package ru.sylavan.app.presentation.workmanager

import androidx.work.WorkInfo
import androidx.work.WorkManager

internal class OldWorkerRemover(private val maxRetry: Int, private val workManager: WorkManager) :
    (List<WorkInfo>) -> Unit {
    override fun invoke(works: List<WorkInfo>) {
        works.forEachIndexed { _, workInfo ->
            if (workInfo.runAttemptCount > maxRetry) {
                workManager.cancelWorkById(workInfo.id)
            }
        }
    }
}

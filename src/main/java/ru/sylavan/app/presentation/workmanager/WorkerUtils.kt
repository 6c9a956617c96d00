/*
 * Wraps app-wide WorkManager calls: cancelling all work, cancelling one work by id, and tying a
 * retry-limit cleanup to a lifecycle owner.
 */
package ru.sylavan.app.presentation.workmanager

import androidx.lifecycle.LifecycleOwner
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import java.util.UUID
import ru.sylavan.app.AppDelegate
import ru.sylavan.app.extension.androidx.lifecycle.observeSafe

internal class WorkerUtils {
    companion object {

        fun cancelAllWorkers() = WorkManager.getInstance(AppDelegate.appContext).cancelAllWork()

        fun cancelAllWorkersById(id: UUID) =
            WorkManager.getInstance(AppDelegate.appContext).cancelWorkById(id)


        /**
         * Observes enqueued and running work with the receiver as lifecycle owner and hands each
         * emitted list to OldWorkerRemover, so with the default 5 a work is cancelled once its run
         * attempt count reaches 6.
         */
        fun LifecycleOwner.observeAndDeleteOldWorkers(maxRetry: Int = 5) {
            val workManager = WorkManager.getInstance(AppDelegate.appContext)
            val states = listOf(
                WorkInfo.State.ENQUEUED,
                WorkInfo.State.RUNNING,
            )
            val workQuery = WorkQuery.Builder.fromStates(states).build()
            workManager.getWorkInfosLiveData(workQuery).observeSafe(
                this,
                OldWorkerRemover(
                    maxRetry,
                    workManager,
                ),
            )
        }
    }
}

package ru.sylavan.app.presentation.workmanager

import android.content.Context
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

/**
 * Enqueues PushStatusWorker as unique work named workId; the tag lets callers query or cancel by
 * group instead of by name.
 */
fun enqueuePushStatusWorker(ctx: Context, workId: String, workTag: String, data: Data) {
    val workManager = WorkManager.getInstance(ctx)

    val constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()

    val workRequest = OneTimeWorkRequestBuilder<PushStatusWorker>()
        .setInputData(data)
        .setConstraints(constraints)
        .addTag(workTag)
        .build()
    // REPLACE cancels any pending or running request with the same workId, so only the newest data
    // is sent.
    workManager.enqueueUniqueWork(workId, ExistingWorkPolicy.REPLACE, workRequest)
}

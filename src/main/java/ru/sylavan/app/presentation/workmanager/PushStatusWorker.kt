/*
 * Reports a push notification's status to the backend from a background WorkManager job.
 * `enqueuePushStatusWorker` schedules the worker as unique work that waits for a network
 * connection. The worker reads the notification fields from its input `Data`, builds a
 * `PushStatusRequest` and posts it through a Retrofit `NotificationApi` built for each worker
 * instance. Each request carries a bearer token read from encrypted preferences at send time.
 * `getForegroundInfo` supplies the notification used if the work runs in the foreground.
 */
package ru.sylavan.app.presentation.workmanager

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.SystemClock
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.work.CoroutineWorker
import androidx.work.ForegroundInfo
import androidx.work.WorkerParameters
import com.squareup.moshi.Moshi
import com.chuckerteam.chucker.api.ChuckerInterceptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import clientsetup.ClientBuilderSetup
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import push.PushStatus
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import ru.sylavan.app.AppDelegate
import ru.sylavan.app.R
import ru.sylavan.app.data.datasource.api.NotificationApi
import ru.sylavan.app.data.datasource.preferences.GlobusEncryptedSharedPreferences
import ru.sylavan.app.data.model.request.PushStatusRequest
import ru.sylavan.app.data.repository.PreferencesConfigRepository
import java.util.concurrent.TimeUnit
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager

class PushStatusWorker(val ctx: Context, workerParameters: WorkerParameters) :
	CoroutineWorker(ctx, workerParameters) {

	private val configRepository = PreferencesConfigRepository(
		preferences = GlobusEncryptedSharedPreferences(ctx = ctx),
		moshi = Moshi.Builder().build()
	)
	private val notificationApi = Retrofit.Builder().apply {
		baseUrl("https://api.shop.example/mobile-bff/api/")
		client(
			OkHttpClient
				.Builder()
				.apply { ClientBuilderSetup.configure(this) }
				.connectTimeout(20L, TimeUnit.SECONDS)
				.writeTimeout(30L, TimeUnit.SECONDS)
				.readTimeout(20L, TimeUnit.SECONDS)
				.addInterceptor(Interceptor { chain ->
					val request = chain.request()
					val newRequest: okhttp3.Request.Builder = request.newBuilder()
					// The token is read when each request is sent, not when the client is built,
					// so a token saved after the worker was created is still used.
					val bearerToken = configRepository.getAuthToken()
					newRequest.addHeader("Authorization", "Bearer $bearerToken")
					chain.proceed(newRequest.build())
				}).apply {
					addInterceptor(
						ChuckerInterceptor.Builder(ctx)
							.build()
					)
					// Body logging runs only in non-release builds. It is a network interceptor,
					// so it sees the final request including the Authorization header, and that
					// header's value is redacted from the log.
					if (!AppDelegate.isReleaseBuild()) {
						addNetworkInterceptor(
							HttpLoggingInterceptor().apply {
								level = HttpLoggingInterceptor.Level.BODY
								redactHeader("Authorization")
							}
						)
					}
				}
				.build()
		)
		addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().build()))
	}.build().create(NotificationApi::class.java)

	override suspend fun doWork(): Result { 
		return withContext(Dispatchers.IO) {
			val notificationId: String? = inputData.getString(NOTIFICATION_ID)
			val token: String? = inputData.getString(TOKEN)
			val pushType: String? = inputData.getString(PUSH_TYPE)
			val outboundId: String? = inputData.getString(OUTBOUND_ID)
			val sender: String? = inputData.getString(SENDER)
			val platform: String? = inputData.getString(PLATFORM)
			// A missing id or token becomes an empty string, and a missing platform becomes
			// "FallbackPlatform". An unrecognised or missing push_type becomes `PushStatus.none`,
			// while `outboundId` and `sender` stay nullable.
			val pushStatusRequest = PushStatusRequest(
				notificationId ?: "",
				token ?: "",
				when (pushType) {
					// Matching compares the input against each constant's `toString`, so the input
					// must use that exact spelling; for example, the string form of
					// `PushStatus.opened` maps back to `opened`.
					PushStatus.sent.toString() -> PushStatus.sent
					PushStatus.delivered.toString() -> PushStatus.delivered
					PushStatus.opened.toString() -> PushStatus.opened
					else -> PushStatus.none

				},
				outboundId,
				sender,
				platform ?: "FallbackPlatform"
			)

			try {
				notificationApi.markPushStatus(pushStatusRequest)
				Result.success()
			} catch (e: Exception) {
				Result.failure()
			}
		} 
	}

	/**
	 * Builds the foreground notification under an id taken from uptime milliseconds truncated to
	 * Int. The notification dismisses itself after 5 seconds.
	 */
	@SuppressLint("SuspiciousIndentation")
	override suspend fun getForegroundInfo(): ForegroundInfo {
		val notificationId = SystemClock.uptimeMillis().toInt()

		val title = ctx.getString(R.string.worker_foreground_push_title)
		val errorMessage = ctx.getString(R.string.worker_foreground_push_title)
		val notificationChannelId = "notificationChannelId"
		val importance = NotificationManager.IMPORTANCE_HIGH

		val channel = NotificationChannel(notificationChannelId, "Обновление данных", importance).apply {
			description = "Обновление данных"
			setShowBadge(true)
		}
		val notificationManager =
			ctx.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

		notificationManager.createNotificationChannel(channel)

		val notification = NotificationCompat.Builder(ctx, "ru.sylavan.app.default.notification.channel")
			.setSmallIcon(R.drawable.ic_push_notification)
			.setColor(ContextCompat.getColor(ctx, R.color.colorPrimaryCommon))
			.setContentTitle(title)
			.setContentText(errorMessage)
			.setTimeoutAfter(5_000L)
			.setStyle(NotificationCompat.BigTextStyle().bigText(errorMessage))
			.setPriority(NotificationCompat.PRIORITY_HIGH)
			.setAutoCancel(true)
			.setOngoing(true)
			.build()

		return ForegroundInfo(notificationId, notification)
	}

	companion object {
		const val NOTIFICATION_ID = "notificationId"
		const val TOKEN = "token"
		const val PUSH_TYPE = "push_type"
		const val OUTBOUND_ID = "outboundId"
		const val SENDER = "sender"
		const val PLATFORM = "platform"
		const val PUSH_DELIVERY_WORKER_TAG = "PushDeliveredWorkerTag"

	}


}

/**
 * Enqueues the worker as unique work named `workId`, and it waits until a network connection is
 * available. `REPLACE` cancels any pending or running work with that name first, so only the
 * latest request per id is sent.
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
    workManager.enqueueUniqueWork(workId, ExistingWorkPolicy.REPLACE, workRequest)
}

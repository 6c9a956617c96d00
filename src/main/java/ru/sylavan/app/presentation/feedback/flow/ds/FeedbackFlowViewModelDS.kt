/*
 * Drives a multi-screen feedback form: it loads the feedback config and app URLs, prefills contact
 * fields, collects picked image URIs, re-encodes them as base64 JPEG attachments and sends the
 * message with the contact data. One `job` field gates most coroutine work. requestFeedbackConfig,
 * prefillInputFields, onMessageProceedClick and onFinalProceedClick start work only when no
 * earlier job is still running, so a call made while one is in flight does nothing.
 * prefillInputFields fills contact fields only once feedbackConfig holds a value.
 * sendFeedbackMessage attaches whatever `images` holds, which onMessageProceedClick fills.
 */
package ru.sylavan.app.presentation.feedback.flow.ds

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.deeplink.AppError
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import ru.sylavan.app.R
import ru.sylavan.app.data.model.request.FeedbackMessageFileRequest
import ru.sylavan.app.data.model.request.FeedbackMessageRequest
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.feedback.FeedbackInteractor
import ru.sylavan.app.domain.model.ConfigUrls
import ru.sylavan.app.domain.model.FeedbackData
import ru.sylavan.app.domain.model.StoreCoordinates
import ru.sylavan.app.domain.repository.CachedContextRepository
import ru.sylavan.app.domain.store.StoresInteractor
import ru.sylavan.app.domain.url.UrlsInteractor
import ru.sylavan.app.domain.validation.ValidationInteractor
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.feedback.ds.MessageContactInfo
import ru.sylavan.app.presentation.feedback.model.FeedbackItem
import ru.sylavan.app.presentation.model.SelectedReceivingMethod
import ru.sylavan.app.presentation.model.ShortStoreItem
import ru.sylavan.app.presentation.snackbar.SnackBarMessageOptions
import ru.sylavan.app.util.SingleLiveEvent
import java.io.ByteArrayOutputStream
import java.io.IOException

/**
 * ViewModel для flow обратной связи.
 */
class FeedbackFlowViewModelDS(
    validationInteractor: ValidationInteractor,
    private val urlsInteractor: UrlsInteractor,
    private val storesInteractor: StoresInteractor,
    private val contextRepository: CachedContextRepository,
    private val feedbackInteractor: FeedbackInteractor,
    private val analyticsInteractor: AnalyticsInteractor
) : BaseViewModel() {

    companion object {
        /**
         * JPEG quality on the 0–100 scale Bitmap.compress accepts, so 100 is the highest setting.
         */
        const val COMPRESS_TO_JPEG_QUALITY = 100
        /**
         * Read only by isMaxImagesAdded; pushUris itself accepts any number of URIs.
         */
        const val MAX_IMAGE_COUNT = 10
        /**
         * Chunk size in bytes for each read from an image stream; the per-image byte buffer grows
         * past it as needed.
         */
        const val INITIAL_BUFFER_SIZE = 10240
    }

    /**
     * Filled by requestFeedbackConfig; prefillInputFields reads only its first block.
     */
    val feedbackConfig: MutableLiveData<FeedbackData> = MutableLiveData()
    val appConfigLiveData: MutableLiveData<ConfigUrls> = MutableLiveData()

    val titleHintList: MutableList<FeedbackItem> = mutableListOf()

    val navigateToContactsDataEvent = SingleLiveEvent<Unit>()

    val closeFlowEvent = SingleLiveEvent<Unit>()

    val base64Images: MutableLiveData<List<String>> = MutableLiveData()
    val imageUris: MutableLiveData<List<Uri>> = MutableLiveData()
    /**
     * The request that is finally sent; its fields are mutated in place, so those changes do not
     * notify observers of this LiveData.
     */
    val feedbackMessage = MutableLiveData(FeedbackMessageRequest())
    /**
     * Draft contact data saved by tempSave; when not empty, prefillInputFields copies it over the
     * config defaults.
     */
    val tempFeedbackMessage = MutableLiveData(FeedbackMessageRequest())

    val messageText = MutableLiveData<String>()
    val orderNumberText = MutableLiveData<String>()
    /**
     * Encoded attachments posted by onMessageProceedClick and attached by sendFeedbackMessage.
     */
    val images = MutableLiveData<List<FeedbackMessageFileRequest>>()
    private val errorEvent = SingleLiveEvent<Throwable?>()
    private val fieldValidationError = MutableLiveData<AppError.MessageError>()
    val fieldValidationErrorLiveData: LiveData<AppError.MessageError> = fieldValidationError
    override val error: MutableLiveData<Throwable?> get() = errorEvent
    val selectedStore = MutableLiveData<ShortStoreItem>()

    /**
     * Shared by the gated methods, so config loading, prefill, encoding and sending never overlap.
     */
    private var job: Job? = null

    /**
     * Returns a string resource id to show as an error, or null when a store is chosen.
     */
    fun validateHypermarket(selectedStore: ShortStoreItem?): Int? {
        return if (selectedStore != null) {
            null
        } else {
            R.string.store_required
        }
    }

    /**
     * Encodes the picked images off the main thread, posts them, then fires navigation on the main
     * dispatcher.
     */
    fun onMessageProceedClick(contentResolver: ContentResolver) {
        if (job == null || job?.isCompleted == true) {
            job = launchLoadingErrorJob {
                val encodedImages = getBase64Images(contentResolver)
                images.postValue(encodedImages)
                withContext(Dispatchers.Main) {
                    navigateToContactsDataEvent.call()
                }
            }
        }
    }

    /**
     * The contact fields are written even when storeId is null, but the message is sent and the
     * flow closed only when storeId is set and no job is running.
     */
    fun onFinalProceedClick(contactInfo: MessageContactInfo) {
        feedbackMessage.value?.name = contactInfo.firstName
        feedbackMessage.value?.surname = contactInfo.surName
        feedbackMessage.value?.email = contactInfo.email
        feedbackMessage.value?.phone = contactInfo.phone
        feedbackMessage.value?.storeId = contactInfo.storeId
        if (feedbackMessage.value?.storeId != null && (job == null || job?.isCompleted == true)) {
            job = launchLoadingErrorJob {
                sendFeedbackMessage()
                withContext(Dispatchers.Main) {
                    closeFlowEvent.call()
                }
            }
        }
    }

    /**
     * Every event tracked here carries the contact screen name as its "screen" parameter.
     */
    fun trackEvent(event: String) {
        val params = mapOf(
            "screen" to EcomScreen.FEEDBACK_CONTACT.screenName
        )
        analyticsInteractor.track(eventName = event, params = params)
    }

    fun prefillInputFields() {
        // Only the first config block supplies contact defaults; an empty block list supplies
        // none.
        val data = feedbackConfig.value?.data?.blocks?.firstOrNull()
        if (data != null) {
            // A non-empty draft wins over the config defaults, so returning to this screen keeps
            // what the user typed; missing draft fields become empty strings.
            if (tempFeedbackMessage.value?.isEmpty() == true) {
                feedbackMessage.value?.let {
                    it.name = data.contactInformation?.name ?: ""
                    it.surname = data.contactInformation?.surname ?: ""
                    it.email = data.contactInformation?.email ?: ""
                    it.phone = data.contactInformation?.phone ?: ""
                    it.storeId
                }
            } else {
                feedbackMessage.value?.let {
                    it.name = (tempFeedbackMessage.value?.name ?: "")
                    it.surname = (tempFeedbackMessage.value?.surname ?: "")
                    it.email = (tempFeedbackMessage.value?.email ?: "")
                    it.phone = (tempFeedbackMessage.value?.phone ?: "")
                    it.storeId
                }
            }
        }
        // App URLs are fetched on every call that is not blocked by a running job, even when a
        // store is already selected.
        if (job == null || job?.isCompleted == true) {
            job = launchLoadingErrorJob {
                val appConfig = urlsInteractor.fetchUrls()
                appConfigLiveData.postValue(appConfig)

                val context = contextRepository.getCachedContextSnapshot()
                // A store picked earlier is kept; the store list is fetched only when none is
                // selected yet.
                if (selectedStore.value != null) {
                    return@launchLoadingErrorJob
                }

                val storeList = storesInteractor.fetchStoresNew()
                val storeItem = storeList.find {
                    it.id == context?.storeId?.toInt()
                }
                // When no store id matches the cached context, the id becomes -1. For receiving
                // methods other than hypermarket and pick-up, the name shown is the delivery
                // address.
                selectedStore.postValue(
                    ShortStoreItem(
                        id = storeItem?.id?.toLong() ?: -1,
                        name = when (context?.getSelectedReceivingMethod()) {
                            SelectedReceivingMethod.HYPERMARKET,
                            SelectedReceivingMethod.PICK_UP -> storeItem?.name.toString()

                            else -> context?.address?.fullAddress ?: ""
                        },
                        address = context?.address?.fullAddress ?: "",
                        coordinates = StoreCoordinates(0.0, 0.0)
                    )
                )
            }
        }
    }

    /**
     * A null id does nothing. This call does not touch `job`, so it can run alongside the gated
     * work, and it passes a fresh loading LiveData that nothing in this class observes.
     */
    fun onCloseNotificationClick(feedbackId: Int?) {
        feedbackId?.let {
            launchLoadingErrorJob(loadingBlock = MutableLiveData()) {
                feedbackInteractor.ignoreInfoNotification(feedbackId)
            }
        }
    }

    /**
     * If feedbackMessage has no value, a common error snackbar is shown and nothing is sent;
     * otherwise images.value, or an empty list, replaces the message files.
     */
    private suspend fun sendFeedbackMessage() {
        val message = feedbackMessage.value ?: run {
            showSnackBar(SnackBarMessageOptions.COMMON_ERROR)
            return
        }
        message.files = images.value ?: emptyList()
        feedbackInteractor.sendFeedbackMessage(message)
    }

    /**
     * Returns an empty list when no URIs are held. Otherwise each URI yields one entry, in the
     * same order: its bytes are read fully, decoded downsampled, compressed to JPEG and
     * base64-encoded.
     */
    private fun getBase64Images(contentResolver: ContentResolver): MutableList<FeedbackMessageFileRequest> {
        val uris = imageUris.value ?: emptyList()
        val base64Images = mutableListOf<FeedbackMessageFileRequest>()
        if (uris.isEmpty())
            return base64Images

        val base64OutputStream = ByteArrayOutputStream()
        for (uri in uris) {
            // One output stream is reused for every image, so it is cleared before each one to
            // keep earlier JPEG bytes out of the next encoding.
            base64OutputStream.reset()
            val buffer = ByteArrayOutputStream()
            var nRead: Int
            val data = ByteArray(INITIAL_BUFFER_SIZE)

            contentResolver.openInputStream(uri)?.buffered()?.let { stream ->
                try {
                    // The loop stops when read returns -1 at end of stream; a zero-byte read would
                    // also end it.
                    while (stream.read(data, 0, data.size).also { nRead = it } > 0) {
                        buffer.write(data, 0, nRead)
                    }
                } finally {
                    try {
                        // A failure while closing is only logged and does not stop the remaining
                        // images.
                        stream.close()
                    } catch (e: IOException) {
                        Timber.d(e)
                    }
                }
            }

            val imgBytes = buffer.toByteArray()

            // Downsample until the larger side is below 1280 px
            val resize: Bitmap = run {
                val bitmapOptions = BitmapFactory.Options()
                // The first decode reads only the width and height, without allocating pixels.
                bitmapOptions.inJustDecodeBounds = true
                BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.size, bitmapOptions)
                val scaleThreshold = 1280
                val maxDimension = Math.max(bitmapOptions.outWidth, bitmapOptions.outHeight)
                var scale = 1
                // Example: for 4000 px, 4000/1=4000, 4000/2=2000 and 4000/3=1333 are all at least
                // 1280, while 4000/4=1000 is not, so scale ends at 4. An image of 1000 px keeps
                // scale 1.
                while (maxDimension / scale >= scaleThreshold) scale++
                bitmapOptions.inSampleSize = scale
                bitmapOptions.inJustDecodeBounds = false
                BitmapFactory.decodeByteArray(imgBytes, 0, imgBytes.size, bitmapOptions)
            }

            resize.compress(Bitmap.CompressFormat.JPEG, COMPRESS_TO_JPEG_QUALITY, base64OutputStream)
            val encodedImage =
                Base64.encodeToString(base64OutputStream.toByteArray(), Base64.DEFAULT)

            // The file name is the current time in milliseconds, so two images encoded in the same
            // millisecond get the same name.
            val filename = System.currentTimeMillis().toString() + ".jpeg"
            base64Images.add(FeedbackMessageFileRequest(filename, encodedImage))
        }
        return base64Images
    }

    /**
     * Saves the typed contact data as a draft without sending anything; prefillInputFields
     * restores it later.
     */
    fun tempSave(contactInfo: MessageContactInfo) {
        tempFeedbackMessage.value?.name = contactInfo.firstName
        tempFeedbackMessage.value?.surname = contactInfo.surName
        tempFeedbackMessage.value?.email = contactInfo.email
        tempFeedbackMessage.value?.phone = contactInfo.phone
        tempFeedbackMessage.value?.storeId = contactInfo.storeId
    }

    fun requestFeedbackConfig() {
        if (job == null || job?.isCompleted == true) {
            job = launchLoadingErrorJob {
                val feedbackConfigLocal = feedbackInteractor.fetchFeedbackConfig()
                feedbackConfig.postValue(feedbackConfigLocal)
            }
        }
    }

    fun isMaxImagesAdded(): Boolean {
        // The elvis operator binds tighter than >=, so a null list counts as 0; with 10 or more
        // URIs this returns true.
        return imageUris.value?.size ?: 0 >= MAX_IMAGE_COUNT
    }

    /**
     * Appends to the current list without removing duplicates, and posts asynchronously, so
     * imageUris.value may still show the old list right after this call.
     */
    fun pushUris(uris: List<Uri>) {
        val newList = mutableListOf<Uri>()
        newList.addAll(imageUris.value ?: emptyList())
        newList.addAll(uris)
        imageUris.postValue(newList)
    }

    fun removeUri(uri: Uri) {
        // Removes every entry equal to the given URI, not only the first one.
        val resultList = imageUris.value.orEmpty().filter { it != uri }
        imageUris.postValue(resultList)
    }

    fun showValidationError(error: AppError.MessageError?) {
        // Posting null clears a previously shown validation error.
        fieldValidationError.postValue(error)
    }

    fun trackTypeSelect(item: FeedbackItem) {
        // The subject is sent as "<id>_<name>"; the category and subcategory helpers below use the
        // same format.
        analyticsInteractor.track("Feedback_Subject", mapOf("subject" to "${item.id}_${item.name}"))
    }

    fun trackCategorySelect(item: FeedbackItem) {
        analyticsInteractor.track("Feedback_Category", mapOf("category" to "${item.id}_${item.name}"))
    }

    fun trackSubjectSelect(item: FeedbackItem) {
        analyticsInteractor.track("Feedback_Subcategory", mapOf("subcategory" to "${item.id}_${item.name}"))
    }

    fun trackMessageComplete() {
        analyticsInteractor.track("Feedback_Message_Complete")
    }

    fun trackContactsComplete() {
        analyticsInteractor.track("Feedback_Contacts_Complete")
    }

    override fun onCleared() {
        super.onCleared()
    }
}

/*
 * ViewModel behind a multi-step feedback form. It loads the feedback config, pre-fills the contact
 * fields, collects image URIs and turns them into base64 JPEG attachments, then validates the
 * contact inputs and sends one message. The order of calls matters: requestFeedbackConfig fills
 * feedbackConfig, which prefillInputFields reads, and onMessageProceedClick fills images, which
 * onFinalProceedClick copies into feedbackMessage. Long work runs through launchLoadingErrorJob,
 * and all three launchers share loadingJob, so a call made while an earlier job is still active
 * returns without doing anything.
 */
package ru.sylavan.app.presentation.feedback.flow

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import timber.log.Timber
import ru.sylavan.app.R
import ru.sylavan.app.data.model.request.FeedbackMessageFileRequest
import ru.sylavan.app.data.model.request.FeedbackMessageRequest
import ru.sylavan.app.domain.analytics.AnalyticsInteractor
import ru.sylavan.app.domain.analytics.EcomScreen
import ru.sylavan.app.domain.feedback.FeedbackInteractor
import ru.sylavan.app.domain.model.ConfigUrls
import ru.sylavan.app.domain.model.FeedbackData
import ru.sylavan.app.domain.store.StoresInteractor
import ru.sylavan.app.domain.url.UrlsInteractor
import ru.sylavan.app.domain.validation.ValidationInteractor
import ru.sylavan.app.extension.java.util.getOnlyDigits
import ru.sylavan.app.presentation.base.viewmodel.BaseViewModel
import ru.sylavan.app.presentation.feedback.model.FeedbackItem
import ru.sylavan.app.presentation.model.ShortStoreItem
import ru.sylavan.app.presentation.model.toStoreItem
import ru.sylavan.app.util.LocalInputWatcher
import ru.sylavan.app.util.RichDataHolder
import ru.sylavan.app.util.SingleLiveEvent
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream

class FeedbackFlowViewModel(
    private val validationInteractor: ValidationInteractor,
    private val urlsInteractor: UrlsInteractor,
    private val storesInteractor: StoresInteractor,
    private val feedbackInteractor: FeedbackInteractor,
    private val analyticsInteractor: AnalyticsInteractor
) : BaseViewModel() {

    companion object {
        /**
         * Read only by isMaxImagesAdded; pushUris appends whatever it is given.
         */
        const val MAX_IMAGE_COUNT = 10
        /**
         * Fixed chunk size of 10240 bytes used to copy each image stream; the buffer never grows.
         */
        const val INITIAL_BUFFER_SIZE = 10240
        /**
         * Quality passed to Bitmap.compress; 100 is the top of its 0 to 100 range.
         */
        const val COMPRESS_TO_JPEG_QUALITY = 100
    }

    val feedbackConfig = MutableLiveData<FeedbackData?>()
    val appConfigLiveData = MutableLiveData<ConfigUrls>()

    val titleHintList = ArrayList<FeedbackItem>()
    val categoryItem = MutableLiveData<FeedbackItem>()
    val subjectItem = MutableLiveData<FeedbackItem>()

    val navigateToContactsDataEvent = SingleLiveEvent<Unit>()
    val closeFlowEvent = SingleLiveEvent<Unit?>()

    /**
     * A null or completed job lets a new launch start; an active one makes the launcher return
     * early.
     */
    private var loadingJob: Job? = null

    val base64Images = MutableLiveData<List<String>>()
    val imageUris = MutableLiveData<List<Uri>>()

    override val error: MutableLiveData<Throwable?> = SingleLiveEvent<Throwable?>()

    /**
     * One request object is reused, and each send overwrites its fields.
     */
    val feedbackMessage = FeedbackMessageRequest()

    val messageText = MutableLiveData<String>()

    val images = MutableLiveData<List<FeedbackMessageFileRequest>>()

    /**
     * Starts as "" without running the not-empty check, so no error shows until validatePoints
     * runs.
     */
    val messageWatcher = LocalInputWatcher().apply {
        addCriteria(validationInteractor.createIsNotEmpty(R.string.text_of_message_error))
        setValueWithoutValidation("")
    }

    val nameWatcher = LocalInputWatcher()
        .addCriteria(validationInteractor.createIsNotEmpty(R.string.empty_name_error))
        .addCriteria(validationInteractor.createIsCyrillic(R.string.field_may_contain_only_cyrillic))

    val lastnameWatcher = LocalInputWatcher()
        .addCriteria(validationInteractor.createIsNotEmpty(R.string.empty_last_name_error))
        .addCriteria(validationInteractor.createIsCyrillic(R.string.field_may_contain_only_cyrillic))

    val emailWatcher = LocalInputWatcher()
        .addCriteria(validationInteractor.createIsNotEmpty(R.string.empty_your_email_error))
        .addCriteria(validationInteractor.createIsEmail())

    /**
     * Starts as "" and has no not-empty criterion, unlike the name and email watchers.
     */
    val phoneWatcher = LocalInputWatcher().apply {
        addCriteria(validationInteractor.createIsPhone())
        setValueWithoutValidation("")
    }

    val selectedStore = RichDataHolder<ShortStoreItem>().apply {
        addCriteria(validationInteractor.createIsValidStore())
    }

    /**
     * True once 10 or more URIs are held: 9 gives false, 10 gives true.
     */
    val isMaxImagesAdded get() = imageUris.value.orEmpty().count() >= MAX_IMAGE_COUNT

    /**
     * The filter calls isValid on all five inputs, not just up to the first failure, and any
     * invalid one stops the send.
     */
    fun onFinalProceedClick() {
        if (listOf(
                nameWatcher, lastnameWatcher, emailWatcher,
                phoneWatcher, selectedStore
            ).filter { !it.isValid() }.isNotEmpty()
        ) return

        // With no job, isCompleted is null and the send goes ahead; a running job blocks it.
        loadingJob?.isCompleted?.also { completed ->
            if (!completed) return
        }
        // A new MutableLiveData that is not stored anywhere is passed as loadingBlock.
        loadingJob = launchLoadingErrorJob(loadingBlock = MutableLiveData()) {
            feedbackMessage.apply {
                name = requireNotNull(nameWatcher.value)
                surname = requireNotNull(lastnameWatcher.value)
                phone = requireNotNull(phoneWatcher.value).getOnlyDigits()
                email = requireNotNull(emailWatcher.value).trim()
                storeId = requireNotNull(selectedStore.value).id
                // Empty when onMessageProceedClick has not posted any images yet.
                files = images.value.orEmpty()
            }.let {
                feedbackInteractor.sendFeedbackMessage(it)
            }
            // Reached only after sendFeedbackMessage returns, so a send that throws never closes
            // the flow.
            withContext(Dispatchers.Main) {
                closeFlowEvent.call()
            }
        }
    }

    fun onMessageProceedClick(contentResolver: ContentResolver) {
        loadingJob?.isCompleted?.also { completed ->
            if (!completed) return
        }
        loadingJob = launchLoadingErrorJob(loadingBlock = MutableLiveData()) {
            // Each URI becomes one attachment, in the same order as imageUris.
            imageUris.value.orEmpty().map {
                val fis: InputStream?
                var bm: Bitmap
                var scale = 1

                val jpegStream = ByteArrayOutputStream()

                var len: Int = 0
                var buffer = ByteArray(INITIAL_BUFFER_SIZE)

                jpegStream.reset()

                val baos = ByteArrayOutputStream()
                // When the resolver returns null, baos stays empty and the decode below works on
                // zero bytes.
                fis = contentResolver.openInputStream(it)
                if (fis != null) {
                    val bis = BufferedInputStream(fis)
                    try {
                        // Copies chunks until read returns -1 (or 0), so the whole image ends up
                        // in memory.
                        while (bis.read(buffer, 0, buffer.size).also { len = it } > 0) {
                            baos.write(buffer, 0, len)
                        }
                    } finally {
                        try {
                            // A failure to close the stream is only logged and does not fail the
                            // image.
                            fis.close()
                        } catch (e: IOException) {
                            Timber.d(e)
                        }
                    }
                }

                val data = baos.toByteArray()
                val options = BitmapFactory.Options()
                // This first pass fills only outWidth and outHeight and allocates no pixels.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeByteArray(data, 0, data.size, options)
                // Downsample until the longer side is below 1280 px
                val inBitmapSize = options.outWidth.coerceAtLeast(options.outHeight)
                // Integer division: a 4000 px side stops at scale 4 (4000/3 = 1333, 4000/4 =
                // 1000). BitmapFactory rounds inSampleSize down to a power of two, so a 3000 px
                // side ends at scale 3 but decodes at 2, giving 1500 px.
                while (inBitmapSize / scale >= 1280) {
                    scale++
                }

                options.inSampleSize = scale
                options.inJustDecodeBounds = false

                bm = BitmapFactory.decodeByteArray(data, 0, data.size, options)

                // Every image is re-encoded as JPEG, whatever its source format.
                bm.compress(Bitmap.CompressFormat.JPEG, COMPRESS_TO_JPEG_QUALITY, jpegStream)

                // Base64.DEFAULT adds a line break every 76 output characters.
                val base = Base64.encodeToString(jpegStream.toByteArray(), Base64.DEFAULT)
                // Images encoded in the same millisecond get the same file name.
                val millis = System.currentTimeMillis()

                FeedbackMessageFileRequest("$millis.jpeg", base)
            }.let {
                // postValue is used because this block may run off the main thread.
                images.postValue(it)
            }
            withContext(Dispatchers.Main) {
                navigateToContactsDataEvent.call()
            }
        }
    }

    /**
     * Pre-fills from the first block of feedbackConfig, so requestFeedbackConfig must have
     * finished or the fields stay unchanged.
     */
    fun prefillInputFields() {
        val contactInformation = feedbackConfig.value?.data?.blocks?.firstOrNull()
        contactInformation?.also {
            nameWatcher.setValue(it.contactInformation?.name.orEmpty())
            lastnameWatcher.setValue(it.contactInformation?.surname.orEmpty())
            emailWatcher.setValue(it.contactInformation?.email.orEmpty())
            phoneWatcher.setValue(it.contactInformation?.phone.orEmpty())
        }

        // The fields are filled before this guard, so an active job skips only the URL and store
        // loading.
        loadingJob?.isCompleted?.also { completed ->
            if (!completed) return
        }
        loadingJob = launchLoadingErrorJob {
            appConfigLiveData.postValue(urlsInteractor.fetchUrls())

            // Keeps a store that is already selected instead of replacing it with the favourite.
            if (selectedStore.value != null) return@launchLoadingErrorJob
            val data = storesInteractor.getLocalFavoriteStore().toStoreItem()
            selectedStore.setValue(data)
            // Looks up the favourite store's id among the stores listed in the contact
            // information.
            val info = contactInformation?.stores?.find {
                it.storeId == selectedStore.value?.id
            }
            // Changes the held item in place, then passes it back through setValue.
            selectedStore.value?.also {
                it.name = info?.name.toString()
                it.id = info?.storeId ?: 0
            }?.let(selectedStore::setValue)
        }
    }

    /**
     * Appends to the current list and does not remove duplicates. Because postValue is deferred, a
     * second call made before dispatch reads the old list.
     */
    fun pushUris(uris: List<Uri>) {
        val allUris = ArrayList<Uri>().apply {
            addAll(imageUris.value.orEmpty())
            addAll(uris)
        }
        imageUris.postValue(allUris)
    }

    fun removeUri(uri: Uri) {
        // Removes every entry equal to uri, not just the first one.
        imageUris.postValue(imageUris.value.orEmpty().filter { it != uri })
    }

    fun requestFeedbackConfig() {
        loadingJob?.isCompleted?.also { completed ->
            if (!completed) return
        }
        // The result arrives through postValue, so feedbackConfig.value may still be old right
        // after this call.
        loadingJob = launchLoadingErrorJob {
            feedbackConfig.postValue(feedbackInteractor.fetchFeedbackConfig())
        }
    }

    fun trackCategorySelect(item: FeedbackItem) {
        // The attribute is id and name joined by an underscore: id 5 and name "Delivery" give
        // "5_Delivery".
        analyticsInteractor.track(
            "Feedback_Category",
            mapOf(
                "category"
                to "${item.id}_${item.name}"
            )
        )
    }

    fun trackSubjectSelect(item: FeedbackItem) {
        analyticsInteractor.track(
            "Feedback_Subcategory",
            mapOf(
                "subcategory"
                to "${item.id}_${item.name}"
            )
        )
    }

    fun trackTypeSelect(item: FeedbackItem) {
        // Uses the "Feedback_Subject" event name, whereas trackSubjectSelect sends
        // "Feedback_Subcategory".
        analyticsInteractor.track(
            "Feedback_Subject",
            mapOf(
                "subject"
                to "${item.id}_${item.name}"
            )
        )
    }

    fun trackMessageComplete() {
        analyticsInteractor.track("Feedback_Message_Complete")
    }

    fun trackContactsComplete() {
        analyticsInteractor.track("Feedback_Contacts_Complete")
    }

    fun trackEvent(event: String) {
        // Every event sent this way carries the feedback contact screen name.
        analyticsInteractor.track(
            event,
            mapOf(
                "screen"
                to EcomScreen.FEEDBACK_CONTACT.screenName
            )
        )
    }

    /**
     * The message step is done once its images are encoded.
     */
    fun onNextStage() {
        // Sends only the analytics event and does no encoding itself.
        trackMessageComplete()
    }

    /**
     * Keeps the typed message, so the message step shows it again when its view is rebuilt.
     */
    fun onLocalWatcherChange() {
        // Assigns .value directly, so it must be called on the main thread.
        messageText.value = messageWatcher.value.orEmpty()
    }

    fun validatePoints() {
        // Runs the not-empty criterion on the current text, so an empty message now shows its
        // error.
        messageWatcher.validate(messageWatcher.value)
    }
}

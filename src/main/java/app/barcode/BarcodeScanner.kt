package app.barcode

import android.os.SystemClock
import app.barcode.mlkit.DetectResultTask
import app.barcode.mlkit.DetectorComponent
import app.barcode.mlkit.DetectorFactory
import app.barcode.mlkit.MlDetector
import app.barcode.mlkit.PlatformCheck
import app.barcode.options.BarcodeScannerOptions
import app.barcode.result.BarcodeResult
import app.barcode.scan.BarcodeScanRegion
import app.barcode.scan.FrameInfo
import app.barcode.scan.ScanResultCallback
import app.mlkit.common.ComponentContainer
import scanner.BarcodeScannedCallback
import app.vision.detect.DetectTaskCallable
import app.vision.image.InputImage
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.internal.mlkit_vision_barcode.zzwp
import com.google.android.gms.internal.mlkit_vision_barcode.zzxa
import com.google.android.gms.internal.mlkit_vision_common.zzms
import com.google.android.gms.internal.mlkit_vision_common.zzmu
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.common.MlKitException
import java.nio.ByteBuffer
import java.util.concurrent.Executor

class BarcodeScanner : ScanResultCallback {

    private val detector: MlDetector
    var isPaused = false
        get(): Boolean {
            return field
        }
        set(paused: Boolean) {
            field = paused
        }

    /**
     * Five format codes are ORed into one bit mask: 64|32|512|1024|1 = 1633.
     */
    init {
        val moreFormats = IntArray(4)
        val requestedFormats = intArrayOf(64, 32, 512, 1024, 1)
        val builder = BarcodeScannerOptions.Builder()
        var index = 0
        val firstFormat = requestedFormats[0]
        moreFormats[0] = requestedFormats[1]
        moreFormats[1] = requestedFormats[2]
        moreFormats[2] = requestedFormats[3]
        moreFormats[3] = requestedFormats[4]
        builder.formats = firstFormat
        // Combine all requested formats into one bit mask
        while (index < 4) {
            builder.formats = moreFormats[index] or builder.formats
            index++
        }
        val options = BarcodeScannerOptions(builder.formats)
        Preconditions.checkNotNull(options, "You must provide a valid BarcodeScannerOptions.")
        // The detector comes from the shared component container, keyed by the options.
        val factory = ComponentContainer.getInstance().get(DetectorFactory::class.java)
        val component = factory.detectors.get(options) as DetectorComponent
        val executor = factory.executors.provider.get() as Executor
        val logger: zzwp = zzxa.zzb(
            if (PlatformCheck.isBundled()) "barcode-scanning" else "play-services-mlkit-barcode-scanning"
        )
        detector = MlDetector(options, component, executor, logger)
    }

    override fun onFrameResult(
        frame: FrameInfo,
        scanRegion: BarcodeScanRegion,
        onResult: BarcodeScannedCallback
    ) {
        val scanner: MlDetector
        // A zero-sized scan region means nothing is detected and no callback fires for this frame.
        if (scanRegion.width > 0 && scanRegion.height > 0) {
            val data = frame.image
            val size = frame.size
            val width = size.width
            val height = size.height
            val rotation = frame.rotation

            val elapsedRealtime = SystemClock.elapsedRealtime()
            // checkNotNull throws if the frame has no image data, before any task starts.
            val image = InputImage(ByteBuffer.wrap(Preconditions.checkNotNull(data)), width, height, rotation)
            val length = data.size
            // Logs the frame's size, byte length and rotation with the start time taken before the
            // image was built.
            zzmu.zza(zzms.zzb("vision-common"), 17, 2, elapsedRealtime, height, width, length, rotation)
            scanner = detector

            // Detection runs on the detector's executor. Results go to BarcodeListHandler. A
            // failure goes to ScanCallbackAdapter, which sends an empty string to onResult.
            this.runDetectTask(
                image, scanner
            ).onSuccessTask(DetectResultTask(scanner, image.width, image.height)).addOnSuccessListener(
                BarcodeListHandler(this, onResult, scanRegion, frame)
            ).addOnFailureListener(ScanCallbackAdapter(onResult))
            return
        }
    }

    private fun runDetectTask(image: InputImage, scanner: MlDetector): Task<List<BarcodeResult>> {
        // Locking the detector keeps the closed check and the task start together, so the detector
        // cannot close between them.
        synchronized(scanner) {
            Preconditions.checkNotNull(image, "InputImage can not be null")
            return if (scanner.closed.get()) {
                Tasks.forException(
                    MlKitException("This detector is already closed!", 14)
                )
            } else {
                // Images under 32 pixels on either side fail with error code 3, without running
                // detection.
                return if (image.width >= 32 && image.height >= 32) {
                    scanner.runner.run(
                        scanner.executor, DetectTaskCallable(scanner, image), scanner.cancellation.token
                    )
                } else {
                    Tasks.forException(
                        MlKitException("InputImage width and height should be at least 32!", 3)
                    )
                }
            }
        }
    }

    /**
     * Starting clears the pause, so a scan paused after a result can report again.
     */
    override fun onScanStart() {
        this.isPaused = false
    }

    override fun onScanStop() {
        this.isPaused = true
    }
}

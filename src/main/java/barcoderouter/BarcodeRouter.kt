package barcoderouter

import app.barcode.scan.BarcodeScanRegion
import app.barcode.scan.FrameInfo
import app.barcode.scan.ScanResultCallback
import app.barcode.scan.ScanResultListener
import app.platform.PlatformType
import app.platform.ServiceResolver

/**
 * Forwards each scanner call to the GMS or to the fallback barcode service, by the platform the
 * resolver reports at the time of the call.
 */
class BarcodeRouter(
    private val gmsService: ScanResultCallback,
    private val fallbackService: ScanResultCallback,
    private val platformService: ServiceResolver,
) : ScanResultListener {

    private val service: ScanResultCallback
        get() = if (platformService.getHandler() == PlatformType.GMS) gmsService else fallbackService

    override fun onFrameResult(frameInfo: FrameInfo, region: BarcodeScanRegion, callback: (String) -> Unit) =
        service.onFrameResult(frameInfo, region, callback)

    override fun onScanStart() = service.onScanStart()

    override fun onScanStop() = service.onScanStop()
}

package ru.sylavan.app.domain.opearations

import android.net.Uri
import android.util.Base64
import java.io.FileOutputStream
import ru.sylavan.app.data.model.response.toDomainModel
import ru.sylavan.app.domain.model.OperationHistory
import ru.sylavan.app.domain.model.order.OnlineOrderDetail
import ru.sylavan.app.domain.model.order.ReceiptOrder
import ru.sylavan.app.domain.repository.Api
import ru.sylavan.app.domain.repository.FilesRepository
import ru.sylavan.app.util.CrashReporter

class OperationsInteractor(
    private val api: Api,
    private val filesRepository: FilesRepository
) {

    suspend fun getOfflineOrderDetail(id: String): ReceiptOrder {
        return api.getOfflineOrderDetail(id).toDomainModel()
    }

    suspend fun getOnlineOrderDetail(id: String): OnlineOrderDetail {
        return api.getOnlineOrderDetail(id).toDomainModel()
    }

    /**
     * Each filter defaults to null, so callers pass only the ones they need. They are forwarded to
     * Api.getSyviDor in this order.
     */
    suspend fun getSyviDor(
        startDate: String? = null,
        endDate: String? = null,
        type: String? = null,
        lastDate: String? = null,
        categoryCode: String? = null,
        buyCode: List<String>? = null,
        statusCode: List<String>? = null,
        operationCode: String? = null,
        gmCode: List<String>? = null
    ): OperationHistory {
        return api.getSyviDor(
            startDate,
            endDate,
            type,
            lastDate,
            categoryCode,
            buyCode,
            statusCode,
            operationCode,
            gmCode
        ).toDomainModel()
    }

    suspend fun getReceiptOrderDetail(id: String, type: String): ReceiptOrder {
        return api.getReceiptOrderDetail(id, type).toDomainModel()
    }

    suspend fun getReceiptShareFile(
        operationType: String,
        receiptNumber: String,
        fileName: String
    ): Uri? {
        val response = api.getReceiptShare(operationType, receiptNumber)
        val base64 = response.file

        if (base64 != null && !base64.isBlank()) {
            // Colons are removed from the name, so "receipt 12:30" becomes "receipt 1230". With no
            // fileFormat the extension is pdf, giving "receipt 1230.pdf".
            val safeFileName = fileName.replace(":", "")
            val file = filesRepository.getFileInCacheDir(
                safeFileName + "." + (response.fileFormat ?: "pdf")
            )
            try {
                // Any decode or write exception is logged and turned into a null result rather
                // than thrown.
                val pdfAsBytes = Base64.decode(base64, Base64.NO_WRAP)
                // Passing false means an existing cache file with the same name is overwritten,
                // not appended to.
                val os = FileOutputStream(file, false)
                os.write(pdfAsBytes)
                os.flush()
                os.close()
            } catch (e: Exception) {
                CrashReporter.logException(e, "OperationsInteractor writePdfToFile")
                return null
            }
            return filesRepository.getUriForFile(file)
        } else {
            // A new Exception is logged only to record a stack trace. Returning null tells the
            // caller there is nothing to share.
            CrashReporter.logException(Exception(), "getReceiptShareFile result.file is null")
            return null
        }
    }

    /**
     * value holds each type's string; ALL carries null instead of a string.
     */
    enum class OperationType(val value: String?) {
        ALL(null),
        ACCRUAL("accrual"),
        CONSUME("consume")
        ;
    }
}

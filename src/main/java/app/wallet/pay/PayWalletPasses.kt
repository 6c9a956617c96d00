/*
 * Saves a loyalty pass to the wallet through the Play services Pay client and checks whether the
 * Pay API is available. savePassToWallet builds a JSON token from the barcode value and alternate
 * text and hands it to savePasses with a fixed request code. checkWalletAvailability queries the
 * API status and reports a boolean through the callback; a failed query is reported as false by
 * PayFailureListener.
 */
package app.wallet.pay

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.pay.Pay
import com.google.android.gms.pay.PayApiAvailabilityStatus
import com.google.android.gms.pay.PayClient
import app.card.dialog.PayService
import java.util.Date
import ru.sylavan.app.presentation.card.ds.PayClientCallback

/**
 * base pay library implementation
 */
class PayWalletPasses(context: Context) : PayService {
    /**
     * Created once per instance from the given context and shared by both methods.
     */
    private val payClient: PayClient = Pay.getClient(context)

    companion object {
        private const val GOOGLE: String = "google"
        private const val ISSUER_EMAIL: String = "wallet-issuer@mail.example"
        private const val TOKEN_TYPE: String = "savetowallet"
        private const val ISSUER_ID: String = "YOUR_ISSUER_ID"
        private const val CLASS_ID: String = "YOUR_ISSUER_ID.YOUR_LOYALTY_CLASS"
        private const val ACCOUNT_NAME: String = "EXAMPLE RETAIL COMPANY"
        private const val BARCODE_TYPE: String = "EAN_13"
        private const val API_VERSION = 2
        // Request code passed to savePasses; the activity receives the save result under this
        // code.
        private const val REQUEST_CODE = 1000
    }

    override fun savePassToWallet(
        activity: FragmentActivity,
        value: String?,
        alternateText: String?
    ) {

        // Both strings must be non-blank, or jwt stays null and nothing is saved, with no callback
        // or error. The object id joins the issuer id and the value with a dot, so each barcode
        // value names its own loyalty object.
        val jwt = if (!value.isNullOrBlank() && !alternateText.isNullOrBlank()) {
            // Issued-at time in whole seconds, for example 1700000000123 ms becomes 1700000000.
            val seconds = Date().time / 1000L
            """
    {
      "aud": "$GOOGLE",
      "origins": [],
      "iss": "$ISSUER_EMAIL",
      "iat": $seconds,
      "typ": "$TOKEN_TYPE",
      "payload": {
        "loyaltyObjects": [
          {
            "barcode": {
              "type": "$BARCODE_TYPE",
              "value": "$value",
              "alternateText": "$alternateText"
            },
            "id": "${ISSUER_ID}.$value",
            "classId": "$CLASS_ID",
            "accountName": "$ACCOUNT_NAME",
            "state": "active",
            "version": 1
          }
        ]
      }
    }
    """
        } else null

        if (jwt != null) {
            payClient.savePasses(
                /* passesJwt = */ jwt,
                /* activity = */ activity,
                /* requestCode = */ REQUEST_CODE
            )
        }
    }

    override fun checkWalletAvailability(callback: PayClientCallback) {
        // Only the AVAILABLE status maps to true; any other status gives false.
        payClient.getPayApiAvailabilityStatus(
            API_VERSION
        ).addOnSuccessListener { status ->
            callback(status == PayApiAvailabilityStatus.AVAILABLE)
        }.addOnFailureListener(PayFailureListener(callback))
    }
}

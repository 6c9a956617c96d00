/*
 * Handles two kinds of results for one stored target. An activity result yields a six-digit code
 * from the SMS message extra, which is passed to the target as a callback. A fragment result
 * bundle is forwarded with its request key to the target as an order bottom sheet fragment.
 */
package app.sms;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.c0_2;

import activityresult.ActivityResultData;
import activityresult.ActivityResultListener;

import functions.Callback;

import ru.sylavan.app.presentation.order.root.OrderBottomSheetFragment;

import text.StringReplacer;
import text.StringUtils;
import text.TextMatch;
import text.TextPattern;

public final class SmsCodeReceiver implements ActivityResultListener, c0_2 {
    /**
     * Cast on each use, to Callback in onActivityResult and to the fragment in b. A target of the
     * wrong type for the path used throws ClassCastException.
     */
    public final Object target;

    public SmsCodeReceiver(Object obj) {
        this.target = obj;
    }

    @Override
    public void onActivityResult(Object obj) {
        Callback callback = (Callback) this.target;
        ActivityResultData result = (ActivityResultData) obj;
        // -1 is Activity.RESULT_OK, so cancelled or failed results are ignored.
        if (result.resultCode == -1) {
            Intent data = result.data;
            if (data != null) {
                String stringExtra = data.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
                if (stringExtra != null) {
                    // Take the first six-digit code from the message.
                    TextMatch match = new TextPattern("(\\d{6})").find(0, stringExtra);
                    String code;
                    // With no match or a null trimmed value, the code becomes an empty string,
                    // which the blank check drops. For example, "Your code 123456" yields
                    // "123456".
                    if (match == null || (code = StringUtils.trim(match.getValue()).toString()) == null) {
                        code = "";
                    }
                    if (!StringReplacer.isBlank(code)) {
                        callback.invoke(code);
                    }
                }
            }
        }
    }

    @Override
    public void b(Bundle bundle, String requestKey) {
        OrderBottomSheetFragment.onReplaceablesResult((OrderBottomSheetFragment) this.target, requestKey, bundle);
    }
}

/*
 * Static List built once at class load from four pairs of a raw certificate resource id and a
 * short name.
 */
package app.payment;

import java.util.List;

import kotlin.Pair;

import spay.sdk.R;

public abstract class CertificateRegistry {
    // Raw certificate resources paired with their names
    public static final List certificates;

    static {
        // Each pair holds the resource id first, boxed as an Integer, and the name second.
        List certificateList = sg.s_2.f(new Pair[]{new Pair(Integer.valueOf(R.raw.spay_russian_trusted_sub_ca), "russian_trusted_sub_ca"), new Pair(Integer.valueOf(R.raw.spay_russian_trusted_root_ca), "russian_trusted_root_ca"), new Pair(Integer.valueOf(R.raw.spay_bank_cert), "bank_cert"), new Pair(Integer.valueOf(R.raw.spay_r11), "r11")});
        certificates = certificateList;
    }
}

/*
 * Static helpers that fold a key's hash into a running total, attach a converter factory to an
 * HTTP client builder and create a service, join five strings, and toggle layout suppression on a
 * ViewGroup. An instance is also a character predicate for scanning tag and attribute names.
 */
package androidx.transition;

import android.view.ViewGroup;

import api.ApiCreator;

import chars.CharacterSet;

import converters.ServiceKeys;

import http.RetrofitClient;

import media.ServiceKey;

import tokenizer.CharacterMatcherHolder;

public final class v_2 implements CharacterMatcherHolder.CharacterPredicate {
    /**
     * Folds the key's hash into the running total. With result 3, multiplier 31 and a key hashing
     * to 7, it returns (7 + 3) * 31 = 310, and overflow wraps as int arithmetic.
     */
    public static int b(int result, int multiplier, ServiceKey key) {
        return (key.hashCode() + result) * multiplier;
    }

    /**
     * Adds the converter factory before build(), so the built client has it when creating the
     * implementation of cls.
     */
    public static Object c(ApiCreator factory, RetrofitClient.RetrofitBuilder retrofitBuilder, Class cls) {
        retrofitBuilder.addConverterFactory(ServiceKeys.converterFactory(factory));
        return retrofitBuilder.build().create(cls);
    }

    public static String d(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth).toString();
    }

    /**
     * ViewGroup.suppressLayout is public only from API 29, and w_2 guards calls on older versions.
     */
    public static void e(ViewGroup viewGroup, boolean suppress) {
        viewGroup.suppressLayout(suppress);
    }

    @Override
    public boolean matches(char c) {
        CharacterSet characterSet = CharacterMatcherHolder.characterSet;
        // True for any character that does not end a tag or attribute name.
        return c != '\t' && c != '\n' && c != '\f' && c != '\r' && c != ' ' && c != '/' && c != '>';
    }
}

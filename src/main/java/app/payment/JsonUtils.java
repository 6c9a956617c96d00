/*
 * Holds one shared Gson instance built with default GsonBuilder settings.
 */
package app.payment;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public abstract class JsonUtils {
    public static final Gson gson = (new GsonBuilder()).create();
}

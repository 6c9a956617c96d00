// Stand-in for Yandex MapKit, which no registry serves: suggests addresses from the geocoder that the app's
// other APIs reach (the backend stand-in's GET 1.x/ where the backend.url setting points the APIs at it).
package com.yandex.mapkit.search;

import android.os.Handler;
import android.os.Looper;
import com.yandex.mapkit.geometry.BoundingBox;
import com.yandex.runtime.Error;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONObject;

/** Answers a query with the addresses the geocoder finds for its words; with no backend.url set, with none. */
public class SuggestSession {
    public interface SuggestListener {
        void onResponse(SuggestResponse response);

        void onError(Error error);
    }

    private static final int RESULTS = 10;

    /** Counts requests and resets: an answer reaches its listener only while its request is the last. */
    private volatile int generation;

    public void suggest(String text, BoundingBox window, SuggestOptions options, SuggestListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        int request = ++generation;
        String backend = System.getProperty("backend.url");
        if (backend == null || backend.isEmpty()) {
            main.post(() -> { if (request == generation) listener.onResponse(new SuggestResponse(Collections.<SuggestItem>emptyList())); });
            return;
        }
        new Thread(() -> {
            try {
                List<SuggestItem> items = find(backend, text);
                main.post(() -> { if (request == generation) listener.onResponse(new SuggestResponse(items)); });
            } catch (Exception e) {
                main.post(() -> { if (request == generation) listener.onError(() -> false); });
            }
        }, "mapkit-suggest").start();
    }

    /** Drops the answer of the request in flight. */
    public void reset() {
        generation++;
    }

    /** Each address found: its full text, tagged with its kind ("house"). */
    private static List<SuggestItem> find(String backend, String text) throws Exception {
        URL url = new URL(backend + "1.x/?format=json&results=" + RESULTS + "&geocode=" + URLEncoder.encode(text, "UTF-8"));
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        String body;
        try (InputStream in = connection.getInputStream()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        JSONArray members = new JSONObject(body).getJSONObject("response").getJSONObject("GeoObjectCollection")
            .getJSONArray("featureMember");
        List<SuggestItem> items = new ArrayList<>();
        for (int i = 0; i < members.length(); i++) {
            JSONObject meta = members.getJSONObject(i).getJSONObject("GeoObject").getJSONObject("metaDataProperty")
                .getJSONObject("GeocoderMetaData");
            items.add(new SuggestItem(meta.getString("text"), Collections.singletonList(meta.optString("kind"))));
        }
        return items;
    }
}

/*
 * Answers the geocode GET route by matching the query against the catalog's addresses, either
 * nearest-first from a parsed "longitude,latitude" point or by word prefixes, then wraps at most
 * the requested count of matches in geocoder-style JSON.
 */
package shopbackend;

// Stands for the HTTP geocoder the app's AddressApi calls (GET 1.x/?geocode=...&results=N&format=json):
// answers from the addresses with coordinates in catalog.json ("addresses"), found by the words of
// the query, or, for a query "longitude,latitude", the nearest one first. The answer has the
// geocoder's JSON form that the app's models read (ru/sylavan/app/data/model/response/yandexmap).

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

final class Geocoder {

    private static final Pattern POINT = Pattern.compile("\\s*(-?\\d+(?:\\.\\d+)?)\\s*,\\s*(-?\\d+(?:\\.\\d+)?)\\s*");

    private final List<Map<String, Object>> addresses;

    Geocoder(Catalog catalog) {
        this.addresses = catalog.list("addresses");
    }

    void register(ShopBackend b) {
        b.on("GET", "1.x/", c -> {
            String query = c.query.getOrDefault("geocode", "");
            int results = Integer.parseInt(c.query.getOrDefault("results", "10"));
            List<Map<String, Object>> found = find(query);
            return Shop.obj("response", Shop.obj("GeoObjectCollection", Shop.obj(
                "metaDataProperty", Shop.obj("GeocoderResponseMetaData", Shop.obj(
                    "request", query, "results", String.valueOf(results), "found", String.valueOf(found.size()))),
                "featureMember", found.stream().limit(results).map(a -> Shop.obj("GeoObject", geoObject(a)))
                    .collect(Collectors.toList()))));
        });
    }

    /** A point gives every address, nearest first; text gives the addresses holding each of its words. */
    List<Map<String, Object>> find(String query) {
        Matcher point = POINT.matcher(query);
        if (point.matches()) {
            double lon = Double.parseDouble(point.group(1));
            double lat = Double.parseDouble(point.group(2));
            List<Map<String, Object>> nearest = new ArrayList<>(addresses);
            nearest.sort(Comparator.comparingDouble(a -> distance(a, lat, lon)));
            return nearest;
        }
        // Short abbreviations ("г", "ул", "пр") do not narrow the search; every other word must start a word of the address.
        List<String> required = words(query).stream().filter(w -> w.length() > 3 || !w.matches("\\p{L}+")).collect(Collectors.toList());
        if (required.isEmpty()) {
            return List.of();
        }
        return addresses.stream().filter(a -> required.stream().allMatch(word -> holds(a, word))).collect(Collectors.toList());
    }

    private static boolean holds(Map<String, Object> address, String word) {
        return words(formatted(address) + " " + Catalog.str(address, "postal_code")).stream().anyMatch(w -> w.startsWith(word));
    }

    private static List<String> words(String text) {
        List<String> words = new ArrayList<>();
        for (String w : text.toLowerCase(Locale.ROOT).replace('ё', 'е').split("[^\\p{L}\\p{N}]+")) {
            if (!w.isEmpty()) {
                words.add(w);
            }
        }
        return words;
    }

    private static double distance(Map<String, Object> address, double lat, double lon) {
        double dLat = Catalog.num(address, "lat").doubleValue() - lat;
        double dLon = (Catalog.num(address, "lon").doubleValue() - lon) * Math.cos(Math.toRadians(lat));
        return dLat * dLat + dLon * dLon;
    }

    /** "Россия, Москва, Тверская улица, 7" */
    private static String formatted(Map<String, Object> a) {
        return String.join(", ", Catalog.str(a, "country"), Catalog.str(a, "locality"), Catalog.str(a, "street"), Catalog.str(a, "house"));
    }

    private static Map<String, Object> geoObject(Map<String, Object> a) {
        List<Object> components = new ArrayList<>();
        for (String kind : new String[] {"country", "province", "locality", "street", "house"}) {
            if (a.get(kind) != null) {
                components.add(Shop.obj("kind", kind, "name", Catalog.str(a, kind)));
            }
        }
        return Shop.obj(
            "name", Catalog.str(a, "street") + ", " + Catalog.str(a, "house"),
            "description", Catalog.str(a, "locality") + ", " + Catalog.str(a, "country"),
            "metaDataProperty", Shop.obj("GeocoderMetaData", Shop.obj(
                "kind", "house", "precision", "exact", "text", formatted(a),
                "Address", Shop.obj("country_code", "RU", "formatted", formatted(a), "postal_code", Catalog.str(a, "postal_code"),
                    "Components", components),
                "AddressDetails", Shop.obj("Country", Shop.obj("AdministrativeArea",
                    Shop.obj("AdministrativeAreaName", Catalog.str(a, "province")))))),
            "Point", Shop.obj("pos", Catalog.num(a, "lon") + " " + Catalog.num(a, "lat")));
    }
}

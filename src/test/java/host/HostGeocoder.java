/*
 * Answers Geocoder lookups under Robolectric by sending an HTTP GET to a geocoding route below the
 * base URL in the shop.api.base system property, then turning the JSON results into Address
 * objects. Point lookups and name lookups each build a query string and share ask(). ask() opens
 * the connection, reads the whole body and stops after maxResults addresses. With no base property
 * set, or on an I/O failure, a lookup returns an empty list.
 */
package host;

import android.location.Address;
import android.location.Geocoder;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's geocoder (registered in robolectric.properties). On a device, android.location.Geocoder asks
 * the platform's geocoding service; under Robolectric its name lookup waits for a service that never
 * answers. Here both lookups ask the stand-in backend's geocoding route (its provinces), so a point or a
 * place name gives an address as on a device.
 */
@Implements(Geocoder.class)
public class HostGeocoder {
    /**
     * Set once from the JVM default locale; it supplies the language parameter sent to the service
     * and the locale of each Address built.
     */
    private Locale locale = Locale.getDefault();

    /**
     * Reports a geocoder as available, so code that checks Geocoder.isPresent() goes on to make
     * lookups.
     */
    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        // Coordinates are joined with Java's double-to-string conversion, e.g. 41.0 and 29.5 give
        // latlng=41.0,29.5.
        return ask("latlng=" + latitude + "," + longitude, maxResults);
    }

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) {
        // The name is URL-encoded as UTF-8 so spaces and commas survive in the query, e.g.
        // "Ankara, Turkey" becomes address=Ankara%2C+Turkey.
        return ask("address=" + URLEncoder.encode(locationName, StandardCharsets.UTF_8), maxResults);
    }

    private List<Address> ask(String query, int maxResults) {
        List<Address> out = new ArrayList<>();
        String base = System.getProperty("shop.api.base");
        if (base == null) {
            return out;
        }
        try {
            URL url = new URL(base.replaceAll("/*$", "") + "/maps/api/geocode/json?" + query + "&language=" + locale.getLanguage());
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            try (InputStream in = connection.getInputStream()) {
                JsonObject answer = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                // A reply without a results key yields no addresses instead of an error.
                JsonArray results = answer.has("results") ? answer.getAsJsonArray("results") : new JsonArray();
                for (JsonElement e : results) {
                    // Checked before each result, so a maxResults of 0 or less gives an empty
                    // list.
                    if (out.size() >= maxResults) {
                        break;
                    }
                    JsonObject result = e.getAsJsonObject();
                    JsonObject location = result.getAsJsonObject("geometry").getAsJsonObject("location");
                    Address address = new Address(locale);
                    address.setLatitude(location.get("lat").getAsDouble());
                    address.setLongitude(location.get("lng").getAsDouble());
                    address.setAddressLine(0, result.get("formatted_address").getAsString());
                    for (JsonElement c : result.getAsJsonArray("address_components")) {
                        JsonObject component = c.getAsJsonObject();
                        // Matching on the serialized JSON array finds the type anywhere in it; the
                        // first branch wins, so a component tagged with both types sets only the
                        // admin area.
                        String types = component.get("types").toString();
                        if (types.contains("administrative_area_level_1")) {
                            address.setAdminArea(component.get("long_name").getAsString());
                        } else if (types.contains("country")) {
                            address.setCountryName(component.get("long_name").getAsString());
                            address.setCountryCode(component.get("short_name").getAsString());
                        }
                    }
                    out.add(address);
                }
            } finally {
                connection.disconnect();
            }
        } catch (java.io.IOException e) {
            // The list is still empty here, since addresses are added only after the whole body
            // has been read.
            return out;
        }
        return out;
    }
}

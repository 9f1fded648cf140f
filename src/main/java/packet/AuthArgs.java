package packet;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * The auth exchange with a decode server: the request's fields are sent as one JSON object in the
 * packet body, and the server's answer carries its result in RESULT_CODE.
 */
public class AuthArgs extends apdu.Apdu {
    public final JSONObject fields = new JSONObject();

    public AuthArgs put(String key, Object value) {
        try {
            // A null value is stored as JSONObject.NULL, so the key still appears, as null, in the
            // body.
            fields.put(key, value == null ? JSONObject.NULL : value);
        } catch (Exception e) {
            // only an empty key is refused; the field is left out
        }
        // The body is rebuilt after every put, so it always matches fields.
        setBody(fields.toString().getBytes(StandardCharsets.UTF_8));
        return this;
    }

    /** @return the server's RESULT_CODE; -10009 when the body holds none */
    public int getResultCode() {
        try {
            return new JSONObject(new String(getBody(), StandardCharsets.UTF_8)).getInt("RESULT_CODE");
        } catch (Exception e) {
            // Also returned when the body is not JSON or RESULT_CODE is not a number.
            return -10009;
        }
    }

    @Override
    public String toString() {
        return fields.toString();
    }
}

/*
 * Volley string request whose form body is built from getParams, which Volley calls when it
 * encodes the body, so every post carries a single device_id field.
 */
package tokenrequest;

import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/** Posts the device id to the token endpoint. */
public class TokenRequest extends StringRequest {
    public final String deviceId;

    public TokenRequest(RegistrationState state, int method, String url, SuccessListener success, ErrorListener error, String deviceId) {
        // Volley calls exactly one of the two listeners when the request ends.
        super(method, url, success, error);
        this.deviceId = deviceId;
    }

    @Override
    protected Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        params.put("device_id", deviceId);
        return params;
    }
}

/*
 * Volley error callback for a token request: it stores the caller's callback on the shared state,
 * then reports failure to it, and unlike the success path it writes no preference.
 */
package tokenrequest;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Ends a registration that failed; the token stays unsent. */
public class ErrorListener implements Response.ErrorListener {
    public final RegistrationState state;
    public final RegistrationState.TokenCallback callback;

    public ErrorListener(RegistrationState state, RegistrationState.TokenCallback callback) {
        this.state = state;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        state.callback = callback;
        callback.finishRegistration(false);
    }
}

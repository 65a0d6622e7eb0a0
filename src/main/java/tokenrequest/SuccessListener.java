/*
 * Volley success callback for a token request; the response body is never read, so any answer
 * counts as success.
 */
package tokenrequest;

import android.content.Context;
import android.preference.PreferenceManager;

import com.android.volley.Response;

/** Marks the token as sent (the "token" preference) and ends the registration. */
public class SuccessListener implements Response.Listener<String> {
    public final RegistrationState state;
    public final RegistrationState.TokenCallback callback;

    public SuccessListener(RegistrationState state, RegistrationState.TokenCallback callback) {
        this.state = state;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        // The callback must itself be a Context or this cast throws ClassCastException; apply()
        // updates the in-memory preferences at once, so finishRegistration already sees the flag.
        PreferenceManager.getDefaultSharedPreferences((Context) callback).edit().putBoolean("token", true).apply();
        state.callback = callback;
        callback.finishRegistration(true);
    }
}

/*
 * Holder shared by both Volley listeners, each of which sets callback just before reporting the
 * outcome.
 */
package tokenrequest;

/** The state of one token registration: who hears how it ended. */
public class RegistrationState {
    public TokenCallback callback;

    public interface TokenCallback {
        void finishRegistration(boolean success);
    }
}

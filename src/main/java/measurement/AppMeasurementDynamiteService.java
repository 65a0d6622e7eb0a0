/*
 * Declares the calls a client can make on the measurement service: activity lifecycle notices,
 * event logging, user properties, current screen, consent, default parameters and a set of
 * queries. No method returns a value; every getter instead takes a BundleReceiver through which
 * its Bundle result is delivered. Sixteen of the 26 calls carry a long timestamp, supplied by the
 * task that makes the call. Objects such as an Activity travel as ObjectWrapper values. Extending
 * IInterface lets AppMeasurementDynamiteServiceStub.asInterface return either a local
 * implementation or a Binder proxy.
 */
package measurement;

import android.os.Bundle;
import android.os.IInterface;
import wrapper.ObjectWrapper;

public interface AppMeasurementDynamiteService extends IInterface {
    void unsetUserProperty(String name, long timestamp);

    void onActivityStopped(ObjectWrapper activity, long timestamp);

    void getCachedAppInstanceId(BundleReceiver callback);

    void setCurrentScreen(ObjectWrapper activity, String name, String origin, long timestamp);

    void getCurrentScreenName(BundleReceiver callback);

    void onActivityCreated(ObjectWrapper activity, Bundle savedInstanceState, long timestamp);

    void getMaxUserProperties(String name, BundleReceiver callback);

    /**
     * Unlike the other activity notices, this one carries a ServiceParams value beside the
     * wrapper.
     */
    void onActivityDestroyed(ObjectWrapper wrapper, ServiceParams params, long timestamp);

    void onActivityResumed(ObjectWrapper activity, long timestamp);

    void onActivitySaveInstanceState(ObjectWrapper activity, long timestamp);

    void getUserProperties(String origin, String name, boolean includeInternal, BundleReceiver callback);

    void getAppInstanceId(BundleReceiver callback);

    void logEventInternal(String name, String origin, Bundle params, boolean fromApp, boolean isInternal, long timestamp);

    void getGmpAppId(BundleReceiver callback);

    void onActivityStarted(ObjectWrapper activity, long timestamp);

    void getCurrentScreenNameCallback(ObjectWrapper activity, BundleReceiver callback, long timestamp);

    void getConditionalUserProperties(String name, String origin, BundleReceiver callback);

    /**
     * Takes three wrapper slots; LogMessageTask fills only the first and passes wrappers of null
     * for the other two.
     */
    void logMessage(int code, String name, ObjectWrapper first, ObjectWrapper second, ObjectWrapper third);

    void getSessionId(BundleReceiver callback);

    void logEvent(String name, String origin, Bundle params);

    void getConditionalUserPropertiesBundle(Bundle params, BundleReceiver callback, long timestamp);

    void setDefaultEventParameters(Bundle params, long timestamp);

    void setConsent(Bundle params, long timestamp);

    void onActivityPaused(ObjectWrapper activity, long timestamp);

    void resetAnalyticsData(String name, long timestamp);

    void setUserProperty(String origin, String name, ObjectWrapper value, boolean overwrite, long timestamp);
}

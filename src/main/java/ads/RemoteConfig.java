/*
 * Single shared holder of the server status. requestConfig makes a fresh Volley queue per call and
 * sends one RemoteConfigRequest on it. RequestFinishedListener stops the queue once that request
 * ends, whether it succeeded or failed. A success goes to RemoteConfigListener and a failure to
 * RequestErrorListener.
 */
package ads;

import android.app.Activity;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/** The remote config: status 0 keeps the installer check on; other values come from the server. */
public final class RemoteConfig {
    private static final RemoteConfig INSTANCE = new RemoteConfig();
    /**
     * Keeps the last value the server sent until a later answer carries a new one.
     */
    public int status;

    public static RemoteConfig getInstance() {
        return INSTANCE;
    }

    /** Sends one config request; RemoteConfigListener stores the answer; the queue then stops. */
    public void requestConfig(Activity activity) {
        RequestQueue queue = Volley.newRequestQueue(activity);
        queue.addRequestFinishedListener(new RequestFinishedListener(queue));
        queue.add(
                new RemoteConfigRequest(new RemoteConfigListener(this, activity), new RequestErrorListener()));
    }
}

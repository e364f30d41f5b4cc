/*
 * Only logs, at warning level under "RemoteConfig"; no shared field is touched, and
 * RequestFinishedListener still stops the queue.
 */
package ads;

import android.util.Log;
import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Logs a failed config request; the app goes on with the values it has. */
public final class RequestErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
        Log.w("RemoteConfig", "config request failed: " + error);
    }
}

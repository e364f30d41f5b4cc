/*
 * Builds the config GET for Volley with no request body, taking the URL from the config_url string
 * of the listener's activity. Volley parses the reply as a JSON object and hands it to the
 * listener, or hands a failure to the error listener.
 */
package ads;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.calvitix.batterycharginganimation.battery100alarm.torch.mobilefastcharger.R;

/** GET of the config JSON at the config_url setting. */
public final class RemoteConfigRequest extends JsonObjectRequest {
    public RemoteConfigRequest(RemoteConfigListener listener, Response.ErrorListener errorListener) {
        super(Request.Method.GET, listener.activity.getString(R.string.config_url), null, listener, errorListener);
    }
}

/*
 * Volley calls onRequestFinished after the request ends, whether by success, failure or cancel.
 * Stopping here ends the queue that RemoteConfig.requestConfig created for that one request.
 */
package ads;

import com.android.volley.Request;
import com.android.volley.RequestQueue;

/** Stops the one-request queue once its request is done. */
public final class RequestFinishedListener implements RequestQueue.RequestFinishedListener<Object> {
    public final RequestQueue queue;

    public RequestFinishedListener(RequestQueue queue) {
        this.queue = queue;
    }

    @Override
    public void onRequestFinished(Request<Object> request) {
        queue.stop();
    }
}

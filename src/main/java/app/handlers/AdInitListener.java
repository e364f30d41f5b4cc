/*
 * Callback for the end of ad SDK initialization; it only null-checks the status it receives and
 * ignores its contents.
 */
package app.handlers;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class AdInitListener implements OnInitializationCompleteListener {

    @Override
    public final void onInitializationComplete(InitializationStatus it) {

        util.NullCheckKt.checkParameterNotNull(it, "it");
    }

}

/*
 * Unsynchronised static slots, null until assigned; the test clears statusNotifier and re-runs the
 * application's onCreate to refill it.
 */
package core;

import app.handlers.PowerEventReceiver;
import notification.ChargingNotification;

/** Objects shared across screens: the status notification MyApplication creates and MainActivity's power receiver. */
public final class AppGlobals {
    public static ChargingNotification statusNotifier;
    public static PowerEventReceiver powerEventReceiver;
}

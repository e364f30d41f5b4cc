/*
 * One unsynchronised static slot, null until a receiver is stored.
 */
package shared;

import app.handlers.PowerEventReceiver;

/** The power receiver that handled the last broadcast. */
public final class ReceiverHolder {
    public static PowerEventReceiver receiver;
}

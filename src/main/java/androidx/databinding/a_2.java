/*
 * Static gallery data. s is shared and stays null until some code assigns it. b() builds a new
 * two-item list on every call, pairing each animation resource with the tune that plays with it,
 * so callers may change it without affecting one another.
 */
package androidx.databinding;

import com.calvitix.batterycharginganimation.battery100alarm.torch.mobilefastcharger.R;
import java.util.ArrayList;
import model.AnimationItem;

/** Gallery data: s is the list the fillers append to; b() is the "funny" row. */
public final class a_2 {
    public static ArrayList<AnimationItem> s;

    /** The animations no other row holds, with their tunes. */
    public static ArrayList<AnimationItem> b() {
        ArrayList<AnimationItem> funny = new ArrayList<>();
        funny.add(new AnimationItem(R.raw.parrots, R.raw.tune1));
        funny.add(new AnimationItem(R.raw.anim23, R.raw.tune2));
        return funny;
    }
}

/*
 * Passes premium to AnimationItem unchecked, and the raw ArrayList takes the item without generic
 * checks.
 */
package lists;

import java.util.ArrayList;
import model.AnimationItem;

/** Appends an (animation, tune, premium flag) item to a gallery list. */
public final class TunedListFiller {
    public static void addItem(ArrayList list, int animation, int tune, int premium) {
        list.add(new AnimationItem(animation, tune, premium));
    }
}

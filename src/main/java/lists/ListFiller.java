/*
 * Uses the two-argument AnimationItem constructor, so every added item has premium 0.
 */
package lists;

import java.util.ArrayList;
import model.AnimationItem;

/** Appends an (animation, tune) item to a gallery list. */
public final class ListFiller {
    public static void addItem(ArrayList list, int animation, int tune) {
        list.add(new AnimationItem(animation, tune));
    }
}

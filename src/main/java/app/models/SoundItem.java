/*
 * Holder of one picker row's title, set once in the constructor.
 */
package app.models;

/** One row of the sound picker. */
public final class SoundItem {
    public final String title;

    public SoundItem(String title) {
        this.title = title;
    }
}

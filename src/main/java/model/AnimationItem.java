/*
 * Immutable value of int resource ids; the two-argument constructor delegates with premium 0,
 * which the items ListFiller adds rely on.
 */
package model;

/** One gallery entry: a Lottie animation and the tune that goes with it. */
public final class AnimationItem {
    public final int animation;
    public final int audio;
    public final int premium;

    public AnimationItem(int animation, int audio) {
        this(animation, audio, 0);
    }

    public AnimationItem(int animation, int audio, int premium) {
        this.animation = animation;
        this.audio = audio;
        this.premium = premium;
    }
}

// Stand-in for android-gif-drawable's AnimationListener (served only with native code, which can't
// load on the JVM): told at the end of each loop of a GifDrawable.
package pl.droidsonroids.gif;

public interface AnimationListener {

    /**
     * @param loopNumber 0-based number of the loop that ended
     */
    void onAnimationCompleted(int loopNumber);
}

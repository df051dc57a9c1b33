// Stand-in for android-gif-drawable's GifDrawable (served only with native code, which can't load
// on the JVM): shows the GIF's first frame (decoded with BitmapFactory) and plays its loops as time
// only: each loop lasts LOOP_MS / speed, and at its end the AnimationListeners are told, until the
// loop count (0 = endless) is reached.
package pl.droidsonroids.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GifDrawable extends BitmapDrawable {

    /** Length of one loop at speed 1 */
    private static final long LOOP_MS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AnimationListener> listeners = new ArrayList<>();
    private final Runnable loopEnd = this::onLoopEnd;
    private float speed = 1f;
    private int loopCount;
    private int loop;

    public GifDrawable(Resources res, int id) throws IOException {
        super(res, decode(res, id));
        handler.postDelayed(loopEnd, loopDuration());
    }

    private static Bitmap decode(Resources res, int id) throws IOException {
        Bitmap bitmap = BitmapFactory.decodeResource(res, id);
        if (bitmap == null) {
            throw new IOException("cannot decode resource " + id);
        }
        return bitmap;
    }

    private long loopDuration() {
        return (long) (LOOP_MS / speed);
    }

    /**
     * Restarts the current loop at the new speed.
     */
    public void setSpeed(float factor) {
        speed = factor;
        handler.removeCallbacks(loopEnd);
        handler.postDelayed(loopEnd, loopDuration());
    }

    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    public void addAnimationListener(AnimationListener listener) {
        listeners.add(listener);
    }

    private void onLoopEnd() {
        for (AnimationListener listener : listeners) {
            listener.onAnimationCompleted(loop);
        }
        loop++;
        if (loopCount == 0 || loop < loopCount) {
            handler.postDelayed(loopEnd, loopDuration());
        }
    }
}

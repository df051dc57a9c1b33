// Stand-in for the GIF module of penfeizhou's APNG/GIF animation library (its GIF frame decoder is
// native code, which can't load on the JVM; the APNG module is used as served): shows the first
// frame of the GIF the loader reads, decoded with BitmapFactory (the app's one GIF is a still).
package com.github.penfeizhou.animation.gif;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.github.penfeizhou.animation.loader.Loader;

import java.io.IOException;
import java.io.InputStream;

public class GifDrawable extends BitmapDrawable {

    public GifDrawable(Loader provider) {
        super(Resources.getSystem(), decode(provider));
    }

    private static Bitmap decode(Loader provider) {
        try (InputStream in = provider.obtain().toInputStream()) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the GIF", e);
        }
    }
}

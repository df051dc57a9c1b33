// Stand-in for XUI's HorizontalProgressView (not served by any registry): a horizontal
// android.widget.ProgressBar (0-100) that draws the progress OTADialog sets.
package com.xuexiang.xui.widget.progress;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class HorizontalProgressView extends ProgressBar {

    public HorizontalProgressView(Context context) {
        this(context, null);
    }

    public HorizontalProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        setIndeterminate(false);
        setMax(100);
    }

    /**
     * @param progress 0-100
     */
    public void setProgress(float progress) {
        setProgress(Math.round(progress));
    }
}

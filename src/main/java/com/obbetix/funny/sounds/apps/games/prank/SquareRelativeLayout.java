/*
 * RelativeLayout whose height is forced to its width times HEIGHT_RATIO / WIDTH_RATIO; with both
 * ratios at 1 it is measured as a square.
 */
package com.obbetix.funny.sounds.apps.games.prank;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {

    /**
     * Never changed after initialisation, so the ratio computed in onMeasure is always 1.
     */
    private float WIDTH_RATIO = 1f,
            HEIGHT_RATIO = 1f;

    public SquareRelativeLayout(Context context) {
        super(context);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SquareRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a width spec size of 300 and ratio 1, the height spec becomes EXACTLY 300, whatever
        // height the parent offered. The width spec is passed on unchanged, so an UNSPECIFIED
        // width with size 0 gives a height of 0.
        float ratio = (HEIGHT_RATIO / WIDTH_RATIO);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        super.onMeasure(
                widthMeasureSpec,
                MeasureSpec.makeMeasureSpec((int) (width * ratio),
                        MeasureSpec.EXACTLY
                )
        );
    }
}

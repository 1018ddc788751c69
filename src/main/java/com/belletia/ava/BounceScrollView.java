/*
 * ScrollView that raises the vertical over-scroll limit and, while over-scrolled, spreads its rows
 * apart and stretches each row's background. The casts require exactly one LinearLayout child
 * whose children are RelativeLayouts, each containing a background_view.
 */
package com.belletia.ava;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

public class BounceScrollView extends ScrollView {
    private float bounceDistance;
    private Context context;
    private int maxOverscrollDistance;

    public BounceScrollView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    public BounceScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public BounceScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        init();
    }

    private void init() {
        // 200 dp in pixels; for example, density 2.0 gives 400 px, which overScrollBy uses as the
        // vertical limit.
        this.maxOverscrollDistance = (int) (200.0f * context.getResources().getDisplayMetrics().density);
        this.bounceDistance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 130.0f, getResources().getDisplayMetrics());
    }

    @Override
    @TargetApi(21)
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        // When the over-scroll mode is OVER_SCROLL_ALWAYS and the nested fling was not consumed,
        // this view flings itself and reports the fling as handled.
        if (getOverScrollMode() == OVER_SCROLL_ALWAYS && !consumed) {
            fling((int) velocityY);
            return true;
        }
        return super.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    // Spreads the rows apart and stretches their backgrounds while over-scrolling.
    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        LinearLayout menu = (LinearLayout) getChildAt(0);
        float scaleY;
        float t;
        if (scrollY < 0) {
            // When pulled past the top, t is a fifth of the overshoot by integer division: scrollY
            // -50 gives t 10. Row 0 then moves by 10-55=-45 and row 1 by 20-55=-35, so the gaps
            // grow by t per row.
            t = -scrollY / 5;
            for (float i = 0.0f; i < menu.getChildCount(); i += 1.0f) {
                RelativeLayout flagIcon = (RelativeLayout) menu.getChildAt((int) i);
                flagIcon.setTranslationY((i + 1.0f) * t + (scrollY - t / 2.0f));
                // A row 100 px tall with t 10 has its background scaled by 110/100=1.1.
                scaleY = (flagIcon.getHeight() + t) / flagIcon.getHeight();
                flagIcon.findViewById(R.id.background_view).setScaleY(scaleY);
            }
        } else if (getHeight() + scrollY > menu.getHeight()) {
            // Overshoot past the bottom is the viewport bottom minus the content height; rows are
            // walked from the last one up, with counter 0 for the last row.
            t = (getHeight() + scrollY - menu.getHeight()) / 5;
            int counter = 0;
            float i2 = menu.getChildCount();
            while (i2 > 0.0f) {
                RelativeLayout flagIcon2 = (RelativeLayout) menu.getChildAt(((int) i2) - 1);
                // Mirrors the top case: with overshoot 50 and t 10, the last row moves by
                // -(10-55)=45 and the next by 35.
                flagIcon2.setTranslationY(-((counter + 1) * t - (getHeight() + scrollY - menu.getHeight() + t / 2.0f)));
                scaleY = (flagIcon2.getHeight() + t) / flagIcon2.getHeight();
                flagIcon2.findViewById(R.id.background_view).setScaleY(scaleY);
                counter++;
                i2 -= 1.0f;
            }
        }
        // Called after the rows are adjusted, so the normal scroll handling still runs.
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
    }

    @Override
    protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
        // Only the vertical limit is replaced; the horizontal limit comes from the caller
        // unchanged.
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, this.maxOverscrollDistance, isTouchEvent);
    }
}

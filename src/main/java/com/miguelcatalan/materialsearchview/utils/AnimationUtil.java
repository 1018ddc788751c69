/*
 * Static helpers that make a view visible with either a circular reveal or an alpha fade. Each
 * helper reports progress through an AnimationListener callback.
 */
package com.miguelcatalan.materialsearchview.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewAnimationUtils;

public class AnimationUtil {
    public static int ANIMATION_DURATION_LONG = 800;
    public static int ANIMATION_DURATION_MEDIUM = 400;
    public static int ANIMATION_DURATION_SHORT = 150;

    /**
     * In the reveal, onAnimationStart is called at start, onAnimationEnd at end and
     * onAnimationCancel on cancel. In the fade, the return values of onAnimationStart and
     * onAnimationEnd decide whether the drawing cache is toggled.
     */
    public interface AnimationListener {
        boolean onAnimationCancel(View view);

        boolean onAnimationEnd(View view);

        boolean onAnimationStart(View view);
    }

    // Circular reveal centered 24dp from the right edge, at half height.
    @TargetApi(21)
    public static void reveal(final View revealView, final AnimationListener listener) {
        // On a 1080x200 px view at density 3 the reveal centers at x=1080-72=1008, y=100. Its
        // radius grows from 0 to max(1080,200)=1080.
        Animator circularReveal = ViewAnimationUtils.createCircularReveal(revealView, revealView.getWidth() - ((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24.0f, revealView.getResources().getDisplayMetrics())), revealView.getHeight() / 2, 0.0f, Math.max(revealView.getWidth(), revealView.getHeight()));
        // Visibility is set before start, so the view is shown while the reveal animation plays.
        revealView.setVisibility(View.VISIBLE);

        circularReveal.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.onAnimationStart(revealView);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.onAnimationEnd(revealView);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.onAnimationCancel(revealView);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        circularReveal.start();
    }

    public static void fadeInView(View view, int duration, final AnimationListener listener) {
        view.setVisibility(View.VISIBLE);
        // Alpha starts at 0, so the view stays invisible until the animator raises it to 1 over
        // duration.
        view.setAlpha(0.0f);
        // With a null listener, animatorListener stays null and is passed to the animator as is.
        ViewPropertyAnimatorListener animatorListener = null;
        if (listener != null) {
            animatorListener = new ViewPropertyAnimatorListener() {
                @Override
                public void onAnimationStart(View view) {
                    // The cache is enabled for the fade unless the listener's onAnimationStart
                    // returns true, and disabled again unless its onAnimationEnd returns true.
                    if (!listener.onAnimationStart(view)) {
                        view.setDrawingCacheEnabled(true);
                    }
                }

                @Override
                public void onAnimationEnd(View view) {
                    if (!listener.onAnimationEnd(view)) {
                        view.setDrawingCacheEnabled(false);
                    }
                }

                @Override
                public void onAnimationCancel(View view) {
                }
            };
        }
        ViewCompat.animate(view).alpha(1.0f).setDuration(duration).setListener(animatorListener);
    }
}

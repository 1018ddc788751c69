/*
 * Static helpers that make a view visible with either a circular reveal or an alpha fade. Each
 * helper reports progress through an a_3 callback.
 */
package com.miguelcatalan.materialsearchview.a;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.TargetApi;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewAnimationUtils;

public class a_2 {
    public static int c = 800;
    public static int b = 400;
    public static int a = 150;

    /**
     * In the reveal, a is called at start, b at end and c on cancel. In the fade, the return
     * values of a and b decide whether the drawing cache is toggled.
     */
    public interface a_3 {
        boolean c(View view);

        boolean b(View view);

        boolean a(View view);
    }

    // Circular reveal centered 24dp from the right edge, at half height.
    @TargetApi(21)
    public static void a(View revealView, final a_3 listener) {
        // Unit 1 is TypedValue's dip unit, so on a 1080x200 px view at density 3 the reveal
        // centers at x=1080-72=1008, y=100. Its radius grows from 0 to max(1080,200)=1080.
        Animator circularReveal = ViewAnimationUtils.createCircularReveal(revealView, revealView.getWidth() - ((int) TypedValue.applyDimension(1, 24.0f, revealView.getResources().getDisplayMetrics())), revealView.getHeight() / 2, 0.0f, Math.max(revealView.getWidth(), revealView.getHeight()));
        final View view = revealView;
        // Visibility is set before start, so the view is shown while the reveal animation plays.
        revealView.setVisibility(0);

        circularReveal.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                listener.a(view);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                listener.b(view);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                listener.c(view);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        circularReveal.start();
    }

    public static void a(View view, int duration, final a_3 listener) {
        view.setVisibility(0);
        // Alpha starts at 0, so the view stays invisible until the animator raises it to 1 over
        // duration.
        view.setAlpha(0.0f);
        // With a null listener, va stays null and is passed to the animator as is.
        ViewPropertyAnimatorListener va = null;
        if (listener != null) {
            va = new ViewPropertyAnimatorListener() {
                @Override
                public void onAnimationStart(View view) {
                    // The cache is enabled for the fade unless the listener's a returns true, and
                    // disabled again unless its b returns true.
                    if (!listener.a(view)) {
                        view.setDrawingCacheEnabled(true);
                    }
                }

                @Override
                public void onAnimationEnd(View view) {
                    if (!listener.b(view)) {
                        view.setDrawingCacheEnabled(false);
                    }
                }

                @Override
                public void onAnimationCancel(View view) {
                }
            };
        }
        ViewCompat.animate(view).alpha(1.0f).setDuration(duration).setListener(va);
    }
}

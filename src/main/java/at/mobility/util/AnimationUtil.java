/*
 * Builds 150 ms alpha fade animators for views and plays several one after another. The fade
 * methods only create animators; nothing runs until the caller starts one or passes them to
 * playInSequence.
 */
package at.mobility.util;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

public class AnimationUtil {

    public static ObjectAnimator fadeIn(final View view) {
        // Visibility is set before animating because a GONE view would not be shown even as alpha
        // rises from 0.
        view.setVisibility(View.VISIBLE);
        final ObjectAnimator anim = ObjectAnimator.ofFloat(view, "alpha", 0, 1);
        anim.setDuration(150);
        return anim;
    }

    public static ObjectAnimator fadeOut(final View view) {
        final ObjectAnimator anim = ObjectAnimator.ofFloat(view, "alpha", 1, 0);
        anim.setDuration(150);
        anim.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the view from layout only after the fade keeps it visible while its
                // alpha drops to 0.
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        return anim;
    }

    public static void playInSequence(ObjectAnimator... animators) {
        AnimatorSet animSet = new AnimatorSet();
        // Each animator starts when the one before it ends, so a fade-out followed by a fade-in
        // cross-fades two views.
        animSet.playSequentially(animators);
        animSet.start();
    }
}

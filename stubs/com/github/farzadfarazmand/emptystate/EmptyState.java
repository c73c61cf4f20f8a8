/* Stand-in for the EmptyState view library: a plain vertical layout holding whatever the layout puts in it,
   shown with the animation the caller names. */
package com.github.farzadfarazmand.emptystate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

public class EmptyState extends LinearLayout {
    public EmptyState(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void show(int animation, Interpolator interpolator) {
        setVisibility(VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(getContext(), animation);
        anim.setInterpolator(interpolator);
        startAnimation(anim);
    }
}

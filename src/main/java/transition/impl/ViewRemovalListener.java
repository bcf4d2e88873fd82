package transition.impl;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

// Passes the view to the callback once the animation has finished.
public class ViewRemovalListener extends AnimatorListenerAdapter {

    public final MutableInt callback;
    public final View view;
    
    public ViewRemovalListener(Transition transition, MutableInt callback, View view){
        this.callback = callback;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // This also runs after a cancel, since Animator calls onAnimationEnd after
        // onAnimationCancel.
        callback.remove(view);
    }
}

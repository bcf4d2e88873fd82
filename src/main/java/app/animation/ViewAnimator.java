/*
 * Wraps a View in a weak reference and forwards fluent calls to that view's ViewPropertyAnimator,
 * so callers can chain fade, slide, duration and listener settings without keeping the view alive.
 * Each method first fetches the view and does nothing once it has been collected. Setters return
 * this for chaining. animate() hands back the same animator for a given view, so settings from
 * separate calls add up on one animation.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

import e.p_2$c;
import app.animation.o_2;
import app.animation.q_2;

import java.lang.ref.WeakReference;

public final class ViewAnimator {
   public WeakReference<View> viewRef;

   public ViewAnimator(View view) {
      this.viewRef = new WeakReference<>(view);
   }

   public final ViewAnimator alpha2(float alpha) {
      View view = this.viewRef.get();
      if (view != null) {
         view.animate().alpha(alpha);
      }

      return this;
   }

   public final void cancel2() {
      View view = this.viewRef.get();
      if (view != null) {
         view.animate().cancel();
      }

   }

   public final ViewAnimator setDuration2(long duration) {
      View view = this.viewRef.get();
      if (view != null) {
         view.animate().setDuration(duration);
      }

      return this;
   }

   public final ViewAnimator setListener2(o_2 callbacks) {
      View view = viewRef.get();
      if (view != null) {
         applyListener(view, callbacks);
      }

      return this;
   }

   /**
    * Maps cancel, end and start events to the callback's a, b and c, each given the view. Animator
    * cancellation also reports end, so a cancelled run reaches both a and b. Passing null removes
    * the listener set earlier. The adapter captures the view itself, so the view stays reachable
    * while this listener is installed.
    */
   public final void applyListener(View view, final o_2 callbacks) {
      if (callbacks != null) {
         view.animate().setListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationCancel(Animator animation) {
               callbacks.a(view);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
               callbacks.b(view);
            }

            @Override
            public void onAnimationStart(Animator animation) {
               callbacks.c(view);
            }
         });
      } else {
         view.animate().setListener(null);
      }
   }

   public final ViewAnimator setUpdateListener2(q_2 callback) {
      View view = viewRef.get();
      if (view != null) {
         ValueAnimator.AnimatorUpdateListener listener = null;
         if (callback != null) {
            // The callback is cast inside each frame, so a callback of another type fails only
            // once the animation starts updating.
            listener = new ValueAnimator.AnimatorUpdateListener() {
               @Override
               public void onAnimationUpdate(ValueAnimator animation) {
                  // redraw the parent of the callback owner's view on every frame
                  ((View) ((p_2$c) callback).this$0.d_5.getParent()).invalidate();
               }
            };
         }
         // A null callback leaves listener null here, which removes any update listener set
         // earlier.
         view.animate().setUpdateListener(listener);
      }
      return this;
   }

   public final ViewAnimator translateY(float translationY) {
      View view = this.viewRef.get();
      if (view != null) {
         view.animate().translationY(translationY);
      }

      return this;
   }
}

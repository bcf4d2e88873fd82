/*
 * Window-insets callback for a ViewPager that gives every page child the same insets and keeps,
 * per side, the smallest value any child returns. It first runs l_2.e on the pager, then
 * dispatches the result to each child.
 */
package app.viewpager;

import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;

import androidx.viewpager.widget.ViewPager;

import app.animation.j_2;
import app.animation.l_2;
import app.animation.r_2;

public class PagerInsetsListener implements j_2 {
    public final ViewPager pager;
    /**
     * Scratch rectangle reused on every call, so calls must not overlap.
     */
    public final Rect pagerInsets;

    @Override // j_2
    public r_2 a(View view, r_2 insets) {
        r_2 applied = l_2.e(view, insets);
        // When applied.e() is true, the children are not visited and the result of l_2.e is
        // returned unchanged.
        if (applied.e()) {
            return applied;
        }
        Rect rect = pagerInsets;
        rect.left = applied.b();
        rect.top = applied.d();
        rect.right = applied.c();
        rect.bottom = applied.a();
        int childCount = pager.getChildCount();
        // Keep, per side, the smallest inset left over by any child
        for (int i = 0; i < childCount; i++) {
            View childAt = pager.getChildAt(i);
            // Every child starts from the pager's insets, not from what the previous child
            // returned.
            WindowInsets platformInsets = (WindowInsets) applied.a;
            WindowInsets dispatched = childAt.dispatchApplyWindowInsets(platformInsets);
            if (!dispatched.equals(platformInsets)) {
                platformInsets = new WindowInsets(dispatched);
            }
            r_2 childInsets = r_2.f(platformInsets);
            // For example, a left of 24 from l_2.e and child lefts of 0 and 24 give a final left
            // of 0.
            rect.left = Math.min(childInsets.b(), rect.left);
            rect.top = Math.min(childInsets.d(), rect.top);
            rect.right = Math.min(childInsets.c(), rect.right);
            rect.bottom = Math.min(childInsets.a(), rect.bottom);
        }
        return new r_2(((WindowInsets) applied.a).replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom));
    }

    public PagerInsetsListener(ViewPager viewPager) {
        pager = viewPager;
        pagerInsets = new Rect();
    }
}

/*
 * Combines two optional animators: if either is null the other comes back unchanged, so two nulls
 * give null; otherwise both go into a new AnimatorSet that plays them together.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.annotation.TargetApi;

import androidx.annotation.Nullable;

@TargetApi(14)
public class AnimatorUtils
{
    @Nullable
    public static Animator mergeAnimators(@Nullable Animator a, @Nullable Animator b)
    {
        if (a == null)
        {
            return b;
        }
        else if (b == null)
        {
            return a;
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(a, b);
        return set;
    }
}

/*
 * Adapts an int-valued property for animators. Subclasses implement the primitive setValue and
 * getValue. On SDK levels newer than JELLY_BEAN_MR2, toCompatProperty wraps them in an
 * android.util.IntProperty that forwards both calls; on older levels it returns this object, whose
 * set unboxes into setValue.
 */
package animation;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.util.Property;

import androidx.annotation.NonNull;

@TargetApi(14)
public abstract class IntPropertyCompat<T> extends Property<T, Integer>
{

    public IntPropertyCompat()
    {
        super(Integer.class, null);
    }

    @SuppressLint("NewApi")
    @NonNull
    public Property<T, Integer> toCompatProperty()
    {
        // The anonymous IntProperty keeps no state of its own and delegates to the enclosing
        // instance.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2)
        {
            return new android.util.IntProperty<T>(null)
            {
                @Override
                public void setValue(@NonNull T object, int value)
                {
                    IntPropertyCompat.this.setValue(object, value);
                }

                @Override
                @NonNull
                public Integer get(@NonNull T object)
                {
                    return IntPropertyCompat.this.getValue(object);
                }
            };
        }
        else
        {
            return this;
        }
    }

    /**
     * Final, so every boxed set goes through setValue; a null Integer fails when it is unboxed.
     */
    @Override
    public final void set(@NonNull T object, @NonNull Integer value)
    {
        setValue(object, value);
    }

    @NonNull
    public abstract Integer getValue(T object);

    public abstract void setValue(@NonNull T object, int value);
}

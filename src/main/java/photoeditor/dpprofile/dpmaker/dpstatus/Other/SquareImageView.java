/*
 * Keeps an ImageView square by measuring its height from its width.
 */
package photoeditor.dpprofile.dpmaker.dpstatus.Other;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose height always equals its measured width.
 */
public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed as the height spec too, so the parent's height constraint is
        // ignored.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        // Forces the height to equal the measured width.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}

package com.priravio.cpfreshmart.customview.imageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view whose height follows its width: square, the product image of the detail screen.
 */
public class ImageRatioView extends AppCompatImageView {
    public ImageRatioView(Context context) {
        super(context);
    }

    public ImageRatioView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageRatioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }
}

/*
 * RelativeLayout whose height is driven by its width.
 */
package com.zennovik.powersupply;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout {

	public SquareLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	// Height follows the width, plus a small extra
	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// A MeasureSpec packs its mode in the top two bits and its size below them. Adding 30
		// therefore keeps the width's mode and makes the height size the width's size plus 30
		// pixels; for example, an exact 300 px width yields an exact 330 px height spec.
		super.onMeasure(widthMeasureSpec, widthMeasureSpec + 30);
	}
	
	@Override
	public final void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Passes the width as the new height too, so listeners see a square size.
		super.onSizeChanged(w, w, oldw, oldh);
	}

}

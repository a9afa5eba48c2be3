// Stand-in for ShowMoreTextView (com.skyhope.showmoretextview): here a plain TextView, which is all
// its subclass in the app uses.
package com.skyhope.showmoretextview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ShowMoreTextView extends TextView {
    public ShowMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

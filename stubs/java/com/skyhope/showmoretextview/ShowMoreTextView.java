// Stands in for ShowMoreTextView (com.skyhope.showmoretextview), a text view library that no registry
// here serves. The app only extends it and sets its text, so it is a plain AppCompatTextView.
package com.skyhope.showmoretextview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class ShowMoreTextView extends AppCompatTextView {

    public ShowMoreTextView(Context context) {
        super(context);
    }

    public ShowMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

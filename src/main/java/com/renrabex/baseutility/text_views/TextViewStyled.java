package com.renrabex.baseutility.text_views;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A text view whose font can be set by name, from the app's assets.
 */
public class TextViewStyled extends AppCompatTextView {

    public TextViewStyled(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * font names an asset without its extension, such as "fonts/bold" for fonts/bold.ttf.
     */
    public void setCustomFont(String font, Context context) {
        setTypeface(Typeface.createFromAsset(context.getAssets(), font + ".ttf"));
    }
}

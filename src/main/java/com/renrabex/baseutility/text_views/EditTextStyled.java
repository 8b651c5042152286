package com.renrabex.baseutility.text_views;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;

/**
 * An edit text whose font can be set by name, from the app's assets.
 */
public class EditTextStyled extends AppCompatEditText {

    public EditTextStyled(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * font names an asset without its extension, such as "fonts/medium" for fonts/medium.ttf.
     */
    public void setCustomFont(String font, Context context) {
        setTypeface(Typeface.createFromAsset(context.getAssets(), font + ".ttf"));
    }
}

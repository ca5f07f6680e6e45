/*
 * An EditText that always shows typed text in the brandon.ttf asset font. The typeface is loaded
 * from assets once and cached in a static field shared by all instances.
 */
package com.myproject.urbanfitapplication.utils.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

public class EditTxt extends EditText {
    /**
     * Held separately from the identical caches in the other font widgets.
     */
    public static Typeface FONT_NAME;

    public EditTxt(Context context) {
        super(context);
        if(!isInEditMode()) {
            // Only the first EditTxt built outside the layout preview creates the typeface; later
            // instances reuse it.
            if (FONT_NAME == null)
                FONT_NAME = Typeface.createFromAsset(context.getAssets(), "brandon.ttf");
            setTypeface(FONT_NAME);
        }
    }

    public EditTxt(Context context, AttributeSet attrs) {
        super(context, attrs);
        if(!isInEditMode()) {
            if (FONT_NAME == null)
                FONT_NAME = Typeface.createFromAsset(context.getAssets(), "brandon.ttf");
            // Called after super, so it wins over any typeface given in XML.
            setTypeface(FONT_NAME);
        }
    }

    public EditTxt(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        if(!isInEditMode()) {
            if (FONT_NAME == null)
                FONT_NAME = Typeface.createFromAsset(context.getAssets(), "brandon.ttf");
            setTypeface(FONT_NAME);
        }
    }
}

/*
 * An AutoCompleteTextView that always draws its text in the brandon.ttf asset font. It loads the
 * typeface from assets once into a static field and reuses it for every later instance.
 */
package com.myproject.urbanfitapplication.utils.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

public class Atv_View extends AutoCompleteTextView {

    /**
     * Shared by all Atv_View instances. It is separate from the caches in the other font widgets,
     * so each widget class loads the same asset once on its own.
     */
    public static Typeface FONT_NAME;

    public Atv_View(Context mContext) {
        super(mContext);
        // In the layout editor preview no asset is loaded, and the default typeface stays.
        if(!isInEditMode()) {
            if (FONT_NAME == null) { //to reduce calls and save time
                FONT_NAME = Typeface.createFromAsset(mContext.getAssets(), "brandon.ttf");
            }
            // Applied after super, so it replaces any typeface set from XML attributes.
            setTypeface(FONT_NAME);
        }
    }

    public Atv_View(Context mContext, AttributeSet attrs) {
        super(mContext, attrs);
        if(!isInEditMode()) {
            if (FONT_NAME == null) { //to reduce calls and save time
                FONT_NAME = Typeface.createFromAsset(mContext.getAssets(), "brandon.ttf");
            }
            setTypeface(FONT_NAME);
        }
    }

    public Atv_View(Context mContext, AttributeSet attrs, int style) {
        super(mContext, attrs, style);
        if(!isInEditMode()) {
            if (FONT_NAME == null) { //to reduce calls and save time
                FONT_NAME = Typeface.createFromAsset(mContext.getAssets(), "brandon.ttf");
            }
            setTypeface(FONT_NAME);
        }
    }
}

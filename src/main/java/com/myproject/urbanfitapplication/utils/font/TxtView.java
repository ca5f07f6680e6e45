/*
 * A TextView that renders its text in the brandon.ttf asset font. The typeface is created from
 * assets the first time any TxtView is built outside the layout editor, then reused from a static
 * field.
 */
package com.myproject.urbanfitapplication.utils.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class TxtView extends TextView {

    /**
     * One typeface for every TxtView. Other font widget classes keep their own copy.
     */
    public static Typeface FONT_NAME;

    public TxtView(Context mContext) {
        super(mContext);
        // In the layout editor preview the asset is skipped, and the default typeface stays.
        if(!isInEditMode()) {
            if (FONT_NAME == null) { //to reduce calls and save time
                FONT_NAME = Typeface.createFromAsset(mContext.getAssets(), "brandon.ttf");
            }
            setTypeface(FONT_NAME);
        }
    }

    public TxtView(Context mContext, AttributeSet attrs) {
        super(mContext, attrs);
        if(!isInEditMode()) {
            if (FONT_NAME == null) { //to reduce calls and save time
                FONT_NAME = Typeface.createFromAsset(mContext.getAssets(), "brandon.ttf");
            }
            // Runs after super so it replaces any typeface set through the attributes or the
            // style.
            setTypeface(FONT_NAME);
        }
    }

    public TxtView(Context mContext, AttributeSet attrs, int style) {
        super(mContext, attrs, style);
        if(!isInEditMode()) {
            if (FONT_NAME == null) { //to reduce calls and save time
                FONT_NAME = Typeface.createFromAsset(mContext.getAssets(), "brandon.ttf");
            }
            setTypeface(FONT_NAME);
        }
    }
}

/*
 * A Button whose label is drawn in the brandon.ttf asset font. The typeface is read from assets on
 * the first real construction and cached for all later buttons.
 */
package com.myproject.urbanfitapplication.utils.font;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

public class ButtonT extends Button {
    /**
     * Static cache for ButtonT only. It stays null until the first constructor runs outside the
     * layout editor, and it is then reused as long as the class stays loaded.
     */
    public static Typeface FONT_NAME;

    public ButtonT(Context context) {
        super(context);
        // In the layout editor preview the font is not loaded, so the preview shows the default
        // button typeface.
        if(!isInEditMode()) {
            if (FONT_NAME == null) { //to reduce calls and save time
                FONT_NAME = Typeface.createFromAsset(context.getAssets(), "brandon.ttf");
            }
            // Set after super, so it overrides any typeface coming from the style or attributes.
            setTypeface(FONT_NAME);
        }
    }

    public ButtonT(Context context, AttributeSet attrs) {
        super(context, attrs);
        if(!isInEditMode()) {
            if (FONT_NAME == null) { //to reduce calls and save time
                FONT_NAME = Typeface.createFromAsset(context.getAssets(), "brandon.ttf");
            }
            setTypeface(FONT_NAME);
        }
    }

    public ButtonT(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
        if(!isInEditMode()) {
            if (FONT_NAME == null) { //to reduce calls and save time
                FONT_NAME = Typeface.createFromAsset(context.getAssets(), "brandon.ttf");
            }
            setTypeface(FONT_NAME);
        }
    }
}

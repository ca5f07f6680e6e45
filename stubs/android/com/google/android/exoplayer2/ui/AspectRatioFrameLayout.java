// Stand-in for ExoPlayer's AspectRatioFrameLayout: the resize mode constant callers use (not served
// by any registry).
package com.google.android.exoplayer2.ui;

public final class AspectRatioFrameLayout {
    public static final int RESIZE_MODE_FILL = 3;

    private AspectRatioFrameLayout() {
    }
}

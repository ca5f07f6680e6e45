// Stand-in for ExoPlayer's MimeTypes: the constant callers use (not served by any registry).
package com.google.android.exoplayer2.util;

public final class MimeTypes {
    public static final String APPLICATION_SUBRIP = "application/x-subrip";

    private MimeTypes() {
    }
}

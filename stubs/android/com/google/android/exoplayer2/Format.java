// Stand-in for ExoPlayer's Format: a media format description, here carrying nothing (not served by
// any registry).
package com.google.android.exoplayer2;

public final class Format {
    public static final int NO_VALUE = -1;

    private Format() {
    }

    public static Format createTextSampleFormat(String id, String sampleMimeType, String codecs, int bitrate,
                                                int selectionFlags, String language, Object drmInitData) {
        return new Format();
    }
}

// Stand-in for ExoPlayer's SingleSampleMediaSource: one sample file (e.g. subtitles) at a URI;
// nothing is loaded here (not served by any registry).
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

public final class SingleSampleMediaSource implements MediaSource {
    public SingleSampleMediaSource(Uri uri, DefaultDataSourceFactory dataSourceFactory, Format format,
                                   long durationUs) {
    }
}

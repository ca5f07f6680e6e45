// Stand-in for ExoPlayer's MergingMediaSource: plays several sources together; nothing is loaded
// here (not served by any registry).
package com.google.android.exoplayer2.source;

public final class MergingMediaSource implements MediaSource {
    public MergingMediaSource(MediaSource... mediaSources) {
    }
}

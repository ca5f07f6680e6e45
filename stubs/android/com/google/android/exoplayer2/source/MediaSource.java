// Stand-in for ExoPlayer's MediaSource: what the player is prepared with (not served by any
// registry).
package com.google.android.exoplayer2.source;

public interface MediaSource {
}

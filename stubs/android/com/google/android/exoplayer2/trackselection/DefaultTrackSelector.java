// Stand-in for ExoPlayer's DefaultTrackSelector: nothing is selected here (not served by any
// registry).
package com.google.android.exoplayer2.trackselection;

public class DefaultTrackSelector {
}

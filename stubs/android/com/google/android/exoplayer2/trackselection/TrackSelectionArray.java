// Stand-in for ExoPlayer's TrackSelectionArray: only the type listeners receive (not served by any
// registry).
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}

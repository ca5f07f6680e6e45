// Stand-in for ExoPlayer's TrackGroupArray: only the type listeners receive (not served by any
// registry).
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}

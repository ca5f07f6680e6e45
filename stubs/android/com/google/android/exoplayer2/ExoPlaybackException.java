// Stand-in for ExoPlayer's ExoPlaybackException: only the type listeners receive (not served by any
// registry).
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
}

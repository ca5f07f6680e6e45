// Stand-in for ExoPlayer's Timeline: only the type listeners receive (not served by any registry).
package com.google.android.exoplayer2;

public abstract class Timeline {
}

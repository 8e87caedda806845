// Stand-in for ExoPlayer 2's ExoPlaybackException (not served by any registry): the type only.
package com.google.android.exoplayer2;

public class ExoPlaybackException extends Exception {
}

/*
 * Stand-in for the IJK native media player class (native, not on the JVM). No engine here exposes
 * one: IPlayer.getMediaPlayer() answers null, so only the type is needed.
 */
package tv.danmaku.ijk.media.bjplayer;

/**
 * Empty, unlike the real player class with its playback methods.
 */
public class IjkMediaPlayer {
}

/*
 * Enumerates the two player kinds: IJKPlayer and BJYPlayer.
 */
package com.baijiayun.videoplayer.player;

public enum PlayerType {
    IJKPlayer, BJYPlayer
}

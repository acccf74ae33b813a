/*
 * Stand-in for the native video engine's display callback (the engine draws no frames here).
 */
package com.baijiayun.player;

public interface IDisplayCallback {
}

package org.jaltavia.engine2.model.info;

/**
 * Details of a finished room join; the engines report none yet.
 */
public class RoomJoinInfo {
}

package com.baijiayun.playback.bean.models;

import java.io.Serializable;

/**
 * Base of the models the room's signal server hands out.
 */
public class LPDataModel implements Serializable {
}

package com.baijiayun.livecore.models;

public class LPShapeModel {
}

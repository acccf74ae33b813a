package com.baijiayun.livecore.models.animppt;

public class LPAnimPPTPageChangeEndModel {
}

package com.netease.ai.aifiledownloaderutils;

/*package*/ class EmptyMarker {}

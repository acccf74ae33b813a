/*
 * Creates a new DataFetcher subclass for an integer fetch type, one fresh instance per call.
 */
package com.netease.insightar.core.data;

import android.content.Context;

import com.netease.insightar.core.download.AlgoDownloader;
import com.netease.insightar.core.resource.AlgoListLoader;
import com.netease.insightar.core.resource.ArDataDownloader;
import com.netease.insightar.core.resource.ScanForTestPidLoader;
import com.netease.insightar.core.resource.ScanForTestVersionLoader;
import com.netease.insightar.core.cloud.CloudDataLoader;
import com.netease.insightar.core.sticker.net.StickerDownloader;
import com.netease.insightar.core.sticker.net.StickerListLoader;

public class DataFetcherFactory {

    /**
     * Types 1 to 7 and 9 are mapped; any other value, 8 included, throws IllegalStateException.
     */
    public static DataFetcher create(Context context, int type) {
        switch (type) {
            case 2:
                return new StickerDownloader(context);
            case 3:
                return new CloudDataLoader(context);
            case 9:
                return new AlgoDownloader(context);
            case 5:
                return new StickerListLoader(context);
            case 1:
                return new ArDataDownloader(context);
            case 4:
                return new AlgoListLoader(context);
            case 6:
                return new ScanForTestVersionLoader(context);
            case 7:
                return new ScanForTestPidLoader(context);
            default:
                throw new IllegalStateException("not supprot data fetch");
        }
    }

}

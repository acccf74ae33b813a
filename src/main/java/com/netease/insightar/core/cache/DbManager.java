/*
 * Process-wide entry point to the resource database: a lazily created singleton that holds one
 * DbHelper and hands out its table objects. init must run before any getter; until then each
 * getter prints an ArBaseException and returns null. clearAll and close forward to the helper and
 * do nothing before init.
 */
package com.netease.insightar.core.cache;

import android.content.Context;

import androidx.annotation.Nullable;

import com.netease.insightar.commonbase.util.LogUtils;
import com.netease.insightar.commonbase.util.NetworkUtils;
import com.netease.insightar.core.database.table.CloudRecoTable;
import com.netease.insightar.core.database.table.CommonAlgoTable;
import com.netease.insightar.core.database.table.NormalEventTable;
import com.netease.insightar.core.database.table.StickerTable;
import com.netease.insightar.exception.ArBaseException;

public class DbManager {
    private static final String TAG = "e";

    private DbHelper helper;

    /**
     * Created on the first getInstance call; the second null check inside the lock keeps two
     * threads that both saw null from creating two instances.
     */
    private static DbManager instance;

    private DbManager() {
        super();
    }

    public static DbManager getInstance() {
        if (instance == null) {
            synchronized (DbManager.class) {
                if (instance == null) {
                    instance = new DbManager();
                }
            }
        }
        return instance;
    }

    /**
     * The version code is taken from NetworkUtils.getVersionCode(), so a change in that value
     * recreates the database. Later calls with another context are ignored.
     */
    public void init(Context context) {
        if (helper == null) {
            int versionCode = NetworkUtils.getVersionCode();
            LogUtils.debug(TAG, "db version: " + versionCode);
            // Constructing the helper opens the database right away.
            helper = new DbHelper(context, versionCode);
        }
    }

    @Nullable
    public NormalEventTable getEventTable() {
        if (helper == null) {
            // Reported by printing rather than throwing, so callers must check for null.
            ArBaseException.obtain("you must init db before you get table object").printStackTrace();
            return null;
        }
        return helper.getEventTable();
    }

    @Nullable
    public StickerTable getResourceTable() {
        if (helper == null) {
            ArBaseException.obtain("you must init db before you get table object").printStackTrace();
            return null;
        }
        return helper.getResourceTable();
    }

    @Nullable
    public CloudRecoTable getGroupTable() {
        if (helper == null) {
            ArBaseException.obtain("you must init db before you get table object").printStackTrace();
            return null;
        }
        return helper.getGroupTable();
    }

    @Nullable
    public CommonAlgoTable getDataTable() {
        if (helper == null) {
            ArBaseException.obtain("you must init db before you get table object").printStackTrace();
            return null;
        }
        return helper.getDataTable();
    }

    public void clearAll() {
        if (helper != null) {
            // clearAllTables does nothing if the helper never opened the database.
            helper.clearAllTables();
        }
    }

    public void close() {
        if (helper != null) {
            // The helper reopens on the next table getter, so the manager stays usable after
            // close.
            helper.closeDatabase();
        }
    }
}

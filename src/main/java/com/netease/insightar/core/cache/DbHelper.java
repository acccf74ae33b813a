/*
 * Opens the SQLite file InsightArData.db and sets up four resource tables, each table object
 * sharing the one database handle. Opening happens in the constructor and again lazily in each
 * table getter while initialized is false, and every open builds new table objects. A version
 * change in either direction drops all four tables, deletes the directory from getDbPath and
 * creates the tables again. closeDatabase closes the helper, and the next getter reopens it.
 */
package com.netease.insightar.core.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.netease.insightar.commonbase.util.FileUtils2;
import com.netease.insightar.core.database.table.CloudRecoTable;
import com.netease.insightar.core.database.table.CommonAlgoTable;
import com.netease.insightar.core.database.table.NormalEventTable;
import com.netease.insightar.core.database.table.StickerTable;
import com.netease.insightar.core.dispatch.ArConfig;

import java.io.File;

public class DbHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "InsightArData.db";

    private final Context context;

    private NormalEventTable eventTable;
    private StickerTable resourceTable;
    private CloudRecoTable groupTable;
    private CommonAlgoTable dataTable;
    /**
     * Set once tables and table fields are ready; it stops repeat opening and lets getters reopen
     * after closeDatabase or a failed open.
     */
    private boolean initialized;

    public DbHelper(Context context, int versionCode) {
        super(context, DB_NAME, null, versionCode);
        this.context = context;
        // Opens at once; SQLiteOpenHelper runs onCreate, onUpgrade or onDowngrade inside
        // getWritableDatabase, before openDatabase calls createTables.
        openDatabase();
    }

    /**
     * Nothing to do here: openDatabase creates the tables right after getWritableDatabase returns,
     * for a new file as for an existing one.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The version comes from DbManager; any difference drops and recreates the tables,
        // discarding their rows.
        if (oldVersion != newVersion) {
            dropTables(db);
            createTables(db);
            initialized = true;
        }
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion != newVersion) {
            dropTables(db);
            createTables(db);
            initialized = true;
        }
    }

    private void createTables(SQLiteDatabase database) {
        eventTable = new NormalEventTable(database);
        eventTable.createTable(database);

        resourceTable = new StickerTable(database);
        resourceTable.createTable(database);

        groupTable = new CloudRecoTable(database);
        groupTable.createTable(database);

        dataTable = new CommonAlgoTable(database);
        dataTable.createTable(database);
    }

    /**
     * Uses each table's static dropTable, then deletes the path from getDbPath; initialized stays
     * false until createTables runs again.
     */
    private void dropTables(SQLiteDatabase database) {
        CloudRecoTable.dropTable(database);
        NormalEventTable.dropTable(database);
        StickerTable.dropTable(database);
        CommonAlgoTable.dropTable(database);
        FileUtils2.ensureDeleted(getDbPath());
        initialized = false;
    }

    private void openDatabase() {
        if (initialized) return;
        try {
            SQLiteDatabase writableDatabase = getWritableDatabase();
            createTables(writableDatabase);
            initialized = true;
        } catch (Exception e) {
            // Keeps initialized false, so the next getter call tries to open again.
            initialized = false;
        }
    }

    private String getDbPath() {
        // Built from the app's external files directory and the resource save group in ArConfig,
        // ending with a separator.
        String packageName = ArConfig.getInstance().getResourceSaveGroup();
        return FileUtils2.getExternalFilesPath(context) + File.separator + packageName + File.separator;
    }

    public NormalEventTable getEventTable() {
        if (!initialized) openDatabase();
        return eventTable;
    }

    public void closeDatabase() {
        if (initialized) {
            close();
            initialized = false;
        }
    }

    public StickerTable getResourceTable() {
        if (!initialized) openDatabase();
        return resourceTable;
    }

    public CloudRecoTable getGroupTable() {
        if (!initialized) openDatabase();
        return groupTable;
    }

    CommonAlgoTable getDataTable() {
        if (!initialized) openDatabase();
        return dataTable;
    }

    public void clearAllTables() {
        // Skipped before a successful open, when the table fields may still be null.
        if (!initialized) {
            return;
        }
        eventTable.clear();
        resourceTable.clear();
        groupTable.clear();
        dataTable.clear();
    }
}

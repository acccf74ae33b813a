/*
 * Stores download-task records in one SQLite table behind a single process-wide helper. saveTask
 * updates or replaces one row inside a transaction. Every read goes through queryTasks, which maps
 * each row into a DownloadTaskData, and every read and delete filters by source_id. Most failures
 * are caught and logged or printed, so callers get null, 0 or nothing instead of an exception.
 */
package com.netease.ai.aifiledownloaderutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

class DownloadDatabaseHelper extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "ar_download_info.db";
    /**
     * volatile lets other threads reading outside the lock see a fully built instance under
     * double-checked locking.
     */
    private static volatile DownloadDatabaseHelper instance;

    private DownloadDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Only the context passed on the first call is used; contexts passed later are ignored. The
     * second null check inside the lock stops two racing threads from each creating a helper.
     */
    static DownloadDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DownloadDatabaseHelper.class) {
                if (instance == null) {
                    instance = new DownloadDatabaseHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * 获取指定状态的download任务数量
     *
     * @return 返回结果
     */
    int countTasksByState(String uniqueId, int state) {
        // The state is formatted with Locale.US so the digits stay ASCII, and uniqueId is bound as
        // a parameter. Whole rows are loaded just to be counted. The result is 0 both when nothing
        // matches and when the query fails.
        String command = String.format(Locale.US,
                "SELECT * from ar_download_tasks WHERE source_download_state =%d AND source_id = ?", state);
        List<DownloadTask.DownloadTaskData> list = queryTasks(command, new String[]{uniqueId});
        if (list != null && !list.isEmpty()) {
            return list.size();
        }
        return 0;
    }

    /**
     * @return 返回任务
     */
    DownloadTask.DownloadTaskData findTask(int taskId, String uniqueId) {
        // Because task_id is the primary key, at most one row can match. The row is dropped when
        // it belongs to a different source, and null is returned.
        String command = "SELECT * FROM ar_download_tasks WHERE task_id = " + taskId + " AND source_id = ?";
        List<DownloadTask.DownloadTaskData> list = queryTasks(command, new String[]{uniqueId});
        if (list != null && !list.isEmpty()) {
            return list.get(0);
        }
        return null;
    }

    /**
     * 保存任务
     *
     * @param data 需要保存的数据本体
     */
    void saveTask(DownloadTask.DownloadTaskData data) {
        // endTransaction in the finally block commits only if setTransactionSuccessful was
        // reached. Otherwise, including after any exception, every change made here is rolled
        // back.
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        try {
            ContentValues values = new ContentValues();
            values.put(TASK_ID, data.getTaskId());
            values.put(SOURCE_ID, data.getSourceId());
            values.put(SOURCE_URL, data.getSourceUrl());
            values.put(LOCAL_PATH, data.getLocalPath());
            values.put(SOURCE_FILE_NAME, data.getFileName());
            values.put(DOWNLOAD_STATE, data.getState());
            values.put(DOWNLOAD_PERCENT, data.getProgressInfo().getPercent());
            values.put(TRANSFERRED_SIZE, data.getProgressInfo().getTransferredSize());
            values.put(TOTAL_SIZE, data.getProgressInfo().getTotalSize());
            // The time is stamped fresh on every save and is never read back by queryTasks.
            values.put(DOWNLOAD_TIME, System.currentTimeMillis());
            // Matching on both task id and source id means a task id stored under another source
            // falls to the insert, which then replaces that row (task_id is the primary key).
            int update = db.update(TABLE_NAME, values, TASK_ID + " = ? AND " + SOURCE_ID + " = ?",
                    new String[]{data.getTaskId() + "", data.getSourceId()});
            // An update of one row is confirmed by selecting the id again, and the transaction
            // commits only if the cursor finds it. An update of 0 rows takes the replace branch.
            if (update == 1) {
                Cursor cursor = db.rawQuery("SELECT " + TASK_ID + " FROM " + TABLE_NAME + " WHERE " + TASK_ID + " =?",
                        new String[]{String.valueOf(data.getTaskId())});
                try {
                    if (cursor.moveToFirst()) {
                        db.setTransactionSuccessful();
                    }
                } finally {
                    if (cursor != null && !cursor.isClosed()) {
                        cursor.close();
                    }
                }

            } else {
                // This throws on failure, for example on a null in a NOT NULL column such as
                // source_url. The catch then skips setTransactionSuccessful, so the transaction
                // rolls back.
                db.replaceOrThrow(TABLE_NAME, null, values);
                db.setTransactionSuccessful();
            }
        } catch (Exception e) {
            // The exception is swallowed here, so a caller cannot tell whether the save took
            // effect.
            Log.d("NeArInsight", "Error while trying to add or update data");

        } finally {
            db.endTransaction();
        }
    }

    /**
     * 删除指定source_id的所有任务
     */

    void deleteTasksBySource(String uniqueId) {
        try {
            // On failure, close() closes the helper's open database. The next getWritableDatabase
            // call from any method opens it again.
            String command = "DELETE FROM ar_download_tasks WHERE source_id = ? ";
            SQLiteDatabase sqLiteDatabase = getWritableDatabase();
            sqLiteDatabase.execSQL(command, new Object[]{uniqueId});
        } catch (Exception e) {
            close();
            e.printStackTrace();
        }

    }


    /**
     * Checking availability opens, or first creates, the database as a side effect. It returns
     * false instead of throwing when opening fails.
     */
    boolean isAvailable() {
        try {
            return getWritableDatabase().isOpen();
        } catch (Exception e) {
            return false;
        }
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // SQLiteOpenHelper calls this once, when the database file does not exist yet.
        db.execSQL(CREATE_ENTRIES);
    }

    /**
     * This does nothing, so raising DATABASE_VERSION would keep the old table and its rows
     * unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * 获取数据库中记录的download任务
     *
     * @param uniqueId 指定的uniqueId
     */
    List<DownloadTask.DownloadTaskData> queryTasksBySource(String uniqueId) {
        // This returns null both when no row matches and when the query fails, never an empty
        // list.
        String command = "SELECT * FROM ar_download_tasks WHERE source_id = ?";
        List<DownloadTask.DownloadTaskData> list = queryTasks(command, new String[]{uniqueId});
        if (list != null && !list.isEmpty()) {
            return list;
        }
        return null;
    }

    /**
     * 删除指定的任务
     */

    void deleteTask(int taskId, String uniqueId) {
        try {
            // The int task id is formatted into the SQL with Locale.US, while the source id is
            // bound. Errors close the database, the same way deleteTasksBySource does.
            String command = String.format(Locale.US,
                    "DELETE FROM ar_download_tasks WHERE task_id = %d AND source_id = ?", taskId);
            SQLiteDatabase sqLiteDatabase = getWritableDatabase();
            sqLiteDatabase.execSQL(command, new Object[]{uniqueId});
        } catch (Exception e) {
            close();
            e.printStackTrace();
        }

    }
    /**
     * 获取状态不为4的download任务
     *
     * @return 返回结果
     */
    List<DownloadTask.DownloadTaskData> queryUnfinishedTasks(String uniqueId) {
        // State 4 is written directly into the SQL, so rows in every other state are returned. The
        // caller gets queryTasks' result as is: null when no rows match or the query fails.
        String command = String.format(Locale.US,
                "SELECT * from ar_download_tasks WHERE source_download_state <>%d AND source_id = ?",
                4);
        List<DownloadTask.DownloadTaskData> list = queryTasks(command, new String[]{uniqueId});
        return list;
    }
    /**
     *  获取同一个source_id的总任务数
     * @return 返回结果
     */
    int countTasksBySource(String uniqueId ) {
        // This counts every row for the source regardless of state. Whole rows are loaded, and the
        // count is 0 on no match or on error.
        String command = "SELECT * from ar_download_tasks WHERE source_id = ?";
        List<DownloadTask.DownloadTaskData> list = queryTasks(command, new String[]{uniqueId});
        if (list != null && !list.isEmpty()) {
            return list.size();
        }
        return 0;
    }

    /**
     * Returns null for zero rows as well as for any exception, so a returned list always holds at
     * least one task. Column indexes are looked up by name for each row, and the cursor is closed
     * in finally even after an error.
     */
    private List<DownloadTask.DownloadTaskData> queryTasks(String command, String[] args) {
        List<DownloadTask.DownloadTaskData> result = null;
        Cursor cursor = null;
        try {
            SQLiteDatabase db = getReadableDatabase();
            cursor = db.rawQuery(command, args);
            // getCount runs the query. A failure there or in any row lands in the catch, and the
            // rows gathered so far are discarded.
            if (cursor.getCount() != 0) {
                result = new ArrayList<>();
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    DownloadTask.DownloadTaskData data = new DownloadTask.DownloadTaskData();
                    data.setTaskId(cursor.getInt(cursor.getColumnIndex(DownloadDatabaseContract.TaskColumns.TASK_ID)));
                    data.setSourceId(cursor.getString(cursor.getColumnIndex(DownloadDatabaseContract.TaskColumns.SOURCE_ID)));
                    data.setSourceUrl(cursor.getString(cursor.getColumnIndex(DownloadDatabaseContract.TaskColumns.SOURCE_URL)));
                    data.setLocalPath(cursor.getString(cursor.getColumnIndex(DownloadDatabaseContract.TaskColumns.LOCAL_PATH)));
                    data.setFileName(cursor.getString(cursor.getColumnIndex(DownloadDatabaseContract.TaskColumns.SOURCE_FILE_NAME)));
                    data.setState(cursor.getInt(cursor.getColumnIndex(DownloadDatabaseContract.TaskColumns.DOWNLOAD_STATE)));
                    data.getProgressInfo().setPercent(cursor.getFloat(cursor.getColumnIndex(DownloadDatabaseContract.TaskColumns.DOWNLOAD_PERCENT)));
                    data.getProgressInfo().setTransferredSize(cursor.getLong(cursor.getColumnIndex(DownloadDatabaseContract.TaskColumns.TRANSFERRED_SIZE)));
                    data.getProgressInfo().setTotalSize(cursor.getLong(cursor.getColumnIndex(DownloadDatabaseContract.TaskColumns.TOTAL_SIZE)));

                    result.add(data);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = null;
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return result;
    }

    private static final String TABLE_NAME = DownloadDatabaseContract.TaskColumns.TABLE_NAME;
    private static final String TASK_ID = DownloadDatabaseContract.TaskColumns.TASK_ID;
    private static final String SOURCE_URL = DownloadDatabaseContract.TaskColumns.SOURCE_URL;
    private static final String SOURCE_FILE_NAME = DownloadDatabaseContract.TaskColumns.SOURCE_FILE_NAME;
    private static final String SOURCE_ID = DownloadDatabaseContract.TaskColumns.SOURCE_ID;
    private static final String DOWNLOAD_STATE = DownloadDatabaseContract.TaskColumns.DOWNLOAD_STATE;
    private static final String DOWNLOAD_PERCENT = DownloadDatabaseContract.TaskColumns.DOWNLOAD_PERCENT;
    private static final String TRANSFERRED_SIZE = DownloadDatabaseContract.TaskColumns.TRANSFERRED_SIZE;
    private static final String TOTAL_SIZE = DownloadDatabaseContract.TaskColumns.TOTAL_SIZE;
    private static final String DOWNLOAD_TIME = DownloadDatabaseContract.TaskColumns.DOWNLOAD_TIME;
    private static final String LOCAL_PATH = DownloadDatabaseContract.TaskColumns.LOCAL_PATH;
    /**
     * task_id INTEGER PRIMARY KEY makes the task id the SQLite rowid. source_id is NOT NULL, so
     * saves without it fail. source_ar_file_name is the only nullable column, which is why the
     * cleanup task checks for an empty name. IF NOT EXISTS keeps a repeated create from failing.
     */
    private static final String CREATE_ENTRIES =
            "CREATE TABLE IF NOT EXISTS " + TABLE_NAME + " (" +
                    TASK_ID + " INTEGER PRIMARY KEY NOT NULL, " +
                    SOURCE_ID + " TEXT NOT NULL, " +
                    SOURCE_URL + " TEXT NOT NULL," +
                    LOCAL_PATH + " TEXT  NOT NULL," +
                    SOURCE_FILE_NAME + " TEXT," +
                    DOWNLOAD_STATE + " INTEGER NOT NULL," +
                    DOWNLOAD_PERCENT + " REAL NOT NULL," +
                    TRANSFERRED_SIZE + " INTEGER NOT NULL," +
                    TOTAL_SIZE + " INTEGER NOT NULL," +
                    DOWNLOAD_TIME + " INTEGER NOT NULL" + ")";
}

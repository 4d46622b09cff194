/*
 * Stores and reads plan-point rows of the eaf_plan_point table through Room, as the implementation
 * of EafPlanPointDao. The constructor prepares one insert adapter and one reusable UPDATE
 * statement against the shared RoomDatabase. insert and updatePlanPoint write inside transactions,
 * queryAllData reads once on the calling thread, and the Flowable queries re-read their tables
 * each time Room reports a change to the tables they name. Each read maps cursor rows by column
 * name into new EafPlanPoint objects. For queryPlanPoint the rows become EafPlanPointResult
 * objects that add per-point device counts taken from eaf_plan_point_device.
 */
package com.lorsara.kServiceApp.feature.modle.dao;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafPlanPoint;
import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafPlanPointResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Flowable;

/**
 * Every member shares __db, so writes made through insert or updatePlanPoint cause the Flowables
 * returned by this class to emit again when those writes touch the tables the Flowables watch.
 */
public class EafPlanPointDao_Impl implements EafPlanPointDao {
    /**
     * Database that owns every statement, transaction and cursor used below; all work goes through
     * it so that Room's invalidation tracking sees each write.
     */
    private final RoomDatabase __db;

    /**
     * Built once in the constructor and reused by insert; it holds the INSERT OR REPLACE text and
     * copies an EafPlanPoint into its 15 parameters.
     */
    private final EntityInsertionAdapter __insertionAdapterOfEafPlanPoint;

    /**
     * Reusable UPDATE for planPointState; each use must acquire and release it, as updatePlanPoint
     * does, so the one compiled statement can be shared between calls.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdatePlanPoint;

    public EafPlanPointDao_Impl(RoomDatabase __db) {
        this.__db = __db;
        // The column list and the bind order below must stay in step: parameter n receives the
        // n-th listed column, so a new field needs a new column and a new bind at the same
        // position.
        this.__insertionAdapterOfEafPlanPoint = new EntityInsertionAdapter<EafPlanPoint>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE means a row that collides with an existing key or unique constraint
                // is deleted and the new one is written, so re-inserting a point overwrites it
                // instead of failing.
                return "INSERT OR REPLACE INTO `eaf_plan_point`(`id`,`worksheetId`,`planPointId`,`pointName`,`pointCount`,`state`,`description`,`ext1`,`ext2`,`ext3`,`ext4`,`metaCreated`,`metaUpdated`,`pointId`,`planPointState`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, EafPlanPoint value) {
                // Numeric fields are bound directly with bindLong, including pointCount and state,
                // with no null check since they come from primitive getters.
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getWorksheetId());
                stmt.bindLong(3, value.getPlanPointId());
                // Each text column checks for null first because binding a null string is not
                // permitted; bindNull stores SQL NULL, which the query methods read back as a null
                // String.
                if (value.getPointName() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, value.getPointName());
                }
                stmt.bindLong(5, value.getPointCount());
                stmt.bindLong(6, value.getState());
                if (value.getDescription() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, value.getDescription());
                }
                if (value.getExt1() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, value.getExt1());
                }
                if (value.getExt2() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, value.getExt2());
                }
                if (value.getExt3() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindString(10, value.getExt3());
                }
                if (value.getExt4() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindString(11, value.getExt4());
                }
                // metaCreated and metaUpdated are stored as text exactly as given; no time format
                // is checked or converted here.
                if (value.getMetaCreated() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindString(12, value.getMetaCreated());
                }
                if (value.getMetaUpdated() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindString(13, value.getMetaUpdated());
                }
                // pointId and planPointState sit at positions 14 and 15, at the end of the column
                // list, matching their place in the INSERT text.
                stmt.bindLong(14, value.getPointId());
                stmt.bindLong(15, value.getPlanPointState());
            }
        };
        // Holds only the SQL text; the statement is compiled when first acquired and then shared
        // between calls to updatePlanPoint.
        this.__preparedStmtOfUpdatePlanPoint = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The first placeholder is the new state and the next two select the row, so
                // updatePlanPoint must bind state, then worksheetId, then pointId.
                final String _query = "UPDATE eaf_plan_point  SET planPointState=? WHERE worksheetId=? AND pointId=? ";
                return _query;
            }
        };
    }

    /**
     * Writes every given point in one transaction and returns the SQLite row ids in argument
     * order; for example, three points give a list of three ids. An empty call writes nothing and
     * returns an empty list.
     */
    @Override
    public List<Long> insert(EafPlanPoint... eafPlanPoint) {
        // If any single insert throws, setTransactionSuccessful is skipped and endTransaction
        // rolls back every row written by this call, so a batch is stored whole or not at all.
        __db.beginTransaction();
        try {
            List<Long> _result = __insertionAdapterOfEafPlanPoint.insertAndReturnIdsList(eafPlanPoint);
            __db.setTransactionSuccessful();
            return _result;
        } finally {
            // endTransaction sits in finally so the transaction is closed whether the insert
            // succeeded or threw.
            __db.endTransaction();
        }
    }

    /**
     * Sets planPointState on the rows that match both worksheetId and pointId; if none match,
     * nothing changes and no error is raised. The int state is widened to a long for binding.
     */
    @Override
    public void updatePlanPoint(long worksheetId, long pointId, int planPointState) {
        // Acquired before the transaction begins so that the finally block can release it even
        // when the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePlanPoint.acquire();
        __db.beginTransaction();
        try {
            int _argIndex = 1;
            // Index 1 is the SET value; indexes 2 and 3 are the WHERE values, in the order they
            // appear in the SQL text.
            _stmt.bindLong(_argIndex, planPointState);
            _argIndex = 2;
            _stmt.bindLong(_argIndex, worksheetId);
            _argIndex = 3;
            _stmt.bindLong(_argIndex, pointId);
            // executeUpdateDelete returns the number of changed rows, but the count is discarded
            // here, so callers cannot tell whether any row matched.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            // Release comes after endTransaction and inside finally, which returns the statement
            // to its shared slot even after a failure; without it the next call would have to
            // build a separate statement.
            __preparedStmtOfUpdatePlanPoint.release(_stmt);
        }
    }

    /**
     * Returns a stream that emits every point of one worksheet, and emits again each time
     * eaf_plan_point changes through this database. Points of other worksheets never appear, and
     * an unknown worksheetId emits an empty list.
     */
    @Override
    public Flowable<List<EafPlanPoint>> queryPlanPointData(long worksheetId) {
        final String _sql = "SELECT * FROM eaf_plan_point WHERE worksheetId =?";
        // The query object is built and bound once, outside the Callable, and the same bound
        // statement is reused for every re-run of the stream.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, worksheetId);
        // RxRoom calls the Callable on first subscription and again after each invalidation of the
        // listed table, so every emission is a fresh full snapshot, not a delta.
        return RxRoom.createFlowable(__db, new String[]{"eaf_plan_point"}, new Callable<List<EafPlanPoint>>() {
            @Override
            public List<EafPlanPoint> call() throws Exception {
                // Each run opens its own cursor and closes it in finally, so rows are held only
                // for the length of one mapping pass.
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Column positions are looked up by name once per run rather than once per
                    // row; getColumnIndexOrThrow throws if the table no longer has a column of
                    // that name.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfWorksheetId = _cursor.getColumnIndexOrThrow("worksheetId");
                    final int _cursorIndexOfPlanPointId = _cursor.getColumnIndexOrThrow("planPointId");
                    final int _cursorIndexOfPointName = _cursor.getColumnIndexOrThrow("pointName");
                    final int _cursorIndexOfPointCount = _cursor.getColumnIndexOrThrow("pointCount");
                    final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
                    final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
                    final int _cursorIndexOfExt1 = _cursor.getColumnIndexOrThrow("ext1");
                    final int _cursorIndexOfExt2 = _cursor.getColumnIndexOrThrow("ext2");
                    final int _cursorIndexOfExt3 = _cursor.getColumnIndexOrThrow("ext3");
                    final int _cursorIndexOfExt4 = _cursor.getColumnIndexOrThrow("ext4");
                    final int _cursorIndexOfMetaCreated = _cursor.getColumnIndexOrThrow("metaCreated");
                    final int _cursorIndexOfMetaUpdated = _cursor.getColumnIndexOrThrow("metaUpdated");
                    final int _cursorIndexOfPointId = _cursor.getColumnIndexOrThrow("pointId");
                    final int _cursorIndexOfPlanPointState = _cursor.getColumnIndexOrThrow("planPointState");
                    // getCount sizes the list up front so adding each mapped row does not resize
                    // it.
                    final List<EafPlanPoint> _result = new ArrayList<EafPlanPoint>(_cursor.getCount());
                    // The cursor starts before the first row and moveToNext returns false after
                    // the last one, so an empty result skips the loop and returns an empty list.
                    while (_cursor.moveToNext()) {
                        final EafPlanPoint _item;
                        _item = new EafPlanPoint();
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final long _tmpWorksheetId;
                        _tmpWorksheetId = _cursor.getLong(_cursorIndexOfWorksheetId);
                        _item.setWorksheetId(_tmpWorksheetId);
                        final long _tmpPlanPointId;
                        _tmpPlanPointId = _cursor.getLong(_cursorIndexOfPlanPointId);
                        _item.setPlanPointId(_tmpPlanPointId);
                        final String _tmpPointName;
                        // getString yields null for a NULL column, matching the bindNull written
                        // by the insert adapter.
                        _tmpPointName = _cursor.getString(_cursorIndexOfPointName);
                        _item.setPointName(_tmpPointName);
                        final int _tmpPointCount;
                        _tmpPointCount = _cursor.getInt(_cursorIndexOfPointCount);
                        _item.setPointCount(_tmpPointCount);
                        final int _tmpState;
                        _tmpState = _cursor.getInt(_cursorIndexOfState);
                        _item.setState(_tmpState);
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        _item.setDescription(_tmpDescription);
                        final String _tmpExt1;
                        _tmpExt1 = _cursor.getString(_cursorIndexOfExt1);
                        _item.setExt1(_tmpExt1);
                        final String _tmpExt2;
                        _tmpExt2 = _cursor.getString(_cursorIndexOfExt2);
                        _item.setExt2(_tmpExt2);
                        final String _tmpExt3;
                        _tmpExt3 = _cursor.getString(_cursorIndexOfExt3);
                        _item.setExt3(_tmpExt3);
                        final String _tmpExt4;
                        _tmpExt4 = _cursor.getString(_cursorIndexOfExt4);
                        _item.setExt4(_tmpExt4);
                        final String _tmpMetaCreated;
                        _tmpMetaCreated = _cursor.getString(_cursorIndexOfMetaCreated);
                        _item.setMetaCreated(_tmpMetaCreated);
                        final String _tmpMetaUpdated;
                        _tmpMetaUpdated = _cursor.getString(_cursorIndexOfMetaUpdated);
                        _item.setMetaUpdated(_tmpMetaUpdated);
                        final long _tmpPointId;
                        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
                        _item.setPointId(_tmpPointId);
                        final long _tmpPlanPointState;
                        // planPointState is read with getLong although updatePlanPoint writes it
                        // from an int; the stored value is the same for any int-sized state.
                        _tmpPlanPointState = _cursor.getLong(_cursorIndexOfPlanPointState);
                        _item.setPlanPointState(_tmpPlanPointState);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // The bound statement outlives each run because the stream may query again at any
            // time, so it goes back to Room's statement pool only when this Callable is
            // garbage-collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Same observation as queryPlanPointData but without a filter: emits all rows of
     * eaf_plan_point and emits again after every change to that table.
     */
    @Override
    public Flowable<List<EafPlanPoint>> queryAll() {
        final String _sql = "SELECT * FROM eaf_plan_point";
        // Zero bind arguments, since the SQL has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RxRoom.createFlowable(__db, new String[]{"eaf_plan_point"}, new Callable<List<EafPlanPoint>>() {
            @Override
            public List<EafPlanPoint> call() throws Exception {
                // The mapping below is column-for-column the same as in queryPlanPointData; a
                // change to the entity's columns must be made in every copy.
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfWorksheetId = _cursor.getColumnIndexOrThrow("worksheetId");
                    final int _cursorIndexOfPlanPointId = _cursor.getColumnIndexOrThrow("planPointId");
                    final int _cursorIndexOfPointName = _cursor.getColumnIndexOrThrow("pointName");
                    final int _cursorIndexOfPointCount = _cursor.getColumnIndexOrThrow("pointCount");
                    final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
                    final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
                    final int _cursorIndexOfExt1 = _cursor.getColumnIndexOrThrow("ext1");
                    final int _cursorIndexOfExt2 = _cursor.getColumnIndexOrThrow("ext2");
                    final int _cursorIndexOfExt3 = _cursor.getColumnIndexOrThrow("ext3");
                    final int _cursorIndexOfExt4 = _cursor.getColumnIndexOrThrow("ext4");
                    final int _cursorIndexOfMetaCreated = _cursor.getColumnIndexOrThrow("metaCreated");
                    final int _cursorIndexOfMetaUpdated = _cursor.getColumnIndexOrThrow("metaUpdated");
                    final int _cursorIndexOfPointId = _cursor.getColumnIndexOrThrow("pointId");
                    final int _cursorIndexOfPlanPointState = _cursor.getColumnIndexOrThrow("planPointState");
                    final List<EafPlanPoint> _result = new ArrayList<EafPlanPoint>(_cursor.getCount());
                    // No ORDER BY is given, so rows come back in whatever order SQLite returns
                    // them and callers should not rely on insertion order.
                    while (_cursor.moveToNext()) {
                        final EafPlanPoint _item;
                        _item = new EafPlanPoint();
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final long _tmpWorksheetId;
                        _tmpWorksheetId = _cursor.getLong(_cursorIndexOfWorksheetId);
                        _item.setWorksheetId(_tmpWorksheetId);
                        final long _tmpPlanPointId;
                        _tmpPlanPointId = _cursor.getLong(_cursorIndexOfPlanPointId);
                        _item.setPlanPointId(_tmpPlanPointId);
                        final String _tmpPointName;
                        _tmpPointName = _cursor.getString(_cursorIndexOfPointName);
                        _item.setPointName(_tmpPointName);
                        final int _tmpPointCount;
                        _tmpPointCount = _cursor.getInt(_cursorIndexOfPointCount);
                        _item.setPointCount(_tmpPointCount);
                        final int _tmpState;
                        _tmpState = _cursor.getInt(_cursorIndexOfState);
                        _item.setState(_tmpState);
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        _item.setDescription(_tmpDescription);
                        final String _tmpExt1;
                        _tmpExt1 = _cursor.getString(_cursorIndexOfExt1);
                        _item.setExt1(_tmpExt1);
                        final String _tmpExt2;
                        _tmpExt2 = _cursor.getString(_cursorIndexOfExt2);
                        _item.setExt2(_tmpExt2);
                        final String _tmpExt3;
                        _tmpExt3 = _cursor.getString(_cursorIndexOfExt3);
                        _item.setExt3(_tmpExt3);
                        final String _tmpExt4;
                        _tmpExt4 = _cursor.getString(_cursorIndexOfExt4);
                        _item.setExt4(_tmpExt4);
                        final String _tmpMetaCreated;
                        _tmpMetaCreated = _cursor.getString(_cursorIndexOfMetaCreated);
                        _item.setMetaCreated(_tmpMetaCreated);
                        final String _tmpMetaUpdated;
                        _tmpMetaUpdated = _cursor.getString(_cursorIndexOfMetaUpdated);
                        _item.setMetaUpdated(_tmpMetaUpdated);
                        final long _tmpPointId;
                        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
                        _item.setPointId(_tmpPointId);
                        final long _tmpPlanPointState;
                        _tmpPlanPointState = _cursor.getLong(_cursorIndexOfPlanPointState);
                        _item.setPlanPointState(_tmpPlanPointState);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Released on finalization rather than after each run, for the same reason as in
            // queryPlanPointData.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Reads the whole table once, synchronously, on the calling thread and returns a plain list;
     * unlike queryAll it does not observe later changes.
     */
    @Override
    public List<EafPlanPoint> queryAllData() {
        final String _sql = "SELECT * FROM eaf_plan_point";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // This is a one-shot read, so both the cursor and the statement are released in the
        // finally block as soon as mapping ends.
        final Cursor _cursor = __db.query(_statement);
        try {
            final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
            final int _cursorIndexOfWorksheetId = _cursor.getColumnIndexOrThrow("worksheetId");
            final int _cursorIndexOfPlanPointId = _cursor.getColumnIndexOrThrow("planPointId");
            final int _cursorIndexOfPointName = _cursor.getColumnIndexOrThrow("pointName");
            final int _cursorIndexOfPointCount = _cursor.getColumnIndexOrThrow("pointCount");
            final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
            final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
            final int _cursorIndexOfExt1 = _cursor.getColumnIndexOrThrow("ext1");
            final int _cursorIndexOfExt2 = _cursor.getColumnIndexOrThrow("ext2");
            final int _cursorIndexOfExt3 = _cursor.getColumnIndexOrThrow("ext3");
            final int _cursorIndexOfExt4 = _cursor.getColumnIndexOrThrow("ext4");
            final int _cursorIndexOfMetaCreated = _cursor.getColumnIndexOrThrow("metaCreated");
            final int _cursorIndexOfMetaUpdated = _cursor.getColumnIndexOrThrow("metaUpdated");
            final int _cursorIndexOfPointId = _cursor.getColumnIndexOrThrow("pointId");
            final int _cursorIndexOfPlanPointState = _cursor.getColumnIndexOrThrow("planPointState");
            final List<EafPlanPoint> _result = new ArrayList<EafPlanPoint>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final EafPlanPoint _item;
                _item = new EafPlanPoint();
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                _item.setId(_tmpId);
                final long _tmpWorksheetId;
                _tmpWorksheetId = _cursor.getLong(_cursorIndexOfWorksheetId);
                _item.setWorksheetId(_tmpWorksheetId);
                final long _tmpPlanPointId;
                _tmpPlanPointId = _cursor.getLong(_cursorIndexOfPlanPointId);
                _item.setPlanPointId(_tmpPlanPointId);
                final String _tmpPointName;
                _tmpPointName = _cursor.getString(_cursorIndexOfPointName);
                _item.setPointName(_tmpPointName);
                final int _tmpPointCount;
                _tmpPointCount = _cursor.getInt(_cursorIndexOfPointCount);
                _item.setPointCount(_tmpPointCount);
                final int _tmpState;
                _tmpState = _cursor.getInt(_cursorIndexOfState);
                _item.setState(_tmpState);
                final String _tmpDescription;
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                _item.setDescription(_tmpDescription);
                final String _tmpExt1;
                _tmpExt1 = _cursor.getString(_cursorIndexOfExt1);
                _item.setExt1(_tmpExt1);
                final String _tmpExt2;
                _tmpExt2 = _cursor.getString(_cursorIndexOfExt2);
                _item.setExt2(_tmpExt2);
                final String _tmpExt3;
                _tmpExt3 = _cursor.getString(_cursorIndexOfExt3);
                _item.setExt3(_tmpExt3);
                final String _tmpExt4;
                _tmpExt4 = _cursor.getString(_cursorIndexOfExt4);
                _item.setExt4(_tmpExt4);
                final String _tmpMetaCreated;
                _tmpMetaCreated = _cursor.getString(_cursorIndexOfMetaCreated);
                _item.setMetaCreated(_tmpMetaCreated);
                final String _tmpMetaUpdated;
                _tmpMetaUpdated = _cursor.getString(_cursorIndexOfMetaUpdated);
                _item.setMetaUpdated(_tmpMetaUpdated);
                final long _tmpPointId;
                _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
                _item.setPointId(_tmpPointId);
                final long _tmpPlanPointState;
                _tmpPlanPointState = _cursor.getLong(_cursorIndexOfPlanPointState);
                _item.setPlanPointState(_tmpPlanPointState);
                _result.add(_item);
            }
            // The list holds plain objects, so the cursor closing in finally does not affect what
            // is returned.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Emits one summary row per plan point of the worksheet, pairing the point's own columns with
     * counts of its devices by state. It emits again when either eaf_plan_point or
     * eaf_plan_point_device changes.
     */
    @Override
    public Flowable<List<EafPlanPointResult>> queryPlanPoint(long worksheetId) {
        // The inner query groups the worksheet's device rows by pointId and sums CASE expressions,
        // so each device adds 1 to at most one of the sums for states 0, 1 and 2; for example,
        // devices in states 0, 0 and 2 give sums 2, 0 and 1. The LEFT JOIN keeps points that have
        // no device rows, and the outer GROUP BY d.pointId returns one row per pointId.
        final String _sql = "SELECT  id, todo , error ,normal, pointName,worksheetId,ext1,ext2,ext3,ext4,metaCreated,metaUpdated,d.pointId FROM  eaf_plan_point d LEFT JOIN (SELECT  SUM( CASE WHEN device.state = 0 THEN 1 ELSE 0 END ) AS todo,SUM( CASE WHEN device.state = 1 THEN 1 ELSE 0 END ) AS normal,SUM( CASE WHEN device.state = 2 THEN 1 ELSE 0 END ) AS error,pointId,state as todo,state as error,state as normal FROM  eaf_plan_point_device as device WHERE worksheetId = ?   GROUP BY  pointId ) c ON d.pointId = c.pointId    WHERE d.worksheetId = ? GROUP BY d.pointId ";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        // Both placeholders take the same worksheetId: the first filters devices in the inner
        // query and the second filters plan points in the outer one, so both sides refer to one
        // worksheet.
        int _argIndex = 1;
        _statement.bindLong(_argIndex, worksheetId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, worksheetId);
        // Both tables are watched, so a change to device state alone is enough to re-run the
        // summary.
        return RxRoom.createFlowable(__db, new String[]{"eaf_plan_point", "eaf_plan_point_device"}, new Callable<List<EafPlanPointResult>>() {
            @Override
            public List<EafPlanPointResult> call() throws Exception {
                final Cursor _cursor = __db.query(_statement);
                try {
                    // Only the columns in the SELECT list exist in this cursor; pointCount, state
                    // and planPointState of the point row are not selected, so they are not set on
                    // the result.
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfTodo = _cursor.getColumnIndexOrThrow("todo");
                    final int _cursorIndexOfError = _cursor.getColumnIndexOrThrow("error");
                    final int _cursorIndexOfNormal = _cursor.getColumnIndexOrThrow("normal");
                    final int _cursorIndexOfPointName = _cursor.getColumnIndexOrThrow("pointName");
                    final int _cursorIndexOfWorksheetId = _cursor.getColumnIndexOrThrow("worksheetId");
                    final int _cursorIndexOfExt1 = _cursor.getColumnIndexOrThrow("ext1");
                    final int _cursorIndexOfExt2 = _cursor.getColumnIndexOrThrow("ext2");
                    final int _cursorIndexOfExt3 = _cursor.getColumnIndexOrThrow("ext3");
                    final int _cursorIndexOfExt4 = _cursor.getColumnIndexOrThrow("ext4");
                    final int _cursorIndexOfMetaCreated = _cursor.getColumnIndexOrThrow("metaCreated");
                    final int _cursorIndexOfMetaUpdated = _cursor.getColumnIndexOrThrow("metaUpdated");
                    final int _cursorIndexOfPointId = _cursor.getColumnIndexOrThrow("pointId");
                    final List<EafPlanPointResult> _result = new ArrayList<EafPlanPointResult>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final EafPlanPointResult _item;
                        _item = new EafPlanPointResult();
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final int _tmpTodo;
                        // For a point with no matching device rows the joined count columns are
                        // NULL, and getInt returns 0 for them, so such a point shows zero in every
                        // count.
                        _tmpTodo = _cursor.getInt(_cursorIndexOfTodo);
                        _item.setTodo(_tmpTodo);
                        final int _tmpError;
                        _tmpError = _cursor.getInt(_cursorIndexOfError);
                        _item.setError(_tmpError);
                        final int _tmpNormal;
                        _tmpNormal = _cursor.getInt(_cursorIndexOfNormal);
                        _item.setNormal(_tmpNormal);
                        final String _tmpPointName;
                        _tmpPointName = _cursor.getString(_cursorIndexOfPointName);
                        _item.setPointName(_tmpPointName);
                        final int _tmpWorksheetId;
                        // worksheetId and pointId are read with getInt here, whereas the
                        // EafPlanPoint queries read the same columns with getLong.
                        _tmpWorksheetId = _cursor.getInt(_cursorIndexOfWorksheetId);
                        _item.setWorksheetId(_tmpWorksheetId);
                        final String _tmpExt1;
                        _tmpExt1 = _cursor.getString(_cursorIndexOfExt1);
                        _item.setExt1(_tmpExt1);
                        final String _tmpExt2;
                        _tmpExt2 = _cursor.getString(_cursorIndexOfExt2);
                        _item.setExt2(_tmpExt2);
                        final String _tmpExt3;
                        _tmpExt3 = _cursor.getString(_cursorIndexOfExt3);
                        _item.setExt3(_tmpExt3);
                        final String _tmpExt4;
                        _tmpExt4 = _cursor.getString(_cursorIndexOfExt4);
                        _item.setExt4(_tmpExt4);
                        final String _tmpMetaCreated;
                        _tmpMetaCreated = _cursor.getString(_cursorIndexOfMetaCreated);
                        _item.setMetaCreated(_tmpMetaCreated);
                        final String _tmpMetaUpdated;
                        _tmpMetaUpdated = _cursor.getString(_cursorIndexOfMetaUpdated);
                        _item.setMetaUpdated(_tmpMetaUpdated);
                        final int _tmpPointId;
                        _tmpPointId = _cursor.getInt(_cursorIndexOfPointId);
                        _item.setPointId(_tmpPointId);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            // Releases the two-argument statement once the stream's Callable is collected.
            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }

    /**
     * Overload that also drops points whose planPointState equals status; for example, status 2
     * over rows in states 0, 1 and 2 emits the rows in states 0 and 1. Rows with a NULL
     * planPointState are dropped as well, since a comparison with NULL is never true in SQL.
     */
    @Override
    public Flowable<List<EafPlanPoint>> queryPlanPointData(long worksheetId, int status) {
        final String _sql = "SELECT * FROM eaf_plan_point WHERE worksheetId =? AND planPointState!=?";
        // Two arguments, bound in placeholder order: worksheetId first, then status.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, worksheetId);
        _argIndex = 2;
        _statement.bindLong(_argIndex, status);
        // Watches only eaf_plan_point, so a call to updatePlanPoint re-runs this query, and a
        // point that reaches the excluded state is missing from the next emitted list.
        return RxRoom.createFlowable(__db, new String[]{"eaf_plan_point"}, new Callable<List<EafPlanPoint>>() {
            @Override
            public List<EafPlanPoint> call() throws Exception {
                // The mapping is the same as in the one-argument overload; only the WHERE clause
                // differs.
                final Cursor _cursor = __db.query(_statement);
                try {
                    final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
                    final int _cursorIndexOfWorksheetId = _cursor.getColumnIndexOrThrow("worksheetId");
                    final int _cursorIndexOfPlanPointId = _cursor.getColumnIndexOrThrow("planPointId");
                    final int _cursorIndexOfPointName = _cursor.getColumnIndexOrThrow("pointName");
                    final int _cursorIndexOfPointCount = _cursor.getColumnIndexOrThrow("pointCount");
                    final int _cursorIndexOfState = _cursor.getColumnIndexOrThrow("state");
                    final int _cursorIndexOfDescription = _cursor.getColumnIndexOrThrow("description");
                    final int _cursorIndexOfExt1 = _cursor.getColumnIndexOrThrow("ext1");
                    final int _cursorIndexOfExt2 = _cursor.getColumnIndexOrThrow("ext2");
                    final int _cursorIndexOfExt3 = _cursor.getColumnIndexOrThrow("ext3");
                    final int _cursorIndexOfExt4 = _cursor.getColumnIndexOrThrow("ext4");
                    final int _cursorIndexOfMetaCreated = _cursor.getColumnIndexOrThrow("metaCreated");
                    final int _cursorIndexOfMetaUpdated = _cursor.getColumnIndexOrThrow("metaUpdated");
                    final int _cursorIndexOfPointId = _cursor.getColumnIndexOrThrow("pointId");
                    final int _cursorIndexOfPlanPointState = _cursor.getColumnIndexOrThrow("planPointState");
                    final List<EafPlanPoint> _result = new ArrayList<EafPlanPoint>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final EafPlanPoint _item;
                        _item = new EafPlanPoint();
                        final long _tmpId;
                        _tmpId = _cursor.getLong(_cursorIndexOfId);
                        _item.setId(_tmpId);
                        final long _tmpWorksheetId;
                        _tmpWorksheetId = _cursor.getLong(_cursorIndexOfWorksheetId);
                        _item.setWorksheetId(_tmpWorksheetId);
                        final long _tmpPlanPointId;
                        _tmpPlanPointId = _cursor.getLong(_cursorIndexOfPlanPointId);
                        _item.setPlanPointId(_tmpPlanPointId);
                        final String _tmpPointName;
                        _tmpPointName = _cursor.getString(_cursorIndexOfPointName);
                        _item.setPointName(_tmpPointName);
                        final int _tmpPointCount;
                        _tmpPointCount = _cursor.getInt(_cursorIndexOfPointCount);
                        _item.setPointCount(_tmpPointCount);
                        final int _tmpState;
                        _tmpState = _cursor.getInt(_cursorIndexOfState);
                        _item.setState(_tmpState);
                        final String _tmpDescription;
                        _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
                        _item.setDescription(_tmpDescription);
                        final String _tmpExt1;
                        _tmpExt1 = _cursor.getString(_cursorIndexOfExt1);
                        _item.setExt1(_tmpExt1);
                        final String _tmpExt2;
                        _tmpExt2 = _cursor.getString(_cursorIndexOfExt2);
                        _item.setExt2(_tmpExt2);
                        final String _tmpExt3;
                        _tmpExt3 = _cursor.getString(_cursorIndexOfExt3);
                        _item.setExt3(_tmpExt3);
                        final String _tmpExt4;
                        _tmpExt4 = _cursor.getString(_cursorIndexOfExt4);
                        _item.setExt4(_tmpExt4);
                        final String _tmpMetaCreated;
                        _tmpMetaCreated = _cursor.getString(_cursorIndexOfMetaCreated);
                        _item.setMetaCreated(_tmpMetaCreated);
                        final String _tmpMetaUpdated;
                        _tmpMetaUpdated = _cursor.getString(_cursorIndexOfMetaUpdated);
                        _item.setMetaUpdated(_tmpMetaUpdated);
                        final long _tmpPointId;
                        _tmpPointId = _cursor.getLong(_cursorIndexOfPointId);
                        _item.setPointId(_tmpPointId);
                        final long _tmpPlanPointState;
                        _tmpPlanPointState = _cursor.getLong(_cursorIndexOfPlanPointState);
                        _item.setPlanPointState(_tmpPlanPointState);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closes this run's cursor while the statement stays bound for the next run.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Last release point for this statement; because the Flowable holds the Callable,
                // the statement stays usable for as long as the stream is reachable.
                _statement.release();
            }
        });
    }
}

/*
 * Declares Room queries on the eaf_localtask table, looked up by worksheet and device ids; Room
 * generates the implementation.
 */
package com.lorsara.kServiceApp.feature.modle.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;

import com.lorsara.kServiceApp.feature.modle.entity.eaf.LocalTask;

import java.util.List;

@Dao
public interface LocalTaskDao {

    /**
     * Strategy 1 is Room's REPLACE, so a task with an existing key overwrites the stored row; row
     * ids are returned in argument order.
     */
    @Insert(onConflict = 1)
    List<Long> insert(LocalTask... eafLocalTasks);

    @Query("SELECT * FROM eaf_localtask WHERE worksheetId =:worksheetId AND deviceId=:deviceId")
    LocalTask queryByDeviceId(long worksheetId, long deviceId);

    /**
     * Returns a single task: the first matching row, or null if none match.
     */
    @Query("SELECT * FROM eaf_localtask WHERE worksheetId =:worksheetId")
    LocalTask queryByWorksheetId(long worksheetId);

    @Query("SELECT * FROM eaf_localtask WHERE worksheetId =:worksheetId")
    List<LocalTask> queryMultipleByWorksheetId(long worksheetId);

    @Query("DELETE FROM eaf_localtask WHERE worksheetId =:worksheetId")
    int deleteEafMaterial(long worksheetId);

    @Query("SELECT * FROM eaf_localtask")
    List<LocalTask> queryByWorksheet();
}

/*
 * Declares Room access to eaf_work_sheet. Sheets are inserted, read all at once or by user,
 * observed one at a time, have their state set, and are deleted by worksheetId.
 */
package com.lorsara.kServiceApp.feature.modle.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.lorsara.kServiceApp.feature.modle.entity.eaf.EafWorkSheet;

import io.reactivex.Flowable;

import java.util.List;

@Dao
public interface EafWorkSheetDao {

    @Query(value = "SELECT * FROM eaf_work_sheet")
    Flowable<List<EafWorkSheet>> queryAll();

    /**
     * Filters on the id column and userId, while the update and both deletes below filter on
     * worksheetId.
     */
    @Query(value = "SELECT * FROM eaf_work_sheet WHERE id =:id AND userId=:userId")
    Flowable<EafWorkSheet> queryWorkSheet(long id, long userId);

    @Query(value = "UPDATE eaf_work_sheet  SET state=:state WHERE worksheetId=:worksheetId")
    void updateWorkSheet(long worksheetId, int state);

    /**
     * REPLACE rewrites any row whose key exists and returns one row id per argument.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insert(EafWorkSheet... WorkSheet);

    /**
     * Removes only rows matching both worksheetId and state, and returns the count removed.
     */
    @Query(value = "DELETE  FROM eaf_work_sheet WHERE worksheetId=:worksheetId AND state=:state")
    int deleteWorksheet(long worksheetId, int state);

    @Query(value = "SELECT * FROM eaf_work_sheet WHERE userId=:userId")
    List<EafWorkSheet> queryAllDataByUserId(long userId);

    /**
     * Removes every row of the worksheet whatever its state, and returns the count removed.
     */
    @Query(value = "DELETE  FROM eaf_work_sheet WHERE worksheetId=:worksheetId")
    int deleteByWorksheetId(long worksheetId);

}

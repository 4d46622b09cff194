/*
 * Declares Room access to the jurisdiction table. Rows are inserted, read in full, deleted by
 * entity or all at once, and read by parentId.
 */
package com.lorsara.kServiceApp.feature.modle.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.OnConflictStrategy;
import android.arch.persistence.room.Query;

import com.lorsara.kServiceApp.feature.modle.entity.JurisdictionEntity;

import java.util.List;

@Dao
public interface JurisdictionDao {

    /**
     * Uses Room's default ABORT strategy, so a row whose key already exists makes this insert
     * throw, unlike insertAll.
     */
    @Insert
    void insert(JurisdictionEntity... jurisdictionEntities);

    /**
     * Deletes by primary key and returns how many rows were removed.
     */
    @Delete
    int deleteAll(JurisdictionEntity... jurisdictionEntities);

    @Delete
    int deleteAll(List<JurisdictionEntity> jurisdictionEntities);

    /**
     * Empties the table and returns the number of rows removed.
     */
    @Query(value = "DELETE FROM jurisdiction")
    int deleteAll();

    @Query(value = "SELECT * FROM jurisdiction")
    List<JurisdictionEntity> getAll();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insertAll(List<JurisdictionEntity> jurisdictionEntities);

    /**
     * LIKE compares parentId as text. A number carries no wildcards, so this matches rows whose
     * parentId text equals the argument's text.
     */
    @Query(value = "SELECT * FROM jurisdiction WHERE parentId like:parentId")
    List<JurisdictionEntity> queryJurisdiction(long parentId);


}

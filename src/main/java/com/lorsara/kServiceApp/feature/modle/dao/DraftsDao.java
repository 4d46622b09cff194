/*
 * Declares the Room data-access contract for the drafts table. It can insert, delete and update a
 * whole DraftsEntity, list one user's drafts, and look up a single draft by task, type and user.
 */
package com.lorsara.kServiceApp.feature.modle.dao;

import android.arch.persistence.room.Dao;
import android.arch.persistence.room.Delete;
import android.arch.persistence.room.Insert;
import android.arch.persistence.room.Query;
import android.arch.persistence.room.Update;

import com.lorsara.kServiceApp.feature.modle.entity.DraftsEntity;

import java.util.List;

/***
 * 草稿
 */
@Dao
public interface DraftsDao {


    @Insert
    long insert(DraftsEntity draftsEntity);

    @Delete
    int delete(DraftsEntity draftsEntity);


    @Update
    int update(DraftsEntity draftsEntity);


    @Query("SELECT * FROM drafts WHERE userId =:userId")
    List<DraftsEntity> queryDrafts(int userId);

    /**
     * Returns the first matching row, or null when no draft has this task, type and user.
     */
    @Query("SELECT * FROM drafts WHERE taskId =:taskId AND type=:type  AND userId=:userId")
    DraftsEntity queryTaskDrafts(int taskId,int type,int userId);


    @Query("SELECT * FROM drafts WHERE taskId=:taskId AND type=:type AND userId=:userId ")
    DraftsEntity  queryTodoTaskDrafts(int taskId,int type,int userId);


}

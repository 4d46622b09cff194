/*
 * Room maps this class to a table row. Because the fields are private, Room uses the no-argument
 * constructor and the getter and setter pairs, while constructors and methods marked @Ignore serve
 * only app code. The id-only constructor leaves type, userId and taskId at 0 and data null. The
 * three-argument form leaves userId 0 and data null.
 */
package com.lorsara.kServiceApp.feature.modle.entity;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

/**
 * Describe: 草稿箱. One saved draft, a row of the drafts table. data holds the form as JSON, type
 * says which form it is, and taskId the task it belongs to. The columns and their order must stay
 * as AppDatabase_Impl and DraftsDao_Impl expect them.
 */
@Entity(tableName = "drafts")
public class DraftsEntity {

    /**
     * With autoGenerate, an id left at 0 makes the database assign a new one on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private int type;
    private int userId;
    /**
     * Stored as a plain string column; the class does not check that it holds valid JSON.
     */
    private String data;
    private int taskId;

    public DraftsEntity() {
    }

    /**
     * A draft known only by its id, enough to delete it.
     */
    @Ignore
    public DraftsEntity(int id) {
        this.id = id;
    }

    @Ignore
    public DraftsEntity(int id, int type, int taskId) {
        this.id = id;
        this.type = type;
        this.taskId = taskId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    /**
     * For callers that read the user id from the preferences as text. Text that is not a number
     * stores 0, as SpUtils.getInt does for a missing value.
     */
    @Ignore
    public void setUserId(String userId) {
        // Worked cases: "42" stores 42 and "+7" stores 7. Null, "", " 42" with a leading space,
        // "4.2", and "3000000000" (beyond int range) all throw NumberFormatException and store 0.
        try {
            this.userId = Integer.parseInt(userId);
        } catch (NumberFormatException e) {
            this.userId = 0;
        }
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }
}

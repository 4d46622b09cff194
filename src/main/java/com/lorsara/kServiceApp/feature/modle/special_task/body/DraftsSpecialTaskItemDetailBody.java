/*
 * Draft record for a special task work item. It can be handed between Android components as a
 * Parcelable and handled through the BaseDraftsEntity interface. It groups the work item detail,
 * two media entities and local file paths with upload progress state (progress, bytes written,
 * file length, status), plus a task id, type and page number. Upload subscribers are attached at
 * runtime through the interface setters, but they are never written to the parcel, so a copy
 * rebuilt from a Parcel has both subscribers null. The Parcel constructor must read fields in
 * exactly the order writeToParcel writes them.
 */
package com.lorsara.kServiceApp.feature.modle.special_task.body;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.entity.BaseDraftsEntity;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemDetailDataEntity;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemMediaEntity;
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.responsesubscriber.FileUpLoadSubscriber;

import java.util.ArrayList;
import java.util.List;

public class DraftsSpecialTaskItemDetailBody implements Parcelable, BaseDraftsEntity {

    private WorkItemDetailDataEntity workItemDetailDataEntity;
    private WorkItemMediaEntity workItemMediaEntity;
    private WorkItemMediaEntity completeWorkItemMediaEntity;
    private List<String> filePaths;
    /**
     * Runtime-only callback. It is left out of writeToParcel, so it does not survive parceling.
     */
    private FileUpLoadSubscriber fileUpLoadSubscriber;
    /**
     * Runtime-only callback, also left out of the parcel, just like fileUpLoadSubscriber.
     */
    private ResponseSubscriber infoSubscriber;
    /**
     * Starts at -1 instead of 0, which lets a fresh draft be told apart from one whose upload
     * reported 0 progress.
     */
    private int mProgress = -1;
    /**
     * Starts at -1 until setKeyId assigns a key. It is written to the parcel, so the key survives
     * parceling.
     */
    private int keyId = -1;
    private long bytesWritten = 0;
    private long fileLength = 0;
    private String describe;
    private int mediaType;
    private int uploadStatus;
    private int taskId;
    private String taskType;
    private long pageNumber;

    public DraftsSpecialTaskItemDetailBody() {
    }

    /**
     * Reads fields in the same order writeToParcel writes them: three parcelables, then progress,
     * keyId, bytesWritten, fileLength, file paths, describe, mediaType, uploadStatus, taskId,
     * taskType and pageNumber. Changing either method without the other shifts every later read.
     */
    protected DraftsSpecialTaskItemDetailBody(Parcel in) {
        workItemDetailDataEntity = in.readParcelable(WorkItemDetailDataEntity.class.getClassLoader());
        workItemMediaEntity = in.readParcelable(WorkItemMediaEntity.class.getClassLoader());
        completeWorkItemMediaEntity = in.readParcelable(WorkItemMediaEntity.class.getClassLoader());
        mProgress = in.readInt();
        keyId = in.readInt();
        bytesWritten = in.readLong();
        fileLength = in.readLong();
        // createStringArrayList returns null when writeStringList was given null, so a draft
        // without file paths keeps filePaths null after parceling.
        filePaths = in.createStringArrayList();
        describe = in.readString();
        mediaType = in.readInt();
        uploadStatus = in.readInt();
        taskId = in.readInt();
        taskType = in.readString();
        pageNumber = in.readLong();
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public WorkItemDetailDataEntity getWorkItemDetailDataEntity() {
        return workItemDetailDataEntity;
    }

    public void setWorkItemDetailDataEntity(WorkItemDetailDataEntity workItemDetailDataEntity) {
        this.workItemDetailDataEntity = workItemDetailDataEntity;
    }

    public WorkItemMediaEntity getWorkItemMediaEntity() {
        return workItemMediaEntity;
    }

    public void setWorkItemMediaEntity(WorkItemMediaEntity workItemMediaEntity) {
        this.workItemMediaEntity = workItemMediaEntity;
    }

    public WorkItemMediaEntity getCompleteWorkItemMediaEntity() {
        return completeWorkItemMediaEntity;
    }

    public void setCompleteWorkItemMediaEntity(WorkItemMediaEntity completeWorkItemMediaEntity) {
        this.completeWorkItemMediaEntity = completeWorkItemMediaEntity;
    }

    public void setFilePaths(List<String> filePaths) {
        this.filePaths = filePaths;
    }

    @Override
    public void setKeyId(int keyId) {
        this.keyId = keyId;
    }

    @Override
    public int getKeyId() {
        return keyId;
    }

    @Override
    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    @Override
    public List<String> getDraftsFile() {
        // When filePaths is null, a fresh empty list is returned but not stored, so items added to
        // that returned list are lost. Once setFilePaths has run, the stored list itself is
        // returned.
        if (filePaths == null) {
            return new ArrayList<>();
        }
        return filePaths;
    }

    @Override
    public int getItemType() {
        // A fixed value for every instance, with no field behind it, so it cannot be changed per
        // draft.
        return 7;
    }

    @Override
    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    @Override
    public void setInfoSubscriber(ResponseSubscriber infoSubscriber) {
        this.infoSubscriber = infoSubscriber;
    }

    @Override
    public ResponseSubscriber getInfoSubscriber() {
        return infoSubscriber;
    }

    @Override
    public void setFileUpLoadSubscriber(FileUpLoadSubscriber fileUpLoadSubscriber) {
        this.fileUpLoadSubscriber = fileUpLoadSubscriber;
    }

    @Override
    public FileUpLoadSubscriber getFileUpLoadSubscriber() {
        return fileUpLoadSubscriber;
    }

    @Override
    public void setmProgress(int mProgress) {
        this.mProgress = mProgress;
    }

    @Override
    public int getmProgress() {
        return mProgress;
    }

    @Override
    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }

    @Override
    public long getFileLength() {
        return fileLength;
    }

    @Override
    public int getUploadStatus() {
        return uploadStatus;
    }

    @Override
    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    @Override
    public void setBytesWritten(long bytesWritten) {
        this.bytesWritten = bytesWritten;
    }

    @Override
    public long getBytesWritten() {
        return bytesWritten;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Unlike getDraftsFile, returns the raw field, which can be null.
     */
    public List<String> getFilePaths() {
        return filePaths;
    }

    public long getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(long pageNumber) {
        this.pageNumber = pageNumber;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The two subscribers are deliberately skipped. Only the fields listed here survive a
        // round trip through a Parcel.
        dest.writeParcelable(workItemDetailDataEntity, flags);
        dest.writeParcelable(workItemMediaEntity, flags);
        dest.writeParcelable(completeWorkItemMediaEntity, flags);
        dest.writeInt(mProgress);
        dest.writeInt(keyId);
        dest.writeLong(bytesWritten);
        dest.writeLong(fileLength);
        // A null list is written as a null marker, which createStringArrayList turns back into
        // null.
        dest.writeStringList(filePaths);
        dest.writeString(describe);
        dest.writeInt(mediaType);
        dest.writeInt(uploadStatus);
        dest.writeInt(taskId);
        dest.writeString(taskType);
        dest.writeLong(pageNumber);
    }

    /**
     * Android uses this to rebuild instances from a Parcel. createFromParcel delegates to the
     * protected Parcel constructor, and newArray allocates a typed array of null slots.
     */
    public static final Creator<DraftsSpecialTaskItemDetailBody> CREATOR = new Creator<DraftsSpecialTaskItemDetailBody>() {
        @Override
        public DraftsSpecialTaskItemDetailBody createFromParcel(Parcel in) {
            return new DraftsSpecialTaskItemDetailBody(in);
        }

        @Override
        public DraftsSpecialTaskItemDetailBody[] newArray(int size) {
            return new DraftsSpecialTaskItemDetailBody[size];
        }
    };
}

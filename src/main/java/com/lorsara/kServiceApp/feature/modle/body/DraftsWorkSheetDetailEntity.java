/*
 * A draft record that adds upload-tracking state on top of the work-sheet detail entity to meet
 * the BaseDraftsEntity contract. That state is the media type, the two subscribers attached while
 * uploading, progress, byte counts, a key id, an upload status, local file paths and a cached
 * description. Everything lives in plain fields behind getters and setters. The only logic is the
 * null-to-empty fallback in getDraftsFile and the fixed item type.
 */
package com.lorsara.kServiceApp.feature.modle.body;

import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.entity.BaseDraftsEntity;
import com.lorsara.kServiceApp.feature.modle.entity.worksheet.WorkSheetDetailEntity;
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.responsesubscriber.FileUpLoadSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * 草稿箱实体类
 */

public class DraftsWorkSheetDetailEntity extends WorkSheetDetailEntity implements BaseDraftsEntity {
    private int mediaType;
    private ResponseSubscriber infoSubscriber;
    private FileUpLoadSubscriber fileUpLoadSubscriber;
    /**
     * mProgress and keyId start at -1 instead of the int default 0, so their getters return -1
     * until the matching setter is called.
     */
    private int mProgress = -1;
    private int keyId = -1;
    /**
     * Byte counters are kept apart from mProgress, and nothing in this class keeps the three
     * values consistent; callers must update each one.
     */
    private long fileLength = 0;
    private long bytesWritten = 0;
    private int taskid;//工时ID
    private int workItemId;
    private boolean isExpired;//是否过期

    /**
     * 设置草稿的媒体类型
     *
     * @param mediaType
     */
    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    /**
     * Returns whatever setMediaType stored, or 0 if it was never called.
     */
    @Override
    public int getMediaType() {
        return mediaType;
    }

    /**
     * 设置上传草稿关联的 infoSubscriber
     *
     * @param infoSubscriber infoSubscriber
     */
    @Override
    public void setInfoSubscriber(ResponseSubscriber infoSubscriber) {
        this.infoSubscriber = infoSubscriber;
    }

    /**
     * 获取上传草稿关联的 infoSubscriber
     *
     * @return
     */
    @Override
    public ResponseSubscriber getInfoSubscriber() {
        return infoSubscriber;
    }

    /**
     * 设置上传草稿关联的 fileUpLoadSubscriber
     *
     * @param fileUpLoadSubscriber fileUpLoadSubscriber
     */
    @Override
    public void setFileUpLoadSubscriber(FileUpLoadSubscriber fileUpLoadSubscriber) {
        this.fileUpLoadSubscriber = fileUpLoadSubscriber;
    }

    /**
     * 获取上传草稿关联的 fileUpLoadSubscriber
     *
     * @return
     */
    @Override
    public FileUpLoadSubscriber getFileUpLoadSubscriber() {
        return fileUpLoadSubscriber;
    }

    /**
     * 设置草稿进度
     *
     * @param mProgress mProgress
     */
    @Override
    public void setmProgress(int mProgress) {
        this.mProgress = mProgress;
    }

    /**
     * 获取草稿进度
     */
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
    public void setBytesWritten(long bytesWritten) {
        this.bytesWritten = bytesWritten;
    }

    @Override
    public long getBytesWritten() {
        return bytesWritten;
    }


    public int getTaskid() {
        return taskid;
    }

    public void setTaskid(int taskid) {
        this.taskid = taskid;
    }

    public int getWorkItemId() {
        return workItemId;
    }

    public void setWorkItemId(int workItemId) {
        this.workItemId = workItemId;
    }

    public boolean isExpired() {
        return isExpired;

    }

    public void setExpired(boolean expired) {
        isExpired = expired;
    }

    private List<String> filePaths;

    public List<String> getFilePaths() {
        return filePaths;
    }

    public void setFilePaths(List<String> filePaths) {
        this.filePaths = filePaths;
    }


    /**
     * caheDescription backs both getCaheDescription and getDescribe, so setting it changes the
     * description the drafts interface reports.
     */
    private String caheDescription;

    public String getCaheDescription() {
        return caheDescription;
    }

    public void setCaheDescription(String caheDescription) {
        this.caheDescription = caheDescription;
    }

    @Override
    public void setKeyId(int keyId) {
        this.keyId = keyId;
    }

    @Override
    public int getKeyId() {
        return keyId;
    }

    /**
     * Returns caheDescription, so getDescribe and getCaheDescription always agree.
     */
    @Override
    public String getDescribe() {
        return caheDescription;
    }

    /**
     * If filePaths was never set or was set to null, a new empty ArrayList is returned so callers
     * can iterate without a null check. Otherwise the stored list itself is returned, and changes
     * made through it affect this draft. getFilePaths returns null in that case instead.
     */
    @Override
    public List<String> getDraftsFile() {
        if (filePaths == null) {
            return new ArrayList<>();
        }
        return filePaths;
    }

    /**
     * Defaults to 0 until setUploadStatus is called.
     */
    private int uploadStatus;

    /**
     * Always returns the constant 5 for this draft type, whatever mediaType or uploadStatus hold.
     */
    @Override
    public int getItemType() {
        return 5;
    }

    @Override
    public int getUploadStatus() {
        return uploadStatus;
    }

    /**
     * 设置任务上传状态
     */
    @Override
    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }


}

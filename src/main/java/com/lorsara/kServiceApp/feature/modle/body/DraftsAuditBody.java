/*
 * Extends the audit request body with local draft data: file paths, media type, task id, and
 * upload bookkeeping such as progress, byte counts, status and the subscribers attached to an
 * upload. Through BaseDraftsEntity it offers the same draft accessors as other draft types,
 * reporting item type 6. Parcelable support lets it move between Android components. The parcel
 * constructor and writeToParcel must list fields in the same order, including the inherited
 * auditState, content, requiredTime, requiredUploadMediaType and medias.
 */
package com.lorsara.kServiceApp.feature.modle.body;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.entity.BaseDraftsEntity;
import com.lorsara.kServiceApp.feature.modle.special_task.body.AuditBody;
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.responsesubscriber.FileUpLoadSubscriber;

import java.util.ArrayList;
import java.util.List;

public class DraftsAuditBody extends AuditBody implements Parcelable, BaseDraftsEntity {
    /**
     * Starts at -1, so a draft that has reported no progress is told apart from one at 0.
     */
    private int mProgress = -1;//上传进度
    /**
     * Starts at -1 until setKeyId assigns a value.
     */
    private int keyId = -1;
    private long fileLength = 0;//视频作为一个文件的 总进度
    private long bytesWritten = 0;//上传进度
    private int uploadStatus;

    /**
     * Neither subscriber is written to the parcel, so a copy rebuilt from a parcel has both null.
     */
    private ResponseSubscriber infoSubscriber;
    private FileUpLoadSubscriber fileUpLoadSubscriber;

    private List<String> filePaths;//草稿文件本地路径

    private int mediaType; //文件类型

    private int taskId;//任务ID

    public DraftsAuditBody() {
    }


    /**
     * Reads the draft's own fields first and then the inherited ones, matching writeToParcel
     * exactly; medias is created fresh and filled by readList with ItemMediaBody's class loader.
     */
    protected DraftsAuditBody(Parcel in) {
        mProgress = in.readInt();
        keyId = in.readInt();
        fileLength = in.readLong();
        bytesWritten = in.readLong();
        uploadStatus = in.readInt();
        filePaths = in.createStringArrayList();
        mediaType = in.readInt();
        taskId = in.readInt();
        auditState = in.readInt();
        content = in.readString();
        requiredTime = in.readString();
        requiredUploadMediaType = in.readInt();
        medias = new ArrayList<>();
        in.readList(medias, ItemMediaBody.class.getClassLoader());
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public void setFilePaths(List<String> filePaths) {
        this.filePaths = filePaths;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    @Override
    public String getDescribe() {
        return content;
    }

    /**
     * Returns a new empty list when no paths were set, so callers can loop without a null check;
     * otherwise it returns the stored list itself, so changes made through it affect this draft.
     */
    @Override
    public List<String> getDraftsFile() {
        if (filePaths == null) {
            return new ArrayList<>();
        }
        return filePaths;
    }

    /**
     * Fixed type code for this draft kind; DraftsWelvoVexBody returns 1 instead.
     */
    @Override
    public int getItemType() {
        return 6;
    }

    @Override
    public int getMediaType() {
        return mediaType;
    }

    @Override
    public int getmProgress() {
        return mProgress;
    }

    @Override
    public void setmProgress(int mProgress) {
        this.mProgress = mProgress;
    }

    @Override
    public ResponseSubscriber getInfoSubscriber() {
        return infoSubscriber;
    }

    @Override
    public void setInfoSubscriber(ResponseSubscriber infoSubscriber) {
        this.infoSubscriber = infoSubscriber;
    }

    @Override
    public FileUpLoadSubscriber getFileUpLoadSubscriber() {
        return fileUpLoadSubscriber;
    }

    @Override
    public void setFileUpLoadSubscriber(FileUpLoadSubscriber fileUpLoadSubscriber) {
        this.fileUpLoadSubscriber = fileUpLoadSubscriber;
    }

    @Override
    public int getKeyId() {
        return keyId;
    }

    @Override
    public void setKeyId(int keyId) {
        this.keyId = keyId;
    }

    @Override
    public long getFileLength() {
        return fileLength;
    }

    @Override
    public void setFileLength(long fileLength) {
        this.fileLength = fileLength;
    }

    @Override
    public long getBytesWritten() {
        return bytesWritten;
    }

    @Override
    public void setBytesWritten(long bytesWritten) {
        this.bytesWritten = bytesWritten;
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
    public int describeContents() {
        return 0;
    }

    /**
     * A new field must be written here and read in the parcel constructor at the same position, or
     * every later field is misread.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mProgress);
        dest.writeInt(keyId);
        dest.writeLong(fileLength);
        dest.writeLong(bytesWritten);
        dest.writeInt(uploadStatus);
        dest.writeStringList(filePaths);
        dest.writeInt(mediaType);
        dest.writeInt(taskId);
        dest.writeInt(auditState);
        dest.writeString(content);
        dest.writeString(requiredTime);
        dest.writeInt(requiredUploadMediaType);
        dest.writeList(medias);
    }

    public static final Creator<DraftsAuditBody> CREATOR = new Creator<DraftsAuditBody>() {
        @Override
        public DraftsAuditBody createFromParcel(Parcel in) {
            return new DraftsAuditBody(in);
        }

        @Override
        public DraftsAuditBody[] newArray(int size) {
            return new DraftsAuditBody[size];
        }
    };
}

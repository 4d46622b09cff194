/*
 * Extends the WelvoVexBody request with local draft data: an upload category, file paths, media
 * type, task item text, responsible person name, original data, and upload bookkeeping. Through
 * BaseDraftsEntity it exposes the same progress, status, byte-count and subscriber accessors as
 * other drafts, with item type 1. writeToParcel writes this class's own fields first and then the
 * inherited ones: description, requiredTime, the id fields, medias and workitemId. The parcel
 * constructor reads them back in that same order, so the two lists must change together.
 */
package com.lorsara.kServiceApp.feature.modle.body;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.entity.BaseDraftsEntity;
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.responsesubscriber.FileUpLoadSubscriber;

import java.util.ArrayList;
import java.util.List;

public class DraftsWelvoVexBody extends WelvoVexBody implements Parcelable, BaseDraftsEntity {

    //异常上报所需字段--本地草稿使用
    private int uploadState = -1;//1 合理化建议 2 工作考核评价 3 日常巡查上报 4 自主发起申请 5 临时预约维修
    private List<String> filePaths;//草稿文件本地路径
    private int mediaType; //文件类型
    private String taskItemText;
    private String personLiableName;
    /**
     * Protected rather than private, unlike the other draft fields, so subclasses can reach it
     * directly; it is also carried in the parcel.
     */
    protected String originData;

    /**
     * Starts at -1, so no reported progress is told apart from 0.
     */
    private int mProgress = -1;//上传进度
    private int keyId = -1;
    private long fileLength = 0;//视频作为一个文件的 总进度
    private long bytesWritten = 0;//上传进度
    private int uploadStatus;

    /**
     * Neither subscriber is parceled, so a copy rebuilt from a parcel starts with both null.
     */
    private ResponseSubscriber infoSubscriber;
    private FileUpLoadSubscriber fileUpLoadSubscriber;

    public DraftsWelvoVexBody() {
    }

    /**
     * The read order mirrors writeToParcel field for field; a shifted read would put an int meant
     * for one id into another.
     */
    protected DraftsWelvoVexBody(Parcel in) {
        uploadState = in.readInt();
        filePaths = in.createStringArrayList();
        mediaType = in.readInt();
        taskItemText = in.readString();
        personLiableName = in.readString();
        originData = in.readString();
        mProgress = in.readInt();
        keyId = in.readInt();
        fileLength = in.readLong();
        bytesWritten = in.readLong();
        uploadStatus = in.readInt();
        description = in.readString();
        requiredTime = in.readString();
        taskItemDivisionId = in.readInt();
        requiredUploadMediaType = in.readInt();
        employeeId = in.readInt();
        propertyProjectId = in.readInt();
        // medias is replaced with a new list before readList fills it with ItemMediaBody's class
        // loader, discarding anything set before.
        medias = new ArrayList<>();
        in.readList(medias, ItemMediaBody.class.getClassLoader());
        departmentPositionDutyId = in.readInt();
        workitemId =in.readInt();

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
     * Maps the inherited description field onto the shared draft accessor.
     */
    @Override
    public String getDescribe() {
        return description;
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

    /**
     * Returns a new empty list when no paths are set; otherwise it returns the stored list itself,
     * not a copy.
     */
    @Override
    public List<String> getDraftsFile() {
        if (filePaths == null) {
            return new ArrayList<>();
        }
        return filePaths;
    }

    /**
     * Fixed type code for this draft kind; DraftsAuditBody returns 6.
     */
    @Override
    public int getItemType() {
        return 1;
    }

    public int getUploadState() {
        return uploadState;
    }

    public void setUploadState(int uploadState) {
        this.uploadState = uploadState;
    }

    /**
     * Unlike getDraftsFile, this returns the raw field, which can be null.
     */
    public List<String> getFilePaths() {
        return filePaths;
    }

    public void setFilePaths(List<String> filePaths) {
        this.filePaths = filePaths;
    }

    @Override
    public int getMediaType() {
        return mediaType;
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

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public String getTaskItemText() {
        return taskItemText;
    }

    public void setTaskItemText(String taskItemText) {
        this.taskItemText = taskItemText;
    }

    public String getPersonLiableName() {
        return personLiableName;
    }

    public void setPersonLiableName(String personLiableName) {
        this.personLiableName = personLiableName;
    }

    public String getOriginData() {
        return originData;
    }

    public void setOriginData(String originData) {
        this.originData = originData;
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
     * Own fields come first, then the inherited request fields; keep this order identical to the
     * parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(uploadState);
        dest.writeStringList(filePaths);
        dest.writeInt(mediaType);
        dest.writeString(taskItemText);
        dest.writeString(personLiableName);
        dest.writeString(originData);
        dest.writeInt(mProgress);
        dest.writeInt(keyId);
        dest.writeLong(fileLength);
        dest.writeLong(bytesWritten);
        dest.writeInt(uploadStatus);
        dest.writeString(description);
        dest.writeString(requiredTime);
        dest.writeInt(taskItemDivisionId);
        dest.writeInt(requiredUploadMediaType);
        dest.writeInt(employeeId);
        dest.writeInt(propertyProjectId);
        dest.writeList(medias);
        dest.writeInt(departmentPositionDutyId);
        dest.writeInt(workitemId);
    }

    public static final Creator<DraftsWelvoVexBody> CREATOR = new Creator<DraftsWelvoVexBody>() {
        @Override
        public DraftsWelvoVexBody createFromParcel(Parcel in) {
            return new DraftsWelvoVexBody(in);
        }

        @Override
        public DraftsWelvoVexBody[] newArray(int size) {
            return new DraftsWelvoVexBody[size];
        }
    };
}

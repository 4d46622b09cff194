/*
 * Holds a work-item detail upload saved as a draft. It wraps the detail entity, a media entity and
 * a separate media entity for the completed state, together with local file paths, a description,
 * a page number, task data and upload-progress state, all exposed through BaseDraftsEntity. Unlike
 * the other two draft bodies, it extends no body class, so its description comes from its own
 * describe field. The nested entities are parcelled with writeParcelable and read back with their
 * own class loaders. The reader follows the writer's order exactly, and that order differs from
 * the field declaration order.
 */
package com.lorsara.kServiceApp.feature.modle.body;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.entity.BaseDraftsEntity;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemDetailDataEntity;
import com.lorsara.kServiceApp.feature.modle.entity.WorkItemMediaEntity;
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.responsesubscriber.FileUpLoadSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作项详情上传数据实体类  草稿箱专用
 */
public class DraftsWorkItemDetailBody implements Parcelable, BaseDraftsEntity {
	/**
	 * Written as nested Parcelables. Any of the three entities may be null, and it then reads back
	 * as null.
	 */
	private WorkItemDetailDataEntity workItemDetailDataEntity;
	private WorkItemMediaEntity workItemMediaEntity;
	//完成后资源实体类
	private WorkItemMediaEntity completeWorkItemMediaEntity;
	private List<String> filePaths;
	private String describe;
	private int mediaType;
	//更新进度
	private int mProgress = -1;
	//主键id
	private int keyId = -1;
	//进度跟新相关
	private long bytesWritten = 0;
	private long fileLength = 0;
	/**
	 * Not parcelled, so both subscribers must be attached again after unparcelling.
	 */
	private ResponseSubscriber infoSubscriber;
	private FileUpLoadSubscriber fileUpLoadSubscriber;
	private int uploadStatus;
	/**
	 * Stored as a long and parcelled with writeLong and readLong, so both sides must keep the same
	 * width.
	 */
	private long pageNumber;
	private String taskType;
	private int taskId;

	/**
	 * Fresh draft: progress and key id start at -1, the byte counters at 0, and all references are
	 * null.
	 */
	public DraftsWorkItemDetailBody() {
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

	/**
	 * Returns this class's own describe field, because there is no inherited description here.
	 */
	@Override
	public String getDescribe() {
		return describe;
	}

	public void setDescribe(String describe) {
		this.describe = describe;
	}

	/**
	 * Never null. A missing list gives a fresh empty list, which is not saved back into the field.
	 */
	@Override
	public List<String> getDraftsFile() {
		if(filePaths == null){
			  return new ArrayList<>();
		}
		return filePaths;
	}

	/**
	 * The fixed value 3 marks detail drafts among the draft kinds.
	 */
	@Override
	public int getItemType() {
		return 3;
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

	public long getPageNumber() {
		return pageNumber;
	}

	public void setPageNumber(long pageNumber) {
		this.pageNumber = pageNumber;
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
	 * Writes the three entities first, then progress, key id and byte counters, then paths,
	 * description, media type, status and page number, with taskId before taskType. The
	 * constructor reads in this order, so reorder both or neither.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The flags are passed on so each nested entity is written with the same context as this
		// object.
		dest.writeParcelable(this.workItemDetailDataEntity, flags);
		dest.writeParcelable(this.workItemMediaEntity, flags);
		dest.writeParcelable(this.completeWorkItemMediaEntity, flags);
		dest.writeInt(this.mProgress);
		dest.writeInt(this.keyId);
		dest.writeLong(this.bytesWritten);
		dest.writeLong(this.fileLength);
		dest.writeStringList(this.filePaths);
		dest.writeString(this.describe);
		dest.writeInt(this.mediaType);
		dest.writeInt(this.uploadStatus);
		dest.writeLong(this.pageNumber);
		dest.writeInt(this.taskId);
		dest.writeString(this.taskType);
	}

	/**
	 * Reads back what writeToParcel wrote. Each nested entity uses its own class's loader so that
	 * readParcelable can locate its CREATOR. The subscribers stay null.
	 */
	protected DraftsWorkItemDetailBody(Parcel in) {
		this.workItemDetailDataEntity = in.readParcelable(WorkItemDetailDataEntity.class.getClassLoader());
		this.workItemMediaEntity = in.readParcelable(WorkItemMediaEntity.class.getClassLoader());
		this.completeWorkItemMediaEntity = in.readParcelable(WorkItemMediaEntity.class.getClassLoader());
		this.mProgress = in.readInt();
		this.keyId = in.readInt();
		this.bytesWritten = in.readLong();
		this.fileLength = in.readLong();
		// Null if a null list was written, so the empty-list fallback in getDraftsFile still
		// applies after unparcelling.
		this.filePaths = in.createStringArrayList();
		this.describe = in.readString();
		this.mediaType = in.readInt();
		this.uploadStatus = in.readInt();
		this.pageNumber = in.readLong();
		this.taskId = in.readInt();
		this.taskType = in.readString();
	}

	/**
	 * Framework hook that rebuilds single instances, and arrays of instances, of this draft from a
	 * Parcel.
	 */
	public static final Creator<DraftsWorkItemDetailBody> CREATOR = new Creator<DraftsWorkItemDetailBody>() {
		@Override
		public DraftsWorkItemDetailBody createFromParcel(Parcel source) {
			return new DraftsWorkItemDetailBody(source);
		}

		@Override
		public DraftsWorkItemDetailBody[] newArray(int size) {
			return new DraftsWorkItemDetailBody[size];
		}
	};
}

/*
 * Holds a work-item assignment saved as a draft. It extends WorkItemAssignBody with task and duty
 * texts, local file paths, the raw origin data and upload-progress state, and reports them through
 * BaseDraftsEntity. Upload tracking uses mProgress, bytesWritten, fileLength, uploadStatus and two
 * attached subscribers. writeToParcel writes the draft fields, then the inherited workItemId,
 * employeeId, positionId and description, then taskName, then the inherited medias. The Parcel
 * constructor reads in the same order, so any added field needs matching entries in both.
 */
package com.lorsara.kServiceApp.feature.modle.body;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.entity.BaseDraftsEntity;
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.responsesubscriber.FileUpLoadSubscriber;

import java.util.ArrayList;
import java.util.List;

/**
 * 工单分配提交数据实体类 草稿箱专用
 */
public class DraftsWorkItemAssignBody extends WorkItemAssignBody implements Parcelable, BaseDraftsEntity {
	private String taskType;
	private String taskDes;
	private String dutyName;
	private int taskDispatch;
	/**
	 * Local attachment paths. getDraftsFile substitutes an empty list when this is null, while
	 * getFilePaths returns null as is.
	 */
	private List<String> filePaths;
	private int mediaType;
	//原始资源数据
	private String originData;
	//更新进度
	private int mProgress = -1;
	//主键id
	private int keyId = -1;
	//进度跟新相关
	private long bytesWritten = 0;
	private long fileLength = 0;
	/**
	 * Neither subscriber is written to the Parcel, so an unparcelled copy starts with both null.
	 */
	private ResponseSubscriber infoSubscriber;
	private FileUpLoadSubscriber fileUpLoadSubscriber;
	private int uploadStatus;
	private int itemType;
	private int taskItemDivisionId;
	private String taskName;

	/**
	 * No-arg constructor for a fresh draft. Progress and key id begin at -1 and the byte counters
	 * at 0.
	 */
	public DraftsWorkItemAssignBody(){}

	public String getTaskName() {
		return taskName;
	}

	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}

	public int getTaskItemDivisionId() {
		return taskItemDivisionId;
	}

	public void setTaskItemDivisionId(int taskItemDivisionId) {
		this.taskItemDivisionId = taskItemDivisionId;
	}

	public void setMediaType(int mediaType) {
		this.mediaType = mediaType;
	}

	public void setItemType(int itemType) {
		this.itemType = itemType;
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

	public String getOriginData() {
		return originData;
	}

	public void setOriginData(String originData) {
		this.originData = originData;
	}

	public int getTaskDispatch() {
		return taskDispatch;
	}

	public void setTaskDispatch(int taskDispatch) {
		this.taskDispatch = taskDispatch;
	}

	public List<String> getFilePaths() {
		return filePaths;
	}

	public String getTaskType() {
		return taskType;
	}

	public void setTaskType(String taskType) {
		this.taskType = taskType;
	}

	public String getTaskDes() {
		return taskDes;
	}

	public void setTaskDes(String taskDes) {
		this.taskDes = taskDes;
	}

	public String getDutyName() {
		return dutyName;
	}

	public void setDutyName(String dutyName) {
		this.dutyName = dutyName;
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
	 * Returns the description field inherited from WorkItemAssignBody.
	 */
	@Override
	public String getDescribe() {
		return description;
	}

	/**
	 * Never null. A missing path list yields a new empty list that is not stored back.
	 */
	@Override
	public List<String> getDraftsFile() {
		if(filePaths == null){
			return new ArrayList<>();
		}
		return filePaths;
	}

	/**
	 * The fixed value 4 identifies assignment drafts; the other two draft bodies return 2 and 3.
	 */
	@Override
	public int getItemType() {
		return 4;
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
	 * This order is the wire format. The constructor below must read a string where a string was
	 * written, an int where an int was, and a long where a long was, or every later field is
	 * misread.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeStringList(this.filePaths);
		dest.writeString(this.taskType);
		dest.writeString(this.taskDes);
		dest.writeString(this.dutyName);
		dest.writeInt(this.taskDispatch);
		dest.writeString(this.originData);
		dest.writeInt(this.mediaType);
		dest.writeInt(this.mProgress);
		dest.writeInt(this.keyId);
		dest.writeLong(this.bytesWritten);
		dest.writeLong(this.fileLength);
		dest.writeInt(this.uploadStatus);
		dest.writeInt(this.itemType);
		dest.writeInt(this.taskItemDivisionId);
		// From here on, every value except taskName is a field inherited from WorkItemAssignBody.
		dest.writeInt(this.workItemId);
		dest.writeInt(this.employeeId);
		dest.writeInt(this.positionId);
		dest.writeString(this.description);
		dest.writeString(this.taskName);
		dest.writeList(this.medias);
	}

	/**
	 * Mirror of writeToParcel that reads the values back in the written order. The subscribers
	 * stay null because they were never written.
	 */
	protected DraftsWorkItemAssignBody(Parcel in) {
		this.filePaths = in.createStringArrayList();
		this.taskType = in.readString();
		this.taskDes = in.readString();
		this.dutyName = in.readString();
		this.taskDispatch = in.readInt();
		this.originData = in.readString();
		this.mediaType = in.readInt();
		this.mProgress = in.readInt();
		this.keyId = in.readInt();
		this.bytesWritten = in.readLong();
		this.fileLength = in.readLong();
		this.uploadStatus = in.readInt();
		this.itemType = in.readInt();
		this.taskItemDivisionId = in.readInt();
		this.workItemId = in.readInt();
		this.employeeId = in.readInt();
		this.positionId = in.readInt();
		this.description = in.readString();
		this.taskName = in.readString();
		// medias is allocated before readList fills it, so it is non-null after unparcelling. Its
		// elements are loaded with ItemMediaBody's class loader.
		this.medias = new ArrayList<ItemMediaBody>();
		in.readList(this.medias, ItemMediaBody.class.getClassLoader());
	}

	/**
	 * Lets the framework create instances and arrays of this draft from a Parcel.
	 */
	public static final Creator<DraftsWorkItemAssignBody> CREATOR = new Creator<DraftsWorkItemAssignBody>() {
		@Override
		public DraftsWorkItemAssignBody createFromParcel(Parcel source) {
			return new DraftsWorkItemAssignBody(source);
		}

		@Override
		public DraftsWorkItemAssignBody[] newArray(int size) {
			return new DraftsWorkItemAssignBody[size];
		}
	};
}

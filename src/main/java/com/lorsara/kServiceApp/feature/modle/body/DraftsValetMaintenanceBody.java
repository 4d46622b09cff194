/*
 * Holds a valet maintenance body saved as a draft. It extends ValetMaintenanceBody with display
 * texts, local file paths, the raw origin data and upload-progress state, and reports them through
 * BaseDraftsEntity so it can be handled like the other draft bodies. Upload tracking uses
 * bytesWritten, fileLength, mProgress and uploadStatus, plus two subscriber references that
 * callers attach. The object is passed around as a Parcelable. writeToParcel writes the draft
 * fields first and then the inherited body fields, and the Parcel constructor reads them back in
 * exactly that order, so the two lists must always change together.
 */
package com.lorsara.kServiceApp.feature.modle.body;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.entity.BaseDraftsEntity;
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.responsesubscriber.FileUpLoadSubscriber;
import com.lorsara.lib_ui.widget.wheelpicker.data.DataListEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 管家代办实体类 草稿箱专用
 */
public class DraftsValetMaintenanceBody extends ValetMaintenanceBody implements Parcelable, BaseDraftsEntity {

	/**
	 * Local paths of attached files. getFilePaths, getFiles and getDraftsFile all read this same
	 * list, and setFilePaths and setFiles both replace it.
	 */
	private List<String> filePaths;
	private int mediaType;
	//原始数据
	private String originData;
	private String questionCategoryText;
	private String roomNameText;
	private String personLiableName;
	private String assistPeople;
	private int personLiableDepartmentId;
	/**
	 * Ids of the assisting people, parcelled separately from the assistingPeople entries below.
	 * The getter never returns null.
	 */
	private List<Integer> assistingPeopleId;
	private int problemCategoryType;
	private String byTheComplainantText;
	//更新进度
	private int mProgress = -1;
	//主键id
	private int keyId = -1;
	/**
	 * Both byte counters start at 0 and are parcelled, so they survive a Parcel round trip.
	 */
	private long bytesWritten = 0;
	private long fileLength = 0;
	/**
	 * The subscribers are runtime-only. writeToParcel skips them, so a copy rebuilt from a Parcel
	 * has both set to null until they are attached again.
	 */
	private ResponseSubscriber infoSubscriber;
	private FileUpLoadSubscriber fileUpLoadSubscriber;
	private int uploadStatus;
	/**
	 * Selected helper entries, written as a typed list, so the reader must supply
	 * DataListEntity.CREATOR to rebuild them.
	 */
	private List<DataListEntity> assistingPeople;

	/**
	 * No-arg constructor for a fresh draft. Progress and key id start at -1, the byte counters at
	 * 0, and every reference is null.
	 */
	public DraftsValetMaintenanceBody(){}

	public List<DataListEntity> getAssistingPeople() {
		return assistingPeople;
	}

	public String getByTheComplainantText() {
		return byTheComplainantText;
	}

	public void setByTheComplainantText(String byTheComplainantText) {
		this.byTheComplainantText = byTheComplainantText;
	}

	public int getProblemCategoryType() {
		return problemCategoryType;
	}

	public void setProblemCategoryType(int problemCategoryType) {
		this.problemCategoryType = problemCategoryType;
	}

	/**
	 * When the field is null, this returns a new empty list that is not stored back. Items added
	 * to the returned list are therefore lost; use setAssistingPeopleId to keep a list.
	 */
	public List<Integer> getAssistingPeopleId() {
		if(assistingPeopleId == null){
			return new ArrayList<>();
		}
		return assistingPeopleId;
	}

	public void setAssistingPeopleId(List<Integer> assistingPeopleId) {
		this.assistingPeopleId = assistingPeopleId;
	}

	public int getPersonLiableDepartmentId() {
		return personLiableDepartmentId;
	}

	public void setPersonLiableDepartmentId(int personLiableDepartmentId) {
		this.personLiableDepartmentId = personLiableDepartmentId;
	}

	public List<String> getFilePaths() {
		return filePaths;
	}

	public void setFilePaths(List<String> filePaths) {
		this.filePaths = filePaths;
	}

	public String getQuestionCategoryText() {
		return questionCategoryText;
	}

	public void setQuestionCategoryText(String questionCategoryText) {
		this.questionCategoryText = questionCategoryText;
	}

	public String getRoomNameText() {
		return roomNameText;
	}

	public void setRoomNameText(String roomNameText) {
		this.roomNameText = roomNameText;
	}

	public String getPersonLiableName() {
		return personLiableName;
	}

	public void setPersonLiableName(String personLiableName) {
		this.personLiableName = personLiableName;
	}

	public String getAssistPeople() {
		return assistPeople;
	}

	public void setAssistPeople(String assistPeople) {
		this.assistPeople = assistPeople;
	}

	public String getOriginData() {
		return originData;
	}

	public void setOriginData(String originData) {
		this.originData = originData;
	}

	/**
	 * Alias of getFilePaths, since both return the filePaths field.
	 */
	public List<String> getFiles() {
		return filePaths;
	}

	/**
	 * Alias of setFilePaths. Replacing the list here also changes what getDraftsFile and
	 * getFilePaths return.
	 */
	public void setFiles(List<String> files) {
		this.filePaths = files;
	}

	@Override
	public int getMediaType() {
		return mediaType;
	}

	public void setAssistingPeople(List<DataListEntity> assistingPeople) {
		this.assistingPeople = assistingPeople;
	}

	public void setMediaType(int mediaType) {
		this.mediaType = mediaType;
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
	public int getmProgress() {
		return mProgress;
	}

	@Override
	public void setmProgress(int mProgress) {
		this.mProgress = mProgress;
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
	public void setKeyId(int keyId) {
		this.keyId = keyId;
	}

	@Override
	public int getKeyId() {
		return keyId;
	}


	/**
	 * The draft's description is the description field inherited from ValetMaintenanceBody.
	 */
	@Override
	public String getDescribe() {
		return description;
	}

	/**
	 * Never returns null. A missing path list yields a fresh empty list, which is not kept in the
	 * field.
	 */
	@Override
	public List<String> getDraftsFile() {
		if(filePaths == null){
			return new ArrayList<>();
		}
		return filePaths;
	}

	/**
	 * The fixed value 2 tags this class among the draft kinds. The work-item detail draft returns
	 * 3 and the assignment draft returns 4.
	 */
	@Override
	public int getItemType() {
		return 2;
	}

	@Override
	public int getUploadStatus() {
		return uploadStatus;
	}

	@Override
	public void setUploadStatus(int uploadStatus) {
		this.uploadStatus = uploadStatus;
	}

	/**
	 * No file descriptors are written, so the content flags are 0.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The draft-only fields are written first, then the fields inherited from
	 * ValetMaintenanceBody, ending with groupWorksheet. The Parcel constructor must read the same
	 * types in the same order. If one value is added, dropped or swapped on only one side, every
	 * later field receives shifted data.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeStringList(this.filePaths);
		dest.writeInt(this.mediaType);
		dest.writeString(this.originData);
		dest.writeString(this.questionCategoryText);
		dest.writeString(this.roomNameText);
		dest.writeString(this.personLiableName);
		dest.writeString(this.assistPeople);
		dest.writeInt(this.personLiableDepartmentId);
		dest.writeList(this.assistingPeopleId);
		dest.writeInt(this.problemCategoryType);
		dest.writeString(this.byTheComplainantText);
		// The upload-progress state is parcelled, so a rebuilt draft carries the same progress,
		// key id, byte counts and status.
		dest.writeInt(this.mProgress);
		dest.writeInt(this.keyId);
		dest.writeLong(this.bytesWritten);
		dest.writeLong(this.fileLength);
		dest.writeInt(this.uploadStatus);
		// The remaining values, up to the end of this method, are fields inherited from
		// ValetMaintenanceBody, except assistingPeople.
		dest.writeInt(this.propertyProjectId);
		dest.writeInt(this.buildingId);
		dest.writeInt(this.houseId);
		dest.writeString(this.ownerName);
		dest.writeString(this.phone);
		dest.writeInt(this.worksheetDivisionId);
		dest.writeString(this.createdIn);
		dest.writeString(this.visitTime);
		dest.writeString(this.requireTime);
		dest.writeInt(this.rangeType);
		dest.writeInt(this.requiredUploadMediaType);
		dest.writeString(this.description);
		dest.writeString(this.propertyProjectName);
		dest.writeInt(this.departmentId);
		dest.writeInt(this.principal);
		dest.writeInt(this.byTheComplainant);
		dest.writeList(this.assistant);
		dest.writeList(this.medias);
		dest.writeInt(this.residentId);
		dest.writeInt(this.workitemId);
		// writeTypedList writes the elements without class names, so the reader must use the same
		// element type's CREATOR.
		dest.writeTypedList(this.assistingPeople);
		dest.writeInt(this.groupWorksheet);
	}

	/**
	 * Rebuilds a draft from a Parcel produced by writeToParcel, reading each value in the written
	 * order. The two subscribers are not restored.
	 */
	protected DraftsValetMaintenanceBody(Parcel in) {
		this.filePaths = in.createStringArrayList();
		this.mediaType = in.readInt();
		this.originData = in.readString();
		this.questionCategoryText = in.readString();
		this.roomNameText = in.readString();
		this.personLiableName = in.readString();
		this.assistPeople = in.readString();
		this.personLiableDepartmentId = in.readInt();
		// The list is allocated before readList fills it, so assistingPeopleId, assistant and
		// medias are never null after unparcelling.
		this.assistingPeopleId = new ArrayList<Integer>();
		in.readList(this.assistingPeopleId, Integer.class.getClassLoader());
		this.problemCategoryType = in.readInt();
		this.byTheComplainantText = in.readString();
		this.mProgress = in.readInt();
		this.keyId = in.readInt();
		this.bytesWritten = in.readLong();
		this.fileLength = in.readLong();
		this.uploadStatus = in.readInt();
		this.propertyProjectId = in.readInt();
		this.buildingId = in.readInt();
		this.houseId = in.readInt();
		this.ownerName = in.readString();
		this.phone = in.readString();
		this.worksheetDivisionId = in.readInt();
		this.createdIn = in.readString();
		this.visitTime = in.readString();
		this.requireTime = in.readString();
		this.rangeType = in.readInt();
		this.requiredUploadMediaType = in.readInt();
		this.description = in.readString();
		this.propertyProjectName = in.readString();
		this.departmentId = in.readInt();
		this.principal = in.readInt();
		this.byTheComplainant = in.readInt();
		this.assistant = new ArrayList<ValetMaintenanceBody.AssistantBean>();
		in.readList(this.assistant, AssistantBean.class.getClassLoader());
		this.medias = new ArrayList<ValetMaintenanceBody.MediasBean>();
		in.readList(this.medias, ValetMaintenanceBody.MediasBean.class.getClassLoader());
		this.residentId = in.readInt();
		this.workitemId = in.readInt();
		// Unlike the readList fields above, createTypedArrayList gives null when a null list was
		// written.
		this.assistingPeople = in.createTypedArrayList(DataListEntity.CREATOR);
		this.groupWorksheet = in.readInt();
	}

	/**
	 * Factory the Android framework uses to rebuild instances, and arrays of instances, of this
	 * type from a Parcel.
	 */
	public static final Creator<DraftsValetMaintenanceBody> CREATOR = new Creator<DraftsValetMaintenanceBody>() {
		@Override
		public DraftsValetMaintenanceBody createFromParcel(Parcel source) {
			return new DraftsValetMaintenanceBody(source);
		}

		@Override
		public DraftsValetMaintenanceBody[] newArray(int size) {
			return new DraftsValetMaintenanceBody[size];
		}
	};
}

/*
 * Room entity for the eaf_work_sheet table, holding one inspection worksheet with its company,
 * project, assignee, timing, delay and upload details. Every private field that is not ignored
 * becomes a column that Room reaches through its getter and setter, including deviceName, which is
 * declared among the methods. Two ignored lists, sub for the worksheet's plan points and materials
 * for its consumables, live only in memory and in Java serialization, so the caller must fill them
 * after a load. Times are kept as strings exactly as supplied, with no parsing or checking.
 */
package com.lorsara.kServiceApp.feature.modle.entity.eaf;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.NotNull;

@Entity(tableName = "eaf_work_sheet")
public class EafWorkSheet implements Serializable {

    /**
     * The caller assigns this key rather than Room generating it, and it is separate from
     * worksheetId; two rows in the table cannot share one id.
     */
    @NotNull
    @PrimaryKey
    private long id;//巡检工单的唯一标志
    private long worksheetId;//巡检工单的id
    private String code;//巡检工单编号
    private String name;//巡检工单名称
    private String companyName;//巡检工单的物业公司名
    private long propertyProjectId;//物业项目id
    private String propertyProjectName;//物业项目名称
    private String areaName;//区域名称
    private String address;//巡检工单的地址
    /**
     * worksheetState, handleState and state are three independent int codes; this class gives them
     * no values or transitions.
     */
    private int worksheetState;//工单的状态
    private int handleState;//处理状态
    private int originType;//工单来源类型
    private int createBy;//创建人id
    private String createByName;//创建人名称
    private int employeeId;//受理人id
    private String employeeName;//受理人名称
    private int completerId;//完成人id
    private String levelName;//工单级别
    private String requiredTime;//工单要求完成时间
    private String createdIn;//工单创建时间
    private String completeTime;//实际完成时间
    /**
     * A bare number whose unit is given by handTimeUnit, so the two must be read and changed
     * together; for example 1.5 means one and a half of whatever unit that code names.
     */
    private float handTime;//工时（处理时长）
    private int handTimeUnit;//工时单位
    private int transferTimes;//转单次数
    private String delayTime;//延期日期
    private String delayApplyTime;//延期申请时间
    private String delayDescription;//延期理由
    /**
     * Stored as given and not derived from sub, so it can differ from the size of the loaded point
     * list.
     */
    private int pointCount;//总点位
    /**
     * Not a column, so Room leaves it null on load and it must be set explicitly; its EafPlanPoint
     * elements are Serializable, so the whole tree serializes together.
     */
    @Ignore
    private List<EafPlanPoint> sub;//巡检点位
    private String description;//工单描述
    private String orderNo;
    private int companyId;
    private String metaCreated;
    private String metaUpdated;
    private int metaLogicFlag;
    private int state;
    private int worksheetDivisionId;
    /**
     * Saved on each row, so rows for different users can sit in the same table and be told apart
     * by this column.
     */
    private long userId;//当前用户id

    /**
     * Spare text columns kept verbatim; nothing in this class reads or sets them.
     */
    private String ext1;
    private String ext2;
    private String ext3;
    private String ext4;

    /**
     * Like sub, this is not a column and is null after a Room load; serializing the worksheet also
     * needs each EafMaterial to be Serializable.
     */
    @Ignore
    private List<EafMaterial> materials;//巡检工单中的耗材

    /**
     * deviceId and deviceName describe one device at worksheet level, separate from the per-point
     * device lists under sub.
     */
    private long deviceId;
    /**
     * Held as an int, so more than two upload states can be stored; its codes are not defined
     * here.
     */
    private int uploadType;//工单是否上传过数据

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * This setter sits apart from its getter further down; Room still pairs the two by their
     * names.
     */
    public void setWorksheetState(int worksheetState) {
        this.worksheetState = worksheetState;
    }

    public long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(long deviceId) {
        this.deviceId = deviceId;
    }

    public String getExt1() {
        return ext1;
    }

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public String getExt2() {
        return ext2;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    public String getExt3() {
        return ext3;
    }

    public void setExt3(String ext3) {
        this.ext3 = ext3;
    }

    public String getExt4() {
        return ext4;
    }

    public void setExt4(String ext4) {
        this.ext4 = ext4;
    }

    public List<EafMaterial> getMaterials() {
        return materials;
    }

    public void setMaterials(List<EafMaterial> materials) {
        this.materials = materials;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getWorksheetId() {
        return worksheetId;
    }

    public void setWorksheetId(long worksheetId) {
        this.worksheetId = worksheetId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public long getPropertyProjectId() {
        return propertyProjectId;
    }

    public void setPropertyProjectId(long propertyProjectId) {
        this.propertyProjectId = propertyProjectId;
    }

    public String getPropertyProjectName() {
        return propertyProjectName;
    }

    public void setPropertyProjectName(String propertyProjectName) {
        this.propertyProjectName = propertyProjectName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getCreateByName() {
        return createByName;
    }

    public void setCreateByName(String createByName) {
        this.createByName = createByName;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public int getPointCount() {
        return pointCount;
    }

    public void setPointCount(int pointCount) {
        this.pointCount = pointCount;
    }

    public String getCreatedIn() {
        return createdIn;
    }

    public void setCreatedIn(String createdIn) {
        this.createdIn = createdIn;
    }

    public String getRequiredTime() {
        return requiredTime;
    }

    public void setRequiredTime(String requiredTime) {
        this.requiredTime = requiredTime;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public void setCompleteTime(String completeTime) {
        this.completeTime = completeTime;
    }

    public int getOriginType() {
        return originType;
    }

    public void setOriginType(int originType) {
        this.originType = originType;
    }

    public float getHandTime() {
        return handTime;
    }

    public void setHandTime(float handTime) {
        this.handTime = handTime;
    }

    public int getHandTimeUnit() {
        return handTimeUnit;
    }

    public void setHandTimeUnit(int handTimeUnit) {
        this.handTimeUnit = handTimeUnit;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * deviceName's accessors come before its declaration, which Java allows; the field is still a
     * stored column because it is not ignored.
     */
    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    private String deviceName;//巡检设备名称

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public int getWorksheetState() {
        return worksheetState;
    }

    public int getHandleState() {
        return handleState;
    }

    public void setHandleState(int handleState) {
        this.handleState = handleState;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the list itself, not a copy, so changes made through it alter this worksheet's
     * points.
     */
    public List<EafPlanPoint> getSub() {
        return sub;
    }

    public void setSub(List<EafPlanPoint> sub) {
        this.sub = sub;
    }

    /**
     * companyId is an int while propertyProjectId and the row keys are long, so values beyond the
     * int range cannot be stored here.
     */
    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public int getWorksheetDivisionId() {
        return worksheetDivisionId;
    }

    public void setWorksheetDivisionId(int worksheetDivisionId) {
        this.worksheetDivisionId = worksheetDivisionId;
    }

    /**
     * createBy, employeeId and completerId are int ids held apart from the matching name columns;
     * changing one does not update the other.
     */
    public int getCreateBy() {
        return createBy;
    }

    public void setCreateBy(int createBy) {
        this.createBy = createBy;
    }

    public int getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(int employeeId) {
        this.employeeId = employeeId;
    }

    public int getCompleterId() {
        return completerId;
    }

    public void setCompleterId(int completerId) {
        this.completerId = completerId;
    }

    public int getTransferTimes() {
        return transferTimes;
    }

    public void setTransferTimes(int transferTimes) {
        this.transferTimes = transferTimes;
    }

    public String getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(String delayTime) {
        this.delayTime = delayTime;
    }

    public String getDelayApplyTime() {
        return delayApplyTime;
    }

    public void setDelayApplyTime(String delayApplyTime) {
        this.delayApplyTime = delayApplyTime;
    }

    public String getDelayDescription() {
        return delayDescription;
    }

    public void setDelayDescription(String delayDescription) {
        this.delayDescription = delayDescription;
    }

    public String getMetaCreated() {
        return metaCreated;
    }

    public void setMetaCreated(String metaCreated) {
        this.metaCreated = metaCreated;
    }

    public String getMetaUpdated() {
        return metaUpdated;
    }

    public void setMetaUpdated(String metaUpdated) {
        this.metaUpdated = metaUpdated;
    }

    public int getMetaLogicFlag() {
        return metaLogicFlag;
    }

    public void setMetaLogicFlag(int metaLogicFlag) {
        this.metaLogicFlag = metaLogicFlag;
    }

    /**
     * Returns the same int last written by setUploadType; before any value is set it is 0.
     */
    public int getUploadType() {
        return uploadType;
    }

    public void setUploadType(int uploadType) {
        this.uploadType = uploadType;
    }
}

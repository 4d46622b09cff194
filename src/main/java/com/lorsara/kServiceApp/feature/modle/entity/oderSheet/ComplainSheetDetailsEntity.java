/*
 * Read model for one complaint worksheet's detail view: raw fields with getters, plus a few
 * getters that turn integer codes into Chinese display labels or join the assistants' names into
 * one string. The code-to-label getters are independent switches that return an empty string for
 * any code they do not list, including the default 0. A blank label therefore means an unknown or
 * unset code, not an error. Several fields have getters but no setters and can only be read here.
 */
package com.lorsara.kServiceApp.feature.modle.entity.oderSheet;

import java.util.List;

public class ComplainSheetDetailsEntity {

    /**
     * Times are kept as raw strings and returned unchanged, with no parsing or formatting in this
     * class.
     */
    private String applyTime;
    private String completeTime;
    private String approveTime;
    private int worksheetState;
    private String createByName;
    private int rangeType;
    private String name;
    private String description;
    private int originType;
    private int requiredUploadMediaType;
    private String requiredTime;
    private String ownerName;
    private String phone;
    private String visitTime;
    private String byTheComplainantUsername;
    private String propertyProjectName;
    private String createdIn;
    private String houseName;
    private String houseId;
    private String buildingName;
    private String worksheetDivisionName;
    private List<AssistsBean> assists;

    public String getHouseId() {
        return houseId;
    }

    public String getPropertyProjectName() {
        return propertyProjectName;
    }

    public int getWorksheetState() {
        return worksheetState;
    }

    public String getApplyTime() {
        return applyTime;
    }

    public String getCompleteTime() {
        return completeTime;
    }

    public String getApproveTime() {
        return approveTime;
    }

    /**
     * Maps worksheetState 11, 12 and 13 to the under-approval, valid-complaint and
     * invalid-complaint labels. Any other value, such as 0 or 14, falls out of the switch to an
     * empty string.
     */
    public String getWorksheetStateText() {
       switch (worksheetState){
           case 11:
               return "审批中";
           case 12:
               return "有效投诉";
           case 13:
               return "无效投诉";
       }
        return "";
    }

    public String getName() {
        return name;
    }

    public String getWorksheetDivisionName() {
        return worksheetDivisionName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }


    /**
     * Three range codes map to home repair, public area and other. The same mapping appears in
     * ComplainSheetEntity.EntitiesBean, so a new code must be added in both places.
     */
    public String getRangeTypeText(){
        switch (rangeType){
            case 1:
                return "居家维修";
            case 2:
                return "公共区域";
            case 3:
                return "其他";
        }
        return "";
    }

    /**
     * Origin codes 1 to 7 each return a fixed label, while 8 or 0 yields an empty string. The list
     * is duplicated in ComplainSheetEntity.EntitiesBean, and the two must change together.
     */
    public String getOriginTypeText(){
        switch (originType){
            case 1:
                return "代客报修";
            case 2:
                return "400电话";
            case 3:
                return "集团控股400";
            case 4:
                return "小区管家";
            case 5:
                return "内部员工";
            case 6:
                return "外部客户";
            case 7:
                return "K生活";
        }
        return "";
    }

    public String getBuildingName() {
        return buildingName;
    }

    public String getHouseName() {
        return houseName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCreateByName() {
        return createByName;
    }

    public void setCreateByName(String createByName) {
        this.createByName = createByName;
    }

    public String getCreatedIn() {
        return createdIn;
    }

    public void setCreatedIn(String createdIn) {
        this.createdIn = createdIn;
    }

    public int getRangeType() {
        return rangeType;
    }


    public int getOriginType() {
        return originType;
    }

    public int getRequiredUploadMediaType() {
        return requiredUploadMediaType;
    }

    public void setRequiredUploadMediaType(int requiredUploadMediaType) {
        this.requiredUploadMediaType = requiredUploadMediaType;
    }

    /**
     * Code 1 means no upload is needed, 2 means an image and 3 means a video; other values give an
     * empty string.
     */
    public String getRequiredUploadMediaTypeText() {
        switch (requiredUploadMediaType){
            case 1:
                return "不需要上传";
            case 2:
                return "图片";
            case 3:
                return "视频";
        }
        return "";
    }

    public String getRequiredTime() {
        return  requiredTime;
    }




    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getVisitTime() {
        return  visitTime;
    }

    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
    }

    public String getByTheComplainantUsername() {
        return byTheComplainantUsername;
    }


    public List<AssistsBean> getAssists() {
        return assists;
    }

    public void setAssists(List<AssistsBean> assists) {
        this.assists = assists;
    }

    /**
     * A null list returns the none label, while an empty list skips the loop and returns an empty
     * string. Otherwise names are joined in list order with the ideographic comma. The separator
     * is appended only when i is not the last index, so there is none at the end: two assists
     * named A and B give A、B. A null employee name is appended by StringBuffer as the text null.
     */
    public String getAssistsName(){
        if (assists == null){
            return "无";
        }
        StringBuffer stringBuffer = new StringBuffer("");
        for (int i=0;i<assists.size();i++){
            stringBuffer.append(assists.get(i).getEmployeeName());
            if (i!=assists.size()-1){
                stringBuffer.append("、");
            }
        }
        return  stringBuffer.toString();
    }

    /**
     * One assisting employee. getEmployeeName and setEmployeeName read and write the field called
     * name, not a field named employeeName.
     */
    public static class AssistsBean {

        private String id;
        private String employeeId;
        private String name;
        private String departmentName;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getEmployeeId() {
            return employeeId;
        }

        public void setEmployeeId(String employeeId) {
            this.employeeId = employeeId;
        }

        public String getEmployeeName() {
            return name;
        }

        public void setEmployeeName(String employeeName) {
            this.name = employeeName;
        }

        public String getDepartmentName() {
            return departmentName;
        }

        public void setDepartmentName(String departmentName) {
            this.departmentName = departmentName;
        }
    }
}

/*
 * Collects customer tag fields, all stored as strings, and exposes only setters, so callers can
 * fill the object but cannot read it back through this class.
 */
package com.lorsara.kServiceApp.feature.modle.body;

public class CustomerTagBody {
    private String ext1;//楼栋名称
    private String ext2;//	门牌号
    private String houseId;//	房屋ID
    private String residentId;//用户ID
    private String litigation;//	是否起诉   0：不是   1：是
    private String otherInfo;  //其他
    /**
     * Stored as text, so a code such as 1 for owner is passed as the string "1", not as a number.
     */
    private String residentType;//客户类型	1、业主；2、租户；3、商户（为了保证该字段数据准确性，可根据楼层房屋编号进行判断如：1102，前两位是楼层，即为11楼，后两位是房间，即为02室，判断11楼类型）
    private String tagType;//	客户标签类型	1、非常好；2、好；3、一般；4、差；5、非常差
    private String vehicleInfo;//	车辆信息  格式如下：车牌号(空格)车牌号

    public void setExt1(String ext1) {
        this.ext1 = ext1;
    }

    public void setExt2(String ext2) {
        this.ext2 = ext2;
    }

    /**
     * The setter is named with an Is prefix while the field is litigation; it takes the string
     * flag 0 or 1.
     */
    public void setIsLitigation(String litigation) {
        this.litigation = litigation;
    }


    public void setResidentId(String residentId) {
        this.residentId = residentId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setOtherInfo(String otherInfo) {
        this.otherInfo = otherInfo;
    }

    public void setResidentType(String residentType) {
        this.residentType = residentType;
    }

    public void setTagType(String tagType) {
        this.tagType = tagType;
    }

    public void setVehicleInfo(String vehicleInfo) {
        this.vehicleInfo = vehicleInfo;
    }
}

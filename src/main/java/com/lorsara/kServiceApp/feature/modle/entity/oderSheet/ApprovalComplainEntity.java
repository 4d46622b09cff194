/*
 * Mutable record of one complaint approval: the worksheet it belongs to, who launched it, its
 * workflow definition and node, a state code, a description, four spare text slots, and creation,
 * update and logic-flag metadata. Every accessor reads or writes one field directly, with no
 * validation or derived values, so ints that were never set read 0 and strings read null.
 */
package com.lorsara.kServiceApp.feature.modle.entity.oderSheet;

public class ApprovalComplainEntity {
    private int worksheetId;
    private int launchByEmployeeId;
    private String launchByEmployeeName;
    /**
     * The current node is held as a string, apart from the integer workflowDefinationNodeId below.
     * The class never converts or compares the two, so callers must keep them consistent
     * themselves.
     */
    private String currentNodeId;
    private int state;
    private String description;
    /**
     * The four ext fields are free-form strings, and this class gives them no meaning.
     */
    private String ext1;
    private String ext2;
    private String ext3;
    private String ext4;
    private int id;
    /**
     * Creation and update times stay as raw strings, and nothing here parses or orders them.
     */
    private String metaCreated;
    private String metaUpdated;
    /**
     * The logic flag is stored as a bare int with no range check.
     */
    private int metaLogicFlag;
    /**
     * Workflow ids are plain ints, so 0 cannot be told apart from an unset id.
     */
    private int workflowDefinationId;
    private int workflowDefinationNodeId;

    public int getWorkflowDefinationId() {
        return workflowDefinationId;
    }

    public void setWorkflowDefinationId(int workflowDefinationId) {
        this.workflowDefinationId = workflowDefinationId;
    }

    public int getWorkflowDefinationNodeId() {
        return workflowDefinationNodeId;
    }

    public void setWorkflowDefinationNodeId(int workflowDefinationNodeId) {
        this.workflowDefinationNodeId = workflowDefinationNodeId;
    }

    public int getWorksheetId() {
        return worksheetId;
    }

    public void setWorksheetId(int worksheetId) {
        this.worksheetId = worksheetId;
    }

    public int getLaunchByEmployeeId() {
        return launchByEmployeeId;
    }

    public void setLaunchByEmployeeId(int launchByEmployeeId) {
        this.launchByEmployeeId = launchByEmployeeId;
    }

    public String getLaunchByEmployeeName() {
        return launchByEmployeeName;
    }

    public void setLaunchByEmployeeName(String launchByEmployeeName) {
        this.launchByEmployeeName = launchByEmployeeName;
    }

    public String getCurrentNodeId() {
        return currentNodeId;
    }

    public void setCurrentNodeId(String currentNodeId) {
        this.currentNodeId = currentNodeId;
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

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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
}

/*
 * Carries one page of work items: the total count, the page index and size, and a list of inner
 * EntitiesEntity records. Each record bundles identifiers (its own id, the bound event id and
 * type, the source id and the task item id). It also holds coded statuses kept as ints or strings,
 * assignment details (who assigned, to whom, and both names) and a set of time values held as raw
 * strings. No member converts, validates or copies data: every setter stores its argument and
 * every getter returns the field unchanged, so the meaning of each code lives only in the field
 * notes.
 */
package com.lorsara.kServiceApp.feature.modle.entity.checkTask;

import java.util.List;

public class ThirdCheckTaskEntity {

    /**
     * totalRecords : 5
     * pageIndex : 1
     * pageSize : 10
     */

    private int totalRecords;
    private int pageIndex;
    /**
     * Records of the current page; null until setEntities runs, and getEntities returns this same
     * list object.
     */
    private List<EntitiesEntity> entities;
    private int pageSize;

    public void setTotalRecords(int totalRecords) {
        this.totalRecords = totalRecords;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setEntities(List<EntitiesEntity> entities) {
        this.entities = entities;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalRecords() {
        return totalRecords;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public List<EntitiesEntity> getEntities() {
        return entities;
    }

    public int getPageSize() {
        return pageSize;
    }

    /**
     * Non-static inner class, so instantiating it with new requires an enclosing
     * ThirdCheckTaskEntity instance. Its fields are declared in scattered places, with name and
     * employeeId near the end.
     */
    public class EntitiesEntity {

        /**
         * 工作项ID
         */
        private int id;
        /**
         * Plain status code with a setter and getter but no label mapping here, unlike the state
         * field of the CheckTaskEntity rows.
         */
        private int state;


        /**
         * questionId and questionType have getters but no setters in this class, so each returns
         * whatever its field holds: 0 and null by default.
         */
        public int getQuestionId() {
            return questionId;
        }

        public String getQuestionType() {
            return questionType;
        }

        /**
         * 工作项绑定事件ID
         */
        private int questionId;
        /**
         * 工作项事件类型
         */
        private String questionType;


        /**
         * type : 1
         * source : 1
         * sourceId : 170d84af-a2eb-8781-f275-14200ef08b1b
         * auditState : 0
         * showState : 1
         * overdue : 0
         * finishedTime : 0001-01-01T00:00:00
         * rectificationTime : 0001-01-01T00:00:00
         * auditedTime : 0001-01-01T00:00:00
         * requiredTime : 0001-01-01T00:00:00
         * assignBy : 0           派工ID
         * requiredUploadMediaType : 0
         * assignTo : 0
         * assignTime : 0001-01-01T00:00:00
         * description : 添加备注信息
         * taskItemId : 0           巡检类型ID
         * assignByEmployeeName : 0001-01-01T00:00:00
         * assignToEmployeeName : 0001-01-01T00:00:00
         * receivedTime : 0001-01-01T00:00:00
         * createdIn : 0001-01-01T00:00:00
         */

        /**
         * 类型1.巡检工作项 2.待办任务3.审批任务
         */
        private int type;
        /**
         * 来源1.计划任务 2.临时安排3.发起申请
         */
        private String source;
        /**
         * 来源ID
         */
        private String sourceId;
        /**
         * 审批状态1.通过2.未通过3.无审批记录
         */
        private int auditState;
        /**
         * 工作项在APP上是否显1是2否
         */
        private int showState;
        /**
         * 是否逾期
         */
        private int overdue;
        /**
         * 工作项完成时间（乙方执行完成时间）
         */
        private String finishedTime;
        /**
         * 整改完成时间
         */
        private String rectificationTime;
        /**
         * 审批时间
         */
        private String auditedTime;
        /**
         * 结束时间
         */
        private String requiredTime;
        /**
         * 派工人
         */
        private String assignBy;
        /**
         * 1: 就绪 2:使用 3：过期
         */
        private int requiredUploadMediaType;
        /**
         * 分配给
         */
        private String assignTo;
        /**
         * 受派时间
         */
        private String assignTime;
        /**
         * 工作项描述
         */
        private String description;

        /**
         * 巡检类型id
         */
        private int taskItemId;
        /**
         * 派工人名字
         */
        private String assignByEmployeeName;
        /**
         * 受派人名字
         */
        private String assignToEmployeeName;

        /**
         * 接受时间
         */
        private String receivedTime;
        /**
         * 创建时间
         */
        private String createdIn;


        /**
         * sourceId is kept as a String; the sample shows a hyphenated text identifier, not a
         * number.
         */
        public void setSourceId(String sourceId) {
            this.sourceId = sourceId;
        }

        public void setRequiredTime(String requiredTime) {
            this.requiredTime = requiredTime;
        }

        public void setAssignToEmployeeName(String assignToEmployeeName) {
            this.assignToEmployeeName = assignToEmployeeName;
        }

        public void setAuditedTime(String auditedTime) {
            this.auditedTime = auditedTime;
        }

        /**
         * Takes the raw int code; nothing checks that it is one of the values listed in the field
         * note.
         */
        public void setRequiredUploadMediaType(int requiredUploadMediaType) {
            this.requiredUploadMediaType = requiredUploadMediaType;
        }

        public void setCreatedIn(String createdIn) {
            this.createdIn = createdIn;
        }

        public void setTaskItemId(int taskItemId) {
            this.taskItemId = taskItemId;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        /**
         * employeeId is declared near the end of the class and does not appear in the sample keys
         * above.
         */
        public void setEmployeeId(int employeeId) {
            this.employeeId = employeeId;
        }

        /**
         * source is a String even though its listed codes are digits, so code that compares
         * sources must compare text, not ints.
         */
        public void setSource(String source) {
            this.source = source;
        }

        /**
         * type is an int code; any value is accepted and stored unchanged.
         */
        public void setType(int type) {
            this.type = type;
        }

        public void setAuditState(int auditState) {
            this.auditState = auditState;
        }

        public void setRectificationTime(String rectificationTime) {
            this.rectificationTime = rectificationTime;
        }

        public void setShowState(int showState) {
            this.showState = showState;
        }

        /**
         * assignBy and assignTo are Strings although the sample shows the value 0 for them, so
         * these ids arrive and leave as text.
         */
        public void setAssignBy(String assignBy) {
            this.assignBy = assignBy;
        }

        /**
         * overdue is an int flag stored as given; nothing here derives it from requiredTime or
         * finishedTime.
         */
        public void setOverdue(int overdue) {
            this.overdue = overdue;
        }

        public void setAssignByEmployeeName(String assignByEmployeeName) {
            this.assignByEmployeeName = assignByEmployeeName;
        }

        public void setReceivedTime(String receivedTime) {
            this.receivedTime = receivedTime;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setFinishedTime(String finishedTime) {
            this.finishedTime = finishedTime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setAssignTime(String assignTime) {
            this.assignTime = assignTime;
        }

        public void setAssignTo(String assignTo) {
            this.assignTo = assignTo;
        }

        public String getSourceId() {
            return sourceId;
        }

        /**
         * Returns the end time as the raw string, with no cut to the date part like getSubEndDate
         * in the other task entities.
         */
        public String getRequiredTime() {
            return requiredTime;
        }

        public String getAssignToEmployeeName() {
            return assignToEmployeeName;
        }

        public String getAuditedTime() {
            return auditedTime;
        }

        public int getRequiredUploadMediaType() {
            return requiredUploadMediaType;
        }

        public String getCreatedIn() {
            return createdIn;
        }

        public int getTaskItemId() {
            return taskItemId;
        }

        public String getDescription() {
            return description;
        }

        public int getEmployeeId() {
            return employeeId;
        }

        public String getSource() {
            return source;
        }

        public int getType() {
            return type;
        }


        public int getAuditState() {
            return auditState;
        }

        public String getRectificationTime() {
            return rectificationTime;
        }

        public int getShowState() {
            return showState;
        }

        public String getAssignBy() {
            return assignBy;
        }

        public int getOverdue() {
            return overdue;
        }


        public String getAssignByEmployeeName() {
            return assignByEmployeeName;
        }

        public String getReceivedTime() {
            return receivedTime;
        }


        /**
         * name and employeeId are declared here, after most accessors, and default to null and 0
         * until their setters run.
         */
        private String name;
        private int employeeId;

        public String getName() {
            return name;
        }


        public String getFinishedTime() {
            return finishedTime;
        }

        public int getId() {
            return id;
        }

        public int getState() {
            return state;
        }

        public String getAssignTime() {
            return assignTime;
        }

        public String getAssignTo() {
            return assignTo;
        }
    }
}

/*
 * Carries one survey message detail with its approval history and two rounds of supplementary
 * notes, each note with its own picture list. Most fields are read-only getters. Only
 * ApprovalsBean has setters: opinion, projectName and roleName. This lets screens build their own
 * rows alongside those from the answer.
 */
package com.lorsara.kServiceApp.feature.modle.entity.satisfaction_survery;

import java.util.ArrayList;
import java.util.List;

/**
 * 满意度调查详情. The detail of one survey message with its approvals, oldest first. medias and medias1
 * are the urls of the pictures sent with the first and the second supplementary note.
 */
public class Detail {

    private String annex;
    private int messageType;
    private int status;
    private String company;
    private String projectName;
    private String releaseTime;
    private String content;
    /**
     * A boolean here, not the int code of ClientTag, and its getter is getResidentType rather than
     * isResidentType.
     */
    private boolean residentType;
    private boolean litigation;
    private String roleName;
    /**
     * Starts as an empty ArrayList, so getApprovals returns an empty list rather than null unless
     * the answer replaces it.
     */
    private List<ApprovalsBean> approvals = new ArrayList<>();
    private String otherInfo;
    /**
     * Typed as ArrayList, so callers that need an ArrayList can use it without copying. It is null
     * unless the answer fills it, unlike approvals.
     */
    private ArrayList<String> medias;
    private String otherInfo1;
    private ArrayList<String> medias1;
    /**
     * A separate count; nothing here ties it to the size of approvals.
     */
    private int approvalTimes;
    private String answerContent;
    /**
     * A string, as in ClientTag.
     */
    private String score;

    public String getAnnex() {
        return annex;
    }

    public int getMessageType() {
        return messageType;
    }

    public int getStatus() {
        return status;
    }

    public String getCompany() {
        return company;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public String getContent() {
        return content;
    }

    public boolean getResidentType() {
        return residentType;
    }

    public boolean isLitigation() {
        return litigation;
    }

    public String getRoleName() {
        return roleName;
    }

    public List<ApprovalsBean> getApprovals() {
        return approvals;
    }

    public String getOtherInfo() {
        return otherInfo;
    }

    public ArrayList<String> getMedias() {
        return medias;
    }

    public String getOtherInfo1() {
        return otherInfo1;
    }

    public ArrayList<String> getMedias1() {
        return medias1;
    }

    public int getApprovalTimes() {
        return approvalTimes;
    }

    public String getAnswerContent() {
        return answerContent;
    }

    public String getScore() {
        return score;
    }

    /**
     * One approval step: who (roleName, userName) gave which opinion, with the remark. The detail
     * screens also build rows of their own with opinion -1 (pending) and -2 (result notice).
     */
    public static class ApprovalsBean {

        /**
         * The -1 and -2 codes exist only in rows the app builds. Such rows always keep remark and
         * userName null, because those two fields have no setters.
         */
        private int opinion;
        private String projectName;
        private String roleName;
        private String remark;
        private String userName;

        public int getOpinion() {
            return opinion;
        }

        public void setOpinion(int opinion) {
            this.opinion = opinion;
        }

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getRoleName() {
            return roleName;
        }

        public void setRoleName(String roleName) {
            this.roleName = roleName;
        }

        public String getRemark() {
            return remark;
        }

        public String getUserName() {
            return userName;
        }
    }
}

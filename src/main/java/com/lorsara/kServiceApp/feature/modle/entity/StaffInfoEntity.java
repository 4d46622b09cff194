/*
 * Read-only profile of the signed-in member, plus a list of accounts, each a nested AccountsBean
 * with its own id and token. Nothing in either class assigns a field, so values stay 0 or null
 * until filled from outside. In that case accounts is null rather than empty, so check it before
 * iterating.
 */
package com.lorsara.kServiceApp.feature.modle.entity;

import java.util.List;

/**
 * Describe: 员工信息. The signed-in staff member, with every account (project and position) the member
 * may switch to.
 */
public class StaffInfoEntity {

    /**
     * id, secUserId and zwid are three separate ints; this class does not relate them.
     */
    private int id;
    private String name;
    private String trueName;
    private String phone;
    private String departmentName;
    private int secUserId;
    private int zwid;
    private int propertyProjectId;
    private String framePath;
    private List<AccountsBean> accounts;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTrueName() {
        return trueName;
    }

    public String getPhone() {
        return phone;
    }

    public String getDepartmentName() {
        return departmentName;
    }

    public int getSecUserId() {
        return secUserId;
    }

    public int getZwid() {
        return zwid;
    }

    public int getPropertyProjectId() {
        return propertyProjectId;
    }

    public String getFramePath() {
        return framePath;
    }

    public List<AccountsBean> getAccounts() {
        return accounts;
    }

    /**
     * One account of the staff member; secToken is the token that signs in as it.
     */
    public static class AccountsBean {

        /**
         * The account's own id, separate from the member's id in the outer class.
         */
        private int id;
        private String secToken;
        private String propertyProjectName;
        private String positionName;

        public int getId() {
            return id;
        }

        public String getSecToken() {
            return secToken;
        }

        public String getPropertyProjectName() {
            return propertyProjectName;
        }

        public String getPositionName() {
            return positionName;
        }
    }
}

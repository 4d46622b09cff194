/*
 * Public-field holder with no methods: a result code, a message, an action, and a nested DataBean
 * of token, contact, group and platform strings plus two int type codes.
 */
package com.lorsara.kServiceApp.feature.modle.entity.equipment;

public class ThirdPartlyEAFEntity {

    public int Result;
    public String Message;
    public DataBean FObject;
    public String FAction;

    public static class DataBean {

        public String FORGGroupGUID;
        public int FTRoleType;
        public int FUserType;
        public String FContacts;
        public String FTokenID;
        public String PlatformName;
        public String ProjectPlatFormName;
        public String FGroupName;
        public String FGroupLogo;

    }
}

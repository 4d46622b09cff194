/*
 * Holds update information as Strings. getVersion removes every dot from version and stores the
 * result back, so "1.2.3" becomes "123" and every later read returns the stripped value.
 */
package com.lorsara.kServiceApp.feature.modle.entity;

/**
 * Describe: 版本 更新实体
 */
public class VersionEntity {

    private String version;
    private String isupdate;
    private String file_url;
    private String update_info;

    public String getVersion() {
        // Throws NullPointerException if version was never set.
        if (version.contains(".")){
            version = version.replace(".","");
        }
        return version;
    }

    public String getIsupdate() {
        return isupdate;
    }

    public String getFile_url() {
        return file_url;
    }

    public String getUpdate_info() {
        return update_info;
    }
}

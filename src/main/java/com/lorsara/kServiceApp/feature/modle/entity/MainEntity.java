/*
 * Read-only menu record whose fields, even id and level, are held as text; only redPoint is an
 * int, beside its text form redPointText.
 */
package com.lorsara.kServiceApp.feature.modle.entity;

/**
 * Describe: 首页菜单. One menu entry the server grants. path lists the ids from the root, separated by
 * "|", and level is the depth as text; url picks the screen the entry opens.
 */
public class MainEntity {

    private String id;
    private String name;
    /**
     * To split this in Java, use split("\\|"); a bare "|" is a regex that matches the empty string
     * and splits between every character.
     */
    private String path;
    private String level;
    private String url;
    private String secSysFrame_id;
    private String iconHd;
    private int redPoint;
    private String redPointText;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public String getLevel() {
        return level;
    }

    public String getUrl() {
        return url;
    }

    public String getSecSysFrame_id() {
        return secSysFrame_id;
    }

    public String getIconHd() {
        return iconHd;
    }

    public int getRedPoint() {
        return redPoint;
    }

    public String getRedPointText() {
        return redPointText;
    }
}

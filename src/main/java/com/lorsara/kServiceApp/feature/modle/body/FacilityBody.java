/*
 * Four private string fields, with no constructor or accessors declared here.
 */
package com.lorsara.kServiceApp.feature.modle.body;

/**
 * 荷载
 */

public class FacilityBody {

    private String FUserName;
    private String FPassword;
    private String FAction;
    private String FVersion;
}

/*
 * Holds one filter condition: a display name, the query key, and a list of name and value pairs to
 * pick from.
 */
package com.lorsara.kServiceApp.feature.modle.entity.worksheet;

import java.util.List;

/**
 * A filter condition of a list (GET /maapi/was/worksheet-ex-searchby and the work item screen
 * conditions): its name, the query key and the values to choose from.
 */
public class ScreenConditionsEntity {
    private String name;
    private String key;
    /**
     * Stays null unless filled, so callers must check before iterating.
     */
    private List<ValuesBean> values;

    public String getName() {
        return name;
    }

    public String getKey() {
        return key;
    }

    public List<ValuesBean> getValues() {
        return values;
    }

    public static class ValuesBean {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}

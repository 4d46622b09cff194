/*
 * Reads a saved extend list, where each entry pairs a key with a typed string value and a
 * description.
 */
package com.lorsara.kServiceApp.feature.modle.entity.eaf;

import java.util.List;

/**
 * The extend list of a saved local task body: one entry per check item, keyed by the item id.
 */
public class EafExtend {
    private List<ExtendBean> extend;

    public List<ExtendBean> getExtend() {
        return extend;
    }

    public static class ExtendBean {
        /**
         * Holds the item id as text, so a lookup by numeric id must first convert one side.
         */
        private String key;
        private int type;
        /**
         * Always a string whatever the type, and the reader interprets it by type.
         */
        private String value;
        private String description;

        public String getKey() {
            return key;
        }

        public int getType() {
            return type;
        }

        public String getValue() {
            return value;
        }

        public String getDescription() {
            return description;
        }
    }
}

/*
 * Wrapper for the root list of ProblemCategoryEntity nodes. getList returns that list directly, or
 * null if it was never filled.
 */
package com.lorsara.kServiceApp.feature.modle.entity;

import java.util.List;

public class ProblemCategoryListEntity {

    private List<ProblemCategoryEntity> list;

    public List<ProblemCategoryEntity> getList() {
        return list;
    }
}

/*
 * Wraps a ScreenConditionsTransformationEntity as a row of a sectioned list, either as a header
 * row with a title string or as an item row carrying the entity.
 */
package com.lorsara.kServiceApp.feature.modle.entity.worksheet;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.io.Serializable;

public class ScreenConditionsSectionEntity extends SectionEntity<ScreenConditionsTransformationEntity> implements Serializable {

    public ScreenConditionsSectionEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ScreenConditionsSectionEntity(ScreenConditionsTransformationEntity mMunuItemEntity) {
        super(mMunuItemEntity);
    }

}

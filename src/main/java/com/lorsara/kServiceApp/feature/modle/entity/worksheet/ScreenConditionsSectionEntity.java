package com.lorsara.kServiceApp.feature.modle.entity.worksheet;

import bm.d_2;

import java.io.Serializable;

/**
 * Built either as a header row, from isHeader and a title, or as an item row wrapping one
 * ScreenConditionsTransformationEntity.
 */
public class ScreenConditionsSectionEntity extends d_2<ScreenConditionsTransformationEntity> implements Serializable {

    public ScreenConditionsSectionEntity(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ScreenConditionsSectionEntity(ScreenConditionsTransformationEntity mMunuItemEntity) {
        super(mMunuItemEntity);
    }

}

/*
 * A read-only view of one finished visit, which also flattens its scene media into a list of url
 * strings for display.
 */
package com.lorsara.kServiceApp.feature.modle.entity.customerVisited;

import com.lorsara.kServiceApp.feature.modle.entity.SceneMediaEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 拜访详情. One finished visit: the resident, the visitor, the satisfaction code, the signature image,
 * the work sheets raised during the visit and the scene media.
 */
public class VisitedDetailsEntity {

    private String signature;
    private String description;
    private String residentAddress;
    private String residentName;
    private String residentPhone;
    private String visitName;
    private String visitPhone;
    private String visitTime;
    private int satisfaction;
    /**
     * May be null or empty when no work sheet was raised; the getter returns it unchanged.
     */
    private List<VisitedItemEntity> relevanceWorksheets;
    /**
     * Source list for getPaths; its order is the order of the urls that getPaths returns.
     */
    private List<SceneMediaEntity> medias;

    public String getSignature() {
        return signature;
    }

    public String getDescription() {
        return description;
    }

    public String getResidentAddress() {
        return residentAddress;
    }

    public String getResidentName() {
        return residentName;
    }

    public String getResidentPhone() {
        return residentPhone;
    }

    public String getVisitName() {
        return visitName;
    }

    public String getVisitPhone() {
        return visitPhone;
    }

    public String getVisitTime() {
        return visitTime;
    }

    public int getSatisfaction() {
        return satisfaction;
    }

    public List<VisitedItemEntity> getRelevanceWorksheets() {
        return relevanceWorksheets;
    }

    public List<SceneMediaEntity> getMedias() {
        return medias;
    }

    /**
     * The urls of the medias, in their order; empty when there are none.
     */
    public ArrayList<String> getPaths() {
        // A new list on every call, so callers may change it without touching medias.
        ArrayList<String> list = new ArrayList<>();
        // Null medias gives an empty list, not null, so callers can iterate the result without a
        // check.
        if (medias == null) {
            return list;
        }
        for (SceneMediaEntity entity : medias) {
            // A null url is added as null, not skipped. For example, two medias with urls a and b
            // give [a, b].
            list.add(entity.getUrl());
        }
        return list;
    }
}

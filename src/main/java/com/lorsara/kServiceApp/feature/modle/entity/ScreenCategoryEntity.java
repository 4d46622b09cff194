/*
 * Holds five filter option lists and flattens selected ones into rows for a sectioned list.
 * toSection turns one list into a header row labelled for its section number, followed by one item
 * row per option, each tagged with that number as its group type. It returns null for a null or
 * empty list. getTobeDoneAndExpired combines sections 1 to 4 and getComplete combines sections 1,
 * 2 and 5, and both build new row objects on every call.
 */
package com.lorsara.kServiceApp.feature.modle.entity;

import com.lorsara.kServiceApp.feature.view.ui.common.adapter.SelectHouseChildEntity;

import java.util.ArrayList;
import java.util.List;

public class ScreenCategoryEntity {

    private List<SelectHouseChildEntity> task_from;
    private List<SelectHouseChildEntity> category;
    private List<SelectHouseChildEntity> work_status;
    private List<SelectHouseChildEntity> task_tag;
    private List<SelectHouseChildEntity> range_type;

    public List<SelectHouseChildEntity> getTask_from() {
        return task_from;
    }

    public List<SelectHouseChildEntity> getCategory() {
        return category;
    }

    public List<SelectHouseChildEntity> getTask_tag() {
        return task_tag;
    }

    public List<SelectHouseChildEntity> getRang_type() {
        return range_type;
    }

    public List<SelectHouseChildEntity> getWork_status() {
        return work_status;
    }

    /**
     * Sections come out in the order 1, 2, 3, 4, and a section is skipped when its list is null or
     * empty. Example: task_from with 2 options, category with 1 and the rest empty gives 5 rows:
     * header, 2 items, header, 1 item. If every list is empty, the result is an empty list, not
     * null.
     */
    public ArrayList<SelectHouseChildSectionEntity> getTobeDoneAndExpired() {
        ArrayList<SelectHouseChildSectionEntity> list = new ArrayList<>();
        if (toSection(1, task_from) != null) {
            list.addAll(toSection(1, task_from));
        }
        if (toSection(2, category) != null) {
            list.addAll(toSection(2, category));
        }
        if (toSection(3, range_type) != null) {
            list.addAll(toSection(3, range_type));
        }
        if (toSection(4, task_tag) != null) {
            list.addAll(toSection(4, task_tag));
        }
        return list;
    }

    /**
     * Flat filter list from sections 1, 2 and 5 only; range_type and task_tag are left out.
     */
    public ArrayList<SelectHouseChildSectionEntity> getComplete() {
        // Returns an empty list, never null, when all three source lists are null or empty.
        ArrayList<SelectHouseChildSectionEntity> list = new ArrayList<>();
        if (toSection(1, task_from) != null) {
            list.addAll(toSection(1, task_from));
        }
        if (toSection(2, category) != null) {
            list.addAll(toSection(2, category));
        }
        // work_status is used only here, under group type 5.
        if (toSection(5, work_status) != null) {
            list.addAll(toSection(5, work_status));
        }
        return list;
    }

    /**
     * Returns null rather than an empty list when there are no options, so callers test for null
     * before addAll. A section number outside 1 to 5 gets no header row, but its items are still
     * added with that number as their group type.
     */
    private List<SelectHouseChildSectionEntity> toSection(int sectionType, List<SelectHouseChildEntity> entities) {
        List<SelectHouseChildSectionEntity> sections = new ArrayList<>();
        if (entities == null || entities.size() == 0) {
            return null;
        }
        switch (sectionType) {
            case 1:
                sections.add(new SelectHouseChildSectionEntity(true, "任务来源"));
                break;
            case 2:
                sections.add(new SelectHouseChildSectionEntity(true, "问题类型"));
                break;
            case 3:
                sections.add(new SelectHouseChildSectionEntity(true, "所属区域"));
                break;
            case 4:
                sections.add(new SelectHouseChildSectionEntity(true, "任务标签"));
                break;
            case 5:
                sections.add(new SelectHouseChildSectionEntity(true, "工单状态"));
                break;
            default:
                break;
        }
        if (entities != null && entities.size() > 0)
            for (SelectHouseChildEntity selectHouseChildEntity : entities) {
                SelectHouseChildSectionEntity entity = new SelectHouseChildSectionEntity(selectHouseChildEntity);
                // Every item row carries its section number, so a reader of the flat list can tell
                // which source list an option came from.
                entity.setGroupType(sectionType);
                sections.add(entity);
            }
        return sections;
    }

}

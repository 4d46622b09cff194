package com.lorsara.kServiceApp.feature.modle.entity;

/**
 * Describe: 分配部门. Row type of the work item assign department list; nothing reads its members.
 */
public class AssignDepartEntity {
}

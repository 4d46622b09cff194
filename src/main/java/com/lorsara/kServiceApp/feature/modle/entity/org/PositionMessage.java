package com.lorsara.kServiceApp.feature.modle.entity.org;

/**
 * Describe: 职位信息. Result type of Api.getEmployee; nothing reads its members.
 */
public class PositionMessage {
}

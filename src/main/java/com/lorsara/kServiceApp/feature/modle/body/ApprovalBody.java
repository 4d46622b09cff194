package com.lorsara.kServiceApp.feature.modle.body;

/**
 * 满意度审批参数. Body of Api.approval; no code builds it yet, so it has no members.
 */
public class ApprovalBody {
}

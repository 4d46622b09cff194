package com.lorsara.kServiceApp.feature.modle.entity;

/**
 * Describe: 登录用户. Result type of Api.login; nothing reads its members.
 */
public class LoginUserEntity {
}

package com.lorsara.kServiceApp.feature.modle.entity;

import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.responsesubscriber.FileUpLoadSubscriber;

import java.util.List;

/**
 * Describe: 草稿箱
 */
public interface BaseDraftsEntity {

    /**
     * 描述
     *
     * @return 描述
     */
    String getDescribe();


    /**
     * 草稿的附件
     *
     * @return 附件列表
     */
    List<String> getDraftsFile();

    /**
     * 设置FileUploadSubscriber
     *
     * @param fileUpLoadSubscriber 上传文件请求
     */
    void setFileUpLoadSubscriber(FileUpLoadSubscriber fileUpLoadSubscriber);


    /**
     * 设置 ResponseSubscribers
     *
     * @param responseSubscribers 创建信息提交请求
     */
    void setInfoSubscriber(ResponseSubscriber responseSubscribers);

    /**
     * 文件的读取进度
     *
     * @param mProgress 进度
     */
    void setmProgress(int mProgress);


    /**
     * 文件的当前进度
     *
     * @param bytesWritten 进度
     */
    void setBytesWritten(long bytesWritten);


    /**
     * 文件的长度
     *
     * @param fileLength 长度
     */
    void setFileLength(long fileLength);

    /**
     * 文件的读取进度
     *
     * @return 进度
     */
    int getmProgress();

    /**
     * 文件的当前进度
     *
     * @return 进度
     */
    long getBytesWritten();

    /**
     * 文件的长度
     *
     * @return 长度
     */
    long getFileLength();


    /**
     * 获取上传文件 FileUploadSubscriber
     *
     * @return 获取上传文件请求
     */
    FileUpLoadSubscriber getFileUpLoadSubscriber();

    /**
     * 获取ResponseSubscribers
     *
     * @return 提交信息请求
     */
    ResponseSubscriber getInfoSubscriber();

    /**
     * 自增Id
     *
     * @return Id
     */
    int getKeyId();

    /**
     * 设置KeyId
     *
     * @param keyId keyId
     */
    void setKeyId(int keyId);

    /**
     * 媒体类型
     *
     * @return Type
     */
    int getMediaType();

    /**
     * 上传状态
     *
     * @return status
     */
    int getUploadStatus();

    /**
     * 条目类型
     *
     * @return Type
     */
    int getItemType();

    /**
     * 设置上传状态
     *
     * @param uploadStatus status
     */
    void setUploadStatus(int uploadStatus);
}

/*
 * Sends an order action body for one document to one of three endpoints, chosen by an integer
 * request type. Each branch builds the API proxy, makes the call and applies the shared default
 * retry.
 */
package com.lorsara.kServiceApp.feature.modle.worksheet;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.Api;
import com.lorsara.kServiceApp.feature.modle.body.OrderReportBody;

import storage.RetrofitManager;

import app.network.RetryTransformers;

import app.worksheet.contract.OrderReportContracts;

import io.reactivex.Flowable;

import javax.inject.Inject;

public class OrderReportDataService implements OrderReportContracts.OrderReportApi {
    private RetrofitManager mHttpHelper;

    @Inject
    public OrderReportDataService(RetrofitManager httpHelper) {
        this.mHttpHelper = httpHelper;
    }

    @Override
    public Flowable<InfoResponse<Object>> setOrderReport(int requestType, String documentId, OrderReportBody body) {
        // Mapping: 0 goes to setOrderReport, 1 to setOrderTransfer and 2 to setOrderDelay. Any
        // other value, such as 3 or -1, is not rejected and takes the default branch.
        switch(requestType) {
            case 0:
                // APP上报
                return mHttpHelper.createService(Api.class)
                        .setOrderReport(documentId, body)
                        .compose(RetryTransformers.defaultRetry());
            case 1:
                // APP 转派
                return mHttpHelper.createService(Api.class)
                        .setOrderTransfer(documentId, body)
                        .compose(RetryTransformers.defaultRetry());
            case 2:
                // APP 延期
                return mHttpHelper.createService(Api.class)
                        .setOrderDelay(documentId, body)
                        .compose(RetryTransformers.defaultRetry());
            // Unknown request types behave exactly like type 0 and go to setOrderReport.
            default:
                return mHttpHelper.createService(Api.class)
                        .setOrderReport(documentId, body)
                        .compose(RetryTransformers.defaultRetry());
        }

    }
}

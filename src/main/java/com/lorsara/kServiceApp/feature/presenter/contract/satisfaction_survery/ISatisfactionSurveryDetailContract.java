/*
 * Callback interface that a satisfaction survey detail screen implements; a presenter calls one
 * method for each outcome.
 */
package com.lorsara.kServiceApp.feature.presenter.contract.satisfaction_survery;

import com.lorsara.arms.framework.IBaseView;
import com.lorsara.kServiceApp.feature.modle.entity.satisfaction_survery.Detail;

import java.util.List;

/**
 * View of a satisfaction survey detail: the detail, an approval or appeal result, and the urls of
 * uploaded images. Declared in Java so that screens may take the urls as List or MutableList.
 */
public interface ISatisfactionSurveryDetailContract {

    interface IView extends IBaseView {

        void getDataSuccess(Detail data);

        void getDataFaile(String message);

        /**
         * The payload is typed Object, so the implementing screen decides how to read it.
         */
        void approvalSuccess(Object data);

        void uploadSuccess(List<String> urls);
    }
}

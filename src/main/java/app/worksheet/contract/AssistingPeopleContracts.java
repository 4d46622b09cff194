/*
 * Declares the presenter, api and scope types for loading assisting people, with the api returning
 * a paged response of DutyPersonEntity.
 */
package app.worksheet.contract;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.entity.DutyPersonEntity;
import com.lorsara.kServiceApp.feature.modle.entity.PageData;

import contract.BaseModel;
import io.reactivex.Flowable;

public interface AssistingPeopleContracts {
    interface AssistingPeoplePresenter {
        /**
         * Takes a department id, keyword and post id, while the api is queried by worksheet id,
         * keyword and paging values, so an implementation must map between the two.
         */
        void loadAssistingPeople(String deptId, String keyword, int postId);
    }

    /**
     * 负责人列表
     */
    interface AssistingPeopleApi extends BaseModel {
        Flowable<InfoResponse<PageData<DutyPersonEntity>>> getAssistingPeople(
                String workSheetId,
                String keyword,
                int pageIndex,
                int pageSize);
    }

    /**
     * Declares no members.
     */
    interface AssistingPeopleScope {

    }
}

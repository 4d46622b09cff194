/*
 * Contract for the visit list screen, linking a model that returns each server call as a Flowable
 * of an InfoResponse, a presenter for groups, visited items, form saving and visit submission, and
 * a view that shows the results. The view pairs a list method with a message method for buildings,
 * houses and search, so each lookup can report either a list or text. Because this is an
 * interface, all its nested types are implicitly public and static.
 */
package app.visit;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.entity.PageData;
import com.lorsara.kServiceApp.feature.modle.entity.TagEntity;
import com.lorsara.kServiceApp.feature.modle.entity.customerVisited.VisitedActionBody;
import com.lorsara.kServiceApp.feature.modle.entity.customerVisited.VisitedItemEntity;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.BuildingEntity;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.GroupEntity;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.HouseEntity;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.OwnerInformationEntity;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.SearchRoomNumberEntity;

import contract.BaseModel;
import contract.LifecycleView;

import io.reactivex.Flowable;

import java.util.ArrayList;

public interface VisitListContract {

    interface Model extends BaseModel {
        // Get list of groups
        Flowable<InfoResponse<PageData<GroupEntity>>> loadGroups(int areaId);

        // Get list of buildings
        Flowable<InfoResponse<PageData<BuildingEntity>>> loadBuildings(int areaId, int groupId);

        /**
         * Scoped by area and group and paged by pageIndex and pageSize; its page type matches the
         * one showVisitedItems takes.
         */
        Flowable<InfoResponse<PageData<VisitedItemEntity>>> loadVisitedItems(int areaId, int groupId, int pageIndex, int pageSize);

        /**
         * The payload is typed as Object, so a submission brings back no typed result body.
         */
        Flowable<InfoResponse<Object>> submitVisit(VisitedActionBody body);

        // Get list of houses
        Flowable<InfoResponse<PageData<HouseEntity>>> loadHouses(int buildingId);

        // Get owner information
        Flowable<InfoResponse<OwnerInformationEntity>> loadOwnerInfo(int buildingId);
    }

    interface Presenter extends contract.Presenter<View2> {
        void fetchGroups(int areaId);
        void fetchVisitedItems(int areaId, int groupId, int pageIndex, int pageSize);

        /**
         * Form values come as separate strings, with tags held in one String rather than a list,
         * alongside the area and group of the visit.
         */
        void saveVisitForm(int areaId, int groupId, String gender, String ageRange, String incomeRange,
                           String spending, String tags, String product, String remark, boolean includePayload);
        void submitVisit(VisitedActionBody body);
    }

    interface View2<T> extends LifecycleView {
        // Display visited items list
        void showVisitedItems(PageData<VisitedItemEntity> page);

        // Display owner information
        void showOwnerInfo(OwnerInformationEntity info);

        void showMessage(String msg);

        void showTags(ArrayList<TagEntity> list);

        void showGroups(java.util.List<GroupEntity> list);

        void showBuildingsMessage(String msg);
        void showBuildings(java.util.List<BuildingEntity> list);

        void showHousesMessage(String msg);
        void showHouses(java.util.List<HouseEntity> list);

        void showSearchMessage(String msg);
        void showSearchResults(java.util.List<SearchRoomNumberEntity> list);
        void showProgress();
        void hideProgress();
    }
}

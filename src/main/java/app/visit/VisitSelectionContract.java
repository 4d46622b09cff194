/*
 * Contract for choosing a building and house before recording a visit. Its model has the same
 * methods as VisitListContract's, but it scopes visited items by building and house and owner info
 * by house id. The presenter exposes only visited-item fetching and visit submission. The view
 * adds resetSelection beside list and message pairs for groups, buildings, houses and search.
 */
package app.visit;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.entity.PageData;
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

public interface VisitSelectionContract {

    interface Model extends BaseModel {
        // Get list of groups
        Flowable<InfoResponse<PageData<GroupEntity>>> loadGroups(int areaId);

        // Get list of buildings
        Flowable<InfoResponse<PageData<BuildingEntity>>> loadBuildings(int areaId, int groupId);

        /**
         * Unlike the area and group scoping in VisitListContract, items here are paged per
         * building and house, with the same pageIndex and pageSize pair.
         */
        Flowable<InfoResponse<PageData<VisitedItemEntity>>> loadVisitedItems(int buildingId, int houseId, int pageIndex, int pageSize);

        /**
         * Carries an Object payload, so no typed body comes back.
         */
        Flowable<InfoResponse<Object>> submitVisit(VisitedActionBody body);

        // Get list of houses
        Flowable<InfoResponse<PageData<HouseEntity>>> loadHouses(int buildingId);

        // Get owner information
        Flowable<InfoResponse<OwnerInformationEntity>> loadOwnerInfo(int houseId);
    }

    interface Presenter extends contract.Presenter<View2> {
        void fetchVisitedItems(int buildingId, int houseId, int pageIndex, int pageSize);

        void submitVisit(VisitedActionBody body);
    }

    interface View2<T> extends LifecycleView {
        // Display visited items list
        void showVisitedItems(PageData<VisitedItemEntity> page);

        // Display owner information
        void showOwnerInfo(OwnerInformationEntity info);

        void showMessage(String msg);

        void showGroups(java.util.List<GroupEntity> list);

        void showBuildingsMessage(String msg);
        void showBuildings(java.util.List<BuildingEntity> list);

        void showHousesMessage(String msg);
        void showHouses(java.util.List<HouseEntity> list);

        void showSearchMessage(String msg);
        void showSearchResults(java.util.List<SearchRoomNumberEntity> list);

        /**
         * Takes no arguments, so it only tells the view to clear its own selection state.
         */
        void resetSelection();
    }
}

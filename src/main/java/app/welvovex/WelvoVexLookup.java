/*
 * Contract for a lookup-then-submit flow. The presenter loads groups, buildings and houses,
 * fetches owner information for a building id, and submits a ValetMaintenanceBody whose reply
 * comes back as a WelvoVexResult. Model calls return InfoResponse-wrapped Flowables, and the view
 * receives plain lists or entities. Failures reach the view through separate channels for general
 * errors, load errors, submit errors and empty results.
 */
package app.welvovex;

import com.lorsara.kServiceApp.base.InfoResponse;
import com.lorsara.kServiceApp.feature.modle.body.ValetMaintenanceBody;
import com.lorsara.kServiceApp.feature.modle.entity.PageData;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.BuildingEntity;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.GroupEntity;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.HouseEntity;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.OwnerInformationEntity;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.SearchRoomNumberEntity;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.WelvoVexResult;
import com.lorsara.lib_ui.widget.wheelpicker.data.DataListEntity;

import contract.BaseModel;
import contract.LifecycleView;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public interface WelvoVexLookup {

    interface Model extends BaseModel {
        Flowable<InfoResponse<WelvoVexResult>> valetMaintenance(ValetMaintenanceBody valetMaintenanceBody);

        Flowable<InfoResponse<PageData<GroupEntity>>> getGroupData(int pageNum);

        /**
         * Takes a group id as well as the company id, and getGroupData is the call in this
         * contract that yields GroupEntity values.
         */
        Flowable<InfoResponse<PageData<BuildingEntity>>> getBuildingsData(int companyId, int groupId);

        /**
         * Houses are keyed by building id alone, as is the owner information query below.
         */
        Flowable<InfoResponse<PageData<HouseEntity>>> getHouseData(int buildingId);

        Flowable<InfoResponse<OwnerInformationEntity>> getOwnerInformation(int buildingId);
    }

    interface View2<T> extends LifecycleView {

        void showOwnerInformation(OwnerInformationEntity ownerInformationEntity);

        void showValetResult(WelvoVexResult entity);

        void showMessage(String msg);

        void showGroups(List<GroupEntity> groupEntities);

        void showError(String error);

        /**
         * Takes an ArrayList of the wheel-picker library's DataListEntity rather than a List of
         * entities.
         */
        void showDataList(ArrayList<DataListEntity> dataList);

        void showBuildings(List<BuildingEntity> buildingEntities);

        void showLoadError(String error);

        void showHouses(List<HouseEntity> entities);

        void showSubmitError(String error);

        void showRoomNumbers(List<SearchRoomNumberEntity> entities);

        void showEmptyMessage(String message);
    }

    interface Presenter extends contract.Presenter<View2> {
        void loadGroupData(int pageNum);

        /**
         * Its arguments are forwarded to getBuildingsData in the same order.
         */
        void loadBuildingData(int companyId,int groupId);

        void submitValetMaintenance(ValetMaintenanceBody valetMaintenanceBody);

        void loadHouseData(int buildingId);

        void loadOwnerInformation(int buildingId);
    }
}

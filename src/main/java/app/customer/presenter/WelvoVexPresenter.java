/*
 * Drives a visit screen. It loads group, building and house lists and owner information, lists
 * visit history, submits visits and tag forms, fetches customer tags, searches room numbers, and
 * uploads media before submitting a visit. Each request composes a service call with the view's
 * bindLifecycle transformer and subscribes through a ResponseSubscriber around a
 * LoadingSubscriber. Its onSuccess hands the result to the view, and its onFail reports the
 * message on the view or as a toast. Three services are held, each covering one data area, and the
 * view from getView2() must be attached before any method is called.
 */
package app.customer.presenter;

import com.lorsara.arms.base.BasePresenter;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.entity.PageData;
import com.lorsara.kServiceApp.feature.modle.entity.TagEntity;
import com.lorsara.kServiceApp.feature.modle.entity.customerVisited.VisitedActionBody;
import com.lorsara.kServiceApp.feature.modle.entity.customerVisited.VisitedItemEntity;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.BuildingEntity;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.GroupEntity;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.HouseEntity;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.OwnerInformationEntity;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.SearchRoomNumberEntity;
import com.lorsara.kServiceApp.feature.modle.service.CustomerVisitedService;
import com.lorsara.kServiceApp.feature.modle.service.OwnerInformationService;
import com.lorsara.kServiceApp.feature.modle.service.WelvoVexDataService;
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.FileUploadService;
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.MultipartBuilder;
import com.lorsara.kServiceApp.feature.modle.uploadFileNet.RetrofitUploadFileBuilder;

import app.network.RetryTransformers;
import app.visit.VisitListContract;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;

public class WelvoVexPresenter extends BasePresenter<VisitListContract.View2>
    implements VisitListContract.Presenter {

    /**
     * Serves visit history, visit submission, customer tags and the tag form.
     */
    private CustomerVisitedService customerVisitedService;
    /**
     * Serves the group, building, house and owner-information lookups.
     */
    private final OwnerInformationService ownerInformationService;
    /**
     * Used only by searchRoom.
     */
    private WelvoVexDataService welvoVexDataService;

    @Inject
    public WelvoVexPresenter(OwnerInformationService ownerInformationService, CustomerVisitedService service,WelvoVexDataService welvoVexDataService) {
        this.ownerInformationService = ownerInformationService;
        this.customerVisitedService = service;
        this.welvoVexDataService = welvoVexDataService;
    }

    /**
     * Loads the groups for the given qr id and passes only the entity list, not the page wrapper,
     * to showGroups; a null page or null list shows nothing.
     */
    public void loadGroups(int mQrId) {
         ownerInformationService.getGroupData(mQrId)
                 .compose(getView2().bindLifecycle())
                 .subscribe(new ResponseSubscriber<PageData<GroupEntity>>(new LoadingSubscriber<PageData<GroupEntity>>(){
                     @Override
                     public void onSuccess(PageData<GroupEntity> data) {
                         handleGroups(data);
                     }

                     private void handleGroups(PageData<GroupEntity> data){
                         if(data!=null&& data.getEntities()!=null){
                            getView2().showGroups(data.getEntities());
                         }
                     }

                     @Override
                     public void onFail(NetError error) {
                        getView2().showMessage(error.getMessage());
                     }
                 }));




    }

    /**
     * Takes the same qr id as loadGroups plus a group id; only the entity list is passed on, and a
     * null page or null list leaves the view unchanged.
     */
    public void loadBuildings(int mQrId ,int mGroupId) {
        ownerInformationService.getBuildingsData(mQrId,mGroupId)
                .compose(getView2().bindLifecycle())
                .subscribe(new ResponseSubscriber<PageData<BuildingEntity>>(new LoadingSubscriber<PageData<BuildingEntity>>(){
                    @Override
                    public void onSuccess(PageData<BuildingEntity> data) {
                        handleBuildings(data);
                    }

                    private void handleBuildings(PageData<BuildingEntity> data){
                        if(data!=null&& data.getEntities()!=null){
                            getView2().showBuildings(data.getEntities());
                        }
                    }

                    @Override
                    public void onFail(NetError error) {
                        getView2().showMessage(error.getMessage());
                    }
                }));
    }



    /**
     * Needs only a building id; like the other list loaders, it forwards getEntities() and skips
     * null pages or lists.
     */
    public void loadHouses(int mBuildingId) {
        ownerInformationService.getHouseData(mBuildingId)
                .compose(getView2().bindLifecycle())
                .subscribe(new ResponseSubscriber<PageData<HouseEntity>>(new LoadingSubscriber<PageData<HouseEntity>>(){
                    @Override
                    public void onSuccess(PageData<HouseEntity> data) {
                        handleHouses(data);
                    }

                    private void handleHouses(PageData<HouseEntity> data){
                        if(data!=null&& data.getEntities()!=null){
                            getView2().showHouses(data.getEntities());
                        }
                    }

                    @Override
                    public void onFail(NetError error) {
                        getView2().showMessage(error.getMessage());
                    }
                }));
    }

    /**
     * Owner details come back as a single entity and go to showOwnerInfo with no null check.
     */
    public void loadOwnerInformation(int mHouseId) {
        ownerInformationService.getOwnerInformation(mHouseId)
                .compose(getView2().bindLifecycle())
                .subscribe(new ResponseSubscriber<OwnerInformationEntity>(new LoadingSubscriber<OwnerInformationEntity>(){
                    @Override
                    public void onSuccess(OwnerInformationEntity data) {
                        handleOwnerInformation(data);
                    }

                    private void handleOwnerInformation(OwnerInformationEntity data){
                        getView2().showOwnerInfo(data);
                    }

                    @Override
                    public void onFail(NetError error) {
                        getView2().showMessage(error.getMessage());
                    }
                }));
    }

    @Override
    public void fetchVisitedItems(int page, int size, int status, int type) {
        customerVisitedService.getHistoryWorkSheet(page, size,status,type)
                .compose(getView2().bindLifecycle())
                .subscribe(new ResponseSubscriber<PageData<VisitedItemEntity>>(new LoadingSubscriber<PageData<VisitedItemEntity>>() {
                    @Override
                    public void onSuccess(PageData<VisitedItemEntity> data) {
                        handleVisitedItems(data);
                    }

                    private void handleVisitedItems(PageData<VisitedItemEntity> info) {
                        getView2().showVisitedItems(info);
                    }

                    @Override
                    public void onFail(NetError error) {
                        getView2().showMessage(error.getMessage());
                    }
                }));
    }

    @Override
    public void submitVisit(VisitedActionBody body) {
        customerVisitedService.submit(body)
                .compose(getView2().bindLifecycle())
                .subscribe(new ResponseSubscriber<Object>(new LoadingSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object info) {
                        getView2().showProgress();
                    }

                    @Override
                    public void onFail(NetError error) {
                        getView2().showHousesMessage(error.getMessage());
                    }
                }));
    }
    @Override
    public void fetchGroups(int customerId) {
        customerVisitedService.getCustomerTag(customerId)
                .compose(getView2().bindLifecycle())
                .subscribe(new ResponseSubscriber<ArrayList<TagEntity>>(new LoadingSubscriber<ArrayList<TagEntity>>(){
                    @Override
                    public void onSuccess(ArrayList<TagEntity> data) {
                        handleTags(data);
                    }

                    private void handleTags(ArrayList<TagEntity> data){
                        getView2().showTags(data);
                    }

                    @Override
                    public void onFail(NetError error) {
                        ToastUtils.show(error.getMessage());
                    }
                }));
    }

    @Override
    public void saveVisitForm(int qrCodeId,int customerId, String adminName, String adminMobile, String adminEmail,  String name,
                              String  remark, String status,String dwCustomerId,boolean isProblem) {
        customerVisitedService.tagSubmit(qrCodeId,customerId,adminName,adminMobile,adminEmail,name,remark, status,dwCustomerId,isProblem)
                .compose(getView2().bindLifecycle())
                .subscribe(new ResponseSubscriber<Object>(new LoadingSubscriber<Object>(){
                    @Override
                    public void onSuccess(Object data) {
                        getView2().hideProgress();
                    }
                    @Override
                    public void onFail(NetError error) {
                        ToastUtils.show(error.getMessage());
                    }
                }));
    }


    /**
     * Uploads the files, attaches the returned urls as media to the body and then submits it.
     */
    private void uploadMediaAndSubmit(List<File> list, final VisitedActionBody body) {
        //文件
        MultipartBody multipartBody = MultipartBuilder.filesToMultipartBody(list);
        //上传
        RetrofitUploadFileBuilder.buildRetrofit()
                .create(FileUploadService.class)
                .uploadFileWithRequestBody(multipartBody)
                .compose(RetryTransformers.defaultRetry())
                .compose(getView2().bindLifecycle())
                .subscribe(new ResponseSubscriber<List<String>>(
                        new LoadingSubscriber<List<String>>() {
                            // Runs only once the upload delivers the server path list; the upload
                            // stream has RetryTransformers.defaultRetry() applied before the
                            // lifecycle binding, and this call enables the loading display with
                            // the view's context.
                            @Override
                            public void onSuccess(List<String> serverPathList) {
                                handleUploadedUrls(serverPathList);
                            }

                            // Builds one MediasBean per returned url, in the order received; for
                            // example, [a.jpg, b.mp4] becomes types 2 and 4. The list must be
                            // non-null, and an empty list submits the body with an empty media
                            // list.
                            void handleUploadedUrls(List<String> serverPathList) {
                                List<VisitedActionBody.MediasBean> mediasBeans = new ArrayList<>();
                                for (String url : serverPathList) {
                                    VisitedActionBody.MediasBean bean = new VisitedActionBody.MediasBean();
                                    // The suffix test is case-sensitive and checks no dot, so
                                    // clip.MP4 gets type 2 while anything ending in the letters
                                    // mp4 gets type 4.
                                    if (url.endsWith("mp4")){
                                        bean.setType(4);
                                    }else {
                                        bean.setType(2);
                                    }
                                    bean.setUrl(url);
                                    mediasBeans.add(bean);
                                }
                                // The body goes to submitVisit only after setMedias, so the
                                // submitted request carries the uploaded urls; the parameter is
                                // final so this callback can use it.
                                body.setMedias(mediasBeans);
                                submitVisit(body);
                            }

                            @Override
                            public void onFail(NetError error) {
                                // Upload failures are toasted and submitVisit is never called, so
                                // the body is not submitted without its media.
                                ToastUtils.show(error.getMessage());
                            }
                        }.setShowLaoding(true, getView2().getContext2())
                ));
    }

    /**
     * Searches room numbers through welvoVexDataService for the given id string.
     */
    public void searchRoom(String id) {
        welvoVexDataService.searchRoomNumber(id)
                .compose(getView2().bindLifecycle())
                .subscribe(new ResponseSubscriber<PageData<SearchRoomNumberEntity>>(new LoadingSubscriber<PageData<SearchRoomNumberEntity>> () {
                    @Override
                    public void onSuccess(PageData<SearchRoomNumberEntity> data) {
                        handleSearchResults(data);
                    }

                    private void handleSearchResults(PageData<SearchRoomNumberEntity> data) {
                            // Only a null page is skipped; getEntities() goes to showSearchResults
                            // as is, even when null, and failures go to showSearchMessage.
                            if(data != null) {
                                getView2().showSearchResults(data.getEntities());
                            }
                    }

                    @Override
                    public void onFail(NetError error) {
                        getView2().showSearchMessage(error.getMessage());
                    }
                }));
    }


}

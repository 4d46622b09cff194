/*
 * Drives a visit-recording screen through VisitSelectionContract.View2. Cascading lookups fetch
 * groups by area, buildings by area and group, houses by building, then owner details and paged
 * visit history by house, and each pushes its result to the view. Submitting runs a chain: the
 * first file list is uploaded and its first returned URL becomes the body's signature. The second
 * list is then uploaded, or skipped when empty, and its URLs become media entries before the body
 * is posted through submitVisit. Every request is bound to the view's lifecycle through
 * bindLifecycle and reports back through getView2, so a view must be attached before any call.
 */
package app.customer.presenter;

import com.lorsara.arms.base.BasePresenter;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.entity.PageData;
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.network.RetryTransformers;
import app.visit.VisitSelectionContract;
import okhttp3.MultipartBody;

public class OwnerVisitPresenter extends BasePresenter<VisitSelectionContract.View2>
        implements VisitSelectionContract.Presenter {
    private final OwnerInformationService ownerService;
    /**
     * Used for both the visit-history page query and the final visit submission.
     */
    private CustomerVisitedService visitedService;
    /**
     * Used only by searchRoomNumber; the cascade and the submission never touch it.
     */
    private WelvoVexDataService problemService;

    @Inject
    public OwnerVisitPresenter(OwnerInformationService ownerService, CustomerVisitedService visitedService, WelvoVexDataService problemService) {
        this.ownerService = ownerService;
        this.visitedService = visitedService;
        this.problemService = problemService;
    }

    /**
     * First step of the cascade. A null page or a null entity list is dropped without a call to
     * the view, so the view keeps whatever groups it already showed.
     */
    public void loadGroups(int areaId) {
        ownerService.getGroupData(areaId)
                .compose(getView2().bindLifecycle())
                .subscribe(new ResponseSubscriber<PageData<GroupEntity>>(new LoadingSubscriber<PageData<GroupEntity>>() {
                    @Override
                    public void onSuccess(PageData<GroupEntity> data) {
                        showGroups(data);
                    }

                    // Failures take a separate path through showMessage below, so this null check
                    // covers only a successful response with no content.
                    public void showGroups(PageData<GroupEntity> data) {
                        if (data != null && data.getEntities() != null) {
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
     * Both ids are sent, so a group chosen in loadGroups must be passed together with its area.
     * Null pages and null lists are ignored as in loadGroups.
     */
    public void loadBuildings(int areaId, int groupId) {
        ownerService.getBuildingsData(areaId, groupId)
                .compose(getView2().bindLifecycle())
                .subscribe(new ResponseSubscriber<PageData<BuildingEntity>>(new LoadingSubscriber<PageData<BuildingEntity>>() {
                    @Override
                    public void onSuccess(PageData<BuildingEntity> data) {
                        showBuildings(data);
                    }

                    public void showBuildings(PageData<BuildingEntity> data) {
                        if (data != null && data.getEntities() != null) {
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
     * Only the building id is needed here. A null page or a null list leaves the view's house list
     * untouched.
     */
    public void loadHouses(int buildingId) {
        ownerService.getHouseData(buildingId)
                .compose(getView2().bindLifecycle())
                .subscribe(new ResponseSubscriber<PageData<HouseEntity>>(new LoadingSubscriber<PageData<HouseEntity>>() {
                    @Override
                    public void onSuccess(PageData<HouseEntity> data) {
                        showHouses(data);
                    }

                    public void showHouses(PageData<HouseEntity> data) {
                        if (data != null && data.getEntities() != null) {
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
     * Unlike the list loaders, the owner entity is forwarded without a null check, so
     * showOwnerInfo receives null if the response carries no body.
     */
    public void loadOwnerInformation(int houseId) {
        ownerService.getOwnerInformation(houseId)
                .compose(getView2().bindLifecycle())
                .subscribe(new ResponseSubscriber<>(new LoadingSubscriber<OwnerInformationEntity>() {
                    @Override
                    public void onSuccess(OwnerInformationEntity data) {
                        showOwnerInformation(data);
                    }

                    public void showOwnerInformation(OwnerInformationEntity data) {
                        getView2().showOwnerInfo(data);
                    }

                    @Override
                    public void onFail(NetError error) {
                        getView2().showMessage(error.getMessage());
                    }
                }));
    }

    /**
     * The paging arguments go to the service unchanged. The whole PageData is handed to the view,
     * not just getEntities(), and it is not null-checked.
     */
    @Override
    public void fetchVisitedItems(int houseId, int type, int pageIndex, int pageSize) {
        visitedService.getHistoryWorkSheet(houseId, type, pageIndex, pageSize)
                .compose(getView2().bindLifecycle())
                .subscribe(new ResponseSubscriber<>(new LoadingSubscriber<PageData<VisitedItemEntity>>() {
                    @Override
                    public void onSuccess(PageData<VisitedItemEntity> data) {
                        showVisitedItems(data);
                    }

                    public void showVisitedItems(PageData<VisitedItemEntity> data) {
                        getView2().showVisitedItems(data);
                    }

                    @Override
                    public void onFail(NetError error) {
                        getView2().showMessage(error.getMessage());
                    }
                }));

    }

    /**
     * Ends the upload chain and can also be called directly. Its failures go to showHousesMessage
     * rather than showMessage.
     */
    @Override
    public void submitVisit(VisitedActionBody bean) {
        visitedService.submit(bean)
                .compose(getView2().bindLifecycle())
                .subscribe(new ResponseSubscriber<Object>(new LoadingSubscriber<Object>() {

                    // The response payload is ignored. Success only clears the view's current
                    // selection.
                    @Override
                    public void onSuccess(Object data) {
                        getView2().resetSelection();
                    }


                    @Override
                    public void onFail(NetError error) {
                        getView2().showHousesMessage(error.getMessage());
                    }

                }));
    }

    /**
     * The files in mediaList are uploaded first and supply the signature. Then files supplies the
     * media attachments. For example, mediaList=[sig.png] with files=[] sets the signature URL,
     * gives body an empty media list and submits. With files=[a.jpg, b.mp4], a second upload runs
     * before the submission.
     */
    public void uploadFilesAndSubmit(List<File> mediaList, List<File> files, VisitedActionBody body) {
        MultipartBody multipartBody = MultipartBuilder.filesToMultipartBody(mediaList);
        //使用retrofit上传文件
        RetrofitUploadFileBuilder.buildRetrofit().create(FileUploadService.class).uploadFileWithRequestBody(multipartBody)
                .compose(RetryTransformers.defaultRetry())
                .compose(getView2().bindLifecycle())
                .subscribe(new ResponseSubscriber<List<String>>(new LoadingSubscriber<List<String>>() {
                    @Override
                    public void onSuccess(List<String> data) {
                        handleUploadedUrls(data);
                    }

                    /**
                     * 上传成功获取到服务器的返回地址
                     */
                    public void handleUploadedUrls(List<String> data) {
                        // Only the first returned URL is used. The server response must hold at
                        // least one element, or get(0) throws IndexOutOfBoundsException and
                        // nothing is submitted.
                        body.setSignature(data.get(0));
                        // files must be non-null. An empty list skips the second upload entirely.
                        if (files.size() != 0) {
                            uploadMediaAndSubmit(files, body);
                        } else {
                            // The body gets an explicit empty media list rather than an unset one
                            // before it is posted.
                            body.setMedias(new ArrayList<VisitedActionBody.MediasBean>());
                            submitVisit(body);
                        }
                    }

                    @Override
                    public void onFail(NetError error) {
                        // Upload errors reach a toast, not the view, and the chain stops here, so
                        // submitVisit is never called.
                        ToastUtils.show(error.getMessage());
                    }
                }.setShowLaoding(true, getView2().getContext2())));
    }

    /**
     * Second upload stage, reached only from handleUploadedUrls once the signature is already set
     * on body. The mediaList parameter here receives the caller's files list.
     */
    private void uploadMediaAndSubmit(List<File> mediaList, VisitedActionBody body) {
        MultipartBody multipartBody = MultipartBuilder.filesToMultipartBody(mediaList);
        //使用retrofit上传文件
        RetrofitUploadFileBuilder.buildRetrofit().create(FileUploadService.class).uploadFileWithRequestBody(multipartBody)
                .compose(RetryTransformers.defaultRetry())
                .compose(getView2().bindLifecycle())
                .subscribe(new ResponseSubscriber<List<String>>(new LoadingSubscriber<List<String>>() {
                    @Override
                    public void onSuccess(List<String> data) {
                        handleUploadedMedia(data);
                    }

                    // Each returned URL becomes one MediasBean, in the order the server returned
                    // them.
                    public void handleUploadedMedia(List<String> data) {
                        List<VisitedActionBody.MediasBean> mediasBeans = new ArrayList<>();
                        for (String datum : data) {
                            VisitedActionBody.MediasBean mediasBean = new VisitedActionBody.MediasBean();
                            // The suffix test is case-sensitive. "clip.mp4" gets type 4, while
                            // "photo.jpg" and "CLIP.MP4" both get type 2.
                            if (datum.endsWith("mp4")) {
                                mediasBean.setType(4);
                            } else {
                                mediasBean.setType(2);
                            }
                            mediasBean.setUrl(datum);
                            mediasBeans.add(mediasBean);
                        }
                        // This replaces any media list already on body. Posting then continues
                        // through submitVisit, so a submit failure is reported through
                        // showHousesMessage.
                        body.setMedias(mediasBeans);
                        submitVisit(body);
                    }

                    @Override
                    public void onFail(NetError error) {
                        // A failed media upload shows a toast and abandons the submission, even
                        // though the signature upload already succeeded.
                        ToastUtils.show(error.getMessage());
                    }
                }.setShowLaoding(true, getView2().getContext2())));
    }

    /**
     * The name is sent unchanged. Only a null page is filtered, so a null entity list still
     * reaches showSearchResults. Failures go to showSearchMessage.
     */
    public void searchRoomNumber(String name) {
        problemService.searchRoomNumber(name)
                .compose(getView2().bindLifecycle())
                .subscribe(new ResponseSubscriber<>(new LoadingSubscriber<PageData<SearchRoomNumberEntity>>() {
                    @Override
                    public void onSuccess(PageData<SearchRoomNumberEntity> data) {
                        showSearchResults(data);
                    }

                    public void showSearchResults(PageData<SearchRoomNumberEntity> data) {
                        if (data != null) {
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

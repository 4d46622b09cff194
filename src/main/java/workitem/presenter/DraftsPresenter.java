/*
 * Reads the current user's saved drafts from the local database on an IO thread, turns each one
 * into a typed body on the main thread, and reports both lists through a callback. The user id
 * comes from SpUtils under the key "userid". Entities of type 1 are parsed to DraftsWelvoVexBody
 * and type 2 to DraftsValetMaintenanceBody. Entities of any other type stay in the raw list but
 * are left out of the parsed list. The drafts field carries the raw query result from the IO
 * thread to the callback.
 */
package workitem.presenter;

import com.google.gson.Gson;
import com.lorsara.arms.base.BasePresenter;
import com.lorsara.kServiceApp.feature.modle.body.DraftsWelvoVexBody;
import com.lorsara.kServiceApp.feature.modle.body.DraftsValetMaintenanceBody;
import com.lorsara.kServiceApp.feature.modle.database.AppDatabase;
import com.lorsara.kServiceApp.feature.modle.entity.DraftsEntity;

import app.contract.DraftsContract;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import db.SpUtils;

/**
 * 草稿箱数据获取
 */

public class DraftsPresenter extends BasePresenter<DraftsContract.View> implements DraftsContract.Presenter {

    /**
     * Replaced by each loadDrafts query and handed to the callback as the raw list. A later load
     * overwrites it, including for a callback that has not fired yet.
     */
    private List<DraftsEntity> drafts = new ArrayList<>();

    @Inject
    public DraftsPresenter() {
    }

    @Override
    public void loadDrafts(AppDatabase database, com.lorsara.kServiceApp.feature.view.ui.drafts.DraftsContract.LoadCallback callback) {

        // Raw list because it mixes two body types. It is filled in onNext on the main thread and
        // read in onComplete or onError.
        List resultList = new ArrayList<>();
        Observable.create(new ObservableOnSubscribe<List<DraftsEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<DraftsEntity>> e) throws Exception {
                // Runs on the Schedulers.io() thread because of the subscribeOn below, so the
                // database query stays off the main thread.
                drafts = database.draftsDao().queryDrafts(SpUtils.getInstance().getInt("userid"));
                e.onNext(drafts);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<DraftsEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(List<DraftsEntity> draftsEntities) {
                        handleDrafts(draftsEntities);
                    }

                    public void handleDrafts(List<DraftsEntity> draftsEntities) {
                        Gson gson = new Gson();
                        if (draftsEntities != null) {
                            for (DraftsEntity entity : draftsEntities) {
                                // Example: entities of types 1 and 3 produce one
                                // DraftsWelvoVexBody in resultList, while drafts still holds both
                                // raw entities.
                                if (entity.getType() == 1) {
                                    DraftsWelvoVexBody item = gson.fromJson(entity.getData(), DraftsWelvoVexBody.class);
                                    // The unparsed JSON string is kept on the body alongside the
                                    // parsed fields.
                                    item.setOriginData(entity.getData());
                                    resultList.add(item);
                                } else if (entity.getType() == 2) {
                                    DraftsValetMaintenanceBody item = gson.fromJson(entity.getData(), DraftsValetMaintenanceBody.class);
                                    item.setOriginData(entity.getData());
                                    resultList.add(item);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The callback still fires on failure, with whatever was parsed so far. If
                        // the query itself threw, resultList is empty and drafts keeps the value
                        // from the previous load.
                        callback.onLoaded(resultList, drafts);
                    }

                    @Override
                    public void onComplete() {
                        callback.onLoaded(resultList, drafts);
                    }
                });
    }
}

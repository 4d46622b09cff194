package com.lorsara.kServiceApp.feature.view.ui.drafts;

import com.lorsara.kServiceApp.feature.modle.entity.BaseDraftsEntity;
import com.lorsara.kServiceApp.feature.modle.entity.DraftsEntity;

import java.util.List;

/**
 * Callback shapes for loading drafts and for reporting progress, an index or a result code. Every
 * interface except LoadCallback also has onDone (ResultCallback: onComplete).
 */
public interface DraftsContract {
    interface LoadCallback {
        void onLoaded(List<BaseDraftsEntity> localList, List<DraftsEntity> entityList);
    }

    interface ProgressCallback {

        void onDoneWithFlag(Integer value, boolean flag);

        void onDone();
    }

    interface IndexCallback {
        void onDone();

        void onDoneWithIndex(int index);
    }

    interface ItemCallback {

        void onDone();

        void onDoneWithValue(Integer index);
    }

    interface ResultCallback {
        void onComplete();

        void onResult(Integer code);
    }
}

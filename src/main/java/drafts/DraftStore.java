/*
 * Declares operations on a collection of drafts: adding, replacing, removing, clearing, starting
 * uploads and reporting progress to registered DraftCallback listeners. Pending drafts are
 * returned as BaseDraftsEntity and submitted ones as DraftsEntity.
 */
package drafts;

import com.lorsara.kServiceApp.feature.modle.entity.BaseDraftsEntity;
import com.lorsara.kServiceApp.feature.modle.entity.DraftsEntity;

import java.util.List;

public interface DraftStore {
    void flush();

    void clear();

    void cancelAll();

    void add(BaseDraftsEntity draft);

    void append(BaseDraftsEntity draft);

    void discard(BaseDraftsEntity draft);

    void replace(BaseDraftsEntity draft);

    void markSynced(boolean isSuccess, String msg);

    void updateProgress(float progress, BaseDraftsEntity draft);

    void addListener(DraftCallback callback);

    void remove(BaseDraftsEntity draft);

    void removeAt(int position);

    List<BaseDraftsEntity> getDrafts();

    List<DraftsEntity> getSubmittedDrafts();

    int uploadAll();

    void startNext();

}

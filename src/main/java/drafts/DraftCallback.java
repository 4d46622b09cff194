/*
 * Receives per-draft progress, per-draft errors and saved-draft notices, plus a call when the work
 * finishes.
 */
package drafts;

import com.lorsara.kServiceApp.feature.modle.entity.BaseDraftsEntity;

public interface DraftCallback{
    void onProgress(float progress, BaseDraftsEntity draft);
    void onError(String error, BaseDraftsEntity draft);
    void onDraftSaved(BaseDraftsEntity draft);
    void onFinish();
}

/*
 * View-only roles for item attachments: reports an upload message and hands over one entity's
 * media as multi-type adapter items.
 */
package app.contract;

import java.util.List;

import contract.LifecycleView;

public interface ItemAttachmentContract {
    interface View2<T> extends LifecycleView {

        void showUploadSuccess(String msg);

        void showMediaList(String entityId, List<com.chad.library.adapter.base.entity.MultiItemEntity> listItems);
    }


}

/*
 * Shows a three-level problem category tree in one list, mapping each view type to its own layout
 * and entity class. TYPE_PARENT rows hold ParentProblemCategoryEntity, TYPE_SECOND_CATEGORY rows
 * hold ChildProblemCategoryEntity, and TYPE_CHILD rows hold SecondChildProblemCategoryEntity.
 * Tapping an expanded row collapses it here. Tapping a collapsed row with children is passed to
 * OnCategorySelectListener, and a row without children reports a leaf selection.
 */
package com.lorsara.kServiceApp.feature.view.ui.home.adapter;

import android.view.View;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.ChildProblemCategoryEntity;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.ParentProblemCategoryEntity;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.SecondChildProblemCategoryEntity;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class ProblemCategoryAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>{

    /**
     * These values must match the item types the entities report, because convert casts each item
     * by its holder's view type.
     */
    public static final int TYPE_PARENT = 0;
    public static final int TYPE_SECOND_CATEGORY = 1;
    public static final int TYPE_CHILD = 2;

    /**
     * May stay null; then taps that would notify do nothing, while collapsing still works.
     */
    private OnCategorySelectListener listener;

    public void setListener(OnCategorySelectListener listener) {
        this.listener = listener;
    }

    /**
     * Registers one layout per type; an item whose type has no layout here cannot be bound.
     */
    public ProblemCategoryAdapter(List<MultiItemEntity> data) {
        super(data);

        addItemType(TYPE_PARENT, R.layout.adapter_item_parent_problem);
        addItemType(TYPE_SECOND_CATEGORY, R.layout.adapter_item_second_problem_category);
        addItemType(TYPE_CHILD, R.layout.adapter_item_child_problem_category);
    }

    /**
     * The click handlers read getAdapterPosition at tap time rather than capturing the bind
     * position. Expanding or collapsing rows above shifts positions, so the captured value could
     * be stale.
     */
    @Override
    protected void convert(final BaseViewHolder holder, final MultiItemEntity item) {

        switch (holder.getItemViewType()){
            case TYPE_PARENT:
                final ParentProblemCategoryEntity parentProblemCategoryEntity = (ParentProblemCategoryEntity) item;
                holder.setText(R.id.tv_parent, parentProblemCategoryEntity.getName());
                // Registers the arrow with the library's child-click handling, so a separate
                // child-click listener may also react to it.
                holder.addOnClickListener(R.id.imageView_arrow);
                // The arrow points down while expanded and right while collapsed. It changes only
                // when the row is rebound after the expansion state changes.
                holder.setImageResource(R.id.imageView_arrow, parentProblemCategoryEntity.isExpanded()? R.mipmap.icon_arrow_down: R.mipmap.icon_arrow_right);
                holder.getView(R.id.relativeLayout_click).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Collapsing is done locally. Expanding is left to the listener, which
                        // gets the row position plus the parent and own ids so it can load and
                        // insert children.
                        if(parentProblemCategoryEntity.isExpanded()){
                            collapse(holder.getAdapterPosition());
                        }else{
                            if(listener == null){
                                return;
                            }
                            listener.onParentCategoryClick(holder.getAdapterPosition(), ((ParentProblemCategoryEntity)item).getParentId(), ((ParentProblemCategoryEntity)item).getId());
                        }
                    }
                });
                break;
            case TYPE_SECOND_CATEGORY:
                final ChildProblemCategoryEntity secondChildProblemCategoryEntity = (ChildProblemCategoryEntity) item;
                holder.setText(R.id.tv_child, secondChildProblemCategoryEntity.getName());
                holder.addOnClickListener(R.id.rl_second);
                holder.addOnClickListener(R.id.iv_second_arrow);
                // The arrow is hidden for categories without children, since such a row is a leaf.
                holder.getView(R.id.iv_second_arrow).setVisibility(secondChildProblemCategoryEntity.isHasChild() ? View.VISIBLE : View.GONE);
                holder.setImageResource(R.id.iv_second_arrow, secondChildProblemCategoryEntity.isExpanded()? R.mipmap.icon_arrow_down: R.mipmap.icon_arrow_right);
                holder.getView(R.id.rl_second).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A row with children toggles like a parent row. For example, expanded
                        // collapses, and collapsed calls onSecondCategoryClick.
                        if(secondChildProblemCategoryEntity.isHasChild()){
                            if(secondChildProblemCategoryEntity.isExpanded()){
                                collapse(holder.getAdapterPosition());
                            }else{
                                if(listener == null){
                                    return;
                                }
                                listener.onSecondCategoryClick(holder.getAdapterPosition(), ((ChildProblemCategoryEntity)item).getParentId(), ((ChildProblemCategoryEntity)item).getId());
                            }
                        }else{
                            if(listener == null){
                                return;
                            }
                            listener.onLeafCategoryClick(secondChildProblemCategoryEntity.getId(), secondChildProblemCategoryEntity.getName(), secondChildProblemCategoryEntity.getType(),
                                    ((ChildProblemCategoryEntity)item).getRequireTime());
                        }
                    }
                });
                break;
            // Bottom-level rows are always leaves; a tap only reports the selection.
            case TYPE_CHILD:
                final SecondChildProblemCategoryEntity child = (SecondChildProblemCategoryEntity) item;
                holder.setText(R.id.textView, child.getName());
                holder.getView(R.id.ll_child).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(listener == null){
                            return;
                        }
                        listener.onLeafCategoryClick(child.getId(), child.getName(), child.getType(), ((SecondChildProblemCategoryEntity)item).getRequireTime());
                    }
                });
                break;

        }
    }
}

/*
 * Shows a problem-category tree under the parent category passed in the arguments as "data_key",
 * loading each level through the injected ProblemCategoryPresenter and filling the shared items
 * list from the show callbacks. Top-level entries come from showParentProblemCategories. Children
 * are attached by showChildProblemCategories through appendSubItems. Second-level entries come
 * from showSecondChildProblemCategories, whose type argument picks the branch. The adapter is
 * built on items, so each callback mutates items or the entities in it and then notifies the
 * adapter. A leaf click hands the choice to the hosting ProblemCategoryActivity.
 */
package com.lorsara.kServiceApp.feature.view.ui.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.lorsara.arms.base.XDaggerRecyclerViewFragment;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.ChildProblemCategoryEntity;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.ParentProblemCategoryEntity;
import com.lorsara.kServiceApp.feature.modle.entity.welvoVex.SecondChildProblemCategoryEntity;
import com.lorsara.kServiceApp.feature.view.ui.home.ProblemCategoryActivity;
import com.lorsara.kServiceApp.feature.view.ui.home.adapter.OnCategorySelectListener;
import com.lorsara.kServiceApp.feature.view.ui.home.adapter.ProblemCategoryAdapter;

import app.di.ComponentFactory;
import app.welvovex.ProblemCategory;
import app.problem.ProblemCategoryPresenter;

import java.util.ArrayList;
import java.util.List;

public class ProblemCategoryFragment extends XDaggerRecyclerViewFragment implements ProblemCategory.View2<Object> {

    private ParentProblemCategoryEntity parentCategory;
    /**
     * Shared with the adapter created in createCategoryAdapter; callbacks change it in place
     * rather than replacing it.
     */
    private ArrayList<MultiItemEntity> items = new ArrayList<>();

    @Override
    public com.chad.library.adapter.base.BaseQuickAdapter createAdapter() {
        return createCategoryAdapter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parentCategory = getArguments().getParcelable("data_key");
    }

    public ProblemCategoryAdapter createCategoryAdapter() {
        return new ProblemCategoryAdapter(items);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_problem_category;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((ProblemCategoryPresenter) presenter).loadChildProblemCategories(parentCategory.getId(), 0, 1000,  0);

        ((ProblemCategoryAdapter) adapter).setListener(new OnCategorySelectListener() {
            @Override
            public void onParentCategoryClick(int position, int itemPosition, int id) {
                ((ProblemCategoryPresenter) presenter).loadParentProblemCategories(id, 0, 1000, position);
            }

            @Override
            public void onSecondCategoryClick(int position ,int itemPosition,int id) {
                ((ProblemCategoryPresenter) presenter).loadSecondChildProblemCategories(id, 0, 1000, position, 2, -1);
            }

            @Override
            public void onLeafCategoryClick(int id, String createQuestionBasicEntity, int parentId, String s) {
                ((ProblemCategoryActivity) getActivity()).finishWithResult(id, createQuestionBasicEntity, parentId, s);
            }
        });

        final GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);

        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = ((ProblemCategoryAdapter) adapter).getItemViewType(position);
                if (type == 2) {
                    return 1;
                }
                return manager.getSpanCount();
            }
        });
        ((ProblemCategoryAdapter) adapter).setEmptyView(R.layout.layout_nodata);
    }

    @Override
    public void handleBundle(Bundle bundle) {
        // Fills the presenter field that every load request in this class uses.
        ComponentFactory.createActivityComponent(getFragmentModule()).inject(this);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void showChildProblemCategories(List<ChildProblemCategoryEntity> childProblemCategories, int id, int parentPosition) {
        // When no children come back, it asks for second-level entries instead: type 3 when
        // parentPosition is -1, which adds them as top-level rows, and type 1 otherwise, which
        // attaches them under the row at parentPosition.
        if (null == childProblemCategories || childProblemCategories.size() == 0) {
            ((ProblemCategoryPresenter) presenter).loadSecondChildProblemCategories(id, 0, 1000, parentPosition, parentPosition == -1 ? 3 : 1, parentPosition);
        } else {
            ArrayList<ChildProblemCategoryEntity> _childProblemCategories = new ArrayList<>();
            _childProblemCategories.addAll(childProblemCategories);
            appendSubItems(_childProblemCategories, parentPosition);
        }
    }

    //为大类别添加子类别,并刷新列表
    private void appendSubItems(ArrayList<ChildProblemCategoryEntity> _childProblemCategories, int parentPosition) {
        // The entry at parentPosition must be a ParentProblemCategoryEntity, or this cast fails.
        // Children are added only if the parent has none yet, so opening the same parent twice
        // does not duplicate them.
        ParentProblemCategoryEntity parentItem = (ParentProblemCategoryEntity) ((ProblemCategoryAdapter) adapter).getData().get(parentPosition);
        if (!parentItem.hasSubItem()) {
            for (ChildProblemCategoryEntity child : _childProblemCategories) {
                parentItem.addSubItem(child);
            }
        }
        // parentItem comes from the adapter's data, so this write keeps items pointing at the same
        // entry before the row is expanded.
        items.set(parentPosition, parentItem);
        ((ProblemCategoryAdapter) adapter).notifyDataSetChanged();
        ((ProblemCategoryAdapter) adapter).expand(parentPosition);
    }

    @Override
    public void showParentProblemCategories(List<ParentProblemCategoryEntity> parentProblemCategories, int id, int parentPosition) {

        // An empty answer triggers one more request for the parent category's entries with
        // position -1 instead of showing an empty list.
        if (null == parentProblemCategories || parentProblemCategories.size() == 0) {
            ((ProblemCategoryPresenter) presenter).loadParentProblemCategories(parentCategory.getId(), 1, 1000, -1);

        } else {
            // Filled only while items is empty, so a repeated answer does not add the same rows
            // again.
            if (items.size() == 0) {
                items.addAll(parentProblemCategories);
                ((ProblemCategoryAdapter) adapter).notifyDataSetChanged();
            }
        }
    }

    //id 父级id，p 当前大类别的位置
    @Override
    public void showSecondChildProblemCategories(List<SecondChildProblemCategoryEntity> secondChildProblemCategories, int id, int position, int type, int p, int t) {
        if (null == secondChildProblemCategories) {
            return;
        }
        // Type 1 unwraps each entry to its ChildProblemCategoryEntity and attaches the results
        // under the row at p.
        if (type == 1) {
            ArrayList<SecondChildProblemCategoryEntity> _secondChildProblemCategories = new ArrayList<>();
            _secondChildProblemCategories.addAll(secondChildProblemCategories);
            ArrayList<ChildProblemCategoryEntity> childs = new ArrayList<>();
            for (SecondChildProblemCategoryEntity _sc : _secondChildProblemCategories) {
                childs.add(_sc.getChildProblemCategoryEntity());
            }
            appendSubItems(childs, p);
        } else if (type == 3) {
            ArrayList<SecondChildProblemCategoryEntity> _secondChildProblemCategories = new ArrayList<>();
            _secondChildProblemCategories.addAll(secondChildProblemCategories);
            ArrayList<ChildProblemCategoryEntity> childs = new ArrayList<>();
            for (SecondChildProblemCategoryEntity _sc : _secondChildProblemCategories) {
                childs.add(_sc.getChildProblemCategoryEntity());
            }
            items.addAll(childs);
            ((ProblemCategoryAdapter) adapter).notifyDataSetChanged();

        } else {
            // Any other type, such as 2 from a second-level click, attaches the raw entries under
            // the matching child and expands the row at position.
            attachSecondLevelItems(id, secondChildProblemCategories);
            ((ProblemCategoryAdapter) adapter).notifyDataSetChanged();
            ((ProblemCategoryAdapter) adapter).expand(position,true);
        }
    }

    //为id匹配且尚无下级的子类别添加下级类别
    private void attachSecondLevelItems(int parentId, List<SecondChildProblemCategoryEntity> secondChildProblemCategories) {
        // Searches the children of every top-level parent. Example: a child with id 7 and no sub
        // items receives all entries when parentId is 7; if it already has sub items, it is left
        // as it is.
        for (MultiItemEntity item : items) {
            if (item instanceof ParentProblemCategoryEntity) {
                List<ChildProblemCategoryEntity> subs = ((ParentProblemCategoryEntity) item).getSubItems();
                if (null != subs) {
                    for (ChildProblemCategoryEntity childItem : subs) {
                        if (!childItem.hasSubItem()) {
                            if (childItem.getId() == parentId) {
                                for (SecondChildProblemCategoryEntity secondItem : secondChildProblemCategories) {
                                    childItem.addSubItem(secondItem);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}

/*
 * Shows the modules passed to newInstance as a three-column grid in which each cell loads its icon
 * from ApiUrls.apiHostBackup plus the module's icon path and shows its title. Tapping a cell opens
 * WorkItemActivity with the module's getSecSysFrame_id() value as the "id" extra. In onCreateView,
 * the views are bound, loadModules reads the list from the arguments and setupRecycler builds the
 * grid; the binding is released in onDestroyView.
 */
package com.lorsara.kServiceApp.feature.view.ui.home.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.ModuleEntity;
import com.lorsara.kServiceApp.feature.view.ui.workItem.WorkItemActivity;

import app.constants.ApiUrls;
import recycler.BaseListAdapter;
import recycler.ItemHolder;

import java.util.ArrayList;
import java.util.List;

public class ItemMainFragment extends Fragment{

    @BindView(R.id.rc)
    RecyclerView rc;
    Unbinder unbinder;

    private List<ModuleEntity> modules;

    /**
     * Stores the list under "key", which is the key loadModules reads back from the arguments.
     */
    public static ItemMainFragment newInstance(ArrayList<ModuleEntity> modules) {
        ItemMainFragment itemIndexFragment = new ItemMainFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("key",modules);
        itemIndexFragment.setArguments(bundle);
        return itemIndexFragment;
    }
    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recycleview, null);
        unbinder = ButterKnife.bind(this, view);
        // Must run before setupRecycler, which reads the modules field.
        loadModules();
        setupRecycler();
        return view;
    }

    private void loadModules() {
        modules = getArguments().getParcelableArrayList("key");
    }

    private void setupRecycler() {

        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false);

        rc.setLayoutManager(layoutManager);
        // With no modules in the arguments, the grid keeps its layout manager but gets no adapter,
        // so it stays empty.
        if (modules == null) {
            return;
        }

        BaseListAdapter<ModuleEntity> adapter = new BaseListAdapter<ModuleEntity>(R.layout.item_patrol_gridview, modules) {
            @Override
            public void convert(ItemHolder helper, ModuleEntity item, int position) {
                helper.loadImage(R.id.imageView_icon, ApiUrls.apiHostBackup + item.getIcon())
                        .setText(R.id.textView_name, item.getTitle());
                // Each cell's click listener holds the item it was bound with, so a tap opens the
                // work item for that cell's module.
                helper.setOnClick(R.id.rl_mian_item, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(getActivity(), WorkItemActivity.class).putExtra("id", item.getSecSysFrame_id()));
                    }
                });
            }
        };
        rc.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view field bound in onCreateView; binding again happens the next time the
        // view is created.
        unbinder.unbind();
    }

}

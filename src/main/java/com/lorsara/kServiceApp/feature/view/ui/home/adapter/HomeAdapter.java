/*
 * Drives a three-row home list: rows 0 and 1 are titled three-column grids built from the same
 * modules list, and row 2 is a tab strip over a pager of two fragments. getItemViewType maps each
 * position to one of the two row kinds. onCreateViewHolder inflates the matching layout and
 * holder, and onBindViewHolder fills it from the shared modules list. Tapping a grid cell starts
 * SpecialTaskActivity or WorkItemActivity, with the module's frame id in the "id" extra.
 * onAttachedToRecyclerView gives every row the full width when the outer list uses a grid layout.
 */
package com.lorsara.kServiceApp.feature.view.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.constants.ApiUrls;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.ModuleEntity;
import com.lorsara.kServiceApp.feature.view.ui.home.fragment.ItemMainFragment;
import com.lorsara.kServiceApp.feature.view.ui.specialTask.SpecialTaskActivity;
import com.lorsara.kServiceApp.feature.view.ui.workItem.WorkItemActivity;
import com.lorsara.kServiceApp.feature.view.widget.WrapContentHeightViewPager;

import java.util.ArrayList;
import java.util.List;
import recycler.BaseListAdapter;

public class HomeAdapter extends RecyclerView.Adapter {

    /**
     * The two view types onCreateViewHolder knows. Any other type value falls through its switch
     * and yields a null holder.
     */
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_PAGER = 2;
    private LayoutInflater inflater;
    private Context context;
    private final FragmentManager fragmentManager;
    /**
     * Held by reference. Both grids and both pager fragments read this one list, so changes to it
     * show on the next bind.
     */
    private ArrayList<ModuleEntity> modules;

    public HomeAdapter(Context context, FragmentManager fragmentManager, ArrayList<ModuleEntity> modules) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.modules = modules;
    }

    @Override
    public int getItemCount() {
        // One row per view type: two grids and the pager.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0 and 1 are grids and 2 is the pager. Any other position gets the base
        // adapter's default type, which matches neither case in onCreateViewHolder.
        if (position == 0) return TYPE_ITEM;
        else if (position == 1) return TYPE_ITEM;
        else if (position == 2) return TYPE_PAGER;
        else return super.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_ITEM:
                View view = inflater.inflate(R.layout.main_item_recycleview, parent, false);
                holder = new ItemHolder(view);
                break;
            case TYPE_PAGER:
                view = inflater.inflate(R.layout.main_item_viewpager, parent, false);
                holder = new ViewPagerHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemHolder) {
            // The two grid rows differ only in title. Position 0 gets the first fixed title and
            // any other grid position gets the second.
            if (position == 0) {
                ((ItemHolder) holder).tvTitle.setText("项目核查");
            } else {
                ((ItemHolder) holder).tvTitle.setText("工单派单");
            }
            // A new three-column vertical manager and adapter are built on every bind, which
            // replaces whatever a recycled holder showed before.
            GridLayoutManager layoutManager = new GridLayoutManager(this.context, 3, GridLayoutManager.VERTICAL, false);
            ((ItemHolder) holder).rc.setLayoutManager(layoutManager);
            BaseListAdapter baseListAdapter = new BaseListAdapter<ModuleEntity>(R.layout.item_patrol_gridview, modules) {
                @Override
                public void convert(recycler.ItemHolder viewHolder, ModuleEntity entity, int position) {
                    // A null entry leaves the cell as it was.
                    if (entity == null) return;
                    // The image address is ApiUrls.apiHostBackup with the module's icon path
                    // appended. The cell label is the module title.
                    viewHolder.loadImage(R.id.imageView_icon, ApiUrls.apiHostBackup + entity.getIcon()).
                            setText2(R.id.textView_name, entity.getTitle());
                    RelativeLayout rl = ((RelativeLayout) viewHolder.getView(R.id.rl_mian_item));
                    // The module is stored on the cell's tag, and the click handler reads it back
                    // from there instead of from the bound variable.
                    rl.setTag(entity);
                    rl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ModuleEntity en = (ModuleEntity) v.getTag();
                            // Comparing from the literal side gives false for a null name.
                            // Example: a name of "SpecialTask" opens SpecialTaskActivity, and any
                            // other name, null included, opens WorkItemActivity. Both pass
                            // getSecSysFrame_id as "id".
                            if ("SpecialTask".equals(en.getName()))
                                HomeAdapter.this.context.startActivity(new Intent(HomeAdapter.this.context, SpecialTaskActivity.class).putExtra("id", en.getSecSysFrame_id()));
                            else
                                HomeAdapter.this.context.startActivity(new Intent(HomeAdapter.this.context, WorkItemActivity.class).putExtra("id", en.getSecSysFrame_id()));
                        }
                    });
                }

                @Override
                public int getItemCount() {
                    // The grid reports one cell per module.
                    return modules.size();
                }
            };
            ((ItemHolder) holder).rc.setAdapter(baseListAdapter);

        } else if (holder instanceof ViewPagerHolder) {
            // Each tab gets its own fragment instance, and both are built from the same modules
            // list.
            final List<Fragment> fragments = new ArrayList<>();
            fragments.add(ItemMainFragment.newInstance(modules));
            fragments.add(ItemMainFragment.newInstance(modules));
            TabLayout tabLayout = ((ViewPagerHolder) holder).tbTitle;
            ViewPager viewPager = ((ViewPagerHolder) holder).vp;
            // The titles are index-aligned with the fragments. getItem, getCount and getPageTitle
            // all index by page position, so the two lists must stay the same length.
            final List<String> titles = new ArrayList<>();
            titles.add("品质巡查");
            titles.add("工单派单");

            for (int i = 0; i < titles.size(); i++) {
                tabLayout.addTab(tabLayout.newTab().setText(titles.get(i)));
            }
            // There are two pages, so a limit of 2 keeps both fragments alive while the user
            // switches tabs.
            viewPager.setOffscreenPageLimit(2);//ViewPager左右预加载页数
            // FragmentPagerAdapter works through the FragmentManager passed into this adapter.
            viewPager.setAdapter(new FragmentPagerAdapter(fragmentManager) {
                @Override
                public Fragment getItem(int position) {
                    return fragments.get(position);
                }

                @Override
                public int getCount() {
                    return fragments.size();
                }

                @Nullable
                @Override
                public CharSequence getPageTitle(int position) {
                    return titles.get(position);
                }
            });
            // setupWithViewPager links tab and page selection both ways and refills the tabs from
            // getPageTitle. The tab text shown therefore comes from titles through the adapter.
            tabLayout.setupWithViewPager(viewPager);
        }

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The lookup is installed only if the outer list already has a GridLayoutManager when this
        // adapter attaches. Otherwise rows keep the manager's default span of 1.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Every type returns 3. In a three-column outer grid, that gives each row a
                    // full line.
                    switch (getItemViewType(position)) {
                        case TYPE_ITEM:
                            return 3;
                        case TYPE_PAGER:
                            return 3;//每个横跨3个
                        default:
                            return 3;
                    }
                }
            });
        }
    }

    /**
     * Holder for the pager row. ButterKnife.bind fills its three annotated fields from the
     * inflated layout.
     */
    public class ViewPagerHolder extends RecyclerView.ViewHolder {
        @BindView(value = R.id.tv_title)
        TextView tvTitle;

        @BindView(value = R.id.tb_title)
        TabLayout tbTitle;

        @BindView(value = R.id.vp)
        WrapContentHeightViewPager vp;

        public ViewPagerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for a grid row: a title above an inner RecyclerView. Its fields are filled by
     * ButterKnife.bind when the holder is built.
     */
    public class ItemHolder extends RecyclerView.ViewHolder {
        @BindView(value = R.id.tv_title)
        TextView tvTitle;

        @BindView(value = R.id.rc)
        RecyclerView rc;

        public ItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}

/*
 * Builds a home menu list of two full-width rows, or none when there are no menus. Each row is a
 * titled three-column grid. Row 0 groups the flat menu list by the third segment of each menu's
 * path, and shows the menus named later in those paths; a tap routes by url to one of two screens.
 * Row 1 shows five fixed entries that open order-sheet screens. Each of those entries gets its
 * "id" extra from frameIdOf, which finds the menu whose url matches a path constant. The whole
 * bind runs inside a try that prints and swallows any exception.
 */
package com.lorsara.kServiceApp.feature.view.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.constants.ApiUrls;
import app.constants.AppKeys;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.MainEntity;
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.ComplaintSheetActivity;
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.DispatchCenterActivity;
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.ProjectWorkOrderActivity;
import com.lorsara.kServiceApp.feature.view.ui.orderSheet.TodoListActivity;
import com.lorsara.kServiceApp.feature.view.ui.specialTask.SpecialTaskActivity;
import com.lorsara.kServiceApp.feature.view.ui.workItem.WorkItemActivity;
import com.lorsara.kServiceApp.feature.view.widget.WrapContentHeightViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import recycler.BaseListAdapter;

public class HomeMenuAdapter extends RecyclerView.Adapter{

    private static final int TYPE_ITEM = 1;
    private static final int TYPE_PAGER = 2;
    private LayoutInflater inflater;
    private Context context;
    private final FragmentManager fragmentManager;
    /**
     * Flat list of menu entries, shared by the grouping, the titles and frameIdOf. For row 0,
     * every path must have at least three '|'-separated segments.
     */
    private ArrayList<MainEntity> menus;

    public HomeMenuAdapter(Context context, FragmentManager fragmentManager, ArrayList<MainEntity> menus) {
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.menus = menus;
    }

    @Override
    public int getItemCount() {
        // Two rows when at least one menu exists and none for an empty list, so nothing binds
        // until there is data.
        return menus.size()>0?2:0;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns TYPE_ITEM, so each row is inflated as an ItemHolder.
        if (position == 0) return TYPE_ITEM;
        else if (position == 1) return TYPE_ITEM;
        else return TYPE_ITEM;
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
        // Any exception during the bind, such as a short path or a group key that matches no menu
        // id, is printed by the catch below. The rest of that bind is skipped, leaving the row
        // partly filled.
        try {
            if (holder instanceof ItemHolder) {
                if (position == 0) {
                    // ids runs parallel to menus, so ids.get(i) is the id of menus.get(i).
                    // ids.indexOf therefore maps an id back to its menu, and with duplicate ids
                    // the first one wins.
                    List<String> ids = new ArrayList<>();
                    Map<String, ArrayList<MainEntity>> menuGroups = new HashMap<>();
                    for (MainEntity menu : menus) {
                        ids.add(menu.getId());
                    }
                    for (MainEntity menu : menus) {
                        // split takes a regex, so the pipe is escaped to match a literal '|'.
                        // Example: "r|a|g|x|y" gives ["r","a","g","x","y"], and the group key is
                        // "g".
                        String[] pathIds = menu.getPath().split("\\|");
                        ArrayList<MainEntity> menuSons = new ArrayList<MainEntity>();
                        // Reusing the existing list for the key lets every menu whose path has the
                        // same third segment add to one group.
                        if (menuGroups.containsKey(pathIds[2])) {
                            menuSons = menuGroups.get(pathIds[2]);
                        }
                        for (int j = 0; j < pathIds.length; j++) {
                            // Only segments after index 2 that match a listed menu id are added. A
                            // child named in several paths is added only once.
                            if (j > 2 && ids.contains(pathIds[j]) && !menuSons.contains(menus.get(ids.indexOf(pathIds[j])))) {
                                // Example: if menus with ids x and y exist, the path "r|a|g|x|y"
                                // adds x and then y to group g. A later path "r|a|g|y" adds
                                // nothing new.
                                menuSons.add(menus.get(ids.indexOf(pathIds[j])));
                            }
                        }
                        // Putting the list back stores a newly created one. For an existing key it
                        // puts the same list again.
                        menuGroups.put(pathIds[2], menuSons);

                    }
                    // The title is the name of the menu whose id equals the group key. If no menu
                    // has that id, indexOf returns -1, get throws, and the catch below takes over.
                    for (Map.Entry<String, ArrayList<MainEntity>> entry : menuGroups.entrySet()) {
                        ((ItemHolder) holder).tvTitle.setText(menus.get(ids.indexOf(entry.getKey())).getName());
                        GridLayoutManager layoutManager = new GridLayoutManager(this.context, 3, GridLayoutManager.VERTICAL, false);
                        ((ItemHolder) holder).rc.setLayoutManager(layoutManager);
                        // The grid lists the child menus collected for this group, in the order
                        // they were first found.
                        BaseListAdapter baseListAdapter = new BaseListAdapter<MainEntity>(R.layout.item_patrol_gridview, entry.getValue()) {
                            @Override
                            public void convert(recycler.ItemHolder viewHolder, MainEntity entity, int position) {
                                // The image address is ApiUrls.apiHostBackup with the menu's
                                // getIconHd appended, and the cell label is the menu name.
                                viewHolder.loadImage(R.id.imageView_icon, ApiUrls.apiHostBackup + entity.getIconHd()).
                                        setText2(R.id.textView_name, entity.getName());
                                RelativeLayout rl = ((RelativeLayout) viewHolder.getView(R.id.rl_mian_item));
                                // The menu is stored on the cell's tag so that the click handler
                                // reads it back from the view.
                                rl.setTag(entity);
                                rl.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        MainEntity en = (MainEntity) v.getTag();
                                        // The url picks the screen, and both cases pass the menu's
                                        // getSecSysFrame_id as "id". A url matching neither case
                                        // opens nothing.
                                        switch (en.getUrl()) {
                                            case "/qcs/qastask":
                                                HomeMenuAdapter.this.context.startActivity(new Intent(HomeMenuAdapter.this.context, SpecialTaskActivity.class).putExtra("id", en.getSecSysFrame_id()));
                                                break;
                                            case "/qcs/workitem":
                                                HomeMenuAdapter.this.context.startActivity(new Intent(HomeMenuAdapter.this.context, WorkItemActivity.class).putExtra("id", en.getSecSysFrame_id()));
                                                break;
                                        }
                                    }
                                });
                            }

                        };
                        ((ItemHolder) holder).rc.setAdapter(baseListAdapter);
                    }

                } else if (position == 1) {
                    for (int j = 0; j < 5; j++) {
                        ((ItemHolder) holder).tvTitle.setText("工单派单");
                        GridLayoutManager layoutManager = new GridLayoutManager(this.context, 3, GridLayoutManager.VERTICAL, false);
                        ((ItemHolder) holder).rc.setLayoutManager(layoutManager);
                        // The backing list is empty. getItemCount below still reports five cells,
                        // so convert runs for positions 0 to 4 and chooses each label and target
                        // by position alone. No icon is loaded for these cells.
                        BaseListAdapter baseListAdapter = new BaseListAdapter<MainEntity>(R.layout.item_patrol_gridview, new ArrayList()) {
                            @Override
                            public void convert(recycler.ItemHolder viewHolder, MainEntity entity, int position) {
                                // The "id" extra is looked up through frameIdOf when the cell is
                                // tapped, not when it is bound. It reflects the menus at that
                                // moment, and is null when no menu has the url.
                                if (position == 0) {
                                    viewHolder.setText2(R.id.textView_name, "待办工单");
                                    RelativeLayout rl = ((RelativeLayout) viewHolder.getView(R.id.rl_mian_item));
                                    rl.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            HomeMenuAdapter.this.context.startActivity(new Intent(HomeMenuAdapter.this.context, TodoListActivity.class).putExtra("id", frameIdOf(AppKeys.qcsWorksheetPath)));
                                        }
                                    });
                                } else if (position == 1) {
                                    viewHolder.setText2(R.id.textView_name, "派单中心");
                                    RelativeLayout rl = ((RelativeLayout) viewHolder.getView(R.id.rl_mian_item));
                                    rl.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Position 1 opens DispatchCenterActivity with the
                                            // frame id of the qcsDispatchPath menu.
                                            HomeMenuAdapter.this.context.startActivity(new Intent(HomeMenuAdapter.this.context, DispatchCenterActivity.class).putExtra("id", frameIdOf(AppKeys.qcsDispatchPath)));
                                        }
                                    });
                                } else if (position == 2) {
                                    viewHolder.setText2(R.id.textView_name, "项目工单");
                                    RelativeLayout rl = ((RelativeLayout) viewHolder.getView(R.id.rl_mian_item));
                                    rl.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Position 2 opens ProjectWorkOrderActivity with the
                                            // frame id of the qcsProjectWasPath menu.
                                            HomeMenuAdapter.this.context.startActivity(new Intent(HomeMenuAdapter.this.context, ProjectWorkOrderActivity.class).putExtra("id", frameIdOf(AppKeys.qcsProjectWasPath)));
                                        }
                                    });
                                } else if (position == 3) {
                                    viewHolder.setText2(R.id.textView_name, "抢单中心");
                                    RelativeLayout rl = ((RelativeLayout) viewHolder.getView(R.id.rl_mian_item));
                                    rl.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                        }
                                    });
                                } else if (position == 4) {
                                    viewHolder.setText2(R.id.textView_name, "投诉单审批");
                                    RelativeLayout rl = ((RelativeLayout) viewHolder.getView(R.id.rl_mian_item));
                                    rl.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Position 4 opens ComplaintSheetActivity with the
                                            // frame id of the qcsWorkflowPath menu.
                                            HomeMenuAdapter.this.context.startActivity(new Intent(HomeMenuAdapter.this.context, ComplaintSheetActivity.class).putExtra("id", frameIdOf(AppKeys.qcsWorkflowPath)));
                                        }
                                    });
                                }
                            }

                            @Override
                            public int getItemCount() {
                                // This fixed count sets how many positions convert is asked for.
                                // Positions past 4 would match no branch and get no label.
                                return 5;
                            }
                        };
                        ((ItemHolder) holder).rc.setAdapter(baseListAdapter);
                    }

                }

            }

        } catch (Exception e) {
            // The stack trace goes to standard error, and the list keeps scrolling with whatever
            // was bound before the failure.
            e.printStackTrace();
        }

    }

    /**
     * The permission row id of the menu entry with this url, which the opened screen reads from its
     * "id" extra (as MainActivity.openMenuEntry passes it); null when no entry has the url.
     */
    private String frameIdOf(String url) {
        // A linear scan in list order, where the first menu with a matching url wins. Example: if
        // the second and third menus both have url P, frameIdOf(P) returns the second one's frame
        // id. A menu with a null url never matches.
        for (MainEntity menu : menus) {
            if (url.equals(menu.getUrl())) {
                return menu.getSecSysFrame_id();
            }
        }
        return null;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The lookup is installed only if the outer list already has a GridLayoutManager when this
        // adapter attaches.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Every type spans 3, so in a three-column outer grid each row takes a full
                    // line.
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
     * Holder for a titled grid row. ButterKnife.bind fills tvTitle and rc from the
     * main_item_recycleview layout.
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

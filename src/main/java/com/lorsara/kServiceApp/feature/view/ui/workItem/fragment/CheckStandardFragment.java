/*
 * Shows a tree of check standards for one key taken from the fragment arguments, and opens a
 * standard when its leaf is tapped. setupFragment creates the client and reads the key, builds the
 * adapter over the shared nodes list, and then requests the category page with the key as pid. A
 * non-empty page is nested by parent id into root and branch nodes. An empty page falls back to a
 * flat list of leaves fetched with the key as cid. Root or branch nodes without children fetch
 * their leaves from the same list endpoint when expanded.
 */
package com.lorsara.kServiceApp.feature.view.ui.workItem.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorsara.arms.base.BaseFragment;
import com.lorsara.arms.data.net.NetError;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.base.LoadingSubscriber;
import com.lorsara.kServiceApp.base.ResponseSubscriber;
import com.lorsara.kServiceApp.feature.modle.Api;
import com.lorsara.kServiceApp.feature.modle.entity.ItemCheckStandardEntity;
import com.lorsara.kServiceApp.feature.modle.entity.ItemCheckStandardListEntity;
import com.lorsara.kServiceApp.feature.modle.entity.PageData;
import com.lorsara.kServiceApp.feature.modle.entity.treeentity.BranchNode;
import com.lorsara.kServiceApp.feature.modle.entity.treeentity.BranchViewBinder;
import com.lorsara.kServiceApp.feature.modle.entity.treeentity.LeafNode;
import com.lorsara.kServiceApp.feature.modle.entity.treeentity.LeafViewBinder;
import com.lorsara.kServiceApp.feature.modle.entity.treeentity.RootNode;
import com.lorsara.kServiceApp.feature.modle.entity.treeentity.RootViewBinder;
import com.lorsara.kServiceApp.feature.view.ui.workItem.CheckStandardActivity;

import app.network.RetryTransformers;
import app.tree.ExpandableTreeAdapter;
import app.tree.node.BaseNode;
import app.tree.node.NodeItemType;
import app.tree.node.TreeNode;
import cache.LruMemoryCache;
import storage.RetrofitManager;
import storage.ServiceProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CheckStandardFragment extends BaseFragment {

  @BindView(R.id.rv) RecyclerView rv;
  /**
   * Shown in place of rv when showPage builds no root nodes.
   */
  @BindView(R.id.nodata_view) View noDataViewe;
  /**
   * The same list instance goes to the adapter constructor and to every setData call; loads clear
   * and refill it rather than replacing it.
   */
  private List<TreeNode> nodes = new ArrayList<>();
  private RetrofitManager apiClient;
  private ExpandableTreeAdapter adapter;
  /**
   * Sent as a pid string by loadRootData but parsed with Integer.parseInt by loadChildData, so it
   * must hold decimal integer text such as "12" or the fallback throws NumberFormatException.
   */
  private String dataKey;

  /**
   * The key is stored under "data_key", which initData reads back. A fragment created without this
   * factory has null arguments, and initData would fail.
   */
  public static CheckStandardFragment newInstance(String dataKey) {

    CheckStandardFragment fragment = new CheckStandardFragment();
    Bundle bundle = new Bundle();
    bundle.putString("data_key", dataKey);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override public int getLayoutId() {
    return R.layout.fragment_check_standard;
  }

  /**
   * Order matters: initData supplies apiClient and dataKey, and initAdapter creates adapter,
   * before loadRootData starts a request whose callbacks use all three.
   */
  @Override public void setupFragment(Bundle savedInstanceState) {
    initData();
    initAdapter();
    loadRootData();
  }

  private void initData() {
    apiClient = new RetrofitManager(getContext(), LruMemoryCache.getInstance());
    apiClient.setConfig(new ServiceProvider.NetConfig());
    dataKey = getArguments().getString("data_key");
  }

  private void loadRootData() {
    // Requests page 0 with a page size of 1000 via buildPidParams, so only that first page is ever
    // nested into the tree.
    apiClient.createService(Api.class)
        .getCheckStandardData(buildPidParams())
        .compose(RetryTransformers.defaultRetry())
        .compose(this.bindLifecycle())
        .subscribe(new ResponseSubscriber(new LoadingSubscriber() {
          @Override public void onSuccess(Object o) {
            // Unchecked cast: this endpoint's entities are assumed to be ItemCheckStandardEntity,
            // and a different element type only fails when nestEntities reads them.
            handlePageData((PageData) o);
          }

          public void handlePageData(PageData<ItemCheckStandardEntity> pageData) {
            // A null or empty category page does not show the empty view here; it triggers the
            // flat list request, which uses the same key as cid.
            if (pageData.getEntities() == null || pageData.getEntities().size() == 0) {
              loadChildData();
            } else {
              showPage(pageData);
            }
          }

          @Override public void onFail(NetError error) {
            super.onFail(error);
            ToastUtils.showToast(error.getMessage());
          }
        }));
  }

  private void showPage(PageData<ItemCheckStandardEntity> pageData) {
    // Clearing first keeps a repeated load from appending a second copy of the tree.
    nodes.clear();
    // nestEntities appends children into the entities' own getData lists, and buildRootNodes then
    // walks those lists.
    List<ItemCheckStandardEntity> rootEntities = nestEntities(pageData);
    buildRootNodes(nodes, rootEntities);
    adapter.setData(nodes);
    // nodes is initialised at declaration and never reassigned, so in practice only its size
    // selects which view is visible.
    noDataViewe.setVisibility(nodes == null || nodes.size() == 0 ? View.VISIBLE : View.GONE);
    rv.setVisibility(nodes == null || nodes.size() == 0 ? View.GONE : View.VISIBLE);
  }

  private void loadChildData() {
    apiClient.createService(Api.class)
        .getCheckStandardListData(buildCidParams(Integer.parseInt(dataKey)))
        .compose(RetryTransformers.defaultRetry())
        .compose(this.bindLifecycle())
        .subscribe(new ResponseSubscriber(new LoadingSubscriber() {
          @Override public void onSuccess(Object o) {
            handlePageData((PageData) o);
          }

          // Unchecked like the root handler: elements must be ItemCheckStandardListEntity, because
          // wrapListLeaves and onItemClick read them as that type.
          public void handlePageData(PageData<ItemCheckStandardListEntity> pageData) {
            nodes.clear();
            // A null entity list leaves the tree empty rather than failing.
            if (pageData.getEntities() != null) {
              nodes.addAll(wrapListLeaves(pageData.getEntities()));
            }
            adapter.setData(nodes);
          }

          @Override public void onFail(NetError error) {
            super.onFail(error);
            ToastUtils.showToast(error.getMessage());
          }
        }));
  }

  private void buildRootNodes(List<TreeNode> root, List<ItemCheckStandardEntity> rootEntities) {

    // Each root entity becomes a root node. If it has nested data, its children are built
    // recursively; if it has none, it gets an empty child list, which loadNodeChildren later
    // treats as a signal to fetch leaves on expand. getData() must be non-null, or the size check
    // throws.
    for (int i = 0; i < rootEntities.size(); i++) {
      ItemCheckStandardEntity rootEntity = rootEntities.get(i);
      RootNode rootNode = new RootNode<>(rootEntity.getName(), rootEntity);
      TreeNode treeNode = new TreeNode<>(rootNode);
      if (rootEntity.getData().size() > 0) {
        treeNode.setChildren(buildBranchNodes(rootEntity.getData()));
      } else {
        treeNode.setChildren(wrapBranchNodes(new ArrayList<ItemCheckStandardEntity>()));
      }
      root.add(treeNode);
    }
  }

  private List<TreeNode> buildBranchNodes(List<ItemCheckStandardEntity> branchEntities) {
    List<TreeNode> treeNodes = new ArrayList<>();
    for (int i = 0; i < branchEntities.size(); i++) {
      ItemCheckStandardEntity branchEntity = branchEntities.get(i);

      BranchNode<ItemCheckStandardEntity> rootNode = new BranchNode<>(branchEntity.getName(), branchEntity);
      TreeNode treeNode = new TreeNode<>(rootNode);
      if (branchEntity.getData().size() > 0) {
        // Recursion depth follows the nesting made by nestEntities. For example, root A holding B
        // holding C gives root node A, branch node B and branch node C.
        treeNode.setChildren(buildBranchNodes(branchEntity.getData()));
      } else {
        // wrapBranchNodes on an empty list returns an empty list, so the node ends up with zero
        // children, the same as the root case.
        treeNode.setChildren(wrapBranchNodes(new ArrayList<ItemCheckStandardEntity>()));
      }
      treeNodes.add(treeNode);
    }
    return treeNodes;
  }

  private List<TreeNode> wrapBranchNodes(List<ItemCheckStandardEntity> branchEntities) {
    List<TreeNode> treeNodes = new ArrayList<>();
    for (int i = 0; i < branchEntities.size(); i++) {
      ItemCheckStandardEntity branchEntity = branchEntities.get(i);

      BranchNode rootNode = new BranchNode<>(branchEntity.getName(), branchEntity);
      TreeNode treeNode = new TreeNode<>(rootNode);
      treeNodes.add(treeNode);
    }
    return treeNodes;
  }

  private List<TreeNode> wrapLeafNodes(List<ItemCheckStandardEntity> leafEntities) {
    List<TreeNode> treeNodes = new ArrayList<>();
    for (int i = 0; i < leafEntities.size(); i++) {
      ItemCheckStandardEntity leafEntity = leafEntities.get(i);

      LeafNode leafNode = new LeafNode<>(leafEntity.getName(), leafEntity);
      treeNodes.add(new TreeNode<>(leafNode));
    }
    return treeNodes;
  }

  /**
   * Leaves keep the ItemCheckStandardListEntity as their data, and onItemClick casts it back to
   * read the id.
   */
  private List<TreeNode> wrapListLeaves(List<ItemCheckStandardListEntity> leafEntities) {
    List<TreeNode> treeNodes = new ArrayList<>();
    for (int i = 0; i < leafEntities.size(); i++) {
      ItemCheckStandardListEntity leafEntity = leafEntities.get(i);

      LeafNode leafNode = new LeafNode<>(leafEntity.getName(), leafEntity);
      treeNodes.add(new TreeNode<>(leafNode));
    }
    return treeNodes;
  }

  // Attaches each entity to its parent on the page; entities whose parent is not on the page become roots.
  private List<ItemCheckStandardEntity> nestEntities(PageData<ItemCheckStandardEntity> pageData) {
    List<ItemCheckStandardEntity> root = new ArrayList<>();
    Map<Integer, ItemCheckStandardEntity> map = new HashMap<>();
    // First pass indexes every entity by id. With duplicate ids the later entity wins, so children
    // attach to the last one listed.
    for (int i = 0; i < pageData.getEntities().size(); i++) {
      ItemCheckStandardEntity temp = pageData.getEntities().get(i);
      map.put(temp.getId(), temp);
    }
    // Second pass: entities A(id 1, parent 0), B(id 2, parent 1) and C(id 3, parent 9) give A as a
    // root holding B, and C as a root because id 9 is not on the page.
    for (int i = 0; i < pageData.getEntities().size(); i++) {
      ItemCheckStandardEntity temp = pageData.getEntities().get(i);
      if (map.containsKey(temp.getParentId())) {
        // Mutates the parent entity's data list in place; the order of children follows the page
        // order.
        map.get(temp.getParentId()).getData().add(temp);
      } else {
        root.add(temp);
      }
    }
    return root;
  }

  private Map<String, Object> buildPidParams() {
    Map<String, Object> params = new HashMap<>();
    // Page 0 with size 1000 asks for everything in one page; records beyond the first page are not
    // requested.
    params.put("pagesize", 1000);
    params.put("pageindex", 0);
    // pid is sent as the raw string key, unlike cid below, which is an int.
    params.put("pid", dataKey);
    return params;
  }

  private Map<String, Object> buildCidParams(int id) {
    Map<String, Object> params = new HashMap<>();
    params.put("pagesize", 1000);
    params.put("pageindex", 0);
    params.put("cid", id);
    return params;
  }

  private void initAdapter() {
    // One view binder per node class, so RootNode, BranchNode and LeafNode items each get their
    // own row layout.
    adapter = new ExpandableTreeAdapter(nodes, Arrays.<NodeItemType>asList(new RootViewBinder(), new BranchViewBinder(), new LeafViewBinder())) {

      @Override public void bindExpandState(final NodeItemType.NodeHolder holder, View itemView, boolean expanded, TreeNode treeNode) {
        View iv = holder.findViewById(R.id.ivNode);
        // The arrow view turns 90 degrees when expanded and returns to 0 when collapsed.
        iv.setRotation(expanded ? 90 : 0);
      }

      @Override public void bindCheckState(final NodeItemType.NodeHolder holder, View itemView, boolean checked, TreeNode treeNode) {
      }

      @Override public void onExpandToggled(NodeItemType.NodeHolder holder, View itemView, boolean expand, TreeNode treeNode) {
        // Expanding goes through loadNodeChildren, which may fetch from the server before it
        // toggles. Collapsing toggles at once with no request.
        if (expand) {
          loadNodeChildren(treeNode);
          return;
        }
        adapter.toggleExpandCurrent();
      }

      @Override public void onItemClick(NodeItemType.NodeHolder holder, View itemView, TreeNode treeNode) {
        BaseNode node = treeNode.getNode();
        if (node instanceof RootNode) {
          RootNode rootNode = (RootNode) node;
          String name = rootNode.getName();
          ItemCheckStandardEntity itemCheckStandardEntity = (ItemCheckStandardEntity) rootNode.getData();
        } else if (node instanceof BranchNode) {
          BranchNode branchNode = (BranchNode) node;
          String name = branchNode.getName();
          ItemCheckStandardEntity itemCheckStandardEntity = (ItemCheckStandardEntity) branchNode.getData();
        } else if (node instanceof LeafNode) {
          // Only leaf taps have an effect. The data must be an ItemCheckStandardListEntity, as
          // every leaf built by wrapListLeaves holds, and its id is passed as text under
          // "data_key" with "isselect" set to true.
          LeafNode leafNode = (LeafNode) node;
          String name = leafNode.getName();
          ItemCheckStandardListEntity standardListEntity = (ItemCheckStandardListEntity) leafNode.getData();
          Intent intent = new Intent(getActivity(), CheckStandardActivity.class);
          intent.putExtra("data_key", standardListEntity.getId() + "");
          intent.putExtra("isselect", true);
          startActivity(intent);
        } else {
          ItemCheckStandardEntity entity = new ItemCheckStandardEntity();
        }
      }
    };
    // The layout manager is set before the adapter so the RecyclerView can lay out the rows it
    // receives.
    rv.setLayoutManager(new LinearLayoutManager(getContext()));
    rv.setAdapter(adapter);
  }

  int expandBudget = 5;

  // Children already present are expanded after a short delay; otherwise they are fetched first.
  private void loadNodeChildren(final TreeNode treeNode) {
    // True for any node with no children, including root and branch nodes whose entities had no
    // nested data, not only leaf nodes.
    boolean isLeaf = treeNode.getChildren().size() == 0;
    if (!isLeaf) {
      // The Handler uses the calling thread's looper, so the toggle runs on the same thread 100 ms
      // later, after the current expand callback returns.
      new Handler().postDelayed(new Runnable() {
        @Override public void run() {
          adapter.toggleExpandCurrent();
        }
      }, 100);
      return;
    }

    BaseNode node = treeNode.getNode();
    // A LeafNode matches neither this check nor the branch check below, so expanding a leaf does
    // nothing.
    if (node instanceof RootNode) {
      RootNode rootNode = (RootNode) node;
      ItemCheckStandardEntity itemCheckStandardEntity = (ItemCheckStandardEntity) rootNode.getData();
      // Without entity data there is no id to query, so the node stays collapsed.
      if (itemCheckStandardEntity == null) {
        return;
      } else {
        apiClient.createService(Api.class)
            .getCheckStandardListData(buildCidParams(itemCheckStandardEntity.getId()))
            .compose(RetryTransformers.defaultRetry())
            .compose(this.bindLifecycle())
            .subscribe(new ResponseSubscriber(new LoadingSubscriber() {
              @Override public void onSuccess(Object o) {
                handlePageData((PageData) o);
              }

              public void handlePageData(PageData<ItemCheckStandardListEntity> pageData) {
                // Children are attached before toggleExpandCurrent, so the expansion shows them.
                // On an empty result a toast is shown and the node keeps zero children, so the
                // next expand tries the request again.
                if (pageData.getEntities() != null && pageData.getEntities().size() != 0) {
                  treeNode.setChildren(wrapListLeaves(pageData.getEntities()));
                  adapter.toggleExpandCurrent();
                } else {
                  ToastUtils.showToast("暂无标准");
                }
              }

              @Override public void onFail(NetError error) {
                super.onFail(error);
                ToastUtils.showToast(error.getMessage());
              }
            }));
      }
    }
    // Same request and handling as the root case, keyed by the branch entity's id as cid.
    if (node instanceof BranchNode) {
      BranchNode branchNode = (BranchNode) node;
      ItemCheckStandardEntity itemCheckStandardEntity = (ItemCheckStandardEntity) branchNode.getData();
      if (itemCheckStandardEntity == null) {
        return;
      } else {
        apiClient.createService(Api.class)
            .getCheckStandardListData(buildCidParams(itemCheckStandardEntity.getId()))
            .compose(RetryTransformers.defaultRetry())
            .compose(this.bindLifecycle())
            .subscribe(new ResponseSubscriber(new LoadingSubscriber() {
              @Override public void onSuccess(Object o) {
                handlePageData((PageData) o);
              }

              public void handlePageData(PageData<ItemCheckStandardListEntity> pageData) {
                // Reloaded leaves replace any earlier children of this node rather than adding to
                // them.
                if (pageData.getEntities() != null && pageData.getEntities().size() != 0) {
                  treeNode.setChildren(wrapListLeaves(pageData.getEntities()));
                  adapter.toggleExpandCurrent();
                } else {
                  ToastUtils.showToast("暂无标准");
                }
              }

              @Override public void onFail(NetError error) {
                super.onFail(error);
                ToastUtils.showToast(error.getMessage());
              }
            }));
      }
    }
  }

  private List<TreeNode> buildDemoLeaves(String pNode) {
    int count = 3;
    List<TreeNode> treeNodes = new ArrayList<>();
    for (int i = 0; i < count; i++) {
      LeafNode leafNode = new LeafNode<>(pNode + "叶" + i);
      treeNodes.add(new TreeNode<>(leafNode));
    }
    return treeNodes;
  }

  private List<TreeNode> buildDemoBranches(String pNode) {
    int count = 3;
    List<TreeNode> treeNodes = new ArrayList<>();
    for (int i = 0; i < count; i++) {
      BranchNode<String> rootNode = new BranchNode<>(pNode + "枝" + i);
      TreeNode treeNode = new TreeNode<>(rootNode);
      if (i % 2 == 0) {
        treeNode.setChildren(buildDemoLeaves(rootNode.getName()));
      } else {
        if (expandBudget > 0) {
          expandBudget--;
          treeNode.setChildren(buildDemoBranches(rootNode.getName()));
        } else {
          treeNode.setChildren(buildDemoLeaves(rootNode.getName()));
        }
      }
      treeNodes.add(treeNode);
    }
    return treeNodes;
  }

  private List<TreeNode> buildDemoTree() {
    List<TreeNode> root = new ArrayList<>();
    int count = 3;
    for (int i = 0; i < count; i++) {
      RootNode<String> rootNode = new RootNode<>("根" + i);
      TreeNode treeNode = new TreeNode<>(rootNode);
      if (i % 2 == 0) {
        treeNode.setChildren(buildDemoBranches(rootNode.getName()));
      } else {
        treeNode.setChildren(buildDemoLeaves(rootNode.getName()));
      }
      root.add(treeNode);
    }
    return root;
  }

  Unbinder unbinder;

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // super creates the layout from getLayoutId; ButterKnife then fills rv and noDataViewe through
    // CheckStandardFragment_ViewBinding.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Nulls rv and noDataViewe. A second unbind on the same binding throws IllegalStateException.
    unbinder.unbind();
  }
}

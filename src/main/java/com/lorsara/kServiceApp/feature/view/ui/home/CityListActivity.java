/*
 * Lets the user pick a residential community in two steps: first a company from one list, then a
 * community from a second list of that company's communities. initData creates both list adapters
 * and asks the presenter for companies under the org-frame path passed in the intent. showCityList
 * fills the company list and at once requests communities for its first entry, which arrive in
 * showCommpayProject. Picking a community writes its id and name to SpUtils and closes the screen
 * with result code 2, and proceed will not continue while no community id is stored.
 */
package com.lorsara.kServiceApp.feature.view.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.lorsara.arms.base.XDaggerActivity;
import com.lorsara.arms.utils.ToastUtils;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.CompanyOrgFramePathEntity;
import com.lorsara.kServiceApp.feature.view.ui.home.adapter.CityListAdapter;
import com.lorsara.kServiceApp.feature.view.ui.home.adapter.SelectableCityAdapter;

import app.di.ComponentFactory;
import app.contract.OrgFrameContract;
import app.ui.TitleBarUtils;

import db.SpUtils;

import workitem.presenter.CityListPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择小区的Activity
 */
public class CityListActivity extends XDaggerActivity<CityListPresenter> implements AdapterView.OnItemClickListener, OrgFrameContract.View2 {

    @BindView(R.id.listView_controlled_company)
    ListView listViewControlledCompany;
    @BindView(R.id.listView_parent_company)
    ListView listViewParentCompany;
    @BindView(R.id.listView_estate)
    ListView listViewEstate;
    @BindView(R.id.linearLayout_parent_company)
    LinearLayout linearLayoutParentCompany;
    @BindView(R.id.nodata_view)
    View nodataView;
    /**
     * Created in initSwipeBack; onItemClick compares the clicked list's adapter against these
     * references to tell the two lists apart.
     */
    private SelectableCityAdapter parentCompanyAdapter;
    private CityListAdapter estateAdapter;
    /**
     * Backing lists given to the adapters; they are cleared and refilled in place rather than
     * replaced, so each adapter keeps the same list object.
     */
    private ArrayList<CompanyOrgFramePathEntity.DataBean> parentCompanyData =new ArrayList<>();
    private ArrayList<CompanyOrgFramePathEntity.DataBean> estateData =new ArrayList<>();

    @Override
    public int getLayoutId2() {
        return R.layout.activity_city_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setSwipeBackEnable(false);
        TitleBarUtils.enableBackNavigation(this);
        TitleBarUtils.setCenterText(this, "选择小区");
        // Must run before loadCityList, because the presenter's callbacks notify the adapters
        // created here.
        initSwipeBack();
        // Org-frame path chosen by the caller; null if the extra is missing, and passed on to the
        // presenter unchanged.
        String orgframepath = getIntent().getStringExtra("orgframepath");
        mPresenter.loadCityList(orgframepath);
    }

    @Override
    public void proceed() {
        // A stored id of 0, which is also the default when nothing was saved, is treated as no
        // community chosen, so the user gets a toast and stays here.
        int villageid =
                SpUtils.getInstance().getInt("propertyprojectid", 0);
        if(villageid==0){
            ToastUtils.showShort(getResources().getString(R.string.please_select_community));
        }else{
            super.proceed();
        }
    }

    private void initSwipeBack() {
        linearLayoutParentCompany.setVisibility(View.VISIBLE);
        parentCompanyAdapter =
                new SelectableCityAdapter(this, parentCompanyData);
        listViewParentCompany.setAdapter(parentCompanyAdapter);
        listViewParentCompany.setOnItemClickListener(this);
        listViewParentCompany.setVisibility(View.VISIBLE);

        estateAdapter =
                new CityListAdapter(this, estateData);
        listViewEstate.setAdapter(estateAdapter);
        listViewEstate.setOnItemClickListener(this);
        listViewEstate.setVisibility(View.VISIBLE);

    }

    @Override
    public void showCityList(List datas) {
        // The presenter must pass a non-null list here; an empty one clears the company list but
        // leaves the community list as it was.
        if(datas.size()>0){
            parentCompanyData.clear();
            parentCompanyData.addAll(datas);
            parentCompanyAdapter.notifyDataSetChanged();
            // The first company is loaded by default, its id turned into a string by
            // concatenation, e.g. id 17 becomes "17".
            mPresenter.loadCommpayProject(""+parentCompanyData.get(0).getId());
        }else{
            parentCompanyData.clear();
            parentCompanyAdapter.notifyDataSetChanged();

        }

    }
    @Override
    public void showCommpayProject(List datas) {
        // A null or empty result hides the list and shows the no-data view instead, so only one of
        // the two is visible at a time.
        if(datas != null && datas.size()>0){
            estateData.clear();
            estateData.addAll(datas);
            estateAdapter.notifyDataSetChanged();
            listViewEstate.setVisibility(View.VISIBLE);
            nodataView.setVisibility(View.GONE);

        }else{
            estateData.clear();
            estateAdapter.notifyDataSetChanged();
            listViewEstate.setVisibility(View.GONE);
            nodataView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Both lists share this listener, so the source list is identified by comparing adapter
        // references.
        if (parent.getAdapter() == parentCompanyAdapter) {
            parentCompanyAdapter.setSelectedPosition(position);
            // Only reloads the community list; the stored selection stays unchanged until a
            // community is picked.
            mPresenter.loadCommpayProject(""+parentCompanyData.get(position).getId());
        } else if (parent.getAdapter() == estateAdapter) {
            estateAdapter.setSelectedPosition(position);
            // The community's sourceId, not its id, is what gets stored, under both
            // propertyprojectid and sourceid; proceed later reads propertyprojectid.
            int villageid = estateData.get(position).getSourceId();
            SpUtils.getInstance().putInt("propertyprojectid", villageid);//小区id
            SpUtils.getInstance().putString("villagetitle",estateData.get(position).getName());
            SpUtils.getInstance().putInt("sourceid",estateData.get(position).getSourceId());
            // Result code 2 marks a completed choice for the launching screen.
            setResult(2);
            finish();
        }
    }

    @Override
    public void handleBundle(Bundle savedInstanceState) {
        // Injection supplies mPresenter, which initData and the click handler rely on.
        ComponentFactory.createActivityComponent(getActivityModule()).inject(this);

    }
}

/*
 * Binds a sectioned menu: convertHead puts the section title into tv_title, and convert fills a
 * menu cell from the MainEntity the section entry wraps. Each cell shows a name, a red-badge text
 * and an icon loaded through ImageLoader.
 */
package com.lorsara.kServiceApp.feature.view.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lorsara.arms.di.module.ImageLoader;
import com.lorsara.kServiceApp.R;
import com.lorsara.kServiceApp.feature.modle.entity.MainEntity;
import com.lorsara.kServiceApp.feature.modle.entity.MenuEntity;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

public class MenuAdapter extends BaseSectionQuickAdapter {

    private Context context;

    /**
     * Every header item must be a MenuEntity or the cast throws.
     */
    @Override
    protected void convertHead(BaseViewHolder holder, SectionEntity item) {
        bindHeader(holder, (MenuEntity) item);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindContent(holder, (MenuEntity) item);
    }

    /**
     * The two layout ids and the list go straight to the superclass in this order. The context is
     * kept only for image loading.
     */
    public MenuAdapter(Context context, int headResId, int loadingViewRes, List datas) {
        super(headResId, loadingViewRes, datas);
        this.context = context;
    }

    protected void bindHeader(BaseViewHolder holder, MenuEntity item){
        holder.setText(R.id.tv_title, item.header);
    }

    /**
     * The red badge text is always set, but the badge is shown only when getRedPoint() is above 0.
     * For example 3 shows it and 0 or a negative value hides it.
     */
    protected void bindContent(BaseViewHolder holder, MenuEntity item){
        MainEntity menuData = item.t;
        holder.setText(R.id.tv_name,menuData.getName())
              .setText(R.id.tv_red_point, item.t.getRedPointText());
        holder.getView(R.id.tv_red_point).setVisibility(item.t.getRedPoint()>0 ? View.VISIBLE: View.GONE);
        ImageLoader.with(context).load(menuData.getIconHd()).into((ImageView) holder.getView(R.id.iv_icon));
    }
}

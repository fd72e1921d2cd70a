/*
 * Bottom dialog for picking a city: an indexable three-column grid of cities with two header
 * groups, the provinces and the recently chosen cities, plus a collapsible grid of other cities
 * filled through setData. The recent list is stored as JSON in the public preferences under
 * "hotCity", read when the view is built and rewritten on every pick. Picking from either grid
 * goes through the same steps: move the city to the front of the recent list, tell the listener,
 * then dismiss. The constructor inflates the layout before binding views, then sizes the window.
 */
package com.braviza.mmke.ui.home.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.promeg.pinyinhelper.Pinyin;
import com.github.promeg.tinypinyin.lexicons.android.cncity.CnCityDict;
import com.braviza.mmke.R;
import com.braviza.mmke.common.App;
import com.braviza.mmke.entity.resp.CityEntity;
import com.braviza.mmke.entity.resp.ProvinceBean;
import com.braviza.mmke.ui.home.adapter.CityAdapter;
import com.braviza.mmke.ui.home.adapter.OtherCityAdapter;
import com.braviza.mmke.util.DensityUtils;
import com.braviza.mmke.util.DistrictsUtil;
import com.braviza.mmke.util.GsonUtils;
import com.braviza.mmke.util.StatusBarUtils;
import com.braviza.mmke.widget.indexablerv.EntityWrapper;
import com.braviza.mmke.widget.indexablerv.IndexableAdapter;
import com.braviza.mmke.widget.indexablerv.IndexableLayout;
import com.braviza.mmke.widget.indexablerv.SimpleHeaderAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CityBottomDialog extends Dialog {

    private Context mContext;
    private TextView tvLocationCity;
    private IndexableLayout indexableLayout;
    private OnSelectCityClickListener onSelectCityClickListener;
    private List<CityEntity> provinceBeans;
    private List<CityEntity> cityEntities;
    /**
     * Null until setData runs; the other-city label ignores taps until it holds at least one city.
     */
    private List<CityEntity> otherCitys;
    /**
     * Recently chosen cities, newest first, capped at six entries on each addition and passed to
     * the recent-cities header.
     */
    private List<CityEntity> hotCitys;

    /**
     * setContentView has to run before initView, whose findViewById calls look up views in that
     * layout, and both lists are assigned first because initView reads them.
     */
    public CityBottomDialog(Context context, List<CityEntity> provinceBeans, List<CityEntity> cityEntities) {
        super(context, R.style.style_bottomDialog);
        this.mContext = context;
        this.provinceBeans = provinceBeans;
        this.cityEntities = cityEntities;
        setContentView(R.layout.dialog_city_bottom);
        initView();
        initWindowConfig();
    }

    private void initView() {
        indexableLayout = findViewById(R.id.indexableLayout);
        RecyclerView rvOtherCity = findViewById(R.id.rv_other_city);
        rvOtherCity.setLayoutManager(new GridLayoutManager(mContext, 3));
        OtherCityAdapter otherAdapter = new OtherCityAdapter();
        rvOtherCity.setAdapter(otherAdapter);
        rvOtherCity.setHasFixedSize(true);
        //点击其他城市
        LinearLayout llOtherCity = findViewById(R.id.ll_other_city);
        TextView tvOtherCity = findViewById(R.id.tv_other_city);
        tvLocationCity = findViewById(R.id.tv_location_city);

        // A pick from the other-city grid follows the same steps as a pick from the indexed list
        // below.
        otherAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                CityEntity cityEntity = (CityEntity) adapter.getItem(position);
                addHotCity(cityEntity);
                if (onSelectCityClickListener != null) {
                    onSelectCityClickListener.OnSelectCity(cityEntity);
                }
                dismiss();
            }
        });

        tvOtherCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap toggles the panel and refills its adapter from otherCitys when opening,
                // so a later setData shows on the next open.
                if (otherCitys == null || otherCitys.size() == 0) {
                    return;
                }
                if (llOtherCity.getVisibility() == View.VISIBLE) {
                    llOtherCity.setVisibility(View.GONE);
                } else {
                    llOtherCity.setVisibility(View.VISIBLE);
                    //加载其他城市
                    otherAdapter.setList(otherCitys);
                }
            }
        });


        indexableLayout.setLayoutManager(new GridLayoutManager(mContext, 3));
        // The Pinyin converter gets its city dictionary here, ahead of setDatas below.
        Pinyin.init(Pinyin.newConfig().with(CnCityDict.getInstance(mContext)));
        indexableLayout.setCompareMode(IndexableLayout.MODE_FAST);

        CityAdapter cityAdapter = new CityAdapter(mContext);
        indexableLayout.setAdapter(cityAdapter);
        cityAdapter.setOnItemContentClickListener(new IndexableAdapter.OnItemContentClickListener<CityEntity>() {
            @Override
            public void onItemClick(View v, int originalPosition, int currentPosition, CityEntity entity) {
                addHotCity(entity);
                if (onSelectCityClickListener != null) {
                    onSelectCityClickListener.OnSelectCity(entity);
                }
                dismiss();
            }
        });

        cityAdapter.setDatas(cityEntities, new IndexableAdapter.IndexCallback<CityEntity>() {
            @Override
            public void onFinished(List<EntityWrapper<CityEntity>> items) {
            }
        });
        indexableLayout.setOverlayStyle_Center();

        //添加头布局
        SimpleHeaderAdapter adapterProvince = new SimpleHeaderAdapter<>(cityAdapter, "省", "各省", provinceBeans);
        indexableLayout.addHeaderAdapter(adapterProvince);

        // Starts as an empty list so addHotCity can always add to it; a stored non-empty
        // preference replaces it with the parsed entries.
        hotCitys = new ArrayList<>();
        //热门城市,本地
        String hotCitysString = App.getApp().getPrefPublic().getString("hotCity", "");
        if (!TextUtils.isEmpty(hotCitysString)) {
            hotCitys = GsonUtils.jsonToArrayList(hotCitysString, CityEntity.class);
        }

        SimpleHeaderAdapter adapterHot = new SimpleHeaderAdapter<>(cityAdapter, "定位", "定位/最近访问", hotCitys);
        indexableLayout.addHeaderAdapter(adapterHot);
    }


    private void initWindowConfig() {
        setCancelable(true);// 设置是否可以通过点击Back键取消
        setCanceledOnTouchOutside(true);// 设置在点击Dialog外是否取消Dialog
        //获取当前Activity所在的窗体
        Window dialogWindow = getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // getRealSize gives the full display height, and the window takes that less 48 dp and the
        // status bar; for a 2400 px display, 144 px for dip2px(48f) and a 72 px status bar, the
        // window is 2184 px tall.
        Point point = new Point();
        dialogWindow.getWindowManager().getDefaultDisplay().getRealSize(point);
        int screenHeight = point.y;

        //窗口的宽度充满全屏
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        //窗口高度为屏幕高度减去48dp和状态栏高度
        lp.height = screenHeight - DensityUtils.dip2px(48f) - StatusBarUtils.getStatusBarHeight(mContext);

        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }

    /**
     * 设置省市区数据
     *
     * @param provinceBean 省市区实体类
     */
    public void setData(List<ProvinceBean> provinceBean, String province, String city, String currentCity) {
        // tvLocationCity is bound in initView, which the constructor runs, so this works on any
        // constructed dialog; the other-city list is only read when its label is tapped.
        tvLocationCity.setText(currentCity);
        otherCitys = DistrictsUtil.getProvinceInCity(provinceBean, province, city);
    }

    private void addHotCity(CityEntity currentCityEntity) {
        //保存最近访问的城市
        boolean isExists = false;
        // Entries match by their index field; a match is swapped with the first entry, not moved,
        // so picking C in [A, B, C] gives [C, B, A].
        if (hotCitys.size() > 0) {
            for (int j = 0; j < hotCitys.size(); j++) {
                if (hotCitys.get(j).getFieldIndexBy().equals(currentCityEntity.getFieldIndexBy())) {
                    isExists = true;
                    Collections.swap(hotCitys, j, 0);
                    break;
                }
            }
        }
        if (!isExists) {
            //把选中城市放在第一位置
            hotCitys.add(0, currentCityEntity);
        }
        // At most one city is added per call, so dropping the last entry keeps a list that started
        // with six or fewer at six.
        if (hotCitys.size() > 6) {
            hotCitys.remove(hotCitys.size() - 1);
        }
        // The whole list is saved on every pick, and initView reads it back the next time a dialog
        // is built.
        String json = GsonUtils.objectToJson(hotCitys);

        App.getApp().getPrefPublic().put("hotCity", json);
    }

    /**
     * 设置城市选择的监听
     *
     * @param onSelectCityClickListener 监听
     */
    public void setOnSelectCityClickListener(OnSelectCityClickListener onSelectCityClickListener) {
        // The callbacks check for null, so a dialog without a listener still records the pick and
        // dismisses.
        this.onSelectCityClickListener = onSelectCityClickListener;

    }

    /**
     * 城市选择监听器, 通过点击省市区进行的选择
     */
    public interface OnSelectCityClickListener {
        /**
         * 城市选择
         *
         * @param city 选中的城市
         */
        void OnSelectCity(CityEntity city);
    }

}

/*
 * Builds the home screen from two list pages and a city filter. initView creates one
 * HomeTypeFragment per title, passing the page index as its type along with the current province
 * and city ids, and hands them to the pager and the tab strip. Tapping the city text fetches the
 * district tree and opens CityBottomDialog seeded with the current choice. The dialog's callback
 * stores the chosen ids and posts them to the lists. The fields provinceId and cityId are shared
 * by page creation, the dialog and the callback.
 */
package com.braviza.mmke.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.braviza.mmke.R;
import com.braviza.mmke.base.BaseEvent;
import com.braviza.mmke.base.BaseFragment;
import com.braviza.mmke.entity.req.HomeListParam;
import com.braviza.mmke.entity.resp.CityEntity;
import com.braviza.mmke.entity.resp.ProvinceBean;
import com.braviza.mmke.interfaces.DistrictsCallback;
import com.braviza.mmke.ui.home.adapter.TabAdapter;
import com.braviza.mmke.ui.home.view.CityBottomDialog;
import com.braviza.mmke.util.DistrictsUtil;
import com.braviza.mmke.util.EventBusUtils;
import com.braviza.mmke.util.HttpsUtils;
import com.braviza.mmke.util.TabCreateUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 首页: the supply and demand lists as two HomeTypeFragment pages under a tab strip, and a city
 * filter whose choice is posted as event 4 for the lists to reload.
 */
public class HomeFragment extends BaseFragment {

    @BindView(R.id.mi_home)
    MagicIndicator miHome;
    @BindView(R.id.vp_home)
    ViewPager vpHome;
    @BindView(R.id.tv_select_city)
    TextView tvSelectCity;

    private List<String> mTitles;
    private List<Fragment> mFragments;
    private TabAdapter mTabAdapter;

    private String provinceId;
    private String cityId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView(Bundle bundle) {
        // The page index is the type passed to HomeTypeFragment: 0 supply, 1 demand.
        mTitles = new ArrayList<>();
        mFragments = new ArrayList<>();
        mTitles.add("供应");
        mTitles.add("求购");
        for (int i = 0; i < mTitles.size(); i++) {
            // When the pages are first created, no city has been chosen yet, so they get null ids;
            // a later choice reaches them through event 4, not through these arguments.
            mFragments.add(HomeTypeFragment.newInstance(i, provinceId, cityId));
        }
        mTabAdapter = new TabAdapter(getChildFragmentManager(), mFragments, mTitles);
        vpHome.setAdapter(mTabAdapter);
        TabCreateUtils.setDefaultTab(getActivity(), miHome, vpHome, mTitles, false, 20);
    }

    @OnClick(R.id.tv_select_city)
    public void onViewClicked(View view) {
        //选择城市
        HttpsUtils.getDistricts(new DistrictsCallback() {
            @Override
            public void success(List<ProvinceBean> provinceEntityList) {
                // The districts arrive through a callback. If the fragment has lost its activity
                // by then, getActivity is null and no dialog is opened.
                if (getActivity() == null) return;
                List<CityEntity> provinceList = DistrictsUtil.getAllProvince(provinceEntityList);
                List<CityEntity> cityList = DistrictsUtil.getAllCity(provinceEntityList);
                CityBottomDialog dialog = new CityBottomDialog(getActivity(), provinceList, cityList);
                // The current ids and the label on screen become the dialog's starting selection,
                // so reopening it reflects the last choice.
                dialog.setData(provinceEntityList, provinceId, cityId, tvSelectCity.getText().toString());
                dialog.setOnSelectCityClickListener(onSelectCityClickListener);
                dialog.show();
            }
        });
    }

    /**
     * Keeps the chosen ids and hands them to the lists through event 4.
     */
    private CityBottomDialog.OnSelectCityClickListener onSelectCityClickListener = entity -> {
        tvSelectCity.setText(entity.getFieldIndexBy());
        provinceId = entity.getProvinceId();
        cityId = entity.getAdcode();
        // A new HomeListParam is built on each choice and carries only the two ids; the lists read
        // them from the event's payload.
        HomeListParam param = new HomeListParam();
        param.setProvinceId(provinceId);
        param.setCityId(cityId);
        EventBusUtils.sendEvent(new BaseEvent<>(4, param));
    };

}

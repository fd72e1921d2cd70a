/*
 * Runs a search screen that shows the saved search history until a term is given, then pages
 * through publish-list results filtered by term, tab and, on the first tab, by province and city.
 * Every search path (intent extra, history tap, search button, tab tap, city pick, pull to
 * refresh) sets the shared fields treeName, type, provinceId or cityId, resets pageIndex to 1 and
 * calls getData, which sends the request through the presenter. onSuccess and onError then close
 * the refresh layout's spinners, and onSuccess advances pageIndex so the next load-more asks for
 * the next page. The history is a JSON string list kept under "treeHistory" in the public
 * preferences, with the newest entry first and at most 15 entries.
 */
package com.braviza.mmke.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.braviza.mmke.R;
import com.braviza.mmke.base.BaseMvpActivity;
import com.braviza.mmke.common.App;
import com.braviza.mmke.entity.req.HomeListParam;
import com.braviza.mmke.entity.resp.CityEntity;
import com.braviza.mmke.entity.resp.ProvinceBean;
import com.braviza.mmke.entity.resp.PublishListBean;
import com.braviza.mmke.entity.resp.PublishListData;
import com.braviza.mmke.interfaces.DistrictsCallback;
import com.braviza.mmke.interfaces.contract.HomePublishListContract;
import com.braviza.mmke.presenter.HomePublishListPresenter;
import com.braviza.mmke.ui.detail.PublishBuyDetailActivity;
import com.braviza.mmke.ui.detail.PublishSupplyDetailActivity;
import com.braviza.mmke.ui.home.adapter.HomeListAdapter;
import com.braviza.mmke.ui.home.view.CityBottomDialog;
import com.braviza.mmke.ui.search.view.HotRecordView;
import com.braviza.mmke.util.DensityUtils;
import com.braviza.mmke.util.DistrictsUtil;
import com.braviza.mmke.util.GsonUtils;
import com.braviza.mmke.util.HttpsUtils;
import com.braviza.mmke.util.ToastUtils;
import com.braviza.mmke.widget.ScaleTransitionPagerTitleView;
import com.braviza.mmke.widget.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 搜索
 */
public class SearchResultActivity extends BaseMvpActivity<HomePublishListContract.Presenter>
        implements HomePublishListContract.View , OnItemChildClickListener , OnItemClickListener , OnRefreshLoadMoreListener {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.hot_record_view)
    HotRecordView hotRecordView;
    @BindView(R.id.tv_select_city)
    TextView tvSelectCity;
    @BindView(R.id.rv_publish_item)
    RecyclerView rvPublishItem;
    @BindView(R.id.mi_publish)
    MagicIndicator miPublish;
    @BindView(R.id.srf_layout)
    SmartRefreshLayout srfLayout;
    @BindView(R.id.ll_search_result)
    LinearLayout llSearchResult;
    @BindView(R.id.iv_clear)
    ImageView ivClear;

    /**
     * Holds the result rows; replaced on page 1 and appended to on later pages in onSuccess.
     */
    private HomeListAdapter mAdapter;
    /**
     * One-based page to request next; onSuccess increments it after each page arrives, so
     * onLoadMore can call getData without touching it.
     */
    private int pageIndex = 1;
    /**
     * Page count from the last response, compared with pageIndex to decide whether more pages
     * remain.
     */
    private int totalPage;
    private String pageSize="20";
    /**
     * Index of the selected tab as a string ("0" to "4"); only "0" sends the province and city
     * filter.
     */
    private String type="0";
    private List<String> mTitles;
    private String treeName;
    /**
     * Search history, null until loaded: initData loads it only when no term was passed in,
     * otherwise addHistory loads it on first use.
     */
    private List<String> trees;
    /**
     * Both ids stay null until a city is picked, so the first requests carry no location filter.
     */
    private String cityId;
    private String provinceId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and click handlers through SearchResultActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        // Each title's position becomes the request type when its tab is tapped, so the order of
        // these adds fixes the type values.
        mTitles = new ArrayList<>();
        mTitles.add("推荐");
        mTitles.add("供应");
        mTitles.add("价格");
        mTitles.add("急处理");
        mTitles.add("求购");
        // setListTab reads mTitles, so it must run after the list is filled.
        setListTab();
        mAdapter = new HomeListAdapter();
        rvPublishItem.setLayoutManager(new LinearLayoutManager(this));
        rvPublishItem.addItemDecoration(new SpaceItemDecoration(DensityUtils.dip2px(5), 0, 0, 0));
        rvPublishItem.setAdapter(mAdapter);
        // Only ids registered here reach onItemChildClick.
        mAdapter.addChildClickViewIds(R.id.tv_online_chat,R.id.tv_commit_price);
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null){
            treeName = intent.getStringExtra("treeName");
        }
        // With no search term, the history is shown and no request is made.
        if (TextUtils.isEmpty(treeName)){
            hotRecordView.setVisibility(View.VISIBLE);
            llSearchResult.setVisibility(View.GONE);
            trees = new ArrayList<>();
            String treeRecord = App.getApp().getPrefPublic().getString("treeHistory","");
            if (!TextUtils.isEmpty(treeRecord)){
                // The preference value is a JSON array of strings, newest first.
                trees = GsonUtils.jsonToArrayListString(treeRecord);
            }
            hotRecordView.setData("treeHistory",trees);
        }else {
            etSearch.setText(treeName);
            ivClear.setVisibility(View.VISIBLE);
            hotRecordView.setVisibility(View.GONE);
            llSearchResult.setVisibility(View.VISIBLE);
            // Starts the refresh animation, which calls onRefresh and loads page 1 for the
            // passed-in term.
            srfLayout.autoRefresh();
        }
    }

    /**
     * Builds the request from the current fields and sends whatever page pageIndex holds, so
     * callers starting a new query must reset pageIndex to 1 first.
     */
    private void getData(){
        HomeListParam param = new HomeListParam();
        param.setPageSize(pageSize);
        param.setPageIndex(String.valueOf(pageIndex));
        param.setStatus("2");
        param.setType(type);
        // Location is sent only on the first tab; on other tabs a chosen city is ignored but kept.
        if ("0".equals(type)){
            param.setProvinceId(provinceId);
            param.setCityId(cityId);
        }
        param.setmName(treeName);
        mPresenter.getHomeList(param);
    }

    @Override
    public void initListener() {
        srfLayout.setOnRefreshLoadMoreListener(this);
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the box holds text, including after setText
                // calls.
                if (TextUtils.isEmpty(s.toString())){
                    ivClear.setVisibility(View.GONE);
                }else {
                    ivClear.setVisibility(View.VISIBLE);
                }
            }
        });
        // A history tap runs the same search as the search button, except that it does not hide
        // the keyboard.
        hotRecordView.setOnTreeClickListener(new HotRecordView.OnTreeClickListener() {
            @Override
            public void OnTreeClick(String treeName) {
                llSearchResult.setVisibility(View.VISIBLE);
                hotRecordView.setVisibility(View.GONE);
                // The parameter shadows the field, so the field is set through the outer instance.
                SearchResultActivity.this.treeName = treeName;
                etSearch.setText(treeName);
                pageIndex = 1;
                getData();
                addHistory(treeName);
            }
        });
    }

    /**
     * Moves or inserts the term at the front and saves the list; for example, [A, B, C] with B
     * gives [B, A, C], and with D gives [D, A, B, C].
     */
    private void addHistory(String treeName) {
        if (trees == null) {
            // history is not loaded when the page was opened with a search term
            trees = new ArrayList<>();
            String treeRecord = App.getApp().getPrefPublic().getString("treeHistory","");
            if (!TextUtils.isEmpty(treeRecord)){
                trees = GsonUtils.jsonToArrayListString(treeRecord);
            }
        }
        // A name already present is moved to index 0 instead of being inserted again, so the
        // history never gains a duplicate from a repeat search.
        boolean hasEqual = false;
        if (trees.size() > 0) {
            for (int i = 0; i < trees.size(); i++) {
                if (trees.get(i).equals(treeName)) {
                    hasEqual = true;
                    // remove returns the element, which is reinserted at 0; the break stops the
                    // loop before it walks the now shifted list.
                    trees.add(0, trees.remove(i));
                    break;
                }
            }
        }
        if (!hasEqual) {
            trees.add(0,treeName);
        }

        // Each call adds at most one entry, so dropping the last one keeps a list that was within
        // the cap at 15; for example, 15 entries plus a new term gives 16, and the oldest is
        // dropped.
        if (trees.size()>15){
            trees.remove(trees.size()-1);
        }
        // The whole list is written back on every search.
        String record = GsonUtils.objectToJson(trees);
        App.getApp().getPrefPublic().put("treeHistory",record);
    }

    @Override
    public HomePublishListContract.Presenter initPresenter() {
        return new HomePublishListPresenter(this);
    }

    @Override
    public <T> void onSuccess(T response, int requestCode) {
        // The response is cast without checking requestCode.
        PublishListData data = (PublishListData) response;
        if (data != null){
            totalPage = data.getTotalPage();

            // Page 1 replaces the rows and ends the pull-down spinner, while later pages append.
            // For example, with totalPage 3, page 1 ends load-more normally and sets pageIndex to
            // 2, and page 3 finds 3 < 3 false, marks no more data and sets pageIndex to 4.
            if (pageIndex == 1){
                //刷新完成
                srfLayout.finishRefresh();
                mAdapter.setList(data.getPublishList());
            }else {
                if (data.getPublishList() != null){
                    mAdapter.addData(data.getPublishList());
                }
            }
            //上拉加载完成
            if (pageIndex < totalPage){
                srfLayout.finishLoadMore();
            }else{
                srfLayout.finishLoadMoreWithNoMoreData();
            }
            pageIndex ++;
        }else {
            //上拉刷新加载完成
            srfLayout.finishLoadMore(false);
            // Without data, pageIndex is not advanced, so the next pull asks for the same page
            // again.
            srfLayout.finishRefresh(false);
        }
    }

    /**
     * Both spinners end as failed; pageIndex is unchanged, so a retry requests the same page.
     */
    @Override
    public void onError(String msg, int requestCode) {
        //上拉刷新加载完成
        srfLayout.finishLoadMore(false);
        //下拉刷新加载完成
        srfLayout.finishRefresh(false);
    }

    @OnClick({R.id.ibtn_left, R.id.tv_select_city, R.id.tv_search, R.id.iv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_left:
                finish();
                break;
            // The district list is fetched asynchronously, and the dialog is built inside
            // tvSelectCity.post so that it runs on the main thread whichever thread the callback
            // arrives on.
            case R.id.tv_select_city:
                //选择城市
                HttpsUtils.getDistricts(new DistrictsCallback() {
                    @Override
                    public void success(List<ProvinceBean> provinceEntityList) {
                        List<CityEntity> provinceList = DistrictsUtil.getAllProvince(provinceEntityList);
                        List<CityEntity> cityList = DistrictsUtil.getAllCity(provinceEntityList);
                        tvSelectCity.post(new Runnable() {
                            @Override
                            public void run() {
                                CityBottomDialog dialog = new CityBottomDialog(SearchResultActivity.this, provinceList, cityList);
                                // Passes the current ids and label so the dialog can open on the
                                // current choice.
                                dialog.setData(provinceEntityList,provinceId,cityId,tvSelectCity.getText().toString());
                                dialog.show();
                                dialog.setOnSelectCityClickListener(onSelectCityClickListener);
                            }
                        });
                    }
                });
                break;
            case R.id.tv_search:
                treeName = etSearch.getText().toString();
                // An empty box only shows a toast; the visible views and the results stay as they
                // were.
                if (TextUtils.isEmpty(treeName)){
                    ToastUtils.showShort("请输入搜索条件");
                    return;
                }
                llSearchResult.setVisibility(View.VISIBLE);
                hotRecordView.setVisibility(View.GONE);
                // Resets to the first page so getData starts a new result list rather than
                // appending.
                pageIndex = 1;
                getData();
                hideSoftKeyboard();
                addHistory(treeName);
                break;
            case R.id.iv_clear:
                // Only empties the box; the TextWatcher hides the clear icon, and treeName and the
                // results are left as they are.
                etSearch.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * Stores the chosen label and ids; it refetches only on the first tab, since other tabs do not
     * send location, and the ids wait until that tab is chosen again.
     */
    CityBottomDialog.OnSelectCityClickListener onSelectCityClickListener = entity -> {
        tvSelectCity.setText(entity.getFieldIndexBy());
        provinceId = entity.getProvinceId();
        cityId = entity.getAdcode();
        if ("0".equals(type)){
            pageIndex = 1;
            getData();
        }
    };


    /**
     * Builds the tab strip over mTitles. Tapping tab i sets type to String.valueOf(i) (the fifth
     * tab gives "4"), resets to page 1 and refetches. The FragmentContainerHelper only moves the
     * indicator, because no pager is attached.
     */
    private void setListTab() {
        final FragmentContainerHelper mFramentContainerHelper = new FragmentContainerHelper();
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTitles == null ? 0 : mTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.color_light_font));
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.color_dark_font));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setPadding(0,0,0,0);
                simplePagerTitleView.setText(mTitles.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        type = String.valueOf(index);
                        pageIndex = 1;
                        getData();
                        // Without this call the indicator line would stay under the previous tab.
                        mFramentContainerHelper.handlePageSelected(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.color_17B883));
                linePagerIndicator.setLineWidth(DensityUtils.dip2px(17));
                linePagerIndicator.setLineHeight(DensityUtils.dip2px(3));
                return linePagerIndicator;
            }
        });
        // Spreads the tabs evenly across the strip's width.
        commonNavigator.setAdjustMode(true);

        miPublish.setNavigator(commonNavigator);
        mFramentContainerHelper.attachMagicIndicator(miPublish);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        PublishListBean publishListBean = (PublishListBean) adapter.getItem(position);
        switch (view.getId()){
            case R.id.tv_commit_price:
                // Only type "1" rows react to the price button; they open the buy detail screen
                // with the row's supplyId.
                if ("1".equals(publishListBean.getType())){
                    Intent intent = new Intent(this, PublishBuyDetailActivity.class);
                    intent.putExtra("supplyId",publishListBean.getSupplyId());
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        PublishListBean publishListBean = (PublishListBean) adapter.getItem(position);
        // Type "0" rows open the supply detail and type "1" rows the buy detail, both keyed by
        // supplyId; other types do nothing.
        if ("0".equals(publishListBean.getType())){
            //跳转供应详情
            Intent intent = new Intent(this, PublishSupplyDetailActivity.class);
            intent.putExtra("supplyId",publishListBean.getSupplyId());
            startActivity(intent);
        }else if ("1".equals(publishListBean.getType())){
            //跳转求购详情
            Intent intent = new Intent(this, PublishBuyDetailActivity.class);
            intent.putExtra("supplyId",publishListBean.getSupplyId());
            startActivity(intent);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // pageIndex was already advanced by the last onSuccess, so this requests the next page.
        getData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-down always restarts from the first page.
        pageIndex = 1;
        getData();
    }
}

/*
 * Shows one purchase posting, fetched by the id passed in the intent, and lets the viewer either
 * submit or change their own price offer or, if they posted it, browse the offers it received.
 * initView asks the presenter for the details. The presenter answers through onSuccess with a
 * request-type code: 1 renders the posting, 4 confirms an offer and fetches the details again, and
 * 5 fills the offer list. The province and city fields are filled first from the viewer's existing
 * offer, then by the district picker, and are read back when the offer is submitted.
 */
package com.braviza.mmke.ui.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.braviza.mmke.R;
import com.braviza.mmke.base.BaseMvpActivity;
import com.braviza.mmke.entity.req.OfferListData;
import com.braviza.mmke.entity.req.OfferParam;
import com.braviza.mmke.entity.req.PublishDetailParam;
import com.braviza.mmke.entity.resp.CityEntity;
import com.braviza.mmke.entity.resp.ProvinceBean;
import com.braviza.mmke.entity.resp.PublishDetailBean;
import com.braviza.mmke.interfaces.DistrictsCallback;
import com.braviza.mmke.interfaces.SoftKeyBoardListener;
import com.braviza.mmke.interfaces.contract.PublishSupplyContract;
import com.braviza.mmke.manager.AccountManager;
import com.braviza.mmke.presenter.PublishSupplyPresenter;
import com.braviza.mmke.ui.detail.adapter.OfferListAdapter;
import com.braviza.mmke.ui.detail.adapter.SpecDetailAdapter;
import com.braviza.mmke.ui.my.ShopActivity;
import com.braviza.mmke.ui.my.ShopOrdinaryActivity;
import com.braviza.mmke.util.HttpsUtils;
import com.braviza.mmke.util.ImageLoadUtils;
import com.braviza.mmke.util.StringUtils;
import com.braviza.mmke.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PublishBuyDetailActivity extends BaseMvpActivity<PublishSupplyContract.Presenter>
        implements PublishSupplyContract.View, OnLoadMoreListener {

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.tv_user_address)
    TextView tvUserAddress;
    @BindView(R.id.tv_tree_level)
    TextView tvTreeLevel;
    @BindView(R.id.tv_tree_address)
    TextView tvTreeAddress;
    @BindView(R.id.tv_tree_num)
    TextView tvTreeNum;
    @BindView(R.id.tv_tree_age)
    TextView tvTreeAge;
    @BindView(R.id.tv_tree_way)
    TextView tvTreeWay;
    @BindView(R.id.rl_level)
    RelativeLayout rlLevel;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.rl_num)
    RelativeLayout rlNum;
    @BindView(R.id.rl_age)
    RelativeLayout rlAge;
    @BindView(R.id.rl_way)
    RelativeLayout rlWay;
    @BindView(R.id.rv_spec)
    RecyclerView rvSpec;
    @BindView(R.id.ll_spec)
    LinearLayout llSpec;
    @BindView(R.id.tv_tree_info)
    TextView tvTreeInfo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tree_time)
    TextView tvTreeTime;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.rl_bottom)
    LinearLayout rlBottom;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;
    @BindView(R.id.ll_commit_price)
    LinearLayout llCommitPrice;
    @BindView(R.id.ll_price_list)
    LinearLayout llPriceList;
    @BindView(R.id.tv_commit_price)
    TextView tvCommitPrice;
    @BindView(R.id.rv_offer)
    RecyclerView rvOffer;

    /**
     * Posting id from the intent; it is sent in the detail request, in the offer-list query and as
     * the bizId of a submitted offer.
     */
    private String supplyId;
    /**
     * Created only in the owner branch of initPublishItemView, so the request-type 5 handler
     * relies on that branch having run first.
     */
    private OfferListAdapter offerListAdapter;

    /**
     * Starts at 1 and is not advanced anywhere here, so every offer-list response takes the
     * replace branch in onSuccess.
     */
    private int pageIndex = 1;
    private String pageSize = "10000";
    private int totalPage;
    /**
     * Location of the viewer's offer, seeded from the existing offer and then overwritten by the
     * picker; any of these stays null if neither source set it.
     */
    private String provinceId, provinceName, cityId, cityName;
    /**
     * Parallel to the province list given to the picker: entry i holds the districts of province
     * i.
     */
    private List<List<CityEntity>> cityList;
    /**
     * offerId is the viewer's existing offer, if any; userId and levelFlag belong to the poster
     * and decide what the shop click opens.
     */
    private String offerId, userId, levelFlag;


    @Override
    public PublishSupplyContract.Presenter initPresenter() {
        return new PublishSupplyPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_detail;
    }

    @Override
    public void initView() {
        // Without an intent no id is read and no request is made, so the screen keeps its layout
        // defaults.
        Intent intent = getIntent();
        if (intent != null) {
            supplyId = intent.getStringExtra("supplyId");
            PublishDetailParam detailParam = new PublishDetailParam(supplyId, "");

            mPresenter.getDetailInfo(detailParam);

        }
    }

    /**
     * The bottom bar is hidden while the soft keyboard is up and shown again 300 ms after it goes
     * down.
     */
    @Override
    public void initListener() {

        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                rlBottom.setVisibility(View.GONE);//隐藏按钮栏
            }

            @Override
            public void keyBoardHide(int height) {
                rlBottom.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rlBottom.setVisibility(View.VISIBLE);//显示按钮栏
                    }
                }, 300);
            }
        });
    }


    /**
     * 隐藏软键盘
     */
    @Override
    protected void onPause() {
        super.onPause();
        hideSoftKeyboard();
    }

    @Override
    public <T> void onSuccess(T t, int requestType) {

        // The code picks the type t is cast to; a payload of another type would throw
        // ClassCastException, and codes other than 1, 4 and 5 are ignored.
        switch (requestType) {
            case 1:
                PublishDetailBean publishItemBean = (PublishDetailBean) t;
                initPublishItemView(publishItemBean);
                break;
            case 4:
                ToastUtils.showShort("报价成功");
                // Fetching the details again refreshes offerId and the button label, and RESULT_OK
                // tells the caller an offer changed once this screen finishes.
                PublishDetailParam detailParam = new PublishDetailParam(supplyId, "");

                mPresenter.getDetailInfo(detailParam);
                setResult(RESULT_OK);
                break;

            case 5: {
                OfferListData offerListData = (OfferListData) t;
                // A null response is dropped, leaving the list unchanged.
                if (offerListData != null) {
                    totalPage = offerListData.getTotalPage();
                    // Page 1 replaces the list contents; later pages append, and a null list on a
                    // later page is skipped.
                    if (pageIndex == 1) {
                        offerListAdapter.setList(offerListData.getOfferList());
                    } else {
                        if (offerListData.getOfferList() != null) {
                            offerListAdapter.addData(offerListData.getOfferList());
                        }
                    }
                }
                break;
            }
        }

    }


    private void initPublishItemView(PublishDetailBean item) {
        // A null payload leaves every view as it was.
        if (item == null) {
            return;
        }
        if (!TextUtils.isEmpty(item.getmName())) {
            tvTitle.setText(item.getmName());
        }

        tvUserName.setText(TextUtils.isEmpty(item.getUserName()) ? "" : item.getUserName());
        tvUserAddress.setText(TextUtils.isEmpty(item.getAddress()) ? "" : item.getAddress());

        // Owner mode applies when the logged-in account id equals the poster's id; the owner sees
        // the offer list instead of the offer form.
        if (AccountManager.getInstance().getUid().equals(item.getUserId())){

            rlBottom.setVisibility(View.GONE);
            llPriceList.setVisibility(View.VISIBLE);
            llCommitPrice.setVisibility(View.GONE);

            // A fresh adapter is installed on every owner-mode detail response, so the list starts
            // empty until the request below answers.
            offerListAdapter = new OfferListAdapter(false);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            rvOffer.setLayoutManager(layoutManager);
            rvOffer.setAdapter(offerListAdapter);
            rvOffer.setHasFixedSize(true);
            rvOffer.setNestedScrollingEnabled(false);
            getOfferList();

        }else {

            rlBottom.setVisibility(View.VISIBLE);
            llPriceList.setVisibility(View.GONE);
            llCommitPrice.setVisibility(View.VISIBLE);

            // Kept so that the next submission carries the id of the offer being replaced.
            offerId = item.getOfferId();

            etPrice.setText(TextUtils.isEmpty(item.getOfferPrice()) ? "" : item.getOfferPrice());
            // Seeds the picker-backed fields with the existing offer, so resubmitting without
            // choosing a new place sends the old location.
            provinceId = item.getOfferProvinceId();
            provinceName = item.getOfferProvinceName();
            cityId = item.getOfferCityId();
            cityName = item.getOfferCityName();
            // The text is set only when at least one part is present, with the parts that are
            // present.
            if (!TextUtils.isEmpty(provinceName) || !TextUtils.isEmpty(cityName)) {
                tvSelectAddress.setText(StringUtils.joinPresent(provinceName, cityName));
            }
            // The button label depends on whether the viewer already has an offer: one label is
            // for quoting again, the other for a first quote.
            if (!TextUtils.isEmpty(item.getOfferId())) {
                tvCommitPrice.setText("重新报价");
            } else {
                tvCommitPrice.setText("提交报价");
            }
        }


        rlBottom.setVisibility(View.GONE);

        ImageLoadUtils.loadRoundImage(this, item.getHeadImg(), ivAvatar, R.mipmap.img_def_avatar);
        ivLevel.setVisibility(View.VISIBLE);

        userId = item.getUserId();
        levelFlag = item.getLevelFlag();
        // Level codes "1", "2" and "3" map to badge icons, and any other value, null included,
        // hides the badge; "1".equals(...) makes a null code safe.
        if ("1".equals(item.getLevelCode())) {
            ivLevel.setImageResource(R.mipmap.ic_level_1);
        } else if ("2".equals(item.getLevelCode())) {
            ivLevel.setImageResource(R.mipmap.ic_level_2);
        } else if ("3".equals(item.getLevelCode())) {
            ivLevel.setImageResource(R.mipmap.ic_level_3);
        } else {
            ivLevel.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.getEffectDay())) {
            rlTime.setVisibility(View.VISIBLE);
            tvTreeTime.setText(item.getEffectDay());
        } else {
            rlTime.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.getLevelShow())) {
            tvTreeLevel.setText(item.getLevelShow());
            rlLevel.setVisibility(View.VISIBLE);
        } else {
            rlLevel.setVisibility(View.GONE);
        }

        // The row is shown if either name is non-empty, with the parts that are present.
        if (!TextUtils.isEmpty(item.getProvinceName()) || !TextUtils.isEmpty(item.getCityName())) {
            rlAddress.setVisibility(View.VISIBLE);
            tvTreeAddress.setText(StringUtils.joinPresent(item.getProvinceName(), item.getCityName()));
        } else {
            rlAddress.setVisibility(View.GONE);
        }

        // The count row needs a string that StringUtils turns into a positive number, for example
        // "12" shows 12, while "0" or an empty value hide the row.
        if (!TextUtils.isEmpty(item.getTreeCount()) && StringUtils.stringToInt(item.getTreeCount()) > 0) {
            tvTreeNum.setText(TextUtils.isEmpty(item.getTreeCount()) ? "" : item.getTreeCount());
            rlNum.setVisibility(View.VISIBLE);
        } else {
            rlNum.setVisibility(View.GONE);
        }

        // Age shows as a range when both ends exist ("3" and "5" give "3-5") and as the minimum
        // alone otherwise; a maximum without a minimum hides the row.
        if (!TextUtils.isEmpty(item.getMinAge())) {
            rlAge.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(item.getMaxAge())) {
                tvTreeAge.setText(item.getMinAge() + "-" + item.getMaxAge());
            } else {
                tvTreeAge.setText(item.getMinAge());
            }
        } else {
            rlAge.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(item.getWayShow())) {
            tvTreeWay.setText(item.getWayShow());
            rlWay.setVisibility(View.VISIBLE);
        } else {
            rlWay.setVisibility(View.GONE);
        }

        // A new spec adapter and layout manager are attached on each call, replacing whatever a
        // previous response put there.
        if (item.getSpecList()!= null && item.getSpecList().size() > 0) {
            llSpec.setVisibility(View.VISIBLE);
            rvSpec.setLayoutManager(new LinearLayoutManager(this));
            SpecDetailAdapter adapter = new SpecDetailAdapter();
            rvSpec.setAdapter(adapter);
            rvSpec.setHasFixedSize(true);
            adapter.setList(item.getSpecList());
        } else {
            llSpec.setVisibility(View.GONE);
        }

        // An empty info field falls back to a fixed placeholder text instead of a blank view.
        tvTreeInfo.setText(TextUtils.isEmpty(item.getInfo())
                ? "没有更新详细信息"
                : item.getInfo());
    }

    /**
     * Queries offers for this posting with the current page and page size, both sent as strings;
     * the answer arrives in onSuccess as request type 5.
     */
    private void getOfferList() {
        OfferParam offerParam = new OfferParam();
        offerParam.setSupplyId(supplyId);
        offerParam.setPageIndex(String.valueOf(pageIndex));
        offerParam.setPageSize(pageSize);
        mPresenter.getOfferList(offerParam);
    }

    @Override
    public void onError(String msg, int requestType) {

    }


    @OnClick({R.id.ibtn_left, R.id.ll_select_address, R.id.tv_commit_price, R.id.rl_shop, R.id.tv_contacts, R.id.tv_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_left:
                finish();
                break;
            case R.id.ll_select_address:
                // View.post moves the picker onto the UI thread, whatever thread the district
                // callback runs on.
                HttpsUtils.getDistricts(new DistrictsCallback() {
                    @Override
                    public void success(List<ProvinceBean> provinceBeans) {
                        tvSelectAddress.post(new Runnable() {
                            @Override
                            public void run() {
                                showDistrict(provinceBeans);
                            }
                        });
                    }
                });
                break;
            case R.id.tv_commit_price: {
                String price = etPrice.getText().toString();
                String address = tvSelectAddress.getText().toString();

                // Validation reads the address label, not provinceId, so a label seeded from an
                // existing offer passes even if the picker was never opened.
                if (TextUtils.isEmpty(price)) {
                    ToastUtils.showShort("请输入价格");
                    return;
                }
                if (TextUtils.isEmpty(address)) {
                    ToastUtils.showShort("请选择地址");
                    return;
                }

                // The offer carries the existing offerId along with the current price and location
                // fields.
                OfferParam offerParam = new OfferParam();
                offerParam.setOfferId(offerId);
                offerParam.setBizId(supplyId);
                offerParam.setOfferPrice(price);
                offerParam.setProvinceId(provinceId);
                offerParam.setProvinceName(provinceName);
                offerParam.setCityId(cityId);
                offerParam.setCityName(cityName);

                mPresenter.modMyOffer(offerParam);

                break;
            }

            case R.id.rl_shop:
                // A levelFlag of "1" opens the shop screen; any other value, null included, opens
                // the ordinary-user screen. Both get the poster's userId.
                if ("1".equals(levelFlag)) {
                    // 店铺详情
                    Intent intent = new Intent(this, ShopActivity.class);
                    intent.putExtra("userId", userId);
                    startActivity(intent);
                } else {
                    // 普通用户详情
                    Intent intent = new Intent(this, ShopOrdinaryActivity.class);
                    intent.putExtra("userId", userId);
                    startActivity(intent);
                }
                break;
            case R.id.tv_contacts:
                break;
            case R.id.tv_chat:

                break;
            default:

                break;
        }
    }

    private void showDistrict(final List<ProvinceBean> provinceBeans) {
        // Null or empty district data returns before any picker is shown.
        if (provinceBeans == null || provinceBeans.size() == 0)
            return;
        // cityList must be rebuilt before the picker is built, so that its indexes line up with
        // provinceBeans.
        setWheelData(provinceBeans);

        OptionsPickerView pvOptions = new OptionsPickerBuilder(PublishBuyDetailActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 picks the province and options2 a city within it; the third index is
                // ignored. The label joins the two names with no separator.
                ProvinceBean provinceBean = provinceBeans.get(options1);
                CityEntity cityEntity = provinceBean.getDistricts().get(options2);

                tvSelectAddress.setText(provinceBean.getName() + cityEntity.getName());
                provinceName = provinceBean.getName();
                provinceId = provinceBean.getAdcode();
                cityName = cityEntity.getName();
                cityId = cityEntity.getAdcode();
            }
        }).build();

        pvOptions.setPicker(provinceBeans, cityList);//省市两级选择器
        pvOptions.show();
    }

    /**
     * For example, three provinces give a cityList of three district lists in the same order; a
     * province whose districts are null adds a null entry.
     */
    private void setWheelData(List<ProvinceBean> provinceList) {
        cityList = new ArrayList<>();

        for (ProvinceBean provinceBean : provinceList) {
            cityList.add(provinceBean.getDistricts());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind throws if any required view id is missing from the window, so the
        // layout must already be set when this runs.
        ButterKnife.bind(this);

    }

    /**
     * Requests the offer list again with the current pageIndex.
     */
    @Override
    public void onLoadMore() {
        getOfferList();
    }
}

/*
 * Shows one supply listing's details. initView reads the supply id and asks the presenter for the
 * detail, and the presenter answers through onSuccess with a type code. Type 1 carries a
 * PublishDetailBean that initPublishItemView spreads over the views: it hides each row whose data
 * is empty and passes the images and the publisher id to the host activity. Type 6 flips the like
 * state. isLike, supplyId, userId and levelFlag are filled by these calls and then read by the
 * click handler, so a click before the detail arrives uses their defaults.
 */
package com.braviza.mmke.ui.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.braviza.mmke.R;
import com.braviza.mmke.base.BaseMvpFragment;
import com.braviza.mmke.entity.req.PublishDetailParam;
import com.braviza.mmke.entity.req.UserDisLikeParam;
import com.braviza.mmke.entity.resp.PublishDetailBean;
import com.braviza.mmke.interfaces.contract.PublishSupplyContract;
import com.braviza.mmke.manager.AccountManager;
import com.braviza.mmke.presenter.PublishSupplyPresenter;
import com.braviza.mmke.ui.detail.adapter.SpecDetailAdapter;
import com.braviza.mmke.ui.my.ShopActivity;
import com.braviza.mmke.ui.my.ShopOrdinaryActivity;
import com.braviza.mmke.util.ImageLoadUtils;
import com.braviza.mmke.util.StringUtils;

/**
 * 详情信息
 */
public class PublishSupplyDetailFragment extends BaseMvpFragment<PublishSupplyContract.Presenter> implements PublishSupplyContract.View {

    @BindView(R.id.iv_ji)
    ImageView ivJi;
    @BindView(R.id.tv_tree_name)
    TextView tvTreeName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_zan)
    ImageView ivZan;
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
    @BindView(R.id.ll_zan)
    LinearLayout llZan;

    /**
     * Whether the current user likes this supply. It is set from the loaded detail, flipped on
     * each type 6 success, and read to build the next like request.
     */
    private boolean isLike;
    private String supplyId;

    /**
     * Read by the shop click: "1" opens ShopActivity and any other value, including null, opens
     * ShopOrdinaryActivity.
     */
    private String levelFlag;
    private String userId;

    @Override
    public PublishSupplyContract.Presenter initPresenter() {
        return new PublishSupplyPresenter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_supply_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The bundle is the fragment's arguments (BaseFragment passes getArguments()), where the
        // activity put the supply id; the detail is requested with an empty second parameter.
        if (savedInstanceState != null) {
            supplyId = savedInstanceState.getString("supplyId");
            PublishDetailParam param = new PublishDetailParam(supplyId, "");
            mPresenter.getDetailInfo(param);
        }
    }

    @Override
    public <T> void onSuccess(T data, int type) {
        // Type 1 is the detail load and type 6 flips the like state; other types are ignored.
        switch (type) {
            case 1:
                initPublishItemView((PublishDetailBean) data);
                break;
            case 6:
                // The state flips only after the request succeeds, so the icon changes only on
                // success. icon_zan marks liked and icon_zan_b marks not liked.
                if (isLike) {
                    isLike = false;
                    ivZan.setImageResource(R.mipmap.icon_zan_b);
                } else {
                    isLike = true;
                    ivZan.setImageResource(R.mipmap.icon_zan);
                }
                break;
            default:
                break;
        }
    }

    private void initPublishItemView(PublishDetailBean bean) {
        if (bean == null) {
            return;
        }
       tvUserName.setText(TextUtils.isEmpty(bean.getUserName()) ? "" : bean.getUserName());
        tvUserAddress.setText(TextUtils.isEmpty(bean.getAddress()) ? "" : bean.getAddress());
        ImageLoadUtils.loadRoundImage(getActivity(), bean.getHeadImg(), ivAvatar, R.mipmap.img_def_avatar);
        ivLevel.setVisibility(View.VISIBLE);
        // userId is kept for the shop click and compared with the logged-in uid below.
        userId = bean.getUserId();
        levelFlag = bean.getLevelFlag();
        // Level codes "1" to "3" choose a badge, and any other value, including null, hides it.
        // ivLevel is made visible first so that a badge hidden by an earlier bean shows again.
        if ("1".equals(bean.getLevelCode())) {
            ivLevel.setImageResource(R.mipmap.ic_level_1);
        } else if ("2".equals(bean.getLevelCode())) {
            ivLevel.setImageResource(R.mipmap.ic_level_2);
        } else if ("3".equals(bean.getLevelCode())) {
            ivLevel.setImageResource(R.mipmap.ic_level_3);
        } else {
            ivLevel.setVisibility(View.GONE);
        }
        // The like control is hidden on the user's own listing. Otherwise the first like state
        // comes from getExpensive, where "1" means liked.
        if (AccountManager.getInstance().getUid().equals(userId)) {
            llZan.setVisibility(View.GONE);
        } else {
            llZan.setVisibility(View.VISIBLE);
            if ("1".equals(bean.getExpensive())) {
                isLike = true;
                ivZan.setImageResource(R.mipmap.icon_zan);
            } else {
                isLike = false;
                ivZan.setImageResource(R.mipmap.icon_zan_b);
            }
        }
        // getActivity() is null once the fragment is detached, so it is checked before it is used.
        if (getActivity() != null) {
            ((PublishSupplyDetailActivity)getActivity()).setBannerData(bean.getImgVoList());
            ((PublishSupplyDetailActivity)getActivity()).setRlBottom(bean.getUserId());
        }
        // Without a name, the tree name keeps whatever text it already had, whereas the title is
        // cleared to "".
        if (!TextUtils.isEmpty(bean.getmName())) {
            tvTreeName.setText(bean.getmName());
        }
        tvTitle.setText(TextUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle());
        // Both ends give a range: min 10 and max 20 show ¥10～20, and a min alone shows ¥10.
        // Without a min, the price is hidden even when a max exists.
        if (!TextUtils.isEmpty(bean.getMinPrice())) {
            tvPrice.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(bean.getMaxPrice())) {
                tvPrice.setText("¥"+bean.getMinPrice()+"～"+bean.getMaxPrice());
            } else {
                tvPrice.setText("¥"+bean.getMinPrice());
            }
        } else {
            tvPrice.setVisibility(View.GONE);
        }
        if ("1".equals(bean.getSale())) {
            ivJi.setVisibility(View.VISIBLE);
        } else {
            ivJi.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.getLevelShow())) {
            tvTreeLevel.setText(bean.getLevelShow());
            rlLevel.setVisibility(View.VISIBLE);
        } else {
            rlLevel.setVisibility(View.GONE);
        }
        // The row is hidden only when both province and city are empty; otherwise it shows the
        // parts that are present.
        if (TextUtils.isEmpty(bean.getProvinceName()) && TextUtils.isEmpty(bean.getCityName())) {
            rlAddress.setVisibility(View.GONE);
        } else {
            rlAddress.setVisibility(View.VISIBLE);
            tvTreeAddress.setText(StringUtils.joinPresent(bean.getProvinceName(), bean.getCityName()));
        }
        // The count row needs a non-empty count that StringUtils.stringToInt reads as above zero,
        // so a count of "0" hides it.
        if (!TextUtils.isEmpty(bean.getTreeCount()) && StringUtils.stringToInt(bean.getTreeCount()) > 0) {
            tvTreeNum.setText(TextUtils.isEmpty(bean.getTreeCount()) ? "" : (bean.getTreeCount()));
            rlNum.setVisibility(View.VISIBLE);
        } else {
            rlNum.setVisibility(View.GONE);
        }
        // Ages follow the price rule with a plain dash: min 3 and max 5 show 3-5, and without a
        // min the row is hidden.
        if (!TextUtils.isEmpty(bean.getMinAge())) {
            rlAge.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(bean.getMaxAge())) {
                tvTreeAge.setText(bean.getMinAge()+"-"+bean.getMaxAge());
            } else {
                tvTreeAge.setText(bean.getMinAge());
            }
        } else {
            rlAge.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.getWayShow())) {
            tvTreeWay.setText(bean.getWayShow());
            rlWay.setVisibility(View.VISIBLE);
        } else {
            rlWay.setVisibility(View.GONE);
        }
        // A new layout manager and adapter are set on each call, so a reloaded bean replaces the
        // spec list rather than adding to it.
        if (bean.getSpecList() != null && bean.getSpecList().size() > 0) {
            llSpec.setVisibility(View.VISIBLE);
            rvSpec.setLayoutManager(new LinearLayoutManager(getActivity()));
            SpecDetailAdapter adapter = new SpecDetailAdapter();
            rvSpec.setAdapter(adapter);
            rvSpec.setHasFixedSize(true);
            adapter.setList(bean.getSpecList());
        } else {
            llSpec.setVisibility(View.GONE);
        }
        // An empty info falls back to a fixed message instead of a blank.
        tvTreeInfo.setText(TextUtils.isEmpty(bean.getInfo()) ? "没有更新详细信息" : bean.getInfo());
    }

    @Override
    public void onError(String msg, int type) {

    }

    @OnClick({R.id.rl_shop, R.id.ll_zan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_shop:
                if ("1".equals(levelFlag)) {
                    Intent intent = new Intent(getActivity(), ShopActivity.class);
                    intent.putExtra("userId", userId);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), ShopOrdinaryActivity.class);
                    intent.putExtra("userId", userId);
                    startActivity(intent);
                }
                break;
            case R.id.ll_zan:
                // The flag asks for the opposite of the current state, "N" when liked and "Y" when
                // not. The type is always "0", and the id is the one read in initView.
                UserDisLikeParam param = new UserDisLikeParam();
                param.setType("0");
                param.setSupplyId(supplyId);
                param.setFlag(isLike ? "N" : "Y");
                mPresenter.userDislike(param);
                break;
            default:
                break;
        }
    }
}

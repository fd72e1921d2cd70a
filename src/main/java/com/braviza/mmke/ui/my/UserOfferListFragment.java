/*
 * Shows one paged list of offers. The list kind is the position given to newInstance, which is
 * sent to the presenter as the type and also picks the visible chat label and how OfferListAdapter
 * is built. Paging uses pageIndex, pageSize and totalPage: a refresh resets pageIndex to 1 and
 * replaces the list, a load-more sends the current pageIndex and appends, and every non-null
 * response advances pageIndex. Tapping re-price on an item opens PublishBuyDetailActivity for a
 * result, and a successful return reloads the first page.
 */
package com.braviza.mmke.ui.my;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.braviza.mmke.R;
import com.braviza.mmke.base.BaseMvpFragment;
import com.braviza.mmke.entity.req.OfferListBean;
import com.braviza.mmke.entity.req.OfferListData;
import com.braviza.mmke.entity.req.OfferParam;
import com.braviza.mmke.interfaces.contract.UserOfferListContract;
import com.braviza.mmke.presenter.UserOfferListPresenter;
import com.braviza.mmke.ui.detail.PublishBuyDetailActivity;
import com.braviza.mmke.ui.detail.adapter.OfferListAdapter;

public class UserOfferListFragment extends BaseMvpFragment<UserOfferListContract.Presenter> implements UserOfferListContract.View, OnRefreshLoadMoreListener, OnItemChildClickListener {
    @BindView(R.id.tv_user_chat)
    TextView tvUserChat;
    @BindView(R.id.tv_other_chat)
    TextView tvOtherChat;
    @BindView(R.id.rv_offer)
    RecyclerView rvOffer;
    @BindView(R.id.srf_layout)
    SmartRefreshLayout srfLayout;

    /**
     * Last page number from the latest response; it is compared with pageIndex to end load-more.
     */
    private int totalPage;
    /**
     * Next page to request; a value of 1 makes the next response replace the list instead of
     * appending.
     */
    private int pageIndex = 1;
    private String pageSize = "20";

    private int mPosition;

    private OfferListAdapter offerListAdapter;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 3000 matches the re-price launch; resetting pageIndex makes the reply replace
        // the list instead of appending.
        if (requestCode == 3000 && resultCode == Activity.RESULT_OK) {
            pageIndex = 1;
            getOfferList();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_offer_list;
    }

    public static UserOfferListFragment newInstance(int position) {
        UserOfferListFragment fragment = new UserOfferListFragment();
        Bundle bundle = new Bundle();
        // Stored under "position", the key initView reads back.
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Reads "position" from the bundle handed to initView; 0 shows the user-chat label and
        // builds the adapter with true, and any other value shows the other label.
        mPosition = savedInstanceState.getInt("position");
        if (mPosition == 0) {
            tvUserChat.setVisibility(View.VISIBLE);
            tvOtherChat.setVisibility(View.GONE);
        } else {
            tvUserChat.setVisibility(View.GONE);
            tvOtherChat.setVisibility(View.VISIBLE);
        }
        offerListAdapter = new OfferListAdapter(mPosition == 0);
        rvOffer.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOffer.setAdapter(offerListAdapter);
        rvOffer.setHasFixedSize(true);
    }

    private void getOfferList() {
        OfferParam offerParam = new OfferParam();
        offerParam.setPageSize(pageSize);
        offerParam.setPageIndex(String.valueOf(pageIndex));
        // The tab index doubles as the list type, so the first tab sends 0 and the second sends 1.
        offerParam.setType(String.valueOf(mPosition));
        mPresenter.userOfferList(offerParam);
    }

    @Override
    protected void initListener() {
        // The first page is loaded by this refresh, not by initData, which is empty.
        srfLayout.autoRefresh();
        srfLayout.setOnRefreshLoadMoreListener(this);
        offerListAdapter.addChildClickViewIds(R.id.tv_repeat_price, R.id.tv_user_chat, R.id.tv_other_chat);
        offerListAdapter.setOnItemChildClickListener(this);
    }

    @Override
    public UserOfferListContract.Presenter initPresenter() {
        return new UserOfferListPresenter(this);
    }

    @Override
    public void onError(String error, int type) {
        // Both indicators are finished as failed, because the error may answer either a refresh or
        // a load-more.
        srfLayout.finishLoadMore(false);
        srfLayout.finishRefresh(false);
    }

    @Override
    public <T> void onSuccess(T data, int type) {
        OfferListData offerListData = (OfferListData) data;
        if (offerListData != null) {
            totalPage = offerListData.getTotalPage();
            // pageIndex 1 means this answers a refresh or a first load, so the list is replaced
            // and the refresh indicator stopped.
            if (pageIndex == 1) {
                offerListAdapter.setList(offerListData.getOfferList());
                srfLayout.finishRefresh();
            } else {
                // On later pages a null list adds nothing, but pageIndex still advances below.
                if (offerListData.getOfferList() != null) offerListAdapter.addData(offerListData.getOfferList());
            }
            // Example: with totalPage 3, replies to pages 1 and 2 keep load-more open; when page 3
            // arrives, 3 < 3 is false, so no more data is shown.
            if (pageIndex < totalPage) {
                srfLayout.finishLoadMore();
            } else {
                srfLayout.finishLoadMoreWithNoMoreData();
            }
            // Advanced only on a non-null reply, so a failed load-more asks for the same page
            // again.
            pageIndex++;
        } else {
            // A null reply stops both indicators as failed and leaves pageIndex as it was.
            srfLayout.finishLoadMore(false);
            srfLayout.finishRefresh(false);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        getOfferList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Reset first so the reply replaces the list and paging restarts.
        pageIndex = 1;
        getOfferList();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only re-price is handled; taps on the two chat labels reach the default branch and do
        // nothing.
        OfferListBean offerListBean = (OfferListBean) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.tv_repeat_price:
                Intent intent = new Intent(getActivity(), PublishBuyDetailActivity.class);
                // The item's bizId is passed as supplyId.
                intent.putExtra("supplyId", offerListBean.getBizId());
                startActivityForResult(intent, 3000);
                break;

            default:
                break;
        }
    }
}

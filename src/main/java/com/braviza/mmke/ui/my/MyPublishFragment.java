/*
 * Shows one tab's list of the user's own publications and pages through it with pull-to-refresh
 * and load-more. The position argument sets the list type sent with every request, and pageIndex
 * tracks the next page to ask for. onSuccess handles responses by tag, adding list pages to the
 * adapter and turning deletes and other edits into a reload from page 1. Tapping a row opens its
 * supply or buy detail screen. Tapping its more icon opens a bottom dialog whose actions ask the
 * presenter to pin, list or unlist, or delete, or open the edit screen.
 */
package com.braviza.mmke.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.braviza.mmke.R;
import com.braviza.mmke.base.BaseEvent;
import com.braviza.mmke.base.BaseMvpFragment;
import com.braviza.mmke.entity.req.UserPublishParam;
import com.braviza.mmke.entity.resp.PublishListBean;
import com.braviza.mmke.entity.resp.PublishListData;
import com.braviza.mmke.interfaces.contract.UserPublishContract;
import com.braviza.mmke.presenter.UserPublishPresenter;
import com.braviza.mmke.ui.detail.PublishBuyDetailActivity;
import com.braviza.mmke.ui.detail.PublishSupplyDetailActivity;
import com.braviza.mmke.ui.my.adapter.MyPublishAdapter;
import com.braviza.mmke.ui.publish.PublishBuyActivity;
import com.braviza.mmke.ui.publish.PublishSupplyActivity;
import com.braviza.mmke.util.ToastUtils;
import com.braviza.mmke.widget.BottomDialog;

/**
 * Description: 我的发布-列表（全部、供应、价格、急处理、求购）
 */
public class MyPublishFragment extends BaseMvpFragment<UserPublishContract.Presenter> implements UserPublishContract.View,
        OnRefreshLoadMoreListener, OnItemChildClickListener, OnItemClickListener {

    @BindView(R.id.srf_layout)
    SmartRefreshLayout srfLayout;
    @BindView(R.id.rv_publish)
    RecyclerView rvPublish;

    /**
     * Next page to request, starting at 1; each successful list response increments it, and every
     * reload path resets it to 1.
     */
    private int pageIndex = 1;
    /**
     * Page size for every request, kept as text because the parameter setter takes a string.
     */
    private String pageSize = "20";
    private MyPublishAdapter publishAdapter;
    /**
     * Page count from the last successful response, compared with pageIndex to decide whether more
     * pages remain.
     */
    private int totalPage;
    /**
     * Tab index 0 to 4 from the arguments, sent unchanged as the request type.
     */
    private int mPosition;

    public static MyPublishFragment newInstance(int position) {
        MyPublishFragment fragment = new MyPublishFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragmen_my_publish;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // mPosition is sent as the list type with every request, so it must be set before the
        // first load. The bundle is the fragment's arguments (BaseFragment passes getArguments()).
        mPosition = savedInstanceState.getInt("position");
        publishAdapter = new MyPublishAdapter(getActivity());
        rvPublish.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvPublish.setAdapter(publishAdapter);
        rvPublish.setHasFixedSize(true);
    }

    /**
     * Builds one request from the current paging state; callers set pageIndex first, so a refresh
     * sends 1 and load-more sends whatever the last success left.
     */
    private void getPublishList() {
        UserPublishParam param = new UserPublishParam();
        param.setPageSize(pageSize);
        param.setPageIndex(String.valueOf(pageIndex));
        param.setType(String.valueOf(mPosition));
        mPresenter.userPublish(param);
    }

    @Override
    protected void initListener() {
        // The automatic refresh is what loads the first page; there is no separate initial
        // request.
        srfLayout.autoRefresh();
        srfLayout.setOnRefreshLoadMoreListener(this);

        // Only iv_more is registered as a child click, so onItemChildClick sees no other view ids.
        publishAdapter.addChildClickViewIds(R.id.iv_more);
        publishAdapter.setOnItemChildClickListener(this);
        publishAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void receiveEvent(BaseEvent event) {
        // An event with code 3 reloads from page 1; each tab's fragment registers for events, so
        // every tab reloads.
        if (3 == event.getCode()) {
            pageIndex = 1;
            getPublishList();
        }
    }

    @Override
    public UserPublishContract.Presenter initPresenter() {
        return new UserPublishPresenter(this);
    }

    @Override
    public <T> void onSuccess(T data, int tag) {
        switch (tag) {
            case 0:
                PublishListData result = (PublishListData) data;
                if (result != null) {
                    // Tag 0 is a list page. Trace with totalPage 3: page 1 replaces the data and
                    // resets the no-more state, 1 < 3 keeps load-more on, and pageIndex becomes 2;
                    // after page 3, 3 < 3 fails, the footer shows no more data, and pageIndex
                    // becomes 4.
                    totalPage = result.getTotalPage();
                    if (pageIndex == 1) { ///第一页先清空原先的数据再设置
                        publishAdapter.setList(result.getPublishList());
                        srfLayout.finishRefresh();
                        srfLayout.resetNoMoreData();
                    } else {
                        // Later pages append only a non-null list; a first page goes to setList
                        // even when its list is null.
                        if (result.getPublishList() != null) {
                            publishAdapter.addData(result.getPublishList());
                        }
                    }
                    if (pageIndex < totalPage) {
                        srfLayout.finishLoadMore();
                    } else {
                        srfLayout.finishLoadMoreWithNoMoreData();
                    }
                    pageIndex++;
                } else {
                    // A null result leaves pageIndex unchanged, so the next load-more asks for the
                    // same page again.
                    srfLayout.finishLoadMore(false);
                    srfLayout.finishRefresh(false);
                }
                break;
            case 1:
                // Tag 1 shows a deletion toast and then reloads from page 1 so the removed item
                // disappears.
                ToastUtils.showShort("删除成功");
                pageIndex = 1;
                getPublishList();
                break;
            case 2:
            // Tags 2 and 3 only reload from page 1 to pick up the changed item.
            case 3:
                pageIndex = 1;
                getPublishList();
                break;
        }
    }

    @Override
    public void onError(String msg, int tag) {
        // Both indicators are stopped as failed because the request may have come from either a
        // refresh or a load-more; pageIndex is left as it was.
        srfLayout.finishLoadMore(false);
        srfLayout.finishRefresh(false);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Uses pageIndex as the last success left it, which already points at the next page.
        getPublishList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        pageIndex = 1;
        getPublishList();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        PublishListBean bean = (PublishListBean) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.iv_more:
                //状态为4时不显示弹窗
                if (!"4".equals(bean.getStatus())) {
                    showPublishBottomDialog(bean);
                }
                break;
        }
    }

    private void showPublishBottomDialog(PublishListBean bean) {
        View v = View.inflate(getActivity(), R.layout.view_publish_bottom_item, null);
        TextView tvTop = v.findViewById(R.id.tv_top);
        if ("1".equals(bean.getTop())) {    //置顶已置顶展示“取消置顶”
            tvTop.setText("取消置顶");
        } else {
            tvTop.setText("置顶");
        }
        TextView tvPublish = v.findViewById(R.id.tv_publish);
        // Status "1" shows 上架 and "2" shows 下架; any other status keeps the inflated text.
        if ("1".equals(bean.getStatus())) { //按钮文字与当前状态互换
            tvPublish.setText("上架");
        } else if ("2".equals(bean.getStatus())) {
            tvPublish.setText("下架");
        }
        TextView tvEdit = v.findViewById(R.id.tv_edit);
        TextView tvDel = v.findViewById(R.id.tv_del);
        TextView tvShare = v.findViewById(R.id.tv_share);
        TextView tvCancel = v.findViewById(R.id.tv_cancel);

        BottomDialog dialog = new BottomDialog(getActivity(), v);
        dialog.show();

        tvTop.setOnClickListener((view -> {
            dialog.dismiss();
            UserPublishParam param = new UserPublishParam();
            param.setSupplyId(bean.getSupplyId());
            // Toggles pinning: a pinned item ("1") sends "0", and anything else, including null,
            // sends "1".
            param.setTop("1".equals(bean.getTop()) ? "0" : "1");
            mPresenter.topSupply(param);
        }));
        tvPublish.setOnClickListener((view -> {
            dialog.dismiss();
            UserPublishParam param = new UserPublishParam();
            param.setSupplyId(bean.getSupplyId());
            // Status "1" sends "2", and any other status sends "1"; e.g. an item with status "2"
            // sends "1".
            param.setStatus("1".equals(bean.getStatus()) ? "2" : "1"); /*上架为2，下架为1*/
            mPresenter.onOffSupply(param);
        }));
        tvEdit.setOnClickListener((view -> {
            dialog.dismiss();
            /*type=0添加供应，type=1添加求购*/
            if ("0".equals(bean.getType())) {
                Intent intent = new Intent(getActivity(), PublishSupplyActivity.class);
                intent.putExtra("supplyId", bean.getSupplyId());
                // Edit screens get the item id and request code 4000; a type other than "0" or "1"
                // only closes the dialog.
                startActivityForResult(intent, 4000);
            } else if ("1".equals(bean.getType())) {
                Intent intent = new Intent(getActivity(), PublishBuyActivity.class);
                intent.putExtra("supplyId", bean.getSupplyId());
                startActivityForResult(intent, 4000);
            }
        }));
        tvDel.setOnClickListener((view -> {
            dialog.dismiss();
            UserPublishParam param = new UserPublishParam();
            param.setSupplyId(bean.getSupplyId());
            mPresenter.delSupply(param);
        }));
        // Share only closes the dialog.
        tvShare.setOnClickListener((view -> {
            dialog.dismiss();
        }));
        tvCancel.setOnClickListener((view -> {
            dialog.dismiss();
        }));
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Rows of type "0" open the supply detail and "1" the buy detail; other types do nothing.
        // Both pass the id under the same "supplyId" key.
        PublishListBean bean = (PublishListBean) adapter.getItem(position);
        //供应
        if ("0".equals(bean.getType())) {
            Intent intent = new Intent(getActivity(), PublishSupplyDetailActivity.class);
            intent.putExtra("supplyId", bean.getSupplyId());
            startActivity(intent);
        } else if ("1".equals(bean.getType())) {    //求购
            Intent intent = new Intent(getActivity(), PublishBuyDetailActivity.class);
            intent.putExtra("supplyId", bean.getSupplyId());
            startActivity(intent);
        }
    }
}

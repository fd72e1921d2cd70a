package com.braviza.mmke.ui.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.braviza.mmke.R;
import com.braviza.mmke.base.BaseFragment;
import com.braviza.mmke.ui.search.view.HotRecordView;

import java.util.Arrays;
import java.util.List;

/**
 * 搜索: the tree names as the hot list; a tapped name opens its results, and the search entry opens
 * the search page without a name.
 */
public class SearchFragment extends BaseFragment {

    @BindView(R.id.hot_record_view)
    HotRecordView hotRecordView;

    /**
     * The tree names of the home tabs, without the unfiltered "全部".
     */
    private String[] treeTypes = {"马尼拉", "决明子", "银杏", "桂花", "沙棘", "香榧", "冬青", "松树", "桉树", "杜仲", "三角梅", "水杉", "梧桐", "鸢尾", "榕树"};
    private List<String> trees = Arrays.asList(treeTypes);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    protected void initView(Bundle bundle) {
        hotRecordView.setData("hot", trees);
    }

    @Override
    protected void initListener() {
        hotRecordView.setOnTreeClickListener(new HotRecordView.OnTreeClickListener() {
            @Override
            public void OnTreeClick(String treeName) {
                Intent intent = new Intent(getActivity(), SearchResultActivity.class);
                intent.putExtra("treeName", treeName);
                startActivity(intent);
            }
        });
    }

    @OnClick(R.id.ll_search)
    public void onViewClicked(View view) {
        launch(SearchResultActivity.class);
    }

}

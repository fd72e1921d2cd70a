/*
 * Hands BaseFragment the fragment_msg layout and binds its tv_title view into tvTitle, changing
 * nothing after inflation.
 */
package com.braviza.mmke.ui.message;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.braviza.mmke.R;
import com.braviza.mmke.base.BaseFragment;

public class MessageFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_msg;
    }


    /**
     * Left empty, so the title keeps whatever text the layout itself declares.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
    }

}

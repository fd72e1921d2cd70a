/*
 * Edits the user's profile. initData fills the form from stored preferences. Tapping the avatar
 * row opens a single-picture picker, and onResult uploads the picked file through the presenter.
 * The presenter answers in onSuccess with a type tag. An avatar upload stores the returned
 * relative path in headImg and shows the picture at its absolute path. The save button builds a
 * UserInfoParam from the fields plus headImg and asks the presenter to save; once the save
 * succeeds, the screen closes. headImg is the only state carried from the upload to the save.
 */
package com.braviza.mmke.ui.my;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.braviza.mmke.R;
import com.braviza.mmke.base.BaseMvpActivity;
import com.braviza.mmke.base.retrofit.UploadWrapper;
import com.braviza.mmke.common.App;
import com.braviza.mmke.entity.req.UserInfoParam;
import com.braviza.mmke.entity.resp.UploadPicBean;
import com.braviza.mmke.interfaces.contract.LoginContract;
import com.braviza.mmke.presenter.LoginPresenter;
import com.braviza.mmke.util.ImageLoadUtils;
import com.braviza.mmke.util.PictureFileUtils;

import java.util.List;

/**
 * 个人信息: shows the stored profile and saves the edited one. A picked avatar is uploaded at once
 * and sent with the next save; the My tab reloads the profile when it shows again.
 */
public class PersonInfoActivity extends BaseMvpActivity<LoginContract.Presenter> implements LoginContract.View, OnResultCallbackListener<LocalMedia> {

    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.et_nick_name)
    EditText etNickName;
    @BindView(R.id.tv_user_no)
    TextView tvUserNo;
    @BindView(R.id.rb_male)
    RadioButton rbMale;
    @BindView(R.id.rb_female)
    RadioButton rbFemale;
    @BindView(R.id.et_wechat)
    EditText etWechat;
    @BindView(R.id.et_address)
    EditText etAddress;

    /**
     * The stored path of a newly uploaded avatar; null keeps the current one.
     */
    private String headImg;

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_info;
    }

    @Override
    public LoginContract.Presenter initPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void initView() {
    }

    /**
     * Fills the fields from the preferences that AccountManager.saveUserInfo writes.
     */
    @Override
    public void initData() {
        ImageLoadUtils.loadRoundImage(this, App.getApp().getPref().getString("headImg", ""), ivAvatar, R.mipmap.img_def_avatar);
        etNickName.setText(App.getApp().getPref().getString("nickName", ""));
        tvUserNo.setText(App.getApp().getPref().getString("mkNo", ""));
        String sex = App.getApp().getPref().getString("sex", "");
        // A stored sex other than these two values, such as an empty string, leaves both buttons
        // unchecked.
        rbMale.setChecked("男".equals(sex));
        rbFemale.setChecked("女".equals(sex));
        etWechat.setText(App.getApp().getPref().getString("wxCode", ""));
        etAddress.setText(App.getApp().getPref().getString("address", ""));
    }

    @OnClick({R.id.ibtn_left, R.id.rl_avatar, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_left:
                finish();
                break;
            case R.id.rl_avatar:
                // The picked picture arrives in onResult.
                PictureFileUtils.selectorSingle(this, false, this);
                break;
            case R.id.tv_right:
                //保存
                String nickName = etNickName.getText().toString().trim();
                UserInfoParam param = new UserInfoParam();
                param.setNickName(nickName);
                param.setHeadImg(headImg);
                // If neither button is checked, sex is not set on the param at all rather than
                // being sent empty.
                if (rbMale.isChecked()) {
                    param.setSex("男");
                } else if (rbFemale.isChecked()) {
                    param.setSex("女");
                }
                param.setWechat(etWechat.getText().toString().trim());
                param.setAddress(etAddress.getText().toString().trim());
                // No field is checked before saving, so an empty nickname goes out as an empty
                // string after trim.
                mPresenter.saveUserInfo(param);
                break;
        }
    }

    @Override
    public void onResult(List<LocalMedia> result) {
        if (result != null && result.size() > 0) {
            LocalMedia localMedia = result.get(0);
            // The picker's Android Q copy path is used when it is non-empty; otherwise the
            // original path is used.
            String path = TextUtils.isEmpty(localMedia.getAndroidQToPath()) ? localMedia.getPath() : localMedia.getAndroidQToPath();
            // The file is sent as a multipart part named "img", and the result comes back through
            // onSuccess with tag 5.
            mPresenter.uploadImg(UploadWrapper.uploadFilePart("img", path));
        }
    }

    @Override
    public void onCancel() {
    }

    /**
     * Tag 3 is the saved profile, tag 5 the uploaded avatar.
     */
    @Override
    public <T> void onSuccess(T data, int type) {
        switch (type) {
            case 3:
                toast("保存成功");
                finish();
                break;
            case 5:
                UploadPicBean picBean = (UploadPicBean) data;
                // A null upload result leaves both headImg and the avatar on screen unchanged.
                if (picBean == null) return;
                // The relative path is what the next save sends; the absolute path below is only
                // used to display the picture.
                headImg = picBean.getRelativePath();
                ImageLoadUtils.loadRoundImage(this, picBean.getAbsolutePath(), ivAvatar, R.mipmap.img_def_avatar);
                break;
        }
    }

    /**
     * The presenter's observer has already shown the message.
     */
    @Override
    public void onError(String msg, int type) {
    }

}

/*
 * Runs a form that creates or edits a supply listing for a tree and sends it through the
 * presenter. A supply id from the intent, or a tree picked from the storage list, triggers a
 * detail request, and the result fills the form. Eight optional sections are tracked in
 * publishItems; each one's chosen flag decides whether its row is shown and whether its fields are
 * checked and sent. Images are picked one at a time and uploaded at once, and each returned
 * picture is added to the picture grid. The presenter reports back through onSuccess with a
 * numeric type that picks the handler, and submitting stores status first so the success toast can
 * tell a draft from a publish.
 */
package com.braviza.mmke.ui.publish;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.kyleduo.switchbutton.SwitchButton;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.braviza.mmke.R;
import com.braviza.mmke.base.BaseEvent;
import com.braviza.mmke.base.BaseMvpActivity;
import com.braviza.mmke.base.retrofit.UploadWrapper;
import com.braviza.mmke.common.App;
import com.braviza.mmke.common.Constants;
import com.braviza.mmke.entity.req.PublishDetailParam;
import com.braviza.mmke.entity.req.PublishItemParam;
import com.braviza.mmke.entity.req.TreeInfoParam;
import com.braviza.mmke.entity.resp.CityEntity;
import com.braviza.mmke.entity.resp.ProvinceBean;
import com.braviza.mmke.entity.resp.PublishDetailBean;
import com.braviza.mmke.entity.resp.PublishItemBean;
import com.braviza.mmke.entity.resp.TreeInfoBean;
import com.braviza.mmke.entity.resp.TreeInfoData;
import com.braviza.mmke.entity.resp.UploadPicBean;
import com.braviza.mmke.interfaces.DistrictsCallback;
import com.braviza.mmke.interfaces.SoftKeyBoardListener;
import com.braviza.mmke.interfaces.contract.PublishSupplyContract;
import com.braviza.mmke.presenter.PublishSupplyPresenter;
import com.braviza.mmke.ui.publish.view.PictureSelectView;
import com.braviza.mmke.ui.publish.view.PublishSpecView;
import com.braviza.mmke.ui.publish.view.RearWayView;
import com.braviza.mmke.ui.publish.view.SpecsMmView;
import com.braviza.mmke.util.EventBusUtils;
import com.braviza.mmke.util.HttpsUtils;
import com.braviza.mmke.util.PictureFileUtils;
import com.braviza.mmke.util.StringUtils;
import com.braviza.mmke.util.ToastUtils;
import com.braviza.mmke.widget.BottomDialog;
import com.braviza.mmke.widget.dialog.IDialog;
import com.braviza.mmke.widget.dialog.SYDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

/**
 * Implements the picture grid click listener, the picture selector result callback and the
 * contract view, so one instance receives tile clicks, the selected media and presenter results.
 */
public class PublishSupplyActivity extends BaseMvpActivity<PublishSupplyContract.Presenter> implements PictureSelectView.OnViewClickListener, OnResultCallbackListener<LocalMedia>, PublishSupplyContract.View {


    /**
     * These view fields are filled by ButterKnife.bind in onCreate and stay null until that call.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_select_tree)
    TextView tvSelectTree;
    @BindView(R.id.et_input_title)
    EditText etInputTitle;
    @BindView(R.id.sb_tuqiu)
    SwitchButton sbTuqiu;
    @BindView(R.id.psv_upload)
    PictureSelectView psvUpload;
    @BindView(R.id.et_input_info)
    EditText etInputInfo;
    @BindView(R.id.rwv_level)
    RearWayView rwvLevel;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_tree_num)
    EditText etTreeNum;
    @BindView(R.id.et_price_min)
    EditText etPriceMin;
    @BindView(R.id.et_price_max)
    EditText etPriceMax;
    @BindView(R.id.tv_set_section)
    TextView tvSetSection;
    @BindView(R.id.sb_sc_price)
    SwitchButton sbScPrice;
    @BindView(R.id.et_age_min)
    EditText etAgeMin;
    @BindView(R.id.et_age_max)
    EditText etAgeMax;
    @BindView(R.id.tv_set_age_section)
    TextView tvSetAgeSection;
    @BindView(R.id.sb_qt)
    SwitchButton sbQt;
    @BindView(R.id.rwv_way)
    RearWayView rwvWay;
    @BindView(R.id.smv_specs)
    SpecsMmView smvSpecs;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.ll_tree_num)
    LinearLayout llTreeNum;
    @BindView(R.id.ll_clear_qt)
    LinearLayout llClearQt;
    @BindView(R.id.ll_tree_age)
    LinearLayout llTreeAge;
    @BindView(R.id.ll_tree_price)
    LinearLayout llTreePrice;
    @BindView(R.id.rl_bottom)
    LinearLayout rlBottom;

    /**
     * 供应id
     */
    private String supplyId;

    /**
     * 是否是范围 true区间 false单值
     */
    private boolean isPriceSelection = true;

    /**
     * Age counterpart of the price range flag. True shows both age inputs and requires both on
     * submit; false hides the maximum and sends only the minimum. It starts true to match the
     * range layout, and it is changed by the toggle and by a loaded detail.
     */
    private boolean isAgeSelection = true;

    /**
     * Kept from the storage-list response so the picker's select callback can map the chosen
     * position back to a tree name and product id.
     */
    private List<TreeInfoBean> treeInfoBeans;
    /**
     * Eight optional sections in a fixed order, each with a chosen flag of "1" or "0". The delete
     * handlers address entries by position, from 0 for level through 7 for specs, so the list must
     * keep the order built in initData even after the bottom dialog replaces it.
     */
    private List<PublishItemBean> publishItems;
    /**
     * Held in a field so the dialog's button listeners, created before the dialog, can dismiss it
     * when they are clicked.
     */
    private BottomDialog addPublishDialog;
    /**
     * These region fields are written by the location callback, the district picker or a loaded
     * detail. They are read only when the address section is submitted, and tvAddress only
     * displays them.
     */
    private String provinceId;
    private String cityId;
    private String provinceName;
    private String cityName;
    /**
     * One entry per province, in the same order as the list given to the district picker. Each
     * entry holds that province's districts, so the picker's second column for position options1
     * lists the cities of the chosen province.
     */
    private List<List<CityEntity>> cityList;
    /**
     * Status of the last submit attempt. It is set before validation and read by the success
     * handler to choose the draft or publish message.
     */
    private String status;
    /**
     * Product id of the selected tree, set by the tree picker or a loaded detail and sent with the
     * form.
     */
    private String treeId;
    /**
     * Kept so the same listener instance can be unregistered from the shared location client
     * before a new one is set, and again when the screen is destroyed.
     */
    private AMapLocationListener locationListener;

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_supply;
    }

    @Override
    public void initView() {
        tvTitle.setText("发布供应");
        Intent intent = getIntent();
        if(intent!= null){
            // A non-empty supplyId puts the screen in edit mode: initData loads that listing's
            // detail, and submit sends the id.
            supplyId = intent.getStringExtra("supplyId");
        }
    }

    @Override
    public void initData() {
        // The section ids are what updatePublishItemView and setPublishItems match on. Each
        // section starts unchosen, so a new listing shows no optional rows until the user adds
        // them.
        publishItems = new ArrayList<>();
        publishItems.add(new PublishItemBean("苗木品级","0" , "mmpj"));
        publishItems.add(new PublishItemBean("苗圃地址","0","mpdz"));
        publishItems.add(new PublishItemBean("苗木数量","0","mmsl"));
        publishItems.add(new PublishItemBean("苗木单价","0","mmdj"));
        publishItems.add(new PublishItemBean("苗龄(年)","0","ml"));
        publishItems.add(new PublishItemBean("清地处理","0","qdcl"));
        publishItems.add(new PublishItemBean("培育方式","0","pyfs"));
        publishItems.add(new PublishItemBean("发布规格","0","fbgg"));

        // Starts the grid with a single tile of type addType, which onItemClick treats as the
        // button that opens the picture selector.
        List<UploadPicBean> uploadPicBeans = new ArrayList<>();
        uploadPicBeans.add(new UploadPicBean("addType"));
        psvUpload.setNewInstance(uploadPicBeans);

        // Only an existing listing is loaded here. This request passes the supply id and an empty
        // tree id, the reverse of the request made after picking a tree.
        if(!TextUtils.isEmpty(supplyId)){
            PublishDetailParam param = new PublishDetailParam(supplyId, "");
            mPresenter.getDetailInfo(param);
        }


    }

    /**
     * 开启定位
     */
    private void getLocationPermissions() {
        // Location starts only when the permissions are granted. On refusal nothing happens, and
        // the address stays empty until it is picked by hand.
        new RxPermissions(this).request(Constants.LOCATION_PERMISSIONS).subscribe(granted -> {
            if (granted) {
                getLocationAddress();
            }
        });
    }

    /**
     * 高德定位
     */
    private void getLocationAddress() {
        // Stops and then starts the shared client, so every call restarts location rather than
        // continuing an earlier request.
        App.getApp().mLocationClient.stopLocation();
        App.getApp().mLocationClient.startLocation();

        //设置定位回调监听: this screen's earlier listener is removed, so only one stays registered
        if (locationListener != null) {
            App.getApp().mLocationClient.unRegisterLocationListener(locationListener);
        }
        App.getApp().mLocationClient.setLocationListener(locationListener = new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                if (aMapLocation != null) {
                    if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                        // The ad code's first two characters give the province and its first four
                        // the city, each padded with zeros to six characters. For example,
                        // "330106" gives provinceId "330000" and cityId "330100". A code shorter
                        // than four characters makes substring throw.
                        String adCode = aMapLocation.getAdCode();//地区代码
                        provinceId= adCode.substring(0,2)+"0000";
                        cityId= adCode.substring(0,4)+"00";
                        provinceName = aMapLocation.getProvince();
                        cityName = aMapLocation.getCity();
                        // The label joins the two names with no separator and replaces any address
                        // chosen earlier.
                        tvAddress.setText(provinceName+cityName);
                        Log.e("8888",provinceId+":"+cityId);
                    } else {
                        //定位失败
                        Log.e("8888", "location Error, ErrCode:"
                                + aMapLocation.getErrorCode() + ", errInfo:"
                                + aMapLocation.getErrorInfo());
                        // The permission error gets its own toast, asking the user to turn on
                        // location or pick an address by hand. Other errors are only logged.
                        if(aMapLocation.getErrorCode()==AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION){
                            ToastUtils.showShort("请打开定位服务或手动选择地址");
                        }

                    }
                }
            }
        });

    }

    @Override
    public void initListener() {
        psvUpload.setOnItemClickListener(this);

        //删除选项
        rwvLevel.getIvDel().setOnClickListener(v ->{
            // Clearing the chosen flag as well as hiding the view keeps the section out of the
            // next submit, because setPublishItems reads only chosen sections. Index 0 is the
            // level section.
            publishItems.get(0).setChosen("0");
            rwvLevel.setVisibility(View.GONE);
        });
        rwvWay.getIvDel().setOnClickListener(v -> {
            // Index 6 is the cultivation-way section.
            publishItems.get(6).setChosen("0");
            rwvWay.setVisibility(View.GONE);
        });
        smvSpecs.getIvDel().setOnClickListener(v -> {
            // Index 7 is the specs section.
            publishItems.get(7).setChosen("0");
            smvSpecs.setVisibility(View.GONE);
        });

        //键盘弹出监听 防止键盘将按钮顶起
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                rlBottom.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                rlBottom.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rlBottom.setVisibility(View.VISIBLE);
                    }
                }, 300);

            }
        });
    }

    /**
     * 初始化苗木数据
     */
    private void initPublishItemView(PublishDetailBean detailBean) {
        // A null detail leaves the form unchanged.
        if(detailBean == null){
            return;
        }

        // Takes the id from the response, so the next submit sends it as the listing id.
        supplyId = detailBean.getId();
        if(!TextUtils.isEmpty(detailBean.getmName())){
            tvSelectTree.setText(detailBean.getmName());
        }
        // treeId is copied only when the detail carries a name, so a detail without a name keeps
        // the name and id already set by the picker.
        if (!TextUtils.isEmpty(detailBean.getmName())) {
            treeId = detailBean.getmId();
        }

        //标题/品种名称
        etInputTitle.setText(TextUtils.isEmpty(detailBean.getTitle())?"":detailBean.getTitle());
        //球苗
        sbTuqiu.setChecked("1".equals(detailBean.getBall()));
        //简介
        etInputInfo.setText(TextUtils.isEmpty(detailBean.getInfo())?"":detailBean.getInfo());
        //图片
        if (detailBean.getImgVoList() != null&&detailBean.getImgVoList().size()> 0) {
            if(detailBean.getImgVoList().size() == 4){
                psvUpload.setNewInstance(detailBean.getImgVoList());
            }else{
                List<UploadPicBean> imgVoList = detailBean.getImgVoList();
                imgVoList.add(new UploadPicBean("addType"));
                psvUpload.setNewInstance(imgVoList);
            }
        }
        //苗木品级
        if (!TextUtils.isEmpty(detailBean.getLevelShow())){
            //添加
            publishItems.get(0).setChosen("1");
            rwvLevel.setVisibility(View.VISIBLE);
        }else{
            rwvLevel.setVisibility(View.GONE);
        }
        // The level options are passed whether or not the section is shown, so the view holds them
        // if the user adds the section later.
        rwvLevel.setData("treeLevel",detailBean.getLevelList());
        //选择地址
        if (!TextUtils.isEmpty(detailBean.getProvinceName())||!TextUtils.isEmpty(detailBean.getCityName())){
            publishItems.get(1).setChosen("1");
            llAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(StringUtils.joinPresent(detailBean.getProvinceName(), detailBean.getCityName()));
            provinceName = detailBean.getProvinceName();
            provinceId = detailBean.getProvinceId();
            cityName = detailBean.getCityName();
            cityId = detailBean.getCityId();
        }else{
            llAddress.setVisibility(View.GONE);
        }
        //苗木数量
        if(!TextUtils.isEmpty(detailBean.getTreeCount())&&StringUtils.stringToInt(detailBean.getTreeCount())>0){
            publishItems.get(2).setChosen("1");
            llTreeNum.setVisibility(View.VISIBLE);
            etTreeNum.setText(TextUtils.isEmpty(detailBean.getTreeCount())?"":detailBean.getTreeCount());
        }else{
            llTreeNum.setVisibility(View.GONE);
        }
        //苗木单价
        if(!TextUtils.isEmpty(detailBean.getMinPrice())){
            publishItems.get(3).setChosen("1");
            llTreePrice.setVisibility(View.VISIBLE);
            //起
            sbScPrice.setChecked("1".equals(detailBean.getLow()));
            //范围值 1 范围
            if("1".equals(detailBean.getPriceSelection())){
                isPriceSelection = true;
                etPriceMax.setVisibility(View.VISIBLE);
                etPriceMin.setHint("最小值");
                tvSetSection.setText("设置单值");
                etPriceMax.setText(TextUtils.isEmpty(detailBean.getMaxPrice())?"":detailBean.getMaxPrice());
            }else{
                isPriceSelection = false;
                etPriceMax.setVisibility(View.GONE);
                etPriceMin.setHint("输入单价");
                tvSetSection.setText("设置区间");
            }
            //最小值
            etPriceMin.setText(TextUtils.isEmpty(detailBean.getMinPrice())?"":detailBean.getMinPrice());

        }else{
            llTreePrice.setVisibility(View.GONE);
        }
        //苗龄
        if(!TextUtils.isEmpty(detailBean.getMinAge())){
            publishItems.get(4).setChosen("1");
            llTreeAge.setVisibility(View.VISIBLE);
            //范围值 1 范围
            if ("1".equals(detailBean.getAgeSelection())) {
                isAgeSelection = true;
                etAgeMax.setVisibility(View.VISIBLE);
                etAgeMin.setHint("最小值");
                tvSetAgeSection.setText("设置单值");
                etAgeMax.setText(TextUtils.isEmpty(detailBean.getMaxAge())?"":detailBean.getMaxAge());
            } else {
                isAgeSelection = false;
                etAgeMax.setVisibility(View.GONE);
                etAgeMin.setHint("输入苗龄");
                tvSetAgeSection.setText("设置区间");
            }
            etAgeMin.setText(!TextUtils.isEmpty(detailBean.getMinAge())?detailBean.getMinAge():"");
        }else{
            llTreeAge.setVisibility(View.GONE);
        }
        //清地处理
        if("1".equals(detailBean.getSale())){
            publishItems.get(5).setChosen("1");
            llClearQt.setVisibility(View.VISIBLE);
            sbQt.setChecked("1".equals(detailBean.getSale()));
        }else{
            llClearQt.setVisibility(View.GONE);
        }
        //培育方式
        if(!TextUtils.isEmpty(detailBean.getWayShow())){
            publishItems.get(6).setChosen("1");
            rwvWay.setVisibility(View.VISIBLE);
        }else{
            rwvWay.setVisibility(View.GONE);
        }
        rwvWay.setData("treeWay",detailBean.getWayList());
        //发布规格
        if(detailBean.getSpecList()!=null&&detailBean.getSpecList().size()>0){
            publishItems.get(7).setChosen("1");
            smvSpecs.setVisibility(View.VISIBLE);
        }else{
            smvSpecs.setVisibility(View.GONE);
        }
        smvSpecs.getTvPublishSpecs().setText("发布规格");
        smvSpecs.setData(detailBean.getSpec(),detailBean.getSpecList());

    }

    /**
     * Only sets visibility from each section's chosen flag, matching by id rather than by
     * position. Values already entered in hidden views are kept, but they are not sent while their
     * section is unchosen.
     */
    private void updatePublishItemView(List<PublishItemBean> list) {
        for (PublishItemBean itemBean:list) {
            if("mmpj".equals(itemBean.getId())){
                if("1".equals(itemBean.getChosen())){
                    rwvLevel.setVisibility(View.VISIBLE);
                }else{
                    rwvLevel.setVisibility(View.GONE);
                }
            }else if("mpdz".equals(itemBean.getId())){
                if("1".equals(itemBean.getChosen())){
                    llAddress.setVisibility(View.VISIBLE);
                    // Choosing the address section while the label is empty starts location to
                    // fill it; an address that is already set is not replaced.
                    if(TextUtils.isEmpty(tvAddress.getText().toString())){
                        getLocationPermissions();
                    }
                }else{
                    llAddress.setVisibility(View.GONE);
                }
            }else if("mmsl".equals(itemBean.getId())){
                if("1".equals(itemBean.getChosen())){
                    llTreeNum.setVisibility(View.VISIBLE);
                }else{
                    llTreeNum.setVisibility(View.GONE);
                }
            }else if("mmdj".equals(itemBean.getId())){
                if("1".equals(itemBean.getChosen())){
                    llTreePrice.setVisibility(View.VISIBLE);
                }else{
                    llTreePrice.setVisibility(View.GONE);
                }
            }else if("ml".equals(itemBean.getId())){
                if("1".equals(itemBean.getChosen())){
                    llTreeAge.setVisibility(View.VISIBLE);
                }else{
                    llTreeAge.setVisibility(View.GONE);
                }
            }else if("qdcl".equals(itemBean.getId())){
                if("1".equals(itemBean.getChosen())){
                    llClearQt.setVisibility(View.VISIBLE);
                }else{
                    llClearQt.setVisibility(View.GONE);
                }
            }else if("pyfs".equals(itemBean.getId())){
                if("1".equals(itemBean.getChosen())){
                    rwvWay.setVisibility(View.VISIBLE);
                }else{
                    rwvWay.setVisibility(View.GONE);
                }
            }else if("fbgg".equals(itemBean.getId())){
                if("1".equals(itemBean.getChosen())){
                    smvSpecs.setVisibility(View.VISIBLE);
                }else{
                    smvSpecs.setVisibility(View.GONE);
                }
            }
        }
    }


    @Override
    public void onItemClick(View view, int position, String type) {
        //点击添加
        if ("addType".equals(type)) {
            new RxPermissions(this).request(Constants.STORAGE_PERMISSIONS).subscribe(granted -> {
                if (granted) {
                    // Single selection, with this activity as the result callback, so the chosen
                    // file arrives in onResult.
                    PictureFileUtils.selectorSingle(this,false, this);
                }
            });
        }
    }

    @Override
    public void onResult(List<LocalMedia> result) {

        // Only the first result is uploaded, under the part name "img".
        if (result != null&&result.size()>0) {
            LocalMedia localMedia = result.get(0);
            MultipartBody.Part filePart;
            // Chooses the file to upload. A cut, uncompressed image uses the cut path. An image
            // that is neither cut nor compressed uses the Android Q copy path when it is set, and
            // the original path otherwise. Any compressed image uses the compress path. With the
            // first case excluded, the second condition reduces to not cut and not compressed.
            if (localMedia.isCut() && !localMedia.isCompressed()) {
                // 裁剪过
                filePart = UploadWrapper.uploadFilePart("img", localMedia.getCutPath());

            } else if (!localMedia.isCompressed() && (!localMedia.isCut() || !localMedia.isCompressed())) {
                // 原图
                filePart = UploadWrapper.uploadFilePart("img", TextUtils.isEmpty(localMedia.getAndroidQToPath()) ? localMedia.getPath() : localMedia.getAndroidQToPath());

            } else {
                // 压缩过,或者裁剪同时压缩过,以最终压缩过图片为准
                filePart = UploadWrapper.uploadFilePart("img", localMedia.getCompressPath());

            }

            // The upload result arrives as onSuccess type 3, which adds the returned picture to
            // the grid.
            mPresenter.uploadImg(filePart);

        }



    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and the click handler to this activity's views.
        ButterKnife.bind(this);
    }

    /**
     * One switch handles every id listed in the annotation; views not listed there never reach it.
     */
    @OnClick({R.id.ibtn_left,R.id.tv_add_publish_item,R.id.tv_publish,R.id.tv_save_drafts, R.id.iv_publish_tip, R.id.tv_select_tree,
            R.id.iv_del_num,R.id.iv_del_price,R.id.iv_del_age,R.id.iv_del_address,R.id.iv_qt_del,R.id.ll_address,R.id.tv_set_section,R.id.tv_set_age_section})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibtn_left:
                finish();
                break;
            // status is stored before validation, so a submit that fails validation still changes
            // the field. The field is read only after a successful response.
            case R.id.tv_publish:
                //发布
                status = "2";
                setPublishItems("2");
                break;
            case R.id.tv_save_drafts:
                //保存草稿
                status = "0";
                setPublishItems("0");
                break;
            case R.id.iv_publish_tip:
                new SYDialog.Builder(this)
                        .setContent("1、仅支持发布已入库苗木；\n" +
                                "2、一个分类只能发布一条，无须重复。")
                        .setGravity(Gravity.CENTER)
                        .setPositiveButton("我知道了", new IDialog.OnClickListener() {
                            @Override
                            public void onClick(IDialog dialog) {
                                dialog.dismiss();
                            }
                        }).show();
                break;
            // Requests the storage list with status "1". The result comes back as onSuccess type
            // 0, which opens the tree picker.
            case R.id.tv_select_tree:
                //选择苗木
                TreeInfoParam param = new TreeInfoParam();
                param.setStatus("1");
                mPresenter.getStorageList(param);
                break;
            case R.id.tv_add_publish_item:
                //添加
                if (TextUtils.isEmpty(tvSelectTree.getText().toString())) {
                    ToastUtils.showShort("请选择苗木");
                } else {
                    //添加
                    showAddPublishBottomDialog();
                }
                break;
            // Each delete clears its section's chosen flag at its fixed position and hides the
            // row, so the section is skipped on submit. Values entered in the hidden inputs
            // remain.
            case R.id.iv_del_num:
                //数量
                publishItems.get(2).setChosen("0");
                llTreeNum.setVisibility(View.GONE);
                break;
            case R.id.iv_del_price:
                //单价
                publishItems.get(3).setChosen("0");
                llTreePrice.setVisibility(View.GONE);
                break;
            case R.id.iv_del_age:
                //苗龄
                publishItems.get(4).setChosen("0");
                llTreeAge.setVisibility(View.GONE);
                break;
            case R.id.iv_del_address:
                //地址
                publishItems.get(1).setChosen("0");
                llAddress.setVisibility(View.GONE);
                break;
            case R.id.iv_qt_del:
                //清地处理
                publishItems.get(5).setChosen("0");
                llClearQt.setVisibility(View.GONE);
                break;
            // Toggles between range and single-value mode. The label names the mode that a tap
            // switches to. The maximum input is hidden, not cleared, so its text comes back when
            // range mode is turned on again.
            case R.id.tv_set_section:
                //设置区间
                if (isPriceSelection) {
                    isPriceSelection = false;
                    etPriceMax.setVisibility(View.GONE);
                    etPriceMin.setHint("输入单价");
                    tvSetSection.setText("设置区间");
                } else {
                    isPriceSelection = true;
                    etPriceMax.setVisibility(View.VISIBLE);
                    etPriceMin.setHint("最小值");
                    tvSetSection.setText("设置单值");
                }
                break;
            // Same toggle for age: range mode shows and requires the maximum age, and single mode
            // hides it and sends only the minimum.
            case R.id.tv_set_age_section:
                //苗龄设置区间
                if (isAgeSelection) {
                    isAgeSelection = false;
                    etAgeMax.setVisibility(View.GONE);
                    etAgeMin.setHint("输入苗龄");
                    tvSetAgeSection.setText("设置区间");
                } else {
                    isAgeSelection = true;
                    etAgeMax.setVisibility(View.VISIBLE);
                    etAgeMin.setHint("最小值");
                    tvSetAgeSection.setText("设置单值");
                }
                break;
            // Districts are fetched every time the address row is tapped. The result is posted to
            // tvAddress, so showDistrict runs on the main thread whatever thread the callback
            // uses.
            case R.id.ll_address:
                //选择地址
                HttpsUtils.getDistricts(new DistrictsCallback() {
                    @Override
                    public void success(List<ProvinceBean> beanList) {
                        tvAddress.post(new Runnable() {
                            @Override
                            public void run() {
                                showDistrict(beanList);
                            }
                        });
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * An empty or null list shows nothing. setWheelData must run before setPicker because it
     * rebuilds cityList from the same provinces the picker shows.
     */
    private void showDistrict(List<ProvinceBean> provinceBeans) {
        if(provinceBeans==null||provinceBeans.size()==0){
            return;
        }
        setWheelData(provinceBeans);
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(PublishSupplyActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                ProvinceBean provinceBean = provinceBeans.get(options1);
                CityEntity cityEntity = provinceBean.getDistricts().get(options2);

                // The adcodes are stored as ids directly, unlike the location path, which derives
                // them from a single code.
                tvAddress.setText(provinceBean.getName()+cityEntity.getName());
                provinceName = provinceBean.getName();
                provinceId = provinceBean.getAdcode();
                cityName = cityEntity.getName();
                cityId = cityEntity.getAdcode();
            }
        }).build();

        pvOptions.setPicker(provinceBeans,cityList);//二级选择器

        pvOptions.show();
    }

    /**
     * Rebuilds cityList on every call so it matches, position for position, the list just fetched.
     */
    private void setWheelData(List<ProvinceBean> provinceBeans) {
        cityList = new ArrayList<>();
        for (ProvinceBean provinceBean:provinceBeans) {
            cityList.add(provinceBean.getDistricts());
        }
    }

    /**
     * Builds the request from the form and stops at the first failed check with a toast, sending
     * nothing. Sections whose chosen flag is not "1" leave their fields unset. The type is always
     * "0", and the id is sent only when one is known.
     */
    private void setPublishItems(String status) {

        PublishItemParam param = new PublishItemParam();
        param.setType("0");
        if(!TextUtils.isEmpty(supplyId)){
            param.setId(supplyId);
        }
        param.setStatus(status);
        String treeName = tvSelectTree.getText().toString();
        // The tree name is read from the label, which only a loaded detail or the tree picker
        // sets.
        if (TextUtils.isEmpty(treeName)) {
            ToastUtils.showShort("请输入苗木名称");
            return;
        }
        param.setmName(treeName);
        param.setmId(treeId);
        param.setTitle(etInputTitle.getText().toString());
        param.setBall(sbTuqiu.isChecked() ? "1" : "0");
        param.setInfo(etInputInfo.getText().toString());

        // Sends the grid's data as the images; what that list holds is decided by the picture
        // view.
        param.setImg(psvUpload.getData());

        // Checks run in list order, so with several invalid sections the user sees the message for
        // the earliest one.
        for (PublishItemBean itemBean : publishItems) {
            if ("mmpj".equals(itemBean.getId())) {
                if ("1".equals(itemBean.getChosen())) {
                    if(TextUtils.isEmpty(rwvLevel.getData())){
                        ToastUtils.showShort("请选择品级");
                        return;
                    }
                    param.setTreeLevel(rwvLevel.getData());
                }
            } else if ("mpdz".equals(itemBean.getId())) {
                if ("1".equals(itemBean.getChosen())) {
                    if(TextUtils.isEmpty(tvAddress.getText().toString())){
                        ToastUtils.showShort("请选择地址");
                        return;
                    }
                    // The address fields are sent from the stored names and ids, not from the label.
                    param.setProvinceName(provinceName);
                    param.setProvinceId(provinceId);
                    param.setCityName(cityName);
                    param.setCityId(cityId);
                }
            } else if ("mmsl".equals(itemBean.getId())) {
                if ("1".equals(itemBean.getChosen())) {
                    if(TextUtils.isEmpty(etTreeNum.getText().toString())){
                        ToastUtils.showShort("请输入苗木数量");
                        return;
                    }
                    param.setTreeCount(etTreeNum.getText().toString());
                }
            } else if ("mmdj".equals(itemBean.getId())) {
                if ("1".equals(itemBean.getChosen())){
                    // In range mode both bounds are required and the maximum is sent. In single
                    // mode only the minimum is required, and it is sent as the one price, with
                    // priceSelection "0" marking the difference.
                    if (isPriceSelection) {
                        if(TextUtils.isEmpty(etPriceMin.getText().toString())){
                            ToastUtils.showShort("请输入单价最小值");
                            return;
                        }
                        if(TextUtils.isEmpty(etPriceMax.getText().toString())){
                            ToastUtils.showShort("请输入单价最大值");
                            return;
                        }
                        param.setMaxPrice(etPriceMax.getText().toString());
                    } else {
                        if(TextUtils.isEmpty(etPriceMin.getText().toString())){
                            ToastUtils.showShort("请输入苗木单价");
                            return;
                        }
                    }
                    param.setMinPrice(etPriceMin.getText().toString());
                    param.setPriceSelection(isPriceSelection ? "1" : "0");
                    param.setLow(sbScPrice.isChecked()?"1":"0");
                }
            } else if ("ml".equals(itemBean.getId())) {
                if ("1".equals(itemBean.getChosen())) {
                    // Same rules for age: range mode requires and sends both bounds, and single
                    // mode sends only the minimum with ageSelection "0".
                    if (isAgeSelection) {
                        if(TextUtils.isEmpty(etAgeMin.getText().toString())){
                            ToastUtils.showShort("请输入苗龄最小值");
                            return;
                        }
                        if(TextUtils.isEmpty(etAgeMax.getText().toString())){
                            ToastUtils.showShort("请输入苗龄最大值");
                            return;
                        }
                        param.setMaxAge(etAgeMax.getText().toString());
                    } else {
                        if(TextUtils.isEmpty(etAgeMin.getText().toString())){
                            ToastUtils.showShort("请输入苗龄");
                            return;
                        }
                    }
                    param.setMinAge(etAgeMin.getText().toString());
                    param.setAgeSelection(isAgeSelection ? "1" : "0");

                }
            } else if ("qdcl".equals(itemBean.getId())) {
                if ("1".equals(itemBean.getChosen())) {
                    // When chosen, the clearing section is sent as "1" or "0" from the switch.
                    param.setSale(sbQt.isChecked() ? "1" : "0");
                }
            }else if ("pyfs".equals(itemBean.getId())) {
                if ("1".equals(itemBean.getChosen())) {
                    if(TextUtils.isEmpty(rwvWay.getData())){
                        ToastUtils.showShort("请选择培育方式");
                        return;
                    }
                    param.setTreeWay(rwvWay.getData());
                }
            } else if ("fbgg".equals(itemBean.getId())) {
                if ("1".equals(itemBean.getChosen())) {
                    // Sends "1" when getRbZSpecs is checked and "0" otherwise, along with the size
                    // data from getSpecData.
                    param.setSpec(smvSpecs.getRbZSpecs().isChecked() ? "1" : "0");
                    //大小规格
                    param.setSpecInfo(smvSpecs.getSpecData());
                }
            }
        }

        // A successful response comes back as onSuccess type 2.
        mPresenter.publishSupply(param);

    }

    /**
     * 底部弹出框选择发布项
     */
    private void showAddPublishBottomDialog() {
        // Builds a new view and dialog each time it opens. Only Save copies the view's data back
        // into publishItems and refreshes the rows; close and cancel just dismiss.
        final PublishSpecView publishSpecView = new PublishSpecView(this);
        publishSpecView.setPublishData(publishItems);
        ImageButton ibtnClose = publishSpecView.getIbClose();
        TextView tvCancel = publishSpecView.getTvCancel();
        TextView tvSave = publishSpecView.getTvSave();

        // These listeners read addPublishDialog when clicked, and it has been assigned below by
        // then.
        ibtnClose.setOnClickListener(v -> addPublishDialog.dismiss());
        tvCancel.setOnClickListener(v -> addPublishDialog.dismiss());
        tvSave.setOnClickListener(v -> {
            publishItems = publishSpecView.getPublishData();
            updatePublishItemView(publishItems);
            addPublishDialog.dismiss();
        });
        //创建并显示
        addPublishDialog = new BottomDialog(PublishSupplyActivity.this, publishSpecView);
        addPublishDialog.show();
    }


    @Override
    public PublishSupplyContract.Presenter initPresenter() {
        return new PublishSupplyPresenter(this);
    }

    @Override
    public <T> void onSuccess(T t, int type) {
        // The type code says which request finished, as the casts and the steps in each case show:
        // 0 the storage list, 1 the detail, 2 the submit and 3 the upload.
        switch (type) {
            case 0:
                //选择苗木
                TreeInfoData data = (TreeInfoData) t;
                if(data != null){
                    treeInfoBeans = data.getStorageList();

                    if(treeInfoBeans!=null&& treeInfoBeans.size()!= 0){
                        //条件选择器
                        OptionsPickerView pvOptions = new OptionsPickerBuilder(PublishSupplyActivity.this, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                //返回的分别是三个级别的选中位置
                                String tree = treeInfoBeans.get(options1).getName();
                                tvSelectTree.setText(tree);
                                treeId = treeInfoBeans.get(options1).getProductId();

                                PublishDetailParam param = new PublishDetailParam("", treeId);
                                mPresenter.getDetailInfo(param);

                            }
                        }).build();

                        pvOptions.setPicker(treeInfoBeans);//一级选择器

                        pvOptions.show();

                    }else{
                        // An empty or null storage list shows a toast instead of the picker.
                        ToastUtils.showShort("您尚未添加主营，请先添加主营");
                    }


                }

                break;
            case 1:
                //苗木详情
                PublishDetailBean publishDetailBean = (PublishDetailBean) t;

                // Replaces the form content and the section flags with the detail's values.
                initPublishItemView(publishDetailBean);



                break;
            case 2:
                //发布或保存成功
                if ("0".equals(status)) {
                    ToastUtils.showShort("保存成功");
                } else {
                    ToastUtils.showShort("发布成功");
                }

                setResult(RESULT_OK);
                EventBusUtils.sendEvent(new BaseEvent<>(3));
                finish();

                break;
            case 3:
                //上传成功
                ToastUtils.showShort("上传成功");
                // The returned picture is appended to the grid with addData.
                UploadPicBean picBean = (UploadPicBean) t;
                psvUpload.addData(picBean);
                break;
            default:
                break;
        }
    }

    /**
     * Errors and cancellation change nothing on this screen.
     */
    @Override
    public void onError(String msg, int type) {

    }

    @Override
    public void onCancel() {

    }

    @Override
    protected void onPause() {

        super.onPause();
        // Hides the keyboard whenever the screen is paused.
        hideSoftKeyboard();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stops the shared location client and removes this screen's listener, so an update is
        // not delivered to it, and it is not kept, after the screen is destroyed.
        App.getApp().mLocationClient.stopLocation();
        if (locationListener != null) {
            App.getApp().mLocationClient.unRegisterLocationListener(locationListener);
        }
    }


}

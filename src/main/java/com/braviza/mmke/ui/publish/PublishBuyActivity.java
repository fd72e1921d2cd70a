/*
 * Implements the screen for creating or editing a seedling purchase request, with four optional
 * detail sections (grade, age, cultivation method, specs) that the user adds through a bottom
 * dialog. initView reads an optional record id from the intent, initData builds the section list
 * and asks the presenter for the record's details, and onSuccess with request type 1 fills the
 * form through initPublishItemView. The shared list publishItems holds a chosen flag ("1" shown,
 * "0" hidden) per section. The dialog, the delete icons and the validation in setPublishItems all
 * read or change that list. Saving as a draft or publishing stores the status, validates the form
 * and sends it; onSuccess with request type 2 then reports the outcome and closes the screen.
 */
package com.braviza.mmke.ui.publish;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.braviza.mmke.R;
import com.braviza.mmke.base.BaseEvent;
import com.braviza.mmke.base.BaseMvpActivity;
import com.braviza.mmke.common.App;
import com.braviza.mmke.common.Constants;
import com.braviza.mmke.entity.req.PublishDetailParam;
import com.braviza.mmke.entity.req.PublishItemParam;
import com.braviza.mmke.entity.resp.CityEntity;
import com.braviza.mmke.entity.resp.ProvinceBean;
import com.braviza.mmke.entity.resp.PublishDetailBean;
import com.braviza.mmke.entity.resp.PublishItemBean;
import com.braviza.mmke.interfaces.DistrictsCallback;
import com.braviza.mmke.interfaces.SoftKeyBoardListener;
import com.braviza.mmke.interfaces.contract.PublishSupplyContract;
import com.braviza.mmke.presenter.PublishSupplyPresenter;
import com.braviza.mmke.ui.publish.view.PublishSpecView;
import com.braviza.mmke.ui.publish.view.RearWayView;
import com.braviza.mmke.ui.publish.view.SpecsMmView;
import com.braviza.mmke.util.EventBusUtils;
import com.braviza.mmke.util.HttpsUtils;
import com.braviza.mmke.util.StringUtils;
import com.braviza.mmke.util.ToastUtils;
import com.braviza.mmke.widget.BottomDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

public class PublishBuyActivity extends BaseMvpActivity<PublishSupplyContract.Presenter> implements
      PublishSupplyContract.View {
  @BindView(R.id.tv_title) TextView      tvTitle;
  @BindView(R.id.et_tree_name) EditText  etTreeName;
  @BindView(R.id.et_tree_num) EditText   etTreeNum;
  @BindView(R.id.tv_address) TextView    tvAddress;
  @BindView(R.id.sb_tuqiu) SwitchButton  sbTuqiu;
  @BindView(R.id.et_input_day) EditText  etInputDay;
  @BindView(R.id.rwv_level) RearWayView  rwvLevel;
  @BindView(R.id.et_age_min) EditText    etAgeMin;
  @BindView(R.id.et_age_max) EditText    etAgeMax;
  @BindView(R.id.tv_set_age_section) TextView tvSetAgeSection;
  @BindView(R.id.ll_tree_age) LinearLayout   llTreeAge;
  @BindView(R.id.rwv_way) RearWayView        rwvWay;
  @BindView(R.id.smv_specs) SpecsMmView      smvSpecs;
  @BindView(R.id.et_input_info) EditText     etInputInfo;
  @BindView(R.id.rl_bottom) LinearLayout     rlBottom;

  private BottomDialog                       publishAddDialog;
  private List<PublishItemBean>              publishItems; // 发布弹窗中数据源
  private boolean                            isAgeSelection = true;    // 苗龄区间(true) 还是单值 (false)
  private String     cityId;
  private String     cityName;
  private String     provinceId;
  private String     provinceName;
  /**
   * Kept so the same listener object can be unregistered from the app-wide location client, both
   * before a new request and in onDestroy.
   */
  private AMapLocationListener locationListener;
  /**
   * Data for the picker's second wheel: entry i is the district list of province i, in the same
   * order as the province list passed to the picker.
   */
  private List<List<CityEntity>> cityList;

  private String status;            // 发布时状态(0草稿 2发布)

  private String supplyId;                        // 供应信息 发布后的 id
  private String treeId;                  // 苗木名称id

  @Override
  public void initView() {
    tvTitle.setText("发布求购");
    Intent intent = getIntent();
    if (intent != null) {
      // May stay null when the screen is opened without this extra; the detail request is still
      // sent with it.
      supplyId = intent.getStringExtra("supplyId");
    }
  }

  @Override
  public void initData() {
    // 初始化发布弹窗中数据
    publishItems = new ArrayList<>();
    // The delete handlers and the age-delete click use positions 0 to 3 directly, so this order
    // (grade, age, method, specs) must be kept in every list stored in publishItems, including the
    // one taken back from the dialog.
    publishItems.add(new PublishItemBean("苗木品级", "0", "mmpj"));
    publishItems.add(new PublishItemBean("苗龄(年)", "0", "ml"));
    publishItems.add(new PublishItemBean("培育方式", "0", "pyfs"));
    publishItems.add(new PublishItemBean("求购规格", "0", "qggg"));

    // 请求发布详情
    PublishDetailParam param = new PublishDetailParam(supplyId, "");
    // The form is filled only when this request succeeds (request type 1 in onSuccess).
    mPresenter.getDetailInfo(param);
  }


  private void getLocationPermissions() {
    RxPermissions rxPermission = new RxPermissions(this);
    // The address is looked up only when the permission is granted; a denial leaves the address
    // text unchanged.
    rxPermission.request(Constants.LOCATION_PERMISSIONS).subscribe(granted -> {
      if (granted) {
        getLocationAddress();
      }
    });
  }

  private void getLocationAddress() {
    // Stopping first so a previous request does not keep running; this screen's earlier listener
    // is removed, so only the latest one receives results.
    App.getApp().mLocationClient.stopLocation();
    App.getApp().mLocationClient.startLocation();
    if (locationListener != null) {
      App.getApp().mLocationClient.unRegisterLocationListener(locationListener);
    }
    App.getApp().mLocationClient.setLocationListener(locationListener = new AMapLocationListener() {
      @Override
      public void onLocationChanged(AMapLocation mapLocation) {
        if(mapLocation != null) {
          if (mapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            String adcode = mapLocation.getAdCode();
            // Takes the first two and first four digits of the area code and pads them with zeros
            // to six digits: for example "330106" gives province id "330000" and city id "330100".
            // The code must have at least four characters, or substring throws.
            provinceId = adcode.substring(0,2) +"0000";
            cityId = adcode.substring(0,4) +"00";
            provinceName = mapLocation.getProvince();
            cityName = mapLocation.getCity();
            // This callback can arrive after the user picked an address by hand, and in that case
            // it overwrites that choice.
            tvAddress.setText(provinceName + cityName);
            Log.e("8888", provinceId + ":" + cityId);
          }
          else {
            Log.e("8888", "location Error, ErrCode:"
                  + mapLocation.getErrorCode() + ", errInfo:"
                  + mapLocation.getErrorInfo());
            // The permission error is reported when location permission or the device location
            // switch is off, so the user is asked to enable it or pick an address by hand.
            if (mapLocation.getErrorCode() == AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION) {
              ToastUtils.showShort("请打开定位服务或手动选择地址");
            }
          }
        }
      }
    });
  }

  @Override
  public void initListener() {
    // Setting the flag to "0" makes setPublishItems skip this section's validation and value. The
    // view is only hidden, so any data it holds is not cleared.
    rwvLevel.getIvDel().setOnClickListener(view -> {
      publishItems.get(0).setChosen("0");
      rwvLevel.setVisibility(View.GONE); // 苗木品级
    });

    rwvWay.getIvDel().setOnClickListener(view -> {
      publishItems.get(2).setChosen("0");
      rwvWay.setVisibility(View.GONE); // 培育方式
    });

    smvSpecs.getIvDel().setOnClickListener(view -> {
      publishItems.get(3).setChosen("0");
      smvSpecs.setVisibility(View.GONE); // 求购规格
    });

    SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
      @Override
      public void keyBoardShow(int height) {
        // The bottom bar with the save and publish buttons is hidden while the soft keyboard is
        // open.
        rlBottom.setVisibility(View.GONE);
      }

      @Override
      public void keyBoardHide(int height) {
        // The bar reappears 300 ms after the keyboard hides, not at once.
        rlBottom.postDelayed(new Runnable() {
          @Override
          public void run() {
            rlBottom.setVisibility(View.VISIBLE);
          }
        }, 300);
      }
    });


  }

  private void initPublishItemView(PublishDetailBean bean) {

    if (bean == null) return;
    // Replaces the id from the intent with the loaded record's id, so a later save sends it and
    // targets the same record.
    supplyId = bean.getId();

    if (!TextUtils.isEmpty(bean.getmName())) {
      etTreeName.setText(bean.getmName());
    }

    if (!TextUtils.isEmpty(bean.getmName())) {
      treeId = bean.getmId();
    }


    etTreeNum.setText(TextUtils.isEmpty(bean.getTreeCount()) ? "" : bean.getTreeCount());
    // 定位所在地址

    provinceName = bean.getProvinceName();
    cityName = bean.getCityName();
    provinceId = bean.getProvinceId();
    cityId = bean.getCityId();
    // The device location is requested only when the record has neither a province name nor a city
    // name.
    if (TextUtils.isEmpty(provinceName) && TextUtils.isEmpty(cityName)) {
      getLocationPermissions();
    } else {
      tvAddress.setText(StringUtils.joinPresent(provinceName, cityName));
    }

    etInputDay.setText(TextUtils.isEmpty(bean.getEffectDay()) ? "" : bean.getEffectDay());
    // A ball value of "1" turns the switch on; setPublishItems writes it back as "1" or "0".
    sbTuqiu.setChecked("1".equals(bean.getBall()));
    etInputInfo.setText(TextUtils.isEmpty(bean.getInfo()) ? "" : bean.getInfo());

    /***************************** 发布弹窗中选择项 ****************************************************/

    // 苗木品级
    if (!TextUtils.isEmpty(bean.getLevelShow())) {
      publishItems.get(0).setChosen("1");
      rwvLevel.setVisibility(View.VISIBLE);
    } else {
      rwvLevel.setVisibility(View.GONE);
    }
    // The level options are passed to the view whether or not the section is shown.
    rwvLevel.setData("treeLevel", bean.getLevelList());

    // 苗龄
    if (!TextUtils.isEmpty(bean.getMinAge())) {
      publishItems.get(1).setChosen("1");
      llTreeAge.setVisibility(View.VISIBLE);
      // An age selection of "1" means range mode (min and max), matching the value setPublishItems
      // sends. Any other value means a single age, and the max field is hidden and left unfilled.
      if ("1".equals(bean.getAgeSelection())) {
        isAgeSelection = true;
        etAgeMax.setVisibility(View.VISIBLE);
        etAgeMin.setHint("最小值");
        tvSetAgeSection.setText("设置单值");
        etAgeMax.setText(TextUtils.isEmpty(bean.getMaxAge()) ? "" : bean.getMaxAge());

      } else {
        isAgeSelection = false;
        etAgeMax.setVisibility(View.GONE);
        etAgeMin.setHint("输入苗龄");
        tvSetAgeSection.setText("设置区间");
      }
      etAgeMin.setText(TextUtils.isEmpty(bean.getMinAge()) ? "" : bean.getMinAge());

    } else {
      llTreeAge.setVisibility(View.GONE);
    }

    // 培育方式
    if (!TextUtils.isEmpty(bean.getWayShow())) {
      publishItems.get(2).setChosen("1");
      rwvWay.setVisibility(View.VISIBLE);
    } else {
      rwvWay.setVisibility(View.GONE);
    }
    rwvWay.setData("treeWay", bean.getWayList());

    // 求购规格
    if (bean.getSpecList() != null && bean.getSpecList().size() > 0) {
      publishItems.get(3).setChosen("1");
      smvSpecs.setVisibility(View.VISIBLE);
    } else {
      smvSpecs.setVisibility(View.GONE);
    }
    smvSpecs.getTvPublishSpecs().setText("求购规格");
    smvSpecs.setData(bean.getSpec(), bean.getSpecList());

  }

  // 更新 发布信息界面
  private void updatePublishItemView(List<PublishItemBean> list) {

    // Only changes visibility from each entry's chosen flag; entries with any other id are
    // ignored.
    for (PublishItemBean bean : list) {
      if ("mmpj".equals(bean.getId())) {
        // "苗木品级"
        if ("1".equals(bean.getChosen())) {
          rwvLevel.setVisibility(View.VISIBLE);
        } else {
          rwvLevel.setVisibility(View.GONE);
        }
        continue;
      }
      if ("ml".equals(bean.getId())) {
        // "苗龄"
        if ("1".equals(bean.getChosen())) {
          llTreeAge.setVisibility(View.VISIBLE);
        } else {
          llTreeAge.setVisibility(View.GONE);
        }
        continue;
      }
      if ("pyfs".equals(bean.getId())) {
        // "培育方式"
        if ("1".equals(bean.getChosen())) {
          rwvWay.setVisibility(View.VISIBLE);
        } else {
          rwvWay.setVisibility(View.GONE);
        }
        continue;
      }
      if ("qggg".equals(bean.getId())) {
        // "求购规格"
        if ("1".equals(bean.getChosen())) {
          smvSpecs.setVisibility(View.VISIBLE);
        } else {
          smvSpecs.setVisibility(View.GONE);
        }
        continue;
      }

    }

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);

  }

  /**
   * All clicks on the listed views go through this method, which dispatches on the view id.
   */
  @OnClick({R.id.ibtn_left, R.id.tv_save_drafts, R.id.tv_publish, R.id.rl_address, R.id.tv_set_age_section, R.id.iv_del_age,
            R.id.tv_add_publish_item})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ibtn_left:
        finish();
        break;
      case R.id.tv_save_drafts:
        // The status is kept in a field so onSuccess can tell a draft save from a publish when
        // choosing its message.
        status = "0"; // 保存到草稿
        setPublishItems(status);
        break;
      case R.id.tv_publish:
        status = "2";
        setPublishItems(status);
        break;

      case R.id.rl_address: // 所在地址
        HttpsUtils.getDistricts(new DistrictsCallback() {
          @Override
          public void success(List<ProvinceBean> provinceBeans) {
            // Posting to the view's queue shows the picker on the main thread, whatever thread the
            // district callback runs on.
            tvAddress.post(new Runnable() {
              @Override
              public void run() {
                showDistrict(provinceBeans);
              }
            });
          }
        });
        break;
      case R.id.tv_set_age_section: // 切换苗龄单值/区间
        // Switches between range and single-value age entry. Only the max field's visibility, the
        // hint and the toggle label change; the values typed in stay in place.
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
      case R.id.iv_del_age:
        // Clears the age section's flag so it is neither validated nor sent.
        publishItems.get(1).setChosen("0");
        llTreeAge.setVisibility(View.GONE); // 苗龄
        break;

      case R.id.tv_add_publish_item: // 点击 添加其他信息
        String treeName = etTreeName.getText().toString();
        // The add-items dialog opens only after a tree name has been entered.
        if (TextUtils.isEmpty(treeName)) {
          ToastUtils.showShort("请输入苗木名称");
          return;
        }
        showAddPublishBottomDialog();

        break;
    }
  }

  // 显示全国区域选择
  private void showDistrict(final List<ProvinceBean> provinceBeans) {
    // With no district data the picker is not shown and the current address stays as it is.
    if (provinceBeans == null || provinceBeans.size() == 0) {
      return;
    }
    /**设置联动数据*/
    setWheelData(provinceBeans);


    // Only two wheels are filled, so options3 is not used. On selection, both the shown text and
    // the four address fields are replaced.
    OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
      @Override
      public void onOptionsSelect(int options1, int options2, int options3, View v) {
        //返回的分别是三个级别的选中位置

        ProvinceBean bean = provinceBeans.get(options1);
        // options2 indexes into the province's own district list, which is the same list set as the
        // second wheel in setWheelData, so the indices line up.
        CityEntity cityEntity = bean.getDistricts().get(options2);
        tvAddress.setText(bean.getName() + cityEntity.getName());
        provinceName = bean.getName();
        provinceId = bean.getAdcode();
        cityName = cityEntity.getName();
        cityId = cityEntity.getAdcode();

      }
    }).build();

    pvCustomOptions.setPicker(provinceBeans, cityList);
    pvCustomOptions.show();

  }

  private void setWheelData(List<ProvinceBean> provinceBeans) {
    // 把城市信息单独提出来
    cityList = new ArrayList<>();
    for (ProvinceBean bean : provinceBeans) {

      cityList.add(bean.getDistricts());

    }


  }


  // 发布求购信息
  private void setPublishItems(String status) {

    PublishItemParam param = new PublishItemParam();
    // The type is always "1" on this screen.
    param.setType("1");

    // The id is set only when known, so a new request is sent without one.
    if (!TextUtils.isEmpty(supplyId)) {
      param.setId(supplyId);
    }
    param.setStatus(status);


    String treeName = etTreeName.getText().toString();
    // Every failed check shows a message and returns before anything is sent, so the presenter is
    // called only when all chosen sections are filled.
    if (TextUtils.isEmpty(treeName)) {
      ToastUtils.showShort("请输入苗木名称");
      return;
    } else {
      param.setmName(treeName);
    }
    // May be null when no record with a name was loaded.
    param.setmId(treeId);

    param.setTreeCount(etTreeNum.getText().toString());
    param.setEffectDay(etInputDay.getText().toString());


    // These may be null if neither the record, the location nor the picker supplied an address.
    param.setProvinceName(provinceName);
    param.setCityName(cityName);
    param.setProvinceId(provinceId);
    param.setCityId(cityId);

    param.setBall(sbTuqiu.isChecked() ? "1" : "0");

    param.setInfo(etInputInfo.getText().toString());
    // 检测已选择的发布项是否填写

    for (PublishItemBean bean : publishItems) {

      if ("mmpj".equals(bean.getId())) {
        // "苗木品级"
        if ("1".equals(bean.getChosen())) {
          if (TextUtils.isEmpty(rwvLevel.getData())) {
            ToastUtils.showShort("请选择品级");
            return;
          }
          param.setTreeLevel(rwvLevel.getData());

        }
        continue;
      }
      if ("ml".equals(bean.getId())) {
        // "苗龄"
        if ("1".equals(bean.getChosen())) {
          // In range mode both min and max must be non-empty. In single mode only min is checked,
          // and max is not set on the request.
          if (isAgeSelection) {
            if (TextUtils.isEmpty(etAgeMin.getText().toString())) {
              ToastUtils.showShort("请输入苗龄最小值");
              return;
            }
            if (TextUtils.isEmpty(etAgeMax.getText().toString())) {
              ToastUtils.showShort("请输入苗龄最大值");
              return;
            } else {
              param.setMaxAge(etAgeMax.getText().toString());
            }

          } else {
            if (TextUtils.isEmpty(etAgeMin.getText().toString())) {
              ToastUtils.showShort("请输入苗龄");
              return;
            }
          }
          param.setMinAge(etAgeMin.getText().toString());
          param.setAgeSelection(isAgeSelection ? "1" : "0"); // 设置苗龄是单值还是区间
        }
        continue;
      }
      if ("pyfs".equals(bean.getId())) {
        // "培育方式"
        if ("1".equals(bean.getChosen())) {

          if (TextUtils.isEmpty(rwvWay.getData())) {
            ToastUtils.showShort("请选择培育方式");
            return;
          } else {
            param.setTreeWay(rwvWay.getData());
          }
        }
        continue;
      }
      if ("qggg".equals(bean.getId())) {
        // "求购规格"
        if ("1".equals(bean.getChosen())) {
          // The specs section has no required-field check. Its spec flag is "1" when the view's Z
          // radio button is checked and "0" otherwise, and its spec info is whatever the view
          // returns.
          param.setSpec(smvSpecs.getRbZSpecs().isChecked() ? "1" : "0");
          param.setSpecInfo(smvSpecs.getSpecData());
        }
      }
    }


    mPresenter.publishSupply(param);
  }

  /***************************** 发布弹窗 相关方法 ***************************************************/

  private void showAddPublishBottomDialog() {
    PublishSpecView view = new PublishSpecView(this);
    view.setPublishData(publishItems);

    ImageButton ibClose = view.getIbClose();
    TextView tvCancel = view.getTvCancel();
    TextView tvSave = view.getTvSave();

    // publishAddDialog is assigned before show, so it is set by the time any of these buttons can
    // be tapped.
    ibClose.setOnClickListener(v -> publishAddDialog.dismiss());
    tvCancel.setOnClickListener(v -> publishAddDialog.dismiss());

    tvSave.setOnClickListener(v ->{
      // Save replaces the shared list with the dialog's list and re-applies visibility. Close and
      // cancel only dismiss the dialog, leaving the list unchanged.
      publishItems = view.getPublishData();
      updatePublishItemView(publishItems);

      publishAddDialog.dismiss();
    });

    publishAddDialog = new BottomDialog(this, view);
    publishAddDialog.show();
  }


  @Override
  public PublishSupplyContract.Presenter initPresenter() {
    return new PublishSupplyPresenter(this);
  }



  @Override
  public <T> void onSuccess(T data, int requestType) {

    switch (requestType) {
      // Request type 1 is the detail query started in initData, and type 2 is the save or publish
      // from setPublishItems.
      case 1: // 查询详情
        // 初始化 View
        PublishDetailBean bean = (PublishDetailBean) data;
        initPublishItemView(bean);
        break;
      case 2: // 发布
        // Status "0" means a draft save; any other status shows the publish message.
        if ("0".equals(status)) {
          ToastUtils.showShort("保存成功");
        } else {
          ToastUtils.showShort("发布成功");
        }
        // The caller receives RESULT_OK, and an event with code 3 is sent before the screen
        // closes.
        setResult(RESULT_OK);
        EventBusUtils.sendEvent(new BaseEvent(3));
        finish();
        break;
    }    
  }

  @Override
  public void onError(String msg, int requestType) {

  }

  @Override
  protected void onPause() {
    super.onPause();
    // Hides the soft keyboard whenever the screen leaves the foreground.
    hideSoftKeyboard();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // Stops location updates and removes this page's listener, so the shared client neither
    // reports to nor keeps a listener of a closed page.
    App.getApp().mLocationClient.stopLocation();
    if (locationListener != null) {
      App.getApp().mLocationClient.unRegisterLocationListener(locationListener);
    }
  }

  @Override
  public int getLayoutId() {
    // The layout must contain every view id bound above and every id in the click handler.
    return R.layout.activity_publish_buy;
  }
}

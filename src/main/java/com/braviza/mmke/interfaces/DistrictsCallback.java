/*
 * Single-method callback that hands the caller a loaded list of ProvinceBean entries.
 */
package com.braviza.mmke.interfaces;

import com.braviza.mmke.entity.resp.ProvinceBean;

import java.util.List;

/**
 * 获取到省市区列表的回调
 */
public interface DistrictsCallback {

    void success(List<ProvinceBean> provinceList);
}

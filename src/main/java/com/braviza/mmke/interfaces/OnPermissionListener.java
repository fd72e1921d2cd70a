package com.braviza.mmke.interfaces;

import java.util.List;

public interface OnPermissionListener {

    /**
     * 同意权限
     * @param permissions  权限列表
     * @param requestCode  请求权限码
     */
    public void onActionGranted(List<String> permissions, int requestCode);
}

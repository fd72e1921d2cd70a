package com.braviza.mmke.ui.my;

import com.braviza.mmke.base.BaseWebActivity;

/**
 * 用户协议/隐私政策: the page whose address comes in the "url" extra, titled by the page.
 */
public class UserAgreementActivity extends BaseWebActivity {
}

package com.baijiayun.weilin.module_public.mvp.model;

import com.baijiayun.weilin.module_public.mvp.contract.PasswordSettingsContract;

/**
 * The password screen's own model holds nothing: its requests go through LoginModel.
 */
public class PasswordSettingsModel implements PasswordSettingsContract.IPasswordSettingsModel {
}

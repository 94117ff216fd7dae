/*
 * Copies the outer_pay_bean value into and out of the outerPayBean field of
 * CJPayOuterAuthorizeActivity. autoWiredData reads it from the activity's launch Intent,
 * restoreData from a saved-state Bundle, and saveData writes the field into a Bundle. A saveData
 * followed by restoreData therefore keeps the bean across recreation.
 */
package com.android.ttcjpaysdk.base.service;

import android.os.Bundle;

import com.android.ttcjpaysdk.base.OuterPayBean;
import com.android.ttcjpaysdk.integrated.counter.outerpay.authorize.ui.activity.CJPayOuterAuthorizeActivity;

public class CJPayOuterAuthorizeActivity$$CJPayData$$Index {

    /**
     * Both parameters are plain Objects that are cast, so passing the wrong types throws
     * ClassCastException.
     */
    public static void autoWiredData(final Object bundleObject, final Object activityObject) {
        Bundle bundle = (Bundle) bundleObject;
        CJPayOuterAuthorizeActivity cjPayOuterAuthorizeActivity = (CJPayOuterAuthorizeActivity) activityObject;
        // A missing extra keeps the field's current value rather than setting it to null.
        cjPayOuterAuthorizeActivity.outerPayBean = cjPayOuterAuthorizeActivity.getIntent().getSerializableExtra("outer_pay_bean") == null ? cjPayOuterAuthorizeActivity.outerPayBean : (OuterPayBean) cjPayOuterAuthorizeActivity.getIntent().getSerializableExtra("outer_pay_bean");
    }

    public static void restoreData(final Object bundleObject, final Object activityObject) {
        Bundle bundle = (Bundle) bundleObject;
        CJPayOuterAuthorizeActivity cjPayOuterAuthorizeActivity = (CJPayOuterAuthorizeActivity) activityObject;
        cjPayOuterAuthorizeActivity.outerPayBean = bundle.getSerializable("outer_pay_bean") == null ? cjPayOuterAuthorizeActivity.outerPayBean : (OuterPayBean) bundle.getSerializable("outer_pay_bean");
    }

    /**
     * A null field is stored as null, and restoreData then keeps the existing value.
     */
    public static void saveData(final Object bundleObject, final Object activityObject) {
        ((Bundle) bundleObject).putSerializable("outer_pay_bean", ((CJPayOuterAuthorizeActivity) activityObject).outerPayBean);
    }
}

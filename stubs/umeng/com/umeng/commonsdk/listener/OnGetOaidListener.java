// Stand-in for the Umeng common SDK (OnGetOaidListener) that lets the project's code run.
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}

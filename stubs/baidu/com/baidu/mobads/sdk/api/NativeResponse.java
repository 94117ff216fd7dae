// Stand-in for the Baidu Mobads SDK (NativeResponse): a self-rendered ad; the stand-in never hands one out (it answers "no ad").
package com.baidu.mobads.sdk.api;

public interface NativeResponse {
}

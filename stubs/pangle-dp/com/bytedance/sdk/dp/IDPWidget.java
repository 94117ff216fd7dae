// Stand-in for the Pangle content SDK (IDPWidget) that lets the project's code run.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

public interface IDPWidget {
    Fragment getFragment();
}

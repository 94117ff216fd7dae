// Stand-in for the Pangle content SDK (IDPWidgetFactory) that lets the project's code run.
package com.bytedance.sdk.dp;

public interface IDPWidgetFactory {
    IDPWidget createDraw(DPWidgetDrawParams params);
}

// Stand-in for XPopup (not served): the settings a popup is shown with.
package com.lxj.xpopup.core;

public class PopupInfo {
    public Boolean hasShadowBg = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean isDismissOnBackPressed = true;
}

// Stand-in for the AppLog tracker SDK (not served): the tracker's shared context, holding the
// device id it assigned.
package com.bytedance.bdtracker;

import android.content.Context;

public class d {
    public String did = "";
    private Context context;

    public Context getContext() { return context; }

    public void setContext(Context context) { this.context = context; }
}

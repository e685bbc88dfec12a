/*
 * Declares the fragment operations the permission helpers reach through a host: its activity and
 * arguments, whether it is attached or being removed, requesting permissions with a code from 1 to
 * 65535, and starting activities, which also satisfy ActivityStarter.
 */
package app.permission.host;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import app.permission.starter.ActivityStarter;

public interface FragmentHost extends ActivityStarter {
    Activity getActivity();

    Bundle getArguments();

    boolean isAdded();

    boolean isRemoving();

    void requestPermissions(@NonNull String[] strArr, @IntRange(from = 1, to = 65535) int i);

    void setArguments(Bundle bundle);

    void setRetainInstance(boolean z);

    @Override
    void startActivity(Intent intent);

    @Override
    void startActivityForResult(Intent intent, @IntRange(from = 1, to = 65535) int i);
}

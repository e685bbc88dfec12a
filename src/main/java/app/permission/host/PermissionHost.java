/*
 * Extends FragmentHost for hosts that also own a TaskRunner, exposed by getPermissionHelper; the
 * other methods re-declare FragmentHost ones with named parameters and the same request code range
 * of 1 to 65535. TaskRunner holds a PermissionHost and reaches the fragment only through it.
 */
package app.permission.host;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

import app.permission.fragment.TaskRunner;

public interface PermissionHost extends FragmentHost {
    @Override // app.permission.host.FragmentHost
    Activity getActivity();

    TaskRunner getPermissionHelper();

    @Override // app.permission.host.FragmentHost
    void requestPermissions(@NonNull String[] permissions, @IntRange(from = 1, to = 65535) int requestCode);

    @Override // app.permission.host.FragmentHost
    void startActivity(Intent intent);

    @Override // app.permission.host.FragmentHost
    void startActivityForResult(Intent intent, @IntRange(from = 1, to = 65535) int requestCode);
}

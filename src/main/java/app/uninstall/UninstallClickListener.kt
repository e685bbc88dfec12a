/*
 * Handles a button in UninstallDialog, where the action number fixed at construction picks the
 * effect: 0 dismisses the dialog, 1 reports the uninstall through AdConfigManager and finishes
 * mContext, and any other value opens the system app-details page for this package.
 */
package app.uninstall

import android.net.Uri
import android.provider.Settings
import android.view.View

import com.dream.common.manager.AdConfigManager
import com.dradedor.grtjsbzs.pop.UninstallDialog

import android.content.Intent

class UninstallClickListener(val dialog: UninstallDialog, val action: Int) : View.OnClickListener {


    override fun onClick(view: View?) {
        when (action) {
            // 关闭弹窗
            0 -> {
                dialog.dismiss()
            }
            // 卸载并关闭页面
            1 -> {

                AdConfigManager.trackUninstall(dialog.mContext)

                dialog.mContext?.finish()
            }
            // 打开应用详情设置页
            else -> {
                dialog.mContext?.apply {
                    startActivity(
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                            data = Uri.parse("package:$packageName")
                            // FLAG_ACTIVITY_NEW_TASK starts the settings screen as its own task.
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                    )
                }
            }
        }
    }
}

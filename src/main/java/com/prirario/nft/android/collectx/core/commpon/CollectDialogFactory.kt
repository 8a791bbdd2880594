/*
 * Supplies the app's dialog builders by extending the default dialog factory, currently without
 * changing any of its behaviour.
 */
package com.prirario.nft.android.collectx.core.commpon

import com.prirario.nft.lib.android.component.activity.XActivity
import com.prirario.nft.lib.android.component.helper.DialogHelper
import com.prirario.nft.lib.android.component.widget.dialog.XMaterialDialog

/**
 * 应用的Dialog工厂，基于DialogHelper.DefaultDialogFactory
 */
class CollectDialogFactory : DialogHelper.DefaultDialogFactory() {

    /**
     * Returns the parent's builder unchanged.
     */
    override fun baseDialogBuilder(activity: XActivity): XMaterialDialog.Builder {
        return super.baseDialogBuilder(activity)
    }

}

/*
 * A bottom sheet dialog whose behavior gets a peek height of zero once it is created, so its
 * collapsed state shows no content.
 */
package ixlevia.dialog

import android.content.Context
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetDialog

class BottomSheetCountryDialog(context: Context, theme: Int) :
    BottomSheetDialog(context, theme) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        behavior.setPeekHeight(0)
    }

}

/*
 * Returns the model alone when it already starts with the manufacturer, ignoring case; otherwise
 * it joins the two, so maker "Abc" and model "X1" give "Abc X1".
 */
package ixlevia.checker

import android.os.Build
import java.util.Locale

object DeviceInfo {
    fun getDeviceName(): String {
        return try {
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            if (model.lowercase(Locale.getDefault()).startsWith(manufacturer.lowercase(Locale.getDefault()))) {
                model
            } else {
                "$manufacturer $model"
            }
        } catch (ex: Exception) {
            ""
        }
    }
}

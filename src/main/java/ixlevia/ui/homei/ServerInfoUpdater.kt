package ixlevia.ui.homei

import androidx.core.content.ContextCompat
import app.v2ray.V2rayConfig
import senso.vpn.android.R
import ixlevia.checker.loadImage
import ixlevia.checker.stripDigitsAndSpaces

/** Updates the current-server name/flag header from the server config being shown. */
class ServerInfoUpdater(private val f: MainFragment) : (V2rayConfig?) -> Unit {
    override fun invoke(sc: V2rayConfig?) {
                    // A null config leaves the whole header unchanged.
                    if (sc != null) {
                        f.binding!!.mainFlagImage.loadImage(sc.flag.toString())
                        f.binding!!.currentServerNameText.text = sc.name
                        f.binding!!.currentServerSubNameText.text = sc.subName
                        // The root header shows the last connected config, not sc. It keeps its
                        // old values when nothing has been connected yet.
                        val lastConfig = f.preferencesManager.connectedConfig
                        if (lastConfig != null) {
                            f.binding!!.mainFlagRootImage.loadImage(lastConfig.flag.toString())
                            f.binding!!.currentServerNameRootText.text =
                                lastConfig.name?.let(::stripDigitsAndSpaces)
                        }
                        // A plan with no days left shows the recharge text in red; a running plan,
                        // or none known yet, shows the active text.
                        if (f.isPlanExpired()) {
                            f.binding!!.isFreeText.text = "Please recharge your account"
                            f.binding!!.isFreeText.setTextColor(
                                ContextCompat.getColor(
                                    f.requireContext(),
                                    R.color.material_red_accent_700
                                )
                            )
                        } else {
                            f.binding!!.isFreeText.text = "Your account is active"
                            f.binding!!.isFreeText.setTextColor(
                                ContextCompat.getColor(
                                    f.requireContext(),
                                    R.color.app_color2
                                )
                            )
                        }
                    } else {
                    }
    }
}

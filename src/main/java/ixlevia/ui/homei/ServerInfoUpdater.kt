package ixlevia.ui.homei

import androidx.core.content.ContextCompat
import app.v2ray.V2rayConfig
import senso.vpn.android.R
import ixlevia.checker.loadImage
import ixlevia.checker.stripDigitsAndSpaces

/** Updates the current-server name/flag header from the server config being shown. */
class ServerInfoUpdater(private val fragment: MainFragment) : (V2rayConfig?) -> Unit {
    override fun invoke(config: V2rayConfig?) {
                    // A null config leaves the whole header unchanged.
                    if (config != null) {
                        fragment.binding!!.mainFlagImage.loadImage(config.flag.toString())
                        fragment.binding!!.currentServerNameText.text = config.name
                        fragment.binding!!.currentServerSubNameText.text = config.subName
                        // The root header shows the last connected config, not this one. It keeps its
                        // old values when nothing has been connected yet.
                        val lastConfig = fragment.preferencesManager.connectedConfig
                        if (lastConfig != null) {
                            fragment.binding!!.mainFlagRootImage.loadImage(lastConfig.flag.toString())
                            fragment.binding!!.currentServerNameRootText.text =
                                lastConfig.name?.let(::stripDigitsAndSpaces)
                        }
                        // A plan with no days left shows the recharge text in red; a running plan,
                        // or none known yet, shows the active text.
                        if (fragment.isPlanExpired()) {
                            fragment.binding!!.isFreeText.text = "Please recharge your account"
                            fragment.binding!!.isFreeText.setTextColor(
                                ContextCompat.getColor(
                                    fragment.requireContext(),
                                    R.color.material_red_accent_700
                                )
                            )
                        } else {
                            fragment.binding!!.isFreeText.text = "Your account is active"
                            fragment.binding!!.isFreeText.setTextColor(
                                ContextCompat.getColor(
                                    fragment.requireContext(),
                                    R.color.app_color2
                                )
                            )
                        }
                    } else {
                    }
    }
}

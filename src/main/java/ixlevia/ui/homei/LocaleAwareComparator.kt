/*
 * Sorts configs whose lowercased isp contains the user's stored isp first, then non-matching ones,
 * then configs with a null isp; with no stored isp, every non-null isp matches.
 */
package ixlevia.ui.homei

import app.v2ray.V2rayConfig
import java.util.Locale

class LocaleAwareComparator(private val viewModel: MainViewModel): Comparator<V2rayConfig>{
  override fun compare(o1: V2rayConfig, o2: V2rayConfig): Int {
      return compareValues(
          o2.isp?.lowercase(Locale.ROOT)
              ?.let { it.contains(viewModel.preferences.userIp?.isp?.lowercase(Locale.ROOT) ?: "") }
          , o1.isp?.lowercase(Locale.ROOT)
              ?.let { it.contains(viewModel.preferences.userIp?.isp?.lowercase(Locale.ROOT) ?: "") }
      )
  }

}

package setup

import android.app.Application
import ang.service.V2RayServiceManager

/**
 * Start-up step after MMKV: hands the application to the v2ray client, which starts and stops its
 * service with it.
 */
object AppSetup {
    /**
     * Only forwards the application; all start-up work lives in V2RayServiceManager.init.
     */
    fun init(application: Application) {
        V2RayServiceManager.init(application)
    }
}

package app.network.model

import ixlevia.network.base.EmptyBase

/**
 * Body of activateplanv2.
 */
class ActivatePlanRequest : EmptyBase()

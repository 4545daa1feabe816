package app.network.model

import ixlevia.network.base.EmptyBase

/**
 * Body of updatereallity.
 */
class UpdateRealityRequest : EmptyBase()

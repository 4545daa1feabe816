package app.network.model

import ixlevia.network.base.EmptyBase

/**
 * Body of the report call (jhjhriijdaa).
 */
class ReportRequest : EmptyBase()

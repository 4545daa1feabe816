package app.network.model

/**
 * One entry of the getallplanv2 catalogue; callers only pass the list on.
 */
class PlanItem

/*
 * Describes one server entry that Gson reads from or writes to JSON, with no behaviour beyond what
 * a data class generates. Annotated properties bind to the JSON keys named in their
 * SerializedName. The properties id, connected, selected, isPremium, isExpanded, tx, rx and url
 * bind under their own names.
 */
package app.v2ray

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can use.
 * Keys missing from the JSON then keep their defaults: null, false for isExpanded, or 0L for tx
 * and rx. The JvmName annotations fix accessor names such as getIsPremiumServer and getExpanded
 * for Java callers.
 */
data class V2rayConfig(
    @SerializedName("bssmaa")
    var isp:String?=null,
    @SerializedName("jkdfidiodooo")
    var label: String?=null,
    @SerializedName("oreker")
    var default :Boolean?=null,
    @SerializedName("ibdfm")
    var flag:String?=null,
    @SerializedName("jfdiel")
    var type:String?=null,

    var id:Int?=null,

    @SerializedName("jfiej")
    var serverId: Int?=null,
    @SerializedName("khjgf")
    var ip:String?=null,
    @SerializedName("lbkdo")
    var name :String?=null,
    @SerializedName("jgfimc")
    var ordering:Int?=null,
    @SerializedName("rofdomfd")
    var subName : String?=null,

    /*
    * isp
     */
    @SerializedName("lelpw")
    var status: Boolean?=null,

    @SerializedName("vkfmjd")
    var irancell: Boolean?=null,
    @SerializedName("dkskwpa")
    var mokhaberat: Boolean?=null,

    @SerializedName("lhokjrke")
    var hamrahaval: Boolean?=null,

    @SerializedName("jgnbjmfj")
    var rightel: Boolean?=null,

    @SerializedName("sxcfsdvf4g")
    var allIsp: Boolean?=null,


    @SerializedName("ewjhfiuwer")
    @get:JvmName("getIsPremiumServer") @set:JvmName("setIsPremiumServer")
    var isPremiumServer:Boolean?=null,
    @SerializedName("premnolak")
    @get:JvmName("getIsPremiumServerV") @set:JvmName("setIsPremiumServerV")
    var isPremiumServerV:Boolean?=null,

    @SerializedName("trygfd")
    var timeOut:Long?=null,

    @SerializedName("zkghjs")
    var pingTime:Long?=null,

    @SerializedName("jhvxjchvb")
    var  priority:Int?=null,

    @SerializedName("dfkvjdfkj")
    var  weight:Int?=null,

    var connected: Boolean?=null,
    var selected: Boolean?=null,
    @get:JvmName("getIsPremium") @set:JvmName("setIsPremium")
    var isPremium  : Boolean?=null,
    @get:JvmName("getExpanded") @set:JvmName("setExpanded")
    var isExpanded : Boolean? = false,
    var tx: Long = 0L,
    var rx: Long = 0L,
    // The server's page, opened from the connected config's link.
    var url: String? = null

)

/*
 * Gson TypeToken that captures a nullable GetPlanRes for reflective JSON parsing.
 */
package ixlevia.storage.sharedpreferences

import com.google.gson.reflect.TypeToken
import app.v2ray.GetPlanRes

class GetPlanResType : TypeToken<GetPlanRes?>(){

}

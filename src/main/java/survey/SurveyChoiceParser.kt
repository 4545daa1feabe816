/*
 * Turns one JSON object into a SurveyChoice, requiring survey_choice_id and value to be present
 * and non-null; if either is missing, a JSONException is thrown before that field is read.
 */
package survey

import org.json.JSONException
import org.json.JSONObject

val ignoreJson: (JSONObject) -> Unit = { }

object SurveyChoiceParser : Function1<JSONObject, SurveyChoice> {
    override fun invoke(json: JSONObject): SurveyChoice {
        if (json.isNull("survey_choice_id")) {
            throw JSONException("No value found or null for name = survey_choice_id")
        }
        val id = json.getInt("survey_choice_id")
        if (json.isNull("value")) {
            throw JSONException("No value found or null for name = value")
        }
        val value = json.getString("value")
        return SurveyChoice(id = id, value = value)
    }
}

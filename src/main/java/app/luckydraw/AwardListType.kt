/*
 * Gson type token that keeps the generic type of a list of nullable LuckyDrawAwardDto, so a JSON
 * array can be deserialized into it.
 */
package app.luckydraw

import com.google.gson.reflect.TypeToken
import com.valtanix.myrealme.data.model.response.LuckyDrawAwardDto

class AwardListType : TypeToken<List<LuckyDrawAwardDto?>>()

// Stand-in for the TT cashier SDK (com.android.ttcjpaysdk): turns a bean's public fields into JSON (also named jsonutil.JsonUtils).
package json

import com.android.ttcjpaysdk.base.json.CJPayObject
import org.json.JSONArray
import org.json.JSONObject
import java.lang.reflect.Modifier

object CJPayJsonParser {

    @JvmStatic
    fun toJsonObject(bean: Any): JSONObject? = runCatching {
        JSONObject().apply {
            for (field in bean.javaClass.fields) {
                if (Modifier.isStatic(field.modifiers)) continue
                put(field.name, toJsonValue(field.get(bean)))
            }
        }
    }.getOrNull()

    private fun toJsonValue(value: Any?): Any? = when (value) {
        null -> JSONObject.NULL
        is CJPayObject -> toJsonObject(value)
        is Collection<*> -> JSONArray().apply { value.forEach { put(toJsonValue(it)) } }
        is Map<*, *> -> JSONObject().apply { value.forEach { (k, v) -> put(k.toString(), toJsonValue(v)) } }
        else -> value
    }
}

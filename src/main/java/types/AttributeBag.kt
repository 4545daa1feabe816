package types

import kotlin.reflect.KClass
import util.ArrayMap
import util.AttributeArrayOwner
import util.EmptyArrayMap
import util.OneElementArrayMap

class AttributeBag(attributes: List<Attribute>) : AttributeArrayOwner<Attribute, AttributeBag>() {
  init {
      arrayMap = EmptyArrayMap.instance
      for (element in attributes) {
        // Each element is kept under its own class, so attributes of different kinds stay side by
        // side and only one of the same kind replaces another.
        putWhileInitializing(element::class, element)
      }
    }

    private fun putWhileInitializing(key: KClass<out Attribute>, element: Attribute?) {
      val index = key.index
      // The size picks the representation: empty, a single entry, or an array for two or more
      // keys.
      when (arrayMap.size) {
        0 -> {
          arrayMap = OneElementArrayMap(index, element)
        }

        1 -> {
          val oneElementMap = arrayMap as OneElementArrayMap<Attribute>
          val onlyKey = oneElementMap.index
          if (onlyKey == index) {
            arrayMap = OneElementArrayMap(index, element)
          } else {
            // A second key moves the single entry into an array-backed map
            val newMap = ArrayMap<Attribute>()
            newMap.array = arrayOfNulls(20)
            newMap.count = 0
            // The map is switched before the puts so that both entries land in the new
            // array-backed map.
            arrayMap = newMap
            newMap.put(onlyKey, oneElementMap.value)
            arrayMap.put(index, element)
          }
        }

        else -> {
          arrayMap.put(index, element)
        }
      }
    }

    companion object : KeyRegistration<TypeAttribute, AttributeBag>() {
      val EMPTY = AttributeBag(emptyList())
    }
  }

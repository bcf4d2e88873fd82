package app.cache

import keys.CacheKeyBuilder
import model.CacheEvent
import model.CacheKey

// Matches when the captured key is registered; the event itself is not inspected
class CacheKeyFilter(private val key: CacheKey) : (CacheEvent) -> Boolean {

    override fun invoke(event: CacheEvent): Boolean {
        // The key is rebuilt on each call, so the result follows the registry's current contents.
        return CacheRegistry.cachedResources.containsKey(CacheKeyBuilder.build(key))
    }
}

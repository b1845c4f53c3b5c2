/*
 * Tests PutUtil, which puts an entry only when the value passes a null, empty or blank check, and
 * does nothing for a null map.
 */
package cc.zstart.utils;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

class PutUtilTest {

    @Test
    void putsOnlyValuesThatPassTheCheck() {
        Map<String, Object> map = new HashMap<>();
        PutUtil.putNotNull(map, "n", 1);
        PutUtil.putNotNull(map, "nullValue", null);
        // An empty key is rejected even with a non-null value.
        PutUtil.putNotNull(map, "", 2);
        // A single space is not empty, so putNotEmpty keeps it, but putNotBlank drops it.
        PutUtil.putNotEmpty(map, "space", " ");
        PutUtil.putNotEmpty(map, "empty", "");
        PutUtil.putNotBlank(map, "blank", " ");
        PutUtil.putNotBlank(map, "text", "t");
        assertEquals(Map.of("n", 1, "space", " ", "text", "t"), map);
        assertDoesNotThrow(() -> PutUtil.putNotBlank(null, "k", "v"));
    }
}

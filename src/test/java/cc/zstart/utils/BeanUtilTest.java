/*
 * Tests BeanUtil against two small beans: User, with wrapper fields, and Account, with primitive
 * fields and a static constant. A helper builds filled Users. Each test checks one part of the
 * work: maps into beans with key matching and value conversion, beans into maps with include and
 * exclude lists, lists of beans into lists of maps, loose equality, and single value conversion
 * with its one fixed failure message.
 */
package cc.zstart.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

class BeanUtilTest {

    public static class User {
        private String userName;
        private Integer age;

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public Integer getAge() {
            return age;
        }

        public void setAge(Integer age) {
            this.age = age;
        }
    }

    public static class Account implements java.io.Serializable {
        private static final long serialVersionUID = 1L;
        private boolean active;
        private int count;

        public boolean isActive() {
            return active;
        }

        public void setActive(boolean active) {
            this.active = active;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    private static User user(String name, Integer age) {
        User u = new User();
        u.setUserName(name);
        u.setAge(age);
        return u;
    }

    @Test
    void mapToBean() throws Exception {
        // The extra key "other" matches no field and is ignored, and the string "7" becomes the
        // Integer 7.
        Map<String, Object> map = new HashMap<>(Map.of("userName", "bob", "age", "7", "other", 1));
        User u = BeanUtil.mapToBean(map, User.class, false);
        assertEquals("bob", u.getUserName());
        assertEquals(7, u.getAge());

        // With caseHump true the underscore key user_name maps to userName and the Long 8 is
        // narrowed to the Integer 8; the next line shows that an upper-case key matches as well.
        u = BeanUtil.mapToBean(new HashMap<>(Map.of("user_name", "amy", "age", 8L)), User.class, true);
        assertEquals("amy", u.getUserName());
        assertEquals(8, u.getAge());
        assertEquals("cy", BeanUtil.mapToBean(new HashMap<>(Map.of("USER_NAME", "cy")), User.class, true).getUserName());
        // without caseHump an underscore key matches no field; a failed conversion is swallowed
        assertNull(BeanUtil.mapToBean(new HashMap<>(Map.of("user_name", "amy")), User.class, false).getUserName());
        assertNull(BeanUtil.mapToBean(new HashMap<>(Map.of("age", "x")), User.class, false).getAge());
        // primitive fields are set through their wrapper type
        Account a = BeanUtil.mapToBean(new HashMap<>(Map.of("active", "true", "count", 3L)), Account.class, false);
        assertTrue(a.isActive());
        assertEquals(3, a.getCount());
    }

    @Test
    void beanToMap() {
        User u = user("bob", 7);
        assertEquals(Map.of("userName", "bob", "age", 7), BeanUtil.beanToMap(u));
        assertEquals(Map.of("userName", "bob"), BeanUtil.beanToMapExclude(u, new String[] { "age" }));
        assertEquals(Map.of("age", 7), BeanUtil.beanToMapInclude(u, new String[] { "age" }));
        Map<String, Object> target = new HashMap<>(Map.of("age", 1, "x", 2));
        // The given map is filled in place and returned: its age 1 is overwritten with 7, while
        // the unrelated key x stays.
        assertSame(target, BeanUtil.beanToMap(u, target));
        assertEquals(Map.of("userName", "bob", "age", 7, "x", 2), target);
        // Naming a field the bean lacks throws instead of being skipped.
        assertThrows(RuntimeException.class, () -> BeanUtil.beanToMapInclude(u, new String[] { "missing" }));
        // static fields are skipped, a primitive boolean is read through its "is" getter
        Account a = new Account();
        a.setActive(true);
        a.setCount(3);
        assertEquals(Map.of("active", true, "count", 3), BeanUtil.beanToMap(a));
        assertEquals(Map.of("active", true), BeanUtil.beanToMapExclude(a, new String[] { "count" }));
        assertEquals(Map.of("active", true), BeanUtil.beanToMapInclude(a, new String[] { "active" }));
        // A private field with no getter cannot be read, so the whole conversion throws.
        assertThrows(RuntimeException.class, () -> BeanUtil.beanToMap(new Object() {
            @SuppressWarnings("unused")
            private int noGetter;
        }));
    }

    @Test
    void beanListToMapList() {
        List<User> users = List.of(user("a", 1), user("b", 2));
        assertEquals(List.of(Map.of("userName", "a", "age", 1), Map.of("userName", "b", "age", 2)),
                BeanUtil.beanListToMapList(users));
        assertEquals(List.of(Map.of("age", 1), Map.of("age", 2)),
                BeanUtil.beanListToMapListExclude(users, new String[] { "userName" }));
        assertEquals(List.of(Map.of("userName", "a"), Map.of("userName", "b")),
                BeanUtil.beanListToMapListInclude(users, new String[] { "userName" }));
    }

    @Test
    void fkEquals() {
        // Values of different types compare equal when they name the same number, 1 and 1L, and
        // even the text "1" against 1; a null first argument throws.
        assertTrue(BeanUtil.fkEquals(1, 1L));
        assertTrue(BeanUtil.fkEquals("1", 1));
        assertFalse(BeanUtil.fkEquals("a", "b"));
        assertThrows(NullPointerException.class, () -> BeanUtil.fkEquals(null, 1));
    }

    @Test
    void typeCast() {
        assertEquals(5, BeanUtil.typeCast(Integer.class, "5"));
        // Conversion also narrows between numeric wrappers, 3L to the Short 3, and reads Boolean
        // text without regard to case.
        assertEquals((short) 3, BeanUtil.typeCast(Short.class, 3L));
        assertEquals(true, BeanUtil.typeCast(Boolean.class, "TRUE"));
        // Only the first character of the text is kept, so "xy" gives 'x'.
        assertEquals('x', BeanUtil.typeCast(Character.class, "xy"));
        assertEquals(2.5f, BeanUtil.typeCast(Float.class, "2.5"));
        // Date text is read in the pattern yyyy-MM-dd HH:mm:ss, shown by formatting the result
        // back to the same string.
        assertEquals("2024-03-05 10:20:30",
                ParseUtil.formatDate(BeanUtil.typeCast(Date.class, "2024-03-05 10:20:30"), "yyyy-MM-dd HH:mm:ss"));
        assertNull(BeanUtil.typeCast(Long.class, null));
        Long same = 123456L;
        // A value that already has the target type comes back as the same instance.
        assertSame(same, BeanUtil.typeCast(Long.class, same));
        // Each bad case fails with the same message: text that is not a number, an empty string
        // for Character, a primitive target class even for the valid text "1", and a date written
        // in another pattern.
        for (Object[] bad : new Object[][] { { Integer.class, "x" }, { Character.class, "" }, { int.class, "1" },
                { Date.class, "05/03/2024" } }) {
            RuntimeException e = assertThrows(RuntimeException.class, () -> BeanUtil.typeCast((Class<?>) bad[0], bad[1]));
            assertEquals("类型转换异常", e.getMessage());
        }
    }
}

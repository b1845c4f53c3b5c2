/*
 * Runs one call from each of several utility classes and prints what comes back: a mobile check
 * that throws, a map turned into a bean and back into a map, a yuan to fen conversion, and an
 * integer parse that falls back to a default.
 */
import java.util.HashMap;
import java.util.Map;

import cc.zstart.utils.BeanUtil;
import cc.zstart.utils.CodeException;
import cc.zstart.utils.NumberUtil;
import cc.zstart.utils.ParseUtil;
import cc.zstart.utils.ValidateUtil;

/**
 * Uses the library as a caller would and prints what comes back.
 */
public class Example {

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

    public static void main(String[] args) throws Exception {
        try {
            // A five-digit string is not a mobile number, so this throws and the catch prints the
            // message together with code 1001.
            ValidateUtil.ifRequireMobile("12345", "bad mobile", 1001);
        } catch (CodeException e) {
            System.out.println("check failed: " + e.getMessage() + " (code " + e.getCode() + ")");
        }

        Map<String, Object> map = new HashMap<>();
        map.put("user_name", "bob");
        map.put("age", "7");
        // Passing true lets the underscore key user_name fill userName, and the string "7" is
        // converted to the Integer age 7.
        User user = BeanUtil.mapToBean(map, User.class, true);
        System.out.println("bean: " + user.getUserName() + ", " + user.getAge());
        System.out.println("map: " + BeanUtil.beanToMap(user));

        System.out.println("12.34 yuan = " + NumberUtil.moneyToFen(12.34) + " fen");
        System.out.println("parseInteger(\"x\", 0) = " + ParseUtil.parseInteger("x", 0));
    }
}

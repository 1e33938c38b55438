/*
 * Describes an in-app jump as a type string plus two argument strings; both this class and its
 * nested Arguments implement Serializable, so the whole object can go through Java serialization.
 */
package cn.pririrex.www.entities;

import java.io.Serializable;

public class ActionInfo implements Serializable {
    private String type;
    private Arguments arguments;
    // 应用内跳转: type 为页面类型, arguments 为参数 (item0, item1)

    public String getType() {
        return type;
    }

    public Arguments getArguments() {
        return arguments;
    }

    public static class Arguments implements Serializable {
        private String item0;
        private String item1;

        public String getItem0() {
            return item0;
        }

        public String getItem1() {
            return item1;
        }
    }
}

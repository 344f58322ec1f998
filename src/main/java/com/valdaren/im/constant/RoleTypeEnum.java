/*
 * Two roles with string values, repeated as string constants, plus customer_details, a display
 * string.
 */
package com.valdaren.im.constant;

public enum RoleTypeEnum {
    /**
     * 客服
     */
    Customer("Customer"),
    /**
     * 用户
     */
    User("User")
    ;

    public static final String customer = "Customer";
    public static final String customer_details = "客服消息";//客服IM页显示名
    public static final String user = "User";
    private String value;
    RoleTypeEnum(String value) { this.value = value; }
    public String getValue() { return value; }
}

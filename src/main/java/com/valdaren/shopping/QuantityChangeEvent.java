package com.valdaren.shopping;

/**
 * Posted on EventBus when the shopping cart's quantity changes (RN ShoppingCartModule).
 */
public class QuantityChangeEvent {
    private final Integer num;

    public QuantityChangeEvent(Integer num) {
        this.num = num;
    }

    public Integer getNum() {
        return num;
    }
}
